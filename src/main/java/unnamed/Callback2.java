/*
 * Callbacks fired on entering and on leaving a Point2 element at a position.
 */
package unnamed;

public interface Callback2 {
    void onEntry(Point2 element, int pos);

    void onExit(Point2 element, int pos);
}
