/*
 * Single-method callback receiving a LifecycleState2, so it can be a lambda target.
 */
package unnamed;

public interface ResultListener2 {
	void onResult(LifecycleState2 result);
}
