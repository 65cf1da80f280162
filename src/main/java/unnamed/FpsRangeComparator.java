/*
 * Orders FpsRange values by min and, when the mins tie, by max. One shared instance is exposed
 * because the comparator holds no state.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class FpsRangeComparator implements Comparator {
    public static final FpsRangeComparator INSTANCE = new FpsRangeComparator();

    @Override
    public int compare(Object obj, Object obj2) {
        FpsRange fpsRange = (FpsRange) obj;
        FpsRange fpsRange2 = (FpsRange) obj2;
        Intrinsics.checkParameterIsNotNull(fpsRange, "fpsRange1");
        Intrinsics.checkParameterIsNotNull(fpsRange2, "fpsRange2");
        int compare = Intrinsics.compare(fpsRange.min, fpsRange2.min);
        // For example, ranges 15–30 and 15–24 tie on min, so max decides and 15–24 sorts first.
        return compare == 0 ? Intrinsics.compare(fpsRange.max, fpsRange2.max) : compare;
    }
}
