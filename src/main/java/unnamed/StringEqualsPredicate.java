/*
 * Predicate that is true when the tested object equals the expected string. The and, or and negate
 * combinators are handed to PredicateUtils with this instance as the first operand.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate {
  public final String expected;

  public StringEqualsPredicate(String expected) {
    this.expected = expected;
  }

  @Override
  @SuppressLint("MissingNullability")
  public Predicate and(@SuppressLint("MissingNullability") Predicate other) {
    return PredicateUtils.and(this, other);
  }

  @Override
  @SuppressLint("MissingNullability")
  public Predicate negate() {
    return PredicateUtils.negate(this);
  }

  @Override
  @SuppressLint("MissingNullability")
  public Predicate or(@SuppressLint("MissingNullability") Predicate other) {
    return PredicateUtils.or(this, other);
  }

  @Override
  public final boolean test(Object o) {
    // A non-String argument makes the cast throw ClassCastException. A null argument tests false
    // as long as expected is non-null.
    return expected.equals((String) o);
  }
}
