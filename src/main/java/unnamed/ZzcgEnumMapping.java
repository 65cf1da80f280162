/*
 * Builds a lookup table that sends the 1-based numbers held in seven zzcg.zzg constants to case
 * numbers 1 to 7. The table is sized to the count of that type's values.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

public final class ZzcgEnumMapping {
    /**
     * Indexed by the constant minus one, and unlisted slots stay 0.
     */
    public static final int[] ordinalMap;

    static {
        int[] map = ordinalMap = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];
        // Each entry has its own try, so a NoSuchFieldError from a constant that is absent at run
        // time skips only that entry.
        try {
            map[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            map[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e2) {

        }
        try {
            map[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e3) {

        }
        try {
            map[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e4) {

        }
        try {
            map[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e5) {

        }
        try {
            map[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e6) {

        }
        try {
            map[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e7) {

        }
    }
}
