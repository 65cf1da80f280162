/*
 * Implements a two-argument Kotlin function that scans a char sequence for the earliest position
 * where any string from a fixed list occurs, optionally ignoring case. A case-sensitive search for
 * one string is handed whole to StringSearch.n. Every other search walks an index progression from
 * the start index and, at each position, tries the list entries in order until StringSearch.u (for
 * String receivers) or StringSearch.w (for other sequences) accepts one. The found string is then
 * swapped for its length in the returned pair.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finds the first of the given strings in a char sequence at or after a start index and
 * returns a pair of the match index and the matched length, or null when nothing matches.
 */
public final class AnyOfMatcher extends Lambda implements Function2 {
   /**
    * Candidate strings; their list order decides which one wins when several pass at the same
    * index.
    */
   public final List<String> strings;
   public final boolean ignoreCase;

   public AnyOfMatcher(List<String> strings, boolean ignoreCase) {
      super(2);
      this.strings = strings;
      this.ignoreCase = ignoreCase;
   }

   /**
    * Takes the receiver sequence and a start index boxed as a Number, and returns a
    * ContextValuePair of match index and matched length, or null.
    */
   @Override
   public Object invoke(Object receiver, Object startIndexArg) {
      CharSequence text = (CharSequence) receiver;
      int startIndex = ((Number) startIndexArg).intValue();
      Intrinsics.checkNotNullParameter(text, "$this$$receiver");
      List<String> strings = this.strings;
      boolean ignoreCase = this.ignoreCase;
      ContextValuePair result = null;
      ContextValuePair match;
      search: {
         // The fast path runs only when matching is case-sensitive and there is exactly one
         // string; a single string with ignoreCase still goes through the loops below.
         if (!ignoreCase && strings.size() == 1) {
            Intrinsics.checkNotNullParameter(strings, "<this>");
            Intrinsics.checkNotNullParameter(strings, "<this>");
            int size = strings.size();
            if (size == 0) {
               throw new NoSuchElementException("List is empty.");
            }
            if (size != 1) {
               throw new IllegalArgumentException("List has more than one element.");
            }
            String single = strings.get(0);
            // A non-negative result is taken as the match index; on this path the start index is
            // passed through without clamping.
            int index = StringSearch.n(text, single, startIndex, false, 4);
            if (index >= 0) {
               match = new ContextValuePair<>(index, single);
            } else {
               match = null;
            }
         } else {
            // A negative start index is clamped to 0, so startIndex -3 scans from index 0; the
            // upper bound is the sequence length.
            IndexProgression indices = new IndexRange(startIndex < 0 ? 0 : startIndex, text.length());
            if (text instanceof String) {
               int index = indices.first;
               int last = indices.last;
               int step = indices.step;
               // Skips the scan entirely when the progression is empty, for example a start index
               // past the bound with a positive step.
               if (step > 0 && index <= last || step < 0 && last <= index) {
                  while (true) {
                     // A fresh iterator for each index, so every candidate is retried at every
                     // position until one passes.
                     Iterator<String> iterator = strings.iterator();
                     Object candidate;
                     String candidateString;
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = iterator.next();
                        candidateString = (String) candidate;
                     } while (!StringSearch.u(candidateString, 0, (String) text, index, candidateString.length(), ignoreCase));
                     String found = (String) candidate;
                     if (found != null) {
                        match = new ContextValuePair<>(index, found);
                        // Leaves the whole labelled block at once, so the earliest index wins over
                        // any later position.
                        break search;
                     }
                     // Stops after the progression's last index has been tested.
                     if (index == last) {
                        break;
                     }
                     index += step;
                  }
                  match = null;
               } else {
                  match = null;
               }
            } else {
               // Same scan as above for non-String sequences, using StringSearch.w with the
               // receiver kept as a CharSequence.
               int index = indices.first;
               int last = indices.last;
               int step = indices.step;
               if (step > 0 && index <= last || step < 0 && last <= index) {
                  while (true) {
                     Iterator<String> iterator = strings.iterator();
                     Object candidate;
                     String candidateString;
                     do {
                        if (!iterator.hasNext()) {
                           candidate = null;
                           break;
                        }
                        candidate = iterator.next();
                        candidateString = (String) candidate;
                     } while (!StringSearch.w(candidateString, 0, text, index, candidateString.length(), ignoreCase));
                     String found = (String) candidate;
                     if (found != null) {
                        match = new ContextValuePair<>(index, found);
                        break search;
                     }
                     if (index == last) {
                        break;
                     }
                     index += step;
                  }
                  match = null;
               } else {
                  match = null;
               }
            }
         }
      }

      // Replaces the matched string by its length: a match of "abc" at index 4 becomes the pair
      // (4, 3).
      if (match != null) {
         Object first = match.first;
         Integer length = ((String) match.second).length();
         result = new ContextValuePair<>(first, length);
      }

      return result;
   }
}
