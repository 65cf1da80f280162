/*
 * Predicate that keeps a Resolution when its pixel count is at most that of the stored maximum,
 * and equal counts pass. For example, with a maximum count of 2,073,600, a candidate with 921,600
 * gives true and one with 8,294,400 gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MaxValueFilter extends Lambda implements Function1 {
    public final Resolution max;

    @Override
    public Object invoke(Object p1) {
        Resolution resolution = (Resolution) p1;
        // A null argument throws here instead of when reading the pixel count.
        Intrinsics.checkParameterIsNotNull(resolution, "it");
        return Boolean.valueOf(resolution.getPixelCount() <= this.max.getPixelCount());
    }

    public MaxValueFilter(Resolution resolution) {
        super(1);
        this.max = resolution;
    }
}
