/*
 * Plugs the blind editor into the shared tests: five boxes, each given as mask and tag, with mask
 * 1 as the stray bit that no box shows.
 */
package com.jalvoza.emalyticsRoom.ui;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.phoenixcontact.emalyticsRoom.enums.BBlindStatus;
import com.phoenixcontact.emalyticsRoom.enums.BLightStatus;

import javax.baja.sys.BObject;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.Test;

class BBlindStatusBitsFETest extends StatusBitsFETestBase {

  @Override
  BWbFieldEditor newEditor()
  {
    return new BBlindStatusBitsFE();
  }

  @Override
  BObject make(int bits)
  {
    return BBlindStatus.make(bits);
  }

  @Override
  String[] boxes()
  {
    // Maintenance (16) comes before protection (8) here, matching the pane's order.
    return new String[] { "2 auto", "4 manual", "16 maintenance", "8 protection", "32 lock" };
  }

  @Override
  int strayBits()
  {
    return 1;
  }

  @Test
  void loadingAnotherTypeThrows()
  {
    // A value of another status type must be refused with ClassCastException when it is loaded,
    // not later.
    assertThrows(ClassCastException.class,
        () -> newEditor().loadValue(BLightStatus.make(2), null));
  }
}
