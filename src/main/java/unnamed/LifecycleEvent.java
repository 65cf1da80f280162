/*
 * Three lifecycle stages in declaration order, so the ordinals run from 0 to 2.
 */
package unnamed;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME
}
