/*
 * Contract for any object that can be dismissed with one call that takes no arguments.
 */
package unnamed;

public interface Dismissible {
    void dismiss();
}
