/*
 * Runs the shared tests on the ventilation editor, whose eleven boxes leave out auto (2) and
 * manual (4); the stray bit 8192 lies past every named position.
 */
package com.jalvoza.emalyticsRoom.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.phoenixcontact.emalyticsRoom.enums.BVentilationStatus;

import javax.baja.sys.BObject;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.jupiter.api.Test;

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
    // 8192 is bit 13, one past feedbackError, the highest named bit.
    return 8192;
  }

  @Test
  void savingKeepsTheAutoAndManualBits()
  {
    BWbFieldEditor editor = newEditor();
    // Loads 2|4|8 = 14 and unticks alarm; the save must give 6, so the bits of auto and manual,
    // which have no box, survive while only alarm's bit is cleared.
    editor.loadValue(make(2 | 4 | 8), null);
    click(editor, "alarm");
    assertEquals("6", editor.saveValue().toString());
  }
}
