/*
 * Seven lifecycle states, declared in order from INITIALIZED to DESTROYED.
 */
package unnamed;

public enum LifecycleState2 {
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
