/*
 * Builds a table mapping each constant of zzcg.zzg, used as a 1-based index, to a case number from
 * 1 to 7; the table is sized by the number of values that type reports.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

public final class ProtoMethodSwitchMap {
    public static final int[] methodCases = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        // Each store has its own guard, so a constant missing at run time throws NoSuchFieldError,
        // leaves its slot at 0 and does not stop the rest.
        try {
            // Subtracting 1 turns the 1-based constant into an array index.
            methodCases[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            methodCases[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
