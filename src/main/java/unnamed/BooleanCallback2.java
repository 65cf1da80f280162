/*
 * Callback that receives a single boolean value when something is toggled.
 */
package unnamed;

public interface BooleanCallback2 {

    void onToggled(boolean newValue);
}
