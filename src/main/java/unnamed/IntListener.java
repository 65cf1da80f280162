/*
 * Callback interface that receives a single int through onValue.
 */
package unnamed;

public interface IntListener {
    void onValue(int i);
}
