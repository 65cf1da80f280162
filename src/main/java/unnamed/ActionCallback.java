/*
 * Declares a single action with no arguments and no result, run through its one method.
 */
package unnamed;

public interface ActionCallback {
    void run();
}
