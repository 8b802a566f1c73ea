/*
 * Holds one int of flag bits as an immutable Niagara value. TAGS names each bit by position, and
 * mask 1 has no name. make shares DEFAULT for zero, getBit tests a mask against the bits, and
 * getTag maps a mask to its name. toString gives the decimal bits, which the editor tests compare.
 */
package com.phoenixcontact.emalyticsRoom.enums;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The emalyticsRoom:BlindStatus bit string: how a blind is run and what holds it. Immutable.
 */
@NiagaraType
public final class BBlindStatus extends BObject {

  @Override
  public Type getType()
  {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BBlindStatus.class);

  // The bits' names, indexed by bit position: mask 1 is position 0, mask 2 position 1, and so on.
  private static final String[] TAGS =
  { null, "auto", "manual", "protection", "maintenance", "lock" };

  public static final BBlindStatus DEFAULT = new BBlindStatus(0);

  private final int bits;

  private BBlindStatus(int bits)
  {
    this.bits = bits;
  }

  public static BBlindStatus make(int bits)
  {
    // make(0) always returns the shared DEFAULT, while equal nonzero bits give separate objects.
    return bits == 0 ? DEFAULT : new BBlindStatus(bits);
  }

  // mask is the bit's value (2, 4, 8 ...), not its position.
  public boolean getBit(int mask)
  {
    return (bits & mask) != 0;
  }

  public String getTag(int mask)
  {
    // The lowest set bit picks the entry: getTag(8) reads TAGS[3], "protection", and getTag(12)
    // gives "manual"; mask 1 gives null, while 0 or a mask above 32 throws
    // ArrayIndexOutOfBoundsException.
    return TAGS[Integer.numberOfTrailingZeros(mask)];
  }

  @Override
  public String toString()
  {
    return Integer.toString(bits);
  }
}
