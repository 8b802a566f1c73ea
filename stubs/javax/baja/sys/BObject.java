// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.sys;

/** The root of all Niagara objects. */
public abstract class BObject {
  public Type getType()
  {
    return Sys.loadType(getClass());
  }
}
