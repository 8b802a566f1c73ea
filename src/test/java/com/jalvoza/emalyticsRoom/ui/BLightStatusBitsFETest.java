/*
 * Runs the shared tests on the light editor with its eight boxes; mask 1 has no box, so a save
 * must drop it.
 */
package com.jalvoza.emalyticsRoom.ui;

import com.phoenixcontact.emalyticsRoom.enums.BLightStatus;

import javax.baja.sys.BObject;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

class BLightStatusBitsFETest extends StatusBitsFETestBase {

  @Override
  BWbFieldEditor newEditor()
  {
    return new BLightStatusBitsFE();
  }

  @Override
  BObject make(int bits)
  {
    return BLightStatus.make(bits);
  }

  @Override
  String[] boxes()
  {
    // ChangeOfState (128) precedes operationTime (64), as in the pane.
    return new String[] { "2 auto", "4 manual", "8 alarm", "16 party", "32 burn",
        "128 changeOfState", "64 operationTime", "256 stairwellLong" };
  }

  @Override
  int strayBits()
  {
    return 1;
  }
}
