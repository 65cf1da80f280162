/*
 * Combines two predicates into one. Its test passes both predicates and the tested object to
 * PredicateUtils.and. negate, or and and are forwarded to PredicateUtils helpers that take this
 * combined predicate as the receiver.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

public final class CombinedPredicate2 implements Predicate {
    /**
     * Both predicates are held by reference and passed in the same order on every test.
     */
    public final Predicate first;
    public final Predicate second;

    public CombinedPredicate2(Predicate first, Predicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object o) {
        return PredicateUtils.and(this.first, this.second, o);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate negate() {
        return PredicateUtils.$default$negate(this);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.$default$or(this, other);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.$default$and(this, other);
    }
}
