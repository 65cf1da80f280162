/*
 * Shared comparator ordering comparables from largest to smallest: compare rejects null arguments
 * and returns b.compareTo(a), so compare(1, 2) is positive and 2 sorts first. reversed returns
 * nq8.INSTANCE.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ReverseNaturalOrder implements Comparator<Comparable<Object>> {
    @NotNull
    public static final ReverseNaturalOrder INSTANCE = new ReverseNaturalOrder();

    @Override
    public int compare(Comparable<Object> comparable, Comparable<Object> comparable2) {
        Comparable<Object> a = comparable;
        Comparable<Object> b = comparable2;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return b.compareTo(a);
    }

    @Override
    @NotNull
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) nq8.INSTANCE;
    }
}
