/*
 * Builds a lookup array indexed by slot, sized to the number of zzfl constants. Each listed
 * constant writes a case number from 1 to 18 into a fixed slot. Every slot that is never written
 * stays 0, so readers can tell an unmapped slot from a mapped one. The table is filled once, when
 * the class is initialised, and only read afterwards.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzfl;

// Switch lookup table for zzfl field types; missing constants are skipped.
public final class ClearcutFieldTypeMap {
    /**
     * The slot positions are written as literals, not taken from the constants, so any reader must
     * use the same slot numbering.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$clearcut$zzfl = new int[zzfl.values().length];

    static {
        try {
            // Reading the constant is the step that can throw NoSuchFieldError. When it does, the
            // assignment below is skipped and that slot keeps 0, while later entries still run.
            zzfl type = zzfl.DOUBLE;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.FLOAT;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.INT64;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.UINT64;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.INT32;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.FIXED64;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.FIXED32;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.BOOL;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Slots are not filled in order: BYTES writes 9 into slot 11, while slots 8 to 10 are
            // filled further down by STRING, GROUP and MESSAGE.
            zzfl type = zzfl.BYTES;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[11] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.UINT32;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[12] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.SFIXED32;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[14] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.SFIXED64;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[15] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.SINT32;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[16] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.SINT64;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[17] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.STRING;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[8] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.GROUP;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[9] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.MESSAGE;
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[10] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            zzfl type = zzfl.ENUM;
            // ENUM fills slot 13, the last gap, so with every constant present, slots 0 to 17 all
            // hold non-zero values.
            $SwitchMap$com$google$android$gms$internal$clearcut$zzfl[13] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
