/*
 * Builds two lookup tables, each sized to the value count of an enum, that map fixed positions to
 * small case numbers for switch dispatch; every slot not set here stays 0.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcq;

public final class ClearcutEnumSwitchMaps {
    public static final int[] typeSwitchMap = new int[zzcq.values().length];
    public static final int[] kindSwitchMap;

    static {
        // Naming the constant forces its lookup, which fails with NoSuchFieldError if the enum
        // lacks it at run time. The catch leaves that slot at 0 and lets the rest load.
        try {
            zzcq type = zzcq.BYTE_STRING;
            typeSwitchMap[7] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            zzcq type = zzcq.MESSAGE;
            typeSwitchMap[9] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            zzcq type = zzcq.STRING;
            typeSwitchMap[6] = 3;
        } catch (NoSuchFieldError e) {}
        kindSwitchMap = new int[ValueKind.values().length];
        try {
            kindSwitchMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindSwitchMap[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
