/*
 * Builds a lookup table from zzlk constants to the case numbers 1 through 18. Code that branches
 * on a zzlk value can index this array by the constant's ordinal and then switch on the small int
 * it finds there.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;

// Maps each field type to its case index for switch statements
public final class FieldTypeSwitchMap6 {

    /**
     * Sized from zzlk.values(), so every ordinal is a valid index. Any constant not assigned below
     * keeps the default 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlk = new int[zzlk.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError for that entry only. The remaining entries still load, and the missing
        // one stays 0.
        try {
            // Case numbers follow the order of assignment here, not the enum's ordinals, so DOUBLE
            // is case 1 whatever its ordinal is.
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
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED64.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT32.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.ENUM.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BYTES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.STRING.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.GROUP.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // MESSAGE is the last of the 18 mapped constants; another constant would need its own
        // guarded assignment with the next number, 19.
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }

}
