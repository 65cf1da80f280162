/*
 * Predicate that is true when the tested object equals the stored ComponentName; test casts its
 * argument, so an object of another type throws ClassCastException.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentNamePredicate2 implements Predicate {
    public final ComponentName componentName;

    public ComponentNamePredicate2(ComponentName componentName) {
        this.componentName = componentName;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        return this.componentName.equals((ComponentName) obj);
    }
}
