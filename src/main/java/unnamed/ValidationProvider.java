/*
 * Exposes eight optional functions, and any getter may return null. Six of them reduce an Iterable
 * of integers, resolutions or ranges to a single element of that type. Of the other two, one maps
 * a MatchResult to an Integer and one consumes a ColorRange with no result, so callers must check
 * for null before invoking any of them.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ValidationProvider {
    @Nullable
    Function1<Iterable<Integer>, Integer> getIntegerListErrors();

    @Nullable
    Function1<Iterable<Resolution>, Resolution> getCitizenErrors();

    @Nullable
    Function1<MatchResult, Integer> getDateErrors();

    @Nullable
    Function1<Iterable<FpsRange>, FpsRange> getFpsRangeErrors();

    @Nullable
    Function1<Iterable<Resolution>, Resolution> getResolutionErrors();

    @Nullable
    Function1<Iterable<? extends FloatRange>, FloatRange> getFloatRangeErrors();

    @Nullable
    Function1<ColorRange, Unit> getCompositeErrors();

    @Nullable
    Function1<Iterable<? extends LongRange>, LongRange> getLongRangeErrors();
}
