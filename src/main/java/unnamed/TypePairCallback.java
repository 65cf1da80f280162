/*
 * Callback that receives a finished TypePair together with a value of its second type.
 */
package unnamed;

public interface TypePairCallback<T, E> {
   void onComplete(TypePair<T, E> typePair, E value);
}
