// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.sys;

/** A named topic or action of an object, which a link joins. */
public final class Slot {
  private final String name;

  public Slot(String name)
  {
    this.name = name;
  }

  @Override
  public String toString()
  {
    return name;
  }
}
