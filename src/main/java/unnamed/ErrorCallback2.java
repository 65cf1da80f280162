/*
 * Single-method callback that receives the Throwable of a failed operation.
 */
package unnamed;

public interface ErrorCallback2 {
	void onError(Throwable throwable);
}
