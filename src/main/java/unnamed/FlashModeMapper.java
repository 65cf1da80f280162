/*
 * Maps a flash-mode string to its FlashMode singleton, as a one-argument Kotlin function shared
 * through INSTANCE. Matching is exact and case-sensitive, so "On" or "redeye" yields null. A null
 * input fails the parameter checks before the switch.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlashModeMapper extends Lambda implements Function1 {
    public static final FlashModeMapper INSTANCE = new FlashModeMapper();

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "it");
        Intrinsics.checkParameterIsNotNull(str, "receiver$0");
        switch (str) {
            case "on":
                return FlashMode.On.INSTANCE;
            case "off":
                return FlashMode.Off.INSTANCE;
            case "auto":
                return FlashMode.Auto.INSTANCE;
            case "torch":
                return FlashMode.Torch.INSTANCE;
            case "red-eye":
                return FlashMode.RedEye.INSTANCE;
            default:
                break;
        }
        return null;
    }

    public FlashModeMapper() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
