/*
 * Singleton androidx Predicate over strings whose test passes its input to
 * IntentSanitizer.Builder.n and returns that result. and, negate and or forward to PredicateUtils
 * helpers, with this predicate as the receiver.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate on an input String
 * {@link Predicate}
 */
public final class StringPredicate implements Predicate<String> {
    public static final StringPredicate INSTANCE = new StringPredicate();

    /**
     * The constructor is private, so callers use INSTANCE.
     */
    private StringPredicate() {
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate<String> and(@SuppressLint("MissingNullability") Predicate<? super String> other) {
        return PredicateUtils.$default$and(this, other);
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate<String> negate() {
        return PredicateUtils.$default$negate(this);
    }

    @SuppressLint("MissingNullability")
    @Override
    public Predicate<String> or(@SuppressLint("MissingNullability") Predicate<? super String> other) {
        return PredicateUtils.$default$or(this, other);
    }

    @Override
    public final boolean test(String t) {
        return IntentSanitizer.Builder.n(t);
    }
}
