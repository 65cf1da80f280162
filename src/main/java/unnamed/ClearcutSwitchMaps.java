/*
 * Holds two int tables, one per enum, indexed by each constant's ordinal, which switch statements
 * over zzfl and zzfq can read to pick a case. Each listed constant gets a case number from 1
 * upward in listing order: 18 numbers for zzfl and 9 for zzfq. A slot that is never assigned stays
 * 0, which matches no numbered case. Both tables are filled once, in the static initializer,
 * before any code can read them.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfl;
import com.google.android.gms.internal.clearcut.zzfq;

public final class ClearcutSwitchMaps {
  /**
   * Sized from values(), so every ordinal has a slot, including constants that are not listed
   * below.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];
  /**
   * Declared final without an initializer, so it gets its single assignment inside the static
   * block, after all the zzfl entries.
   */
  public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfq;

  // Each entry is guarded so that constants missing at runtime are skipped.
  static {
    try {
      // Whatever ordinal DOUBLE has, that slot receives 1, so a switch reading this table at
      // DOUBLE's ordinal takes case 1. The case numbers follow the order of this list, not the
      // enum's own declaration order.
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.DOUBLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FLOAT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.INT64.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.UINT64.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.INT32.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FIXED64.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.FIXED32.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.BOOL.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.GROUP.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.MESSAGE.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.STRING.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.BYTES.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.UINT32.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SFIXED32.ordinal()] = 14;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SFIXED64.ordinal()] = 15;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SINT32.ordinal()] = 16;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.SINT64.ordinal()] = 17;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[zzfl.ENUM.ordinal()] = 18;
    } catch (NoSuchFieldError e) {}
    // The numbering starts again at 1 here, because each table numbers only the constants of its
    // own enum.
    $SwitchMap$com$google$android$gms$internal$clearcut$zzfq = new int[zzfq.values().length];
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.INT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.LONG.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.FLOAT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.DOUBLE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.BOOLEAN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.STRING.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.BYTE_STRING.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      // ENUM gets 8 in this table but 18 in the zzfl table, so the two tables cannot be read with
      // each other's case numbers.
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.ENUM.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      // MESSAGE, the ninth listed constant, gets 9. Any other zzfq constant keeps 0.
      $SwitchMap$com$google$android$gms$internal$clearcut$zzfq[zzfq.MESSAGE.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
  }
}
