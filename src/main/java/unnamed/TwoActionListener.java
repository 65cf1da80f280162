/*
 * Listener with two actions that take no arguments, a primary one and a secondary one.
 */
package unnamed;

public interface TwoActionListener {
    void onPrimary();

    void onSecondary();
}
