/*
 * Builds a table from the integer constants of zzcg.zzg to case numbers 1 to 7. The table has one
 * slot per element of the array returned by zzg's values method.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

/**
 * Maps the values of {@code zzcg.zzg} to switch case indices.
 */
public final class ZzgOrdinalMap {
    public static final int[] switchMap = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // Each constant minus one is used as the index. A constant missing at run time is skipped
        // by catching NoSuchFieldError, which leaves its slot at 0.
        try {
            switchMap[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
