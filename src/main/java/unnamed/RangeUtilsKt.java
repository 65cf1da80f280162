/*
 * Integer range helpers: descending progressions, re-stepping with a positive step, a long
 * minimum, and half-open ranges.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class RangeUtilsKt {

    @NotNull
    public static final IntProgression downTo(int $this$downTo, int to) {
        // The step is fixed at -1, so downTo(5, 2) yields 5, 4, 3, 2.
        return new IntProgression($this$downTo, to, -1);
    }

    @NotNull
    public static final IntProgression step(@NotNull IntProgression $this$step, int step) {
        Intrinsics.checkNotNullParameter($this$step, "<this>");
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        int first = $this$step.first;
        int last = $this$step.last;
        int i = $this$step.step;
        // The new step takes the sign of the old one, so re-stepping 10 downTo 1 with 3 gives step
        // -3, and the bounds stay as they were.
        if (i <= 0) {
            step = -step;
        }
        return new IntProgression(first, last, step);
    }

    public static final long minOfLong(long $this$minOf, long b) {
        return $this$minOf < b ? $this$minOf : b;
    }

    @NotNull
    public static final IntRange until(int $this$until, int to) {
        // until(0, 3) gives 0..2. When to is Integer.MIN_VALUE, to - 1 would overflow, and no
        // value lies below it anyway, so the result is the empty range.
        return (to > Integer.MIN_VALUE) ? new IntRange($this$until, to - 1) : IntRange.EMPTY;
    }
}
