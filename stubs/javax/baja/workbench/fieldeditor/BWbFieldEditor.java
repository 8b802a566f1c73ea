// Stand-in for the Niagara framework, which the real Workbench provides.
package javax.baja.workbench.fieldeditor;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Slot;
import javax.baja.ui.BCheckBox;

/**
 * A Workbench field editor: the host loads a value into it, may set it read-only, and saves the
 * value that the user edited.
 */
public abstract class BWbFieldEditor extends BObject {
  /** The action that marks the editor as holding an unsaved change. */
  public static final Slot setModified = new Slot("setModified");

  private BObject value;
  private BObject content;
  private boolean modified;

  protected abstract void doLoadValue(BObject value, Context cx);

  protected abstract BObject doSaveValue(BObject value, Context cx);

  protected abstract void doSetReadonly(boolean readonly);

  public void loadValue(BObject value, Context cx)
  {
    this.value = value;
    doLoadValue(value, cx);
    modified = false;
  }

  public BObject saveValue()
  {
    return doSaveValue(value, null);
  }

  public void setReadonly(boolean readonly)
  {
    doSetReadonly(readonly);
  }

  public boolean isModified()
  {
    return modified;
  }

  public BObject getContent()
  {
    return content;
  }

  protected void setContent(BObject content)
  {
    this.content = content;
  }

  /** Links topic of source to action of this editor, so that each time topic fires, action runs. */
  protected void linkTo(String name, BCheckBox source, Slot topic, Slot action)
  {
    source.link(topic, () -> invoke(action));
  }

  private void invoke(Slot action)
  {
    // Only setModified has an effect here and any other action is dropped, whereas a Niagara link
    // invokes whichever action it names.
    if (action == setModified)
      modified = true;
  }
}
