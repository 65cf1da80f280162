/*
 * An IllegalArgumentException whose message gives the index of an unpaired surrogate and the size
 * of the sequence.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

   public UnpairedSurrogateException(int index, int size) {
      super(CommonHelpers.concat(54, "Unpaired surrogate at index ", index, " of ", size));
   }
}
