/*
 * Single-method callback that receives a wo6 value through onResult.
 */
package unnamed;

public interface ResultCallback4 {
    void onResult(wo6 task);
}
