/*
 * A stateless singleton predicate on strings that defers its test to IntentSanitizer.Builder.j.
 * Its and, negate and or combinators are built by shared default helpers.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public static final IntentSanitizerPredicate INSTANCE = new IntentSanitizerPredicate();

    private IntentSanitizerPredicate() {}

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate and(@SuppressLint({"MissingNullability"}) Predicate predicate) {
        // The combinators are delegated to PredicateUtils, so they behave like the interface's
        // default methods.
        return PredicateUtils.$default$and(this, predicate);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate negate() {
        return PredicateUtils.$default$negate(this);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate or(@SuppressLint({"MissingNullability"}) Predicate predicate) {
        return PredicateUtils.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast to String, so a non-String input throws ClassCastException.
        return IntentSanitizer.Builder.j((String) obj);
    }
}
