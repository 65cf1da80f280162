/*
 * Fills a table sized to the number of values of the nested zzg type, mapping seven listed
 * constants to case numbers 1 through 7; unlisted slots stay 0.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcg;

public final class ClearcutTypeSwitchMap {
    public static final int[] enumSwitchMap = new int[zzcg.zzg.values$50KLMJ33DTMIUPRFDTJMOP9FE1P6UT3FC9QMCBQ7CLN6ASJ1EHIM8JB5EDPM2PR59HKN8P949LIN8Q3FCHA6UIBEEPNMMP9R0().length];

    static {
        try {
            // The constants are treated as one-based, so subtracting 1 gives the array index. A
            // missing constant raises NoSuchFieldError, which is caught so the remaining entries
            // still load.
            enumSwitchMap[zzcg.zzg.zzkg - 1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzkh - 1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzkf - 1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzki - 1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzkj - 1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzkd - 1] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            enumSwitchMap[zzcg.zzg.zzke - 1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
