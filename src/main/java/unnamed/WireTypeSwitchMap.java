/*
 * Holds two static lookup tables, each indexed by an enum constant's ordinal, that turn zzlk and
 * zzlr constants into small case numbers for switch statements. Both are filled once when the
 * class loads, with the zzlk table first. Slots for constants that are not listed stay 0, and
 * switch code reads 0 as its default branch.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;
import com.google.android.gms.internal.vision.zzlr;

public final class WireTypeSwitchMap {
    /**
     * The numbering here differs from the FieldTypeSwitchMap7 table for the same zzlk type; for
     * example, FIXED64 is 6 here and 7 there. The two arrays therefore cannot be swapped.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlk = new int[zzlk.values().length];
    /**
     * Final but assigned only inside the static block, after the zzlk table has been filled.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlr;

    static {
        // Each NoSuchFieldError catch lets the class still load when the enum at run time lacks
        // that constant; that slot then stays 0.
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.INT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT64.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.INT32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED32.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BOOL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.GROUP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.STRING.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BYTES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED32.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED64.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        // Sized from zzlr.values().length, so every ordinal of the enum loaded at run time has a
        // slot.
        $SwitchMap$com$google$android$gms$internal$vision$zzlr = new int[zzlr.values().length];
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.INT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.LONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.FLOAT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.DOUBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.BYTE_STRING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // MESSAGE gets 9, the last of the nine zzlr case numbers; unlisted zzlr constants stay 0.
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlr[zzlr.MESSAGE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
