/*
 * Consumer whose accept may throw any checked exception to its caller.
 */
package unnamed;

public interface ThrowingConsumer<T> {
   void accept(T value) throws Exception;
}
