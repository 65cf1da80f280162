/*
 * Four lifecycle states declared from DESTROYED up to RESUMED, in ordinal order.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    CREATED,
    STARTED,
    RESUMED
}
