// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.baja.sys.BObject;
import javax.baja.sys.Slot;

/** A check box with a label; no rendering. */
public class BCheckBox extends BObject {
  /** Fired when a user clicks the enabled box. */
  public static final Slot actionPerformed = new Slot("actionPerformed");

  private final String text;
  private final Map<Slot, List<Runnable>> links = new HashMap<>();
  private boolean selected;
  private boolean enabled = true;

  public BCheckBox(String text)
  {
    this.text = text;
  }

  public String getText()
  {
    return text;
  }

  public boolean isSelected()
  {
    return selected;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public boolean isEnabled()
  {
    return enabled;
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /** Runs action each time topic fires. */
  public void link(Slot topic, Runnable action)
  {
    links.computeIfAbsent(topic, t -> new ArrayList<>()).add(action);
  }

  /** A user's click: an enabled box toggles and fires actionPerformed, a disabled one ignores it. */
  public void click()
  {
    if (!enabled)
      return;
    selected = !selected;
    links.getOrDefault(actionPerformed, Collections.emptyList()).forEach(Runnable::run);
  }
}
