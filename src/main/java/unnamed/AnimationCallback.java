/*
 * Callback pair notified when an animation starts and when it ends.
 */
package unnamed;

public interface AnimationCallback {
    void onAnimationStart();

    void onAnimationEnd();
}
