/*
 * Each subclass supplies an editor factory, a value factory, its box list and its stray bits. The
 * three tests run against these through the editor's public load, readonly, click and save calls.
 * Boxes are reached by casting the editor's content to a BGridPane of BCheckBox children, and each
 * box is found by its exact label. Every test builds fresh editors, so no state carries from one
 * test to the next.
 */
package com.jalvoza.emalyticsRoom.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.Test;

/** The jobs that the three field editors share, driven as the Workbench drives them. */
abstract class StatusBitsFETestBase {

  /**
   * Must return a new editor on each call, since the first test loads one per box.
   */
  abstract BWbFieldEditor newEditor();

  /**
   * make(0)'s class name supplies the expected type spec, so this must return instances of the
   * status class itself.
   */
  abstract BObject make(int bits);

  /** The check boxes as "mask tag", in the pane's order. */
  abstract String[] boxes();

  /** Bits that no box stands for and a save clears. */
  abstract int strayBits();

  /**
   * A child that is not a BCheckBox makes the cast throw ClassCastException and fails the calling
   * test.
   */
  static List<BCheckBox> boxesOf(BWbFieldEditor editor)
  {
    return ((BGridPane) editor.getContent()).getChildren().stream().map(BCheckBox.class::cast)
        .collect(Collectors.toList());
  }

  static List<String> tagsWhere(BWbFieldEditor editor, boolean selected)
  {
    return boxesOf(editor).stream().filter(box -> box.isSelected() == selected)
        .map(BCheckBox::getText).collect(Collectors.toList());
  }

  /**
   * The first box with that exact label is clicked; get() throws NoSuchElementException when none
   * matches, failing the test.
   */
  static void click(BWbFieldEditor editor, String tag)
  {
    boxesOf(editor).stream().filter(box -> box.getText().equals(tag)).findFirst().get().click();
  }

  /**
   * For example, "16 maintenance" gives 16; boxes() is rebuilt on every call.
   */
  private int mask(int box)
  {
    return Integer.parseInt(boxes()[box].split(" ")[0]);
  }

  private String tag(int box)
  {
    return boxes()[box].split(" ")[1];
  }

  @Test
  void showsEachBitAsItsLabelledBox()
  {
    // For example, BBlindStatus becomes "emalyticsRoom:BlindStatus" by dropping the leading B, and
    // the editor's first agent must list exactly that spec.
    String spec = "emalyticsRoom:" + make(0).getClass().getSimpleName().substring(1);
    assertArrayEquals(new String[] { spec },
        newEditor().getClass().getAnnotation(NiagaraType.class).agent()[0].types());
    // Each box is tested alone: loading only its mask must show every box with just that one
    // ticked, save the same number back, and mark the editor modified after one click.
    for (int box = 0; box < boxes().length; box++)
    {
      BWbFieldEditor editor = newEditor();
      editor.loadValue(make(mask(box)), null);
      assertEquals(boxes().length, boxesOf(editor).size());
      assertEquals(Collections.singletonList(tag(box)), tagsWhere(editor, true), boxes()[box]);
      assertEquals(String.valueOf(mask(box)), editor.saveValue().toString(), boxes()[box]);
      click(editor, tag(box));
      assertTrue(editor.isModified(), boxes()[box]);
    }
  }

  @Test
  void savesTheClickedBoxesAlone()
  {
    BWbFieldEditor editor = newEditor();
    // Loads the stray bits plus box 0's mask, such as 1|2 = 3 for blinds; unticking box 0 and
    // ticking box 1 must save only box 1's mask (4), so bits without a box are dropped.
    editor.loadValue(make(strayBits() | mask(0)), null);
    assertFalse(editor.isModified());
    click(editor, tag(0));
    click(editor, tag(1));
    assertTrue(editor.isModified());
    assertEquals(String.valueOf(mask(1)), editor.saveValue().toString());
  }

  @Test
  void readonlyDisablesEveryBox()
  {
    BWbFieldEditor editor = newEditor();
    // Readonly is set before the load here, so it must hold across loadValue.
    editor.setReadonly(true);
    editor.loadValue(make(0), null);
    for (BCheckBox box : boxesOf(editor))
    {
      assertFalse(box.isEnabled(), box.getText());
      // Clicks on disabled boxes must neither tick them nor set modified.
      box.click();
    }
    assertEquals(Collections.emptyList(), tagsWhere(editor, true));
    assertFalse(editor.isModified());

    // Clearing readonly must re-enable the same boxes without a reload; each click then ticks a
    // box, so none remain unticked and the editor is modified.
    editor.setReadonly(false);
    for (BCheckBox box : boxesOf(editor))
    {
      assertTrue(box.isEnabled(), box.getText());
      box.click();
    }
    assertEquals(Collections.emptyList(), tagsWhere(editor, false));
    assertTrue(editor.isModified());
  }
}
