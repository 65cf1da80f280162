/*
 * Holds int tables indexed by enum ordinal that turn enum constants into case numbers for switch
 * statements. Each slot is set in its own try block, so a constant missing at run time leaves its
 * slot at 0, which matches no case.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzij;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$google$android$gms$internal$measurement$zzij = new int[zzij.values().length];
    public static final int[] $SwitchMap$unnamed$ValueKind;

    static {
        try {
            zzij fieldType = zzij.BYTE_STRING;
            $SwitchMap$com$google$android$gms$internal$measurement$zzij[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zzij fieldType = zzij.MESSAGE;
            $SwitchMap$com$google$android$gms$internal$measurement$zzij[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zzij fieldType = zzij.STRING;
            $SwitchMap$com$google$android$gms$internal$measurement$zzij[6] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized by the ValueKind count, so the indexes below need at least four constants. A
        // shorter enum would throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError
        // catches do not cover.
        $SwitchMap$unnamed$ValueKind = new int[ValueKind.values().length];
        try {
            $SwitchMap$unnamed$ValueKind[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ValueKind[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ValueKind[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
