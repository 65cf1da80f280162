/*
 * Lookup table that maps each zzli constant, such as BOOL, BYTES, DOUBLE or STRING, to a fixed
 * case number from 1 to 17. A switch over those numbers can then branch on the field kind without
 * depending on the enum's ordinal order. The array is sized to the number of zzli constants and is
 * filled once, in the static initializer, when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzli;

public final class FieldTypeSwitchMap4 {
    /**
     * Indexed by ordinal(); a slot that is never assigned stays 0 and matches no case number.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzli = new int[zzli.values().length];

    static {
        // Each assignment has its own try block, so if a constant is missing from the zzli present
        // at runtime, the NoSuchFieldError affects only that entry. The catch ignores it, that
        // slot stays 0, and the remaining entries are still filled.
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.FIXED32.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.SFIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.SFIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.FLOAT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.ENUM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.INT32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.UINT32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.INT64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.UINT64.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.MESSAGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.SINT32.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.SINT64.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$measurement$zzli[zzli.STRING.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
