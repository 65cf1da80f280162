/*
 * Listener that receives a ResultEvent when a result is delivered.
 */
package unnamed;

public interface OnResultListener {
    void onResult(ResultEvent result);
}
