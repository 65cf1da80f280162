/*
 * Wraps a value with a mutable flag recording whether it was handled.
 */
package unnamed;

public class Event6<T> {
    public final T content;
    public boolean hasBeenHandled;

    public Event6(T content) {
        this.content = content;
    }
}
