/*
 * Adapts a key string into an androidx Predicate over Uri values. test casts its argument to Uri
 * and lets IntentSanitizer.Builder.h decide with the stored key. and, negate and or build
 * composite predicates through PredicateUtils with this instance as one operand.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class AllowedKeyPredicate implements Predicate {
   public final String key;

   public AllowedKeyPredicate(final String key) {
      this.key = key;
   }

   @SuppressLint({"MissingNullability"})
   @Override
   public Predicate and(@SuppressLint({"MissingNullability"}) final Predicate otherPredicate) {
      return PredicateUtils.and(this, otherPredicate);
   }

   @SuppressLint({"MissingNullability"})
   @Override
   public Predicate negate() {
      return PredicateUtils.negate(this);
   }

   @SuppressLint({"MissingNullability"})
   @Override
   public Predicate or(@SuppressLint({"MissingNullability"}) final Predicate orPredicate) {
      return PredicateUtils.or(this, orPredicate);
   }

   @Override
   public final boolean test(Object o) {
      // An argument that is not a Uri throws ClassCastException here.
      return IntentSanitizer.Builder.h(this.key, (Uri)o);
   }
}
