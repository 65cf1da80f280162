/*
 * A stateless singleton predicate over Uri values that tests each value with
 * IntentSanitizer.Builder.p; its and, or and negate combinators are built by PredicateUtils.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SafeUriPredicate implements Predicate {
    public static final SafeUriPredicate INSTANCE = new SafeUriPredicate();

    /**
     * Private, so INSTANCE is the only instance.
     */
    private SafeUriPredicate() {
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate and(@SuppressLint({"MissingNullability"}) Predicate other) {
        return PredicateUtils.and(this, other);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate or(@SuppressLint({"MissingNullability"}) Predicate other) {
        return PredicateUtils.or(this, other);
    }

    @Override
    public final boolean test(Object value) {
        // The value is cast to Uri, so any other type throws ClassCastException.
        return IntentSanitizer.Builder.p((Uri) value);
    }
}
