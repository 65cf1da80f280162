/*
 * Predicate on a Uri that tests it against the expected string through an IntentSanitizer helper;
 * and, or and negate build composite predicates through PredicateUtils.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {

  public final String expected;

  public UriPredicate(String expected) {
    this.expected = expected;
  }

  @Override
  @SuppressLint({"MissingNullability"})
  public Predicate and(@SuppressLint({"MissingNullability"}) Predicate predicate) {
    return PredicateUtils.and(this, predicate);
  }

  @Override
  @SuppressLint({"MissingNullability"})
  public Predicate negate() {
    return PredicateUtils.negate(this);
  }

  @Override
  public final boolean test(Object t) {
    // The argument is cast to Uri, so any other non-null type throws ClassCastException.
    return IntentSanitizer.Builder.d(this.expected, (Uri)t);
  }

  @Override
  @SuppressLint({"MissingNullability"})
  public Predicate or(@SuppressLint({"MissingNullability"}) Predicate predicate) {
    return PredicateUtils.or(this, predicate);
  }
}
