package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Every getter may return null, so callers must check for null before invoking the returned
 * Invocable.
 */
public interface ValidationProvider {
    @Nullable
    Invocable<Iterable<Integer>, Integer> getIntegerListErrors();

    @Nullable
    Invocable<Iterable<Resolution>, Resolution> getCitizenErrors();

    @Nullable
    Invocable<MatchResult, Integer> getDateErrors();

    @Nullable
    Invocable<Iterable<FpsRange>, FpsRange> getFpsRangeErrors();

    @Nullable
    Invocable<Iterable<Resolution>, Resolution> getResolutionErrors();

    @Nullable
    Invocable<Iterable<? extends FloatRange>, FloatRange> getFloatRangeErrors();

    @Nullable
    Invocable<ColorRange, Unit> getCompositeErrors();

    @Nullable
    Invocable<Iterable<? extends LongRange>, LongRange> getLongRangeErrors();
}
