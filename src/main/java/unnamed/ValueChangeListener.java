/*
 * Callback reporting a new float value for the given integer position.
 */
package unnamed;

public interface ValueChangeListener {
    void onValueChanged(int position, float value);
}
