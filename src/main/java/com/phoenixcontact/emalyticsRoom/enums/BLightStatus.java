/*
 * Holds the light's flag bits as an immutable int and names the nine positions through TAGS,
 * position 0 (mask 1) having no name. make reuses DEFAULT for zero, getBit tests a mask, getTag
 * names a mask's lowest set bit, and toString gives the decimal bits that saved values are
 * compared by.
 */
package com.phoenixcontact.emalyticsRoom.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The emalyticsRoom:LightStatus bit string: how a light is run and what it reports. Immutable.
 */
@NiagaraType
public final class BLightStatus extends BObject {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BLightStatus.class);

  // The bits' names, indexed by bit position: mask 1 is position 0, mask 2 position 1, and so on.
  private static final String[] TAGS =
  { null, "auto", "manual", "alarm", "party", "burn", "operationTime", "changeOfState",
      "stairwellLong" };

  public static final BLightStatus DEFAULT = new BLightStatus(0);

  private final int bits;

  private BLightStatus(int bits)
  {
    this.bits = bits;
  }

  public static BLightStatus make(int bits)
  {
    // Zero always yields the shared DEFAULT; any other value makes a new instance.
    return bits == 0 ? DEFAULT : new BLightStatus(bits);
  }

  // mask is the bit's value (2, 4, 8 ...), not its position.
  public boolean getBit(int mask)
  {
    return (bits & mask) != 0;
  }

  public String getTag(int mask)
  {
    // getTag(64) reads TAGS[6], "operationTime"; mask 1 gives null, and 0 or masks above 256 run
    // past TAGS and throw ArrayIndexOutOfBoundsException.
    return TAGS[Integer.numberOfTrailingZeros(mask)];
  }

  @Override
  public String toString()
  {
    return Integer.toString(bits);
  }
}
