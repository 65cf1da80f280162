/*
 * Shared, stateless predicate. Its test passes the argument, cast to String, to
 * IntentSanitizer.Builder.m, while and, negate and or build combined predicates through
 * PredicateUtils helpers.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeKeyPredicate implements Predicate {
    public static final SafeKeyPredicate INSTANCE = new SafeKeyPredicate();

    private SafeKeyPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        // The cast accepts a String or null; any other argument type throws ClassCastException.
        return IntentSanitizer.Builder.m((String) o);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
        return PredicateUtils.$default$and(this, other);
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
}
