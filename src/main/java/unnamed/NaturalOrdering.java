/*
 * Compares two objects by casting both to Comparable, so non-comparable arguments throw
 * ClassCastException. reversed hands back the shared ReverseNaturalOrder instance rather than
 * wrapping this one.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class NaturalOrdering implements Comparator {
    @NotNull
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    @Override
    @NotNull
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) ReverseNaturalOrder.INSTANCE;
    }

    @Override
    public int compare(Object a, Object b) {
        return ((Comparable) a).compareTo((Comparable) b);
    }
}
