/*
 * Edits a blind status value as five check boxes, one each for the bit values 2, 4, 8, 16 and 32.
 * The boxes are built once, on the first load or read-only change. After that, doLoadValue copies
 * bits into the selections and doSaveValue builds a new status from the selections alone. Each
 * box's click is linked to setModified, so toggling one marks the editor as changed.
 */
package com.jalvoza.emalyticsRoom.ui;

import com.phoenixcontact.emalyticsRoom.enums.BBlindStatus;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BCheckBox;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType(agent = @AgentOn(types =
{ "emalyticsRoom:BlindStatus" }))
public class BBlindStatusBitsFE extends BWbFieldEditor {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BBlindStatusBitsFE.class);

  // Set by initCheckBoxes, and checked by both doSetReadonly and doLoadValue, so the boxes exist
  // before either one uses them.
  private boolean init = false;
  private BCheckBox auto;
  private BCheckBox manual;
  private BCheckBox maintenance;
  private BCheckBox protection;
  private BCheckBox lock;

  public BBlindStatusBitsFE()
  {
  }

  @Override
  protected void doSetReadonly(boolean readonly)
  {
    if (!init)
    {
      initCheckBoxes();
    }
    // all bits set, so every check box is updated
    doSetReadonly(BBlindStatus.make(Integer.MAX_VALUE), readonly);
  }

  @Override
  protected void doLoadValue(BObject value, Context cx)
  {
    // Any value of another type fails this cast with a ClassCastException.
    BBlindStatus status = (BBlindStatus) value;
    if (!init)
    {
      initCheckBoxes();
    }
    auto.setSelected(status.getBit(2));
    manual.setSelected(status.getBit(4));
    maintenance.setSelected(status.getBit(16));
    protection.setSelected(status.getBit(8));
    lock.setSelected(status.getBit(32));

  }

  @Override
  protected BObject doSaveValue(BObject value, Context cx)
  {
    // Only the five box bits can come back, and any other bit in the loaded value is dropped; auto
    // and lock selected give 2 | 0x20 = 34. The boxes must already have been built by a load or
    // read-only call.
    int bits = 0;
    if (auto.isSelected())
      bits |= 2;
    if (protection.isSelected())
      bits |= 8;
    if (manual.isSelected())
      bits |= 4;
    if (maintenance.isSelected())
      bits |= 0x10;
    if (lock.isSelected())
      bits |= 0x20;

    return BBlindStatus.make(bits);
  }

  // Changes the enabled state only of boxes whose bit is set in status and leaves the rest as they
  // are; a status of 6 (2 | 4) changes only auto and manual. The boxes must already be built.
  public void doSetReadonly(BBlindStatus status, boolean readonly)
  {
    if (status.getBit(2))
      auto.setEnabled(!readonly);
    if (status.getBit(4))
      manual.setEnabled(!readonly);
    if (status.getBit(8))
      protection.setEnabled(!readonly);
    if (status.getBit(16))
      maintenance.setEnabled(!readonly);
    if (status.getBit(32))
      lock.setEnabled(!readonly);

  }

  private void initCheckBoxes()
  {
    init = true;
    BGridPane pane = new BGridPane(4);
    pane.add("c1",
        auto = new BCheckBox(BBlindStatus.DEFAULT.getTag(2)), null);
    pane.add("c3",
        manual = new BCheckBox(BBlindStatus.DEFAULT.getTag(4)), null);
    pane.add("c7",
        maintenance = new BCheckBox(BBlindStatus.DEFAULT.getTag(16)), null);
    pane.add("c2",
        protection = new BCheckBox(BBlindStatus.DEFAULT.getTag(8)), null);
    pane.add("c4",
        lock = new BCheckBox(BBlindStatus.DEFAULT.getTag(32)), null);

    setContent(pane);

    linkTo("lkauto", auto, BCheckBox.actionPerformed, setModified);
    linkTo("lkMaintenance", maintenance, BCheckBox.actionPerformed, setModified);
    linkTo("lkManual", manual, BCheckBox.actionPerformed, setModified);
    linkTo("lkProtection", protection, BCheckBox.actionPerformed, setModified);
    linkTo("lkLock", lock, BCheckBox.actionPerformed, setModified);
  }
}
