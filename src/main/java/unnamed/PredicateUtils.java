/*
 * Static helpers for combining androidx Predicates. The $default$ methods wrap their arguments in
 * AndPredicate, NegatedPredicate or OrPredicate objects. and, negate and or test a value directly.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

import java.util.Objects;

public final class PredicateUtils {
    @SuppressLint("MissingNullability")
    public static Predicate $default$and(Predicate predicate, Predicate predicate2) {
        // Only the second predicate is checked here, so a null second argument fails at once with
        // a NullPointerException rather than later.
        Objects.requireNonNull(predicate2);
        return new AndPredicate(predicate, predicate2);
    }

    @SuppressLint("MissingNullability")
    public static Predicate $default$negate(Predicate predicate) {
        return new NegatedPredicate(predicate);
    }

    @SuppressLint("MissingNullability")
    public static Predicate $default$or(Predicate predicate, Predicate predicate2) {
        Objects.requireNonNull(predicate2);
        return new OrPredicate(predicate, predicate2);
    }

    public static boolean and(Predicate predicate, Predicate predicate2, Object obj) {
        // Short-circuits: predicate2 is not tested when predicate returns false; in or below it is
        // skipped when predicate returns true.
        return predicate.test(obj) && predicate2.test(obj);
    }

    public static boolean negate(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean or(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate.test(obj) || predicate2.test(obj);
    }
}
