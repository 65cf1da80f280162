/*
 * When run, switches the owner's viewAnimator to show its second child, index 1.
 */
package unnamed;

public class ShowResultRunnable implements Runnable {
    public final CaptureAnimatorHost owner;

    public ShowResultRunnable(CaptureAnimatorHost captureAnimatorHost) {
        owner = captureAnimatorHost;
    }

    @Override
    public void run() {
        owner.viewAnimator.setDisplayedChild(1);
    }
}
