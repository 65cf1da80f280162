/*
 * Holds a single MessageFactory2, created when the class is first initialized and shared by every
 * caller.
 */
package unnamed;

public final class SharedInstances {
    public static final MessageFactory2 instance = new MessageFactory2();
}
