/*
 * Shared single-instance predicate over FpsRange values. It returns true when max differs from
 * min, so a range collapsed to one value gives false. Null input throws, and so does a
 * non-FpsRange argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RangeNonEmptyFilter extends Lambda implements Function1 {
   public static final RangeNonEmptyFilter INSTANCE = new RangeNonEmptyFilter();

    @Override
    public Object invoke(Object value) {
        FpsRange it = (FpsRange) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return !(it.max == it.min);
    }

    public RangeNonEmptyFilter() {
        super(1);
    }

}
