/*
 * Single-method task interface whose execute takes no arguments and returns nothing.
 */
package unnamed;

public interface Task2 {
    void execute();
}
