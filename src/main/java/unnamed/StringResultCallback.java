/*
 * Single-method callback that receives one string result.
 */
package unnamed;

public interface StringResultCallback {
    void onResult(String result);
}
