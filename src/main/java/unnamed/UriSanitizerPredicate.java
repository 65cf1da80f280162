/*
 * Singleton Predicate whose test casts its argument to Uri and returns the result of
 * IntentSanitizer.Builder.k on it. The and, negate and or methods build composite predicates
 * through PredicateUtils, with this predicate as the first operand.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSanitizerPredicate implements Predicate {

    public static final UriSanitizerPredicate INSTANCE = new UriSanitizerPredicate();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private UriSanitizerPredicate() {
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate and(@SuppressLint("MissingNullability") Predicate predicate) {
        return PredicateUtils.and(this, predicate);
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate negate() {
        return PredicateUtils.negate(this);
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate or(@SuppressLint("MissingNullability") Predicate predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A non-Uri argument throws ClassCastException here, while null passes the cast unchanged.
        return IntentSanitizer.Builder.k((Uri) obj);
    }
}
