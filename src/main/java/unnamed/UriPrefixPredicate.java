/*
 * Tests Uri values by delegating to IntentSanitizer.Builder.i with the stored prefix; a non-Uri
 * argument makes the cast throw ClassCastException.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPrefixPredicate implements Predicate {
    public final String prefix;

    public UriPrefixPredicate(String str) {
        this.prefix = str;
    }

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.i(this.prefix, (Uri) obj);
    }
}
