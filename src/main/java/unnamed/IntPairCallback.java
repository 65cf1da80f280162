/*
 * Callback contract with one method receiving two int values.
 */
package unnamed;

public interface IntPairCallback {
    void onDimensionsChanged(int i, int i2);
}
