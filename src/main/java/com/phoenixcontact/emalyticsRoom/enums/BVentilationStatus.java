/*
 * Holds the ventilation flag bits as an immutable int. Unlike the other two status types, every
 * one of its thirteen positions has a name, including "disabled" at mask 1. make shares DEFAULT
 * for zero, getBit tests a mask, getTag names a mask by its lowest set bit, and toString renders
 * the decimal bits.
 */
package com.phoenixcontact.emalyticsRoom.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The emalyticsRoom:VentilationStatus bit string: how a ventilation unit is run and what it
 * reports. Immutable.
 */
@NiagaraType
public final class BVentilationStatus extends BObject {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BVentilationStatus.class);

  // The bits' names, indexed by bit position: mask 1 is position 0, mask 2 position 1, and so on.
  private static final String[] TAGS =
  { "disabled", "auto", "manual", "alarm", "window", "presence", "qualityControl",
      "temperatureControl", "humidityControl", "pressureControl", "boost", "externalControl",
      "feedbackError" };

  public static final BVentilationStatus DEFAULT = new BVentilationStatus(0);

  private final int bits;

  private BVentilationStatus(int bits)
  {
    this.bits = bits;
  }

  public static BVentilationStatus make(int bits)
  {
    // Only zero maps to the shared DEFAULT; every nonzero value gets its own instance.
    return bits == 0 ? DEFAULT : new BVentilationStatus(bits);
  }

  // mask is the bit's value (2, 4, 8 ...), not its position.
  public boolean getBit(int mask)
  {
    return (bits & mask) != 0;
  }

  public String getTag(int mask)
  {
    // getTag(128) reads TAGS[7], "temperatureControl"; getTag(6) gives "auto", its lowest bit; 0
    // or a mask above 4096 throws ArrayIndexOutOfBoundsException.
    return TAGS[Integer.numberOfTrailingZeros(mask)];
  }

  @Override
  public String toString()
  {
    return Integer.toString(bits);
  }
}
