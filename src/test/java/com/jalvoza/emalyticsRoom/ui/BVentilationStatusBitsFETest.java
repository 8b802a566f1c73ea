package com.jalvoza.emalyticsRoom.ui;

import com.phoenixcontact.emalyticsRoom.enums.BVentilationStatus;

import javax.baja.sys.BObject;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

class BVentilationStatusBitsFETest extends StatusBitsFETestBase {

  @Override
  BWbFieldEditor newEditor()
  {
    return new BVentilationStatusBitsFE();
  }

  @Override
  BObject make(int bits)
  {
    return BVentilationStatus.make(bits);
  }

  @Override
  String[] boxes()
  {
    return new String[] { "1 disabled", "8 alarm", "16 window", "32 presence",
        "128 temperatureControl", "256 humidityControl", "64 qualityControl",
        "512 pressureControl", "1024 boost", "2048 externalControl", "4096 feedbackError" };
  }

  @Override
  int strayBits()
  {
    return 2 | 4;
  }
}
