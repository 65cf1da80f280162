/*
 * Maps each constant of the zzlk enum to a fixed case number from 1 to 18, such as DOUBLE to 1 and
 * ENUM to 18. The mapping is keyed by ordinal, so a switch over these numbers keeps working even
 * if the enum's constants are reordered. The array is sized from values().length and every slot
 * starts at 0, so any constant not listed here reads as 0. Each store sits in its own try block,
 * so a constant that is missing at runtime raises NoSuchFieldError. That error is ignored and
 * leaves only its own slot at 0, while the remaining assignments still run.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;

public final class FieldTypeSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlk = new int[zzlk.values().length];

    static {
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
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BYTES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.GROUP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.ENUM.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
