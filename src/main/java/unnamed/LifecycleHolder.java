/*
 * Contract for objects that expose a LifecycleStateTracker and can be destroyed.
 */
package unnamed;

public interface LifecycleHolder {
    public void destroy();

    public LifecycleStateTracker getLifecycle();
}
