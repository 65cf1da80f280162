/*
 * Predicate whose test hands both stored predicates and the value to PredicateUtils.or. negate,
 * and, and or build new predicates through PredicateUtils, with this instance as the left operand.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

public final class CombinedPredicate implements Predicate {
    public final Predicate first;
    public final Predicate second;

    public CombinedPredicate(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The result comes wholly from PredicateUtils.or. This class adds no logic of its own.
     */
    @Override public final boolean test( Object value) {
        return PredicateUtils.or(first, second, value);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.or(this, other);
    }
}
