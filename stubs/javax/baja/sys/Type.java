// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.sys;

/** A Niagara type, standing for the class that Sys.loadType was given. */
public final class Type {
  private final Class<?> typeClass;

  Type(Class<?> typeClass)
  {
    this.typeClass = typeClass;
  }
}
