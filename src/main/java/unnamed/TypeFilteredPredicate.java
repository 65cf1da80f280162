/*
 * Predicate built from a Class and another Predicate; test hands both, together with the candidate
 * object, to the static IntentSanitizer.Builder.f. The and, negate and or overrides only call
 * Predicate's default implementations, so combining it behaves as for any Predicate.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class TypeFilteredPredicate implements Predicate {
    public final Predicate predicate;
    public final Class type;

    public TypeFilteredPredicate(Class tclass, Predicate callback) {
        this.type = tclass;
        this.predicate = callback;
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate and(@SuppressLint("MissingNullability") Predicate predicate1) {
        return Predicate.super.and(predicate1);
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override
    @SuppressLint("MissingNullability")
    public Predicate or(@SuppressLint("MissingNullability") Predicate predicate1) {
        return Predicate.super.or(predicate1);
    }

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.f(type, predicate, obj);
    }
}
