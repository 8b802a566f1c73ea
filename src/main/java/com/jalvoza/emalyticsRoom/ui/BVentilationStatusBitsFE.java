/*
 * Edits a ventilation status value through eleven check boxes for bit value 1 and for 8 through
 * 4096. The boxes are built once, on demand. doLoadValue reflects bits into the selections, and
 * doSaveValue reassembles the integer from the selections while carrying bits 2 and 4 over from
 * the edited value. The read-only overloads set which boxes accept input, and each box's click is
 * linked to setModified.
 */
package com.jalvoza.emalyticsRoom.ui;

import com.phoenixcontact.emalyticsRoom.enums.BVentilationStatus;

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
{ "emalyticsRoom:VentilationStatus" }))
public class BVentilationStatusBitsFE extends BWbFieldEditor {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BVentilationStatusBitsFE.class);

  // Flipped by initCheckBoxes; both doSetReadonly and doLoadValue test it before using any box.
  private boolean init = false;
  private BCheckBox disabled;
  private BCheckBox auto;
  private BCheckBox manual;
  private BCheckBox alarm;
  private BCheckBox window;
  private BCheckBox presence;
  private BCheckBox qualityControl;
  private BCheckBox temperatureControl;
  private BCheckBox humidityControl;
  private BCheckBox pressureControl;
  private BCheckBox boost;
  private BCheckBox externalControl;
  private BCheckBox feedbackError;

  @Override
  protected void doSetReadonly(boolean readonly)
  {
    // A read-only change can arrive before any load, so the boxes are built here too; otherwise
    // the overload below would dereference fields that are still null.
    if (!init)
    {
      initCheckBoxes();
    }
    // all bits set, so every check box is updated
    doSetReadonly(BVentilationStatus.make(Integer.MAX_VALUE), readonly);
  }

  @Override
  protected void doLoadValue(BObject value, Context cx)
  {
    // Fails with a ClassCastException for any value that isn't a BVentilationStatus.
    BVentilationStatus status = (BVentilationStatus) value;
    if (!init)
    {
      initCheckBoxes();
    }
    // Bits 2 and 4 are left out here, and bits above 4096 are ignored.
    disabled.setSelected(status.getBit(1));
    alarm.setSelected(status.getBit(8));
    window.setSelected(status.getBit(16));
    presence.setSelected(status.getBit(32));
    qualityControl.setSelected(status.getBit(64));
    temperatureControl.setSelected(status.getBit(128));
    humidityControl.setSelected(status.getBit(256));
    pressureControl.setSelected(status.getBit(512));
    boost.setSelected(status.getBit(1024));
    externalControl.setSelected(status.getBit(2048));
    feedbackError.setSelected(status.getBit(4096));

  }

  @Override
  protected BObject doSaveValue(BObject value, Context cx)
  {
    // Expects an earlier load, because the boxes are null until initCheckBoxes runs. The value is
    // rebuilt from the eleven boxes and the edited value's auto and manual bits (2 and 4), which
    // have no box; anything above 4096 comes back cleared.
    // All selected gives 1+8+16+32+64+128+256+512+1024+2048+4096 = 8185, plus any kept 2 or 4.
    BVentilationStatus status = (BVentilationStatus) value;
    int bits = 0;
    // Copying 2 and 4 from the edited value keeps them as they were, since no box can change them;
    // an edited value of 6 with only alarm selected saves as 6 | 8 = 14.
    if (status.getBit(2))
      bits |= 2;
    if (status.getBit(4))
      bits |= 4;
    if (disabled.isSelected())
      bits |= 1;
    if (alarm.isSelected())
      bits |= 8;
    if (window.isSelected())
      bits |= 0x10;
    if (presence.isSelected())
      bits |= 0x20;
    if (qualityControl.isSelected())
      bits |= 0x40;
    if (temperatureControl.isSelected())
      bits |= 0x80;
    if (humidityControl.isSelected())
      bits |= 0x100;
    if (pressureControl.isSelected())
      bits |= 0x200;
    if (boost.isSelected())
      bits |= 0x400;
    if (externalControl.isSelected())
      bits |= 0x800;
    if (feedbackError.isSelected())
      bits |= 0x1000;

    return BVentilationStatus.make(bits);
  }

  // Touches only boxes whose bit is set in status, so 1 | 4096 = 4097 changes just disabled and
  // feedbackError, and bits 2 and 4 do nothing here. The boxes must already be built.
  public void doSetReadonly(BVentilationStatus status, boolean readonly)
  {
    if (status.getBit(1))
      disabled.setEnabled(!readonly);
    if (status.getBit(8))
      alarm.setEnabled(!readonly);
    if (status.getBit(16))
      window.setEnabled(!readonly);
    if (status.getBit(32))
      presence.setEnabled(!readonly);
    if (status.getBit(64))
      qualityControl.setEnabled(!readonly);
    if (status.getBit(128))
      temperatureControl.setEnabled(!readonly);
    if (status.getBit(256))
      humidityControl.setEnabled(!readonly);
    if (status.getBit(512))
      pressureControl.setEnabled(!readonly);
    if (status.getBit(1024))
      boost.setEnabled(!readonly);
    if (status.getBit(2048))
      externalControl.setEnabled(!readonly);
    if (status.getBit(4096))
      feedbackError.setEnabled(!readonly);

  }

  // Boxes are added in a different order from their bit values: 128 and 256 go in before 64. The
  // grid has four columns.
  private void initCheckBoxes()
  {
    init = true;
    BGridPane pane = new BGridPane(4);
    pane.add("c1",
        disabled = new BCheckBox(BVentilationStatus.DEFAULT.getTag(1)), null);
    pane.add("c2",
        alarm = new BCheckBox(BVentilationStatus.DEFAULT.getTag(8)), null);
    pane.add("c3",
        window = new BCheckBox(BVentilationStatus.DEFAULT.getTag(16)), null);
    pane.add("c4", presence = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(32)), null);
    pane.add("c6", temperatureControl = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(128)), null);
    pane.add("c8", humidityControl = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(256)), null);
    pane.add("c5", qualityControl = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(64)), null);
    pane.add("c9", pressureControl = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(512)), null);
    pane.add("c10",
        boost = new BCheckBox(BVentilationStatus.DEFAULT.getTag(1024)), null);
    pane.add("c11", externalControl = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(2048)), null);
    pane.add("c12", feedbackError = new BCheckBox(
        BVentilationStatus.DEFAULT.getTag(4096)), null);

    setContent(pane);

    // Each link sends a box's actionPerformed event to setModified, so one click marks the editor
    // as changed. A new box needs a link here and a line in each of the load, save and read-only
    // methods.
    linkTo("lkdisabled", disabled, BCheckBox.actionPerformed, setModified);
    linkTo("lkAlarm", alarm, BCheckBox.actionPerformed, setModified);
    linkTo("lkWindow", window, BCheckBox.actionPerformed, setModified);
    linkTo("lkPresence", presence, BCheckBox.actionPerformed, setModified);
    linkTo("lkQualityCtrl", qualityControl, BCheckBox.actionPerformed, setModified);
    linkTo("lkTempCtrl", temperatureControl, BCheckBox.actionPerformed, setModified);
    linkTo("lkHumidityCtrl", humidityControl, BCheckBox.actionPerformed, setModified);
    linkTo("lkPressureCtrl", pressureControl, BCheckBox.actionPerformed, setModified);
    linkTo("lkBoost", boost, BCheckBox.actionPerformed, setModified);
    linkTo("lkExternValue", externalControl, BCheckBox.actionPerformed, setModified);
    linkTo("lkFeedbackError", feedbackError, BCheckBox.actionPerformed, setModified);

  }
}
