/*
 * Builds a static table, once when the class loads, that maps each zzlk constant's ordinal to a
 * case number. The 18 listed constants get 1 to 18 in the order they appear. Any other slot stays
 * 0, which the switch code reading the table treats as its default branch.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzlk;

public final class FieldTypeSwitchMap7 {
    /**
     * The length comes from zzlk.values() at run time, so no ordinal of the loaded enum can fall
     * outside the array.
     */
    public static final int[] $SwitchMap$com$google$android$gms$internal$vision$zzlk = new int[zzlk.values().length];

    static {
        // Each entry catches NoSuchFieldError on its own, so the table still loads when a constant
        // is missing from the enum at run time; only that slot stays 0.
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
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.UINT32.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED64.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED64.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.FIXED32.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.SFIXED32.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.BOOL.ordinal()] = 11;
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
        try {
            // The numbers mean something only to the switch code reading this table, so reordering
            // the entries changes which branch each constant takes.
            $SwitchMap$com$google$android$gms$internal$vision$zzlk[zzlk.MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
