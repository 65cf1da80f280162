/*
 * Kotlin one-argument function that takes a MatchResult and returns what StringSearch.substring
 * gives for the stored sequence and that match.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CharSequenceMatcher extends Lambda implements Function1 {
   public final CharSequence sequence;

   public CharSequenceMatcher(CharSequence sequence) {
      super(1);
      this.sequence = sequence;
   }

   @Override
   public Object invoke(Object o) {
      MatchResult it = (MatchResult) o;
      // A null argument fails here with Kotlin's null-parameter exception, before the lookup runs.
      Intrinsics.checkNotNullParameter(it, "it");
      return StringSearch.substring(this.sequence, it);
   }
}
