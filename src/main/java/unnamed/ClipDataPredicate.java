/*
 * Singleton androidx Predicate that casts its argument to ClipData and returns the result of
 * IntentSanitizer.Builder.q. Any other argument type throws ClassCastException.
 */
package unnamed;

import android.content.ClipData;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClipDataPredicate implements Predicate {
    public static final ClipDataPredicate INSTANCE = new ClipDataPredicate();

    private ClipDataPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.q((ClipData) obj);
    }
}
