/*
 * Predicate over Uri values backed by a UriMatcher; test delegates to UriMatcherCompat.a, and the
 * combinators build composites through PredicateUtils.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class UriMatcherPredicate implements Predicate<Uri> {
    public final UriMatcher matcher;

    public UriMatcherPredicate(UriMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public final boolean test(Uri uri) {
        return UriMatcherCompat.a(this.matcher, uri);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<Uri> and(@SuppressLint({"MissingNullability"}) Predicate<? super Uri> other) {
        // This predicate is passed first and other second; or and negate use the same helper
        // class.
        return PredicateUtils.and(this, other);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<Uri> negate() {
        return PredicateUtils.negate(this);
    }

    @Override
    @SuppressLint({"MissingNullability"})
    public Predicate<Uri> or(@SuppressLint({"MissingNullability"}) Predicate<? super Uri> other) {
        return PredicateUtils.or(this, other);
    }
}
