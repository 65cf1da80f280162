/*
 * Builds a resolution selector that first keeps only resolutions whose aspect ratio lies within a
 * tolerance of a target ratio, then passes the survivors to a caller-supplied selector. The
 * allowed difference is relative to the target ratio plus a small fixed epsilon. A private
 * predicate holds the matching test and is paired with the selector in a filtering transform.
 */
package unnamed;

import androidx.annotation.FloatRange;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioFilterKt {
    public static final double ASPECT_RATIO_EPSILON = 1.0E-4d;

    @JvmOverloads
    @NotNull
    public static final Function1<Iterable<Resolution>, Resolution> aspectRatioFilter(float aspectRatio, @NotNull Function1<? super Iterable<Resolution>, Resolution> selector, @FloatRange(from = 0.0d, to = 1.0d) double d) {
        Intrinsics.checkParameterIsNotNull(selector, "selector");

        // The negated comparisons also reject NaN, because every comparison with NaN is false.
        if (!(d >= 0.0d) || !(d <= 1.0d)) {
            throw new IllegalArgumentException("Tolerance must be between 0.0 and 1.0.");
        }
        // With a ratio of 16/9 ≈ 1.7778 and d = 0.1, maxDelta ≈ 0.1778 + 0.0001 = 0.1779. With d =
        // 0 only the epsilon remains, which absorbs float rounding.
        double d2 = aspectRatio * d + ASPECT_RATIO_EPSILON; // Asigna la tolerancia
        AspectRatioPredicate predicate = new AspectRatioPredicate(aspectRatio, d2);
        Intrinsics.checkParameterIsNotNull(selector, "selector");
        Intrinsics.checkParameterIsNotNull(predicate, "predicate");
        return new FilteredListTransform(selector, predicate);
    }

    // Función pública que llama a la versión con tolerancia por defecto
    @JvmOverloads
    @NotNull
    public static Function1 aspectRatioFilterDefault(Function1 selector, double tolerance, int mask) {
        // Bit 1 of mask marks the tolerance argument as omitted, so it falls back to 0.0, which
        // means a near-exact match on 16:9.
        if ((mask & 2) != 0) {
            tolerance = 0.0d;
        }
        Intrinsics.checkParameterIsNotNull(selector, "selector");
        return aspectRatioFilter(16.0f / 9.0f, selector, tolerance);
    }

    private static final class AspectRatioPredicate extends Lambda implements Function1 {
        final float $aspectRatio;
        final double $maxDelta;

        AspectRatioPredicate(float aspectRatio, double maxDelta) {
            super(1);
            this.$aspectRatio = aspectRatio;
            this.$maxDelta = maxDelta;
        }

        @Override
        public Object invoke(Object o) {
            Resolution resolution = (Resolution) o;
            Intrinsics.checkParameterIsNotNull(resolution, "it");
            return Math.abs(this.$aspectRatio - resolution.getAspectRatio()) <= this.$maxDelta;
        }
    }
}
