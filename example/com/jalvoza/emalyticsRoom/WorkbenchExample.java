/*
 * Drives one field editor from the command line as Workbench would. It finds the editor class
 * whose NiagaraType agent lists the given spec, and builds the value by reflection through that
 * type's static make(int). It then reads and clicks the editor's check boxes through its grid
 * pane. One editor instance carries its state through every step, which run in a fixed order:
 * load, optional readonly, print, click, then report modified and the saved value.
 */
package com.jalvoza.emalyticsRoom;

import com.jalvoza.emalyticsRoom.ui.BBlindStatusBitsFE;
import com.jalvoza.emalyticsRoom.ui.BLightStatusBitsFE;
import com.jalvoza.emalyticsRoom.ui.BVentilationStatusBitsFE;

import java.util.Arrays;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Plays Workbench's part for the module's field editors: picks the editor registered on a type
 * spec, loads a value of that type, may set the editor read-only, prints the check boxes, clicks
 * the named ones as a user would, and saves the value.
 *
 * Arguments: type spec, bits (decimal or 0x...), optionally readonly, then the tags to click.
 */
public final class WorkbenchExample {

  /**
   * Only these classes are searched, so an editor that is not listed here is never found for its
   * spec.
   */
  private static final Class<?>[] EDITORS =
  { BBlindStatusBitsFE.class, BLightStatusBitsFE.class, BVentilationStatusBitsFE.class };

  public static void main(String[] args) throws Exception
  {
    if (args.length < 2)
      fail("usage: <type spec> <bits> [readonly] [tag ...]");
    String spec = args[0];
    BWbFieldEditor editor = null;
    // The loops never break, so if two listed editors claimed the same spec, the later one in
    // EDITORS would be used; each match builds a fresh editor through its public no-argument
    // constructor.
    for (Class<?> editorClass : EDITORS)
      for (AgentOn agent : editorClass.getAnnotation(NiagaraType.class).agent())
        if (Arrays.asList(agent.types()).contains(spec))
          editor = (BWbFieldEditor) editorClass.getConstructor().newInstance();
    if (editor == null)
      fail("no field editor for " + spec);

    // Niagara names the class of module:TypeName BTypeName.
    Class<?> typeClass = Class.forName("com.phoenixcontact.emalyticsRoom.enums.B"
        + spec.substring(spec.indexOf(':') + 1));
    // Hex is read only after a lowercase 0x prefix, so 0x1C gives 28; a prefix of 0X or a
    // malformed number throws NumberFormatException instead of reaching fail.
    int bits = args[1].startsWith("0x") ? Integer.parseInt(args[1].substring(2), 16)
        : Integer.parseInt(args[1]);
    // For example, emalyticsRoom:BlindStatus with bits 6 calls BBlindStatus.make(6); any type
    // class with a public static make(int) returning a BObject works here.
    editor.loadValue((BObject) typeClass.getMethod("make", int.class).invoke(null, bits), null);

    // next marks the first argument not yet consumed; it ends at 2, or at 3 after readonly, and
    // the tags start there.
    int next = 2;
    if (args.length > next && args[next].equals("readonly"))
    {
      editor.setReadonly(true);
      next++;
    }

    System.out.println(editor.getClass().getSimpleName());
    // The casts assume the content is a BGridPane whose children are all BCheckBox, the same shape
    // the tests rely on.
    BGridPane pane = (BGridPane) editor.getContent();
    for (BObject child : pane.getChildren())
    {
      BCheckBox box = (BCheckBox) child;
      // Prints, for example, "[x] auto" or "[ ] lock (read-only)", the mark going on each disabled
      // box.
      System.out.println((box.isSelected() ? "[x] " : "[ ] ") + box.getText()
          + (box.isEnabled() ? "" : " (read-only)"));
    }

    // Tags are clicked in argument order, so naming an enabled box twice leaves it as it was;
    // labels must match exactly, case included.
    for (String tag : Arrays.asList(args).subList(next, args.length))
    {
      BCheckBox box = (BCheckBox) pane.getChildren().stream()
          .filter(child -> ((BCheckBox) child).getText().equals(tag)).findFirst()
          .orElse(null);
      if (box == null)
        fail("no check box " + tag);
      box.click();
    }

    // The saved value prints through its toString, which for the status types is the decimal bits,
    // such as "saved: 6".
    System.out.println("modified: " + editor.isModified());
    System.out.println("saved: " + editor.saveValue());
  }

  /**
   * Output goes to standard output, and the exit means main never continues past a fail call.
   */
  private static void fail(String message)
  {
    System.out.println(message);
    System.exit(1);
  }
}
