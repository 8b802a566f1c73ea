/*
 * Edits a light status value as eight check boxes for the bit values 2 through 256. The boxes are
 * built lazily on the first load or read-only change. A load copies bits into the selections, and
 * a save assembles a fresh status from the selections, ignoring the value passed in. Clicking a
 * box fires setModified through a link made when the boxes are built.
 */
package com.jalvoza.emalyticsRoom.ui;

import com.phoenixcontact.emalyticsRoom.enums.BLightStatus;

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
{ "emalyticsRoom:LightStatus" }))
public class BLightStatusBitsFE extends BWbFieldEditor {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BLightStatusBitsFE.class);

  // Set at the start of initCheckBoxes, so the pane and links are made only once per editor.
  private boolean init = false;
  private BCheckBox auto;
  private BCheckBox alarm;
  private BCheckBox manual;
  private BCheckBox party;
  private BCheckBox burn;
  private BCheckBox changeOfState;
  private BCheckBox operationTime;
  private BCheckBox stairwellLong;


  @Override
  protected void doSetReadonly(boolean readonly)
  {
    if (!init)
    {
      initCheckBoxes();
    }
    // all bits set, so every check box is updated
    doSetReadonly(BLightStatus.make(Integer.MAX_VALUE), readonly);
  }

  @Override
  protected void doLoadValue(BObject value, Context cx)
  {
    // Builds the boxes on demand before selecting them, so a load can come before any read-only
    // call.
    BLightStatus status = (BLightStatus) value;
    if (!init)
    {
      initCheckBoxes();
    }
    auto.setSelected(status.getBit(2));
    alarm.setSelected(status.getBit(8));
    manual.setSelected(status.getBit(4));
    party.setSelected(status.getBit(16));
    burn.setSelected(status.getBit(32));
    changeOfState.setSelected(status.getBit(128));
    operationTime.setSelected(status.getBit(64));
    stairwellLong.setSelected(status.getBit(256));

  }

  @Override
  protected BObject doSaveValue(BObject value, Context cx)
  {
    // Bit 1 and anything above 256 have no box and come back cleared; with every box selected the
    // result is 2+4+8+16+32+64+128+256 = 510. The boxes must have been built by a load or
    // read-only call first.
    int bits = 0;
    if (auto.isSelected())
      bits |= 2;
    if (alarm.isSelected())
      bits |= 8;
    if (party.isSelected())
      bits |= 0x10;
    if (manual.isSelected())
      bits |= 4;
    if (burn.isSelected())
      bits |= 0x20;
    if (changeOfState.isSelected())
      bits |= 0x80;
    if (operationTime.isSelected())
      bits |= 0x40;
    if (stairwellLong.isSelected())
      bits |= 0x100;

    return BLightStatus.make(bits);
  }

  // Each set bit in status picks one box to enable or disable, and clear bits leave their boxes
  // untouched, so a status of 8 changes only alarm. The boxes must already be built.
  public void doSetReadonly(BLightStatus status, boolean readonly)
  {
    if (status.getBit(2))
      auto.setEnabled(!readonly);
    if (status.getBit(16))
      party.setEnabled(!readonly);
    if (status.getBit(4))
      manual.setEnabled(!readonly);
    if (status.getBit(32))
      burn.setEnabled(!readonly);
    if (status.getBit(128))
      changeOfState.setEnabled(!readonly);
    if (status.getBit(64))
      operationTime.setEnabled(!readonly);
    if (status.getBit(8))
      alarm.setEnabled(!readonly);
    if (status.getBit(256))
      stairwellLong.setEnabled(!readonly);

  }

  // Labels come from the tag BLightStatus.DEFAULT reports for each bit value, so the box text
  // follows those tags.
  private void initCheckBoxes()
  {
    init = true;
    BGridPane pane = new BGridPane(4);
    pane.add("c1",
        auto = new BCheckBox(BLightStatus.DEFAULT.getTag(2)), null);
    pane.add("c3",
        manual = new BCheckBox(BLightStatus.DEFAULT.getTag(4)), null);
    pane.add("c7",
        alarm = new BCheckBox(BLightStatus.DEFAULT.getTag(8)), null);
    pane.add("c2",
        party = new BCheckBox(BLightStatus.DEFAULT.getTag(16)), null);
    pane.add("c4",
        burn = new BCheckBox(BLightStatus.DEFAULT.getTag(32)), null);
    pane.add("c5", changeOfState = new BCheckBox(
        BLightStatus.DEFAULT.getTag(128)), null);
    pane.add("c6", operationTime = new BCheckBox(
        BLightStatus.DEFAULT.getTag(64)), null);
    pane.add("c8", stairwellLong = new BCheckBox(
        BLightStatus.DEFAULT.getTag(256)), null);



    setContent(pane);

    // These links send each box's actionPerformed event to the editor's setModified, which is how
    // an edit gets noticed; a new box needs its own link here or clicking it marks nothing
    // modified.
    linkTo("lkAuto", auto, BCheckBox.actionPerformed, setModified);
    linkTo("lkParty", party, BCheckBox.actionPerformed, setModified);
    linkTo("lkManual", manual, BCheckBox.actionPerformed, setModified);
    linkTo("lkBurn", burn, BCheckBox.actionPerformed, setModified);
    linkTo("lkChangeOfState", changeOfState, BCheckBox.actionPerformed, setModified);
    linkTo("lkAlarm", alarm, BCheckBox.actionPerformed, setModified);
    linkTo("lkStairwellLong", stairwellLong, BCheckBox.actionPerformed, setModified);
    linkTo("lkOperationTime", operationTime, BCheckBox.actionPerformed, setModified);
  }
}
