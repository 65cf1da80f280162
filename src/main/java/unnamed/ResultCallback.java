/*
 * Generic single-method callback that receives one result of type TResult.
 */
package unnamed;

public interface ResultCallback<TResult> {
    void onResult(TResult result);
}
