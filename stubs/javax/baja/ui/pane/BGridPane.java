// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.ui.pane;

import java.util.ArrayList;
import java.util.List;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/** A pane laying its children out in columns; the stand-in only keeps them in the order added. */
public class BGridPane extends BObject {
  private final List<BObject> children = new ArrayList<>();

  /**
   * Ignores columns; Niagara's BGridPane lays its children out in that many columns.
   */
  public BGridPane(int columns)
  {
  }

  public void add(String name, BObject child, Context cx)
  {
    children.add(child);
  }

  public List<BObject> getChildren()
  {
    return children;
  }
}
