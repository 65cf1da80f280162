/*
 * Callback like Runnable, except that run may throw any checked exception.
 */
package unnamed;

public interface ThrowingRunnable {
   void run() throws Exception;
}
