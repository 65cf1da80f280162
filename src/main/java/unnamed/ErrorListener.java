/*
 * Callback that reports a failure as an integer code plus its throwable.
 */
package unnamed;

public interface ErrorListener {
    void onError(int errorcode, Throwable throwable);
}
