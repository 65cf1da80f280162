/*
 * Single-method callback for objects that can be asked to refresh.
 */
package unnamed;

public interface Refreshable2 {
    void refresh();
}
