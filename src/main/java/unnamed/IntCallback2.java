/*
 * Callback that receives a single int result through onResult.
 */
package unnamed;

public interface IntCallback2 {
    void onResult(int i);
}
