// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.sys;

public final class Sys {
  private Sys()
  {
  }

  public static Type loadType(Class<?> typeClass)
  {
    // Builds a fresh Type on each call; Niagara returns the class's registered Type.
    return new Type(typeClass);
  }
}
