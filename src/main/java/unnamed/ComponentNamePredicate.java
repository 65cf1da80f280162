/*
 * A predicate on ComponentName that keeps a package name and answers test by passing that name and
 * the tested component to IntentSanitizer.Builder.c. The and, or and negate compositions are built
 * by PredicateUtils around this instance.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate implements Predicate<ComponentName> {
    public final String packageName;

    public ComponentNamePredicate(String packageName) {
        this.packageName = packageName;
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<ComponentName> and(@SuppressLint({"MissingNullability"}) Predicate<? super ComponentName> predicate) {
        // The returned predicate wraps this instance and the given one, so the stored package name
        // still drives this half of the test.
        return PredicateUtils.and(this, predicate);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<ComponentName> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<ComponentName> or(@SuppressLint({"MissingNullability"}) Predicate<? super ComponentName> predicate) {
        return PredicateUtils.or(this, predicate);
    }

    @Override
    public final boolean test(ComponentName componentName) {
        // The answer is exactly what IntentSanitizer.Builder.c returns for the stored name and
        // this component.
        return IntentSanitizer.Builder.c(this.packageName, componentName);
    }
}
