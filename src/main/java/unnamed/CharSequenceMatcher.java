package unnamed;

public final class CharSequenceMatcher extends Lambda implements Invocable {
   public final CharSequence sequence;

   public CharSequenceMatcher(CharSequence sequence) {
      super(1);
      this.sequence = sequence;
   }

   /**
    * Maps a match to its text in the sequence through StringSearch.substring.
    */
   @Override
   public Object invoke(Object o) {
      MatchResult it = (MatchResult) o;
      Intrinsics.g(it, "it");
      return StringSearch.substring(this.sequence, it);
   }
}
