/*
 * A Runnable that, when run, switches the holder's flipper to its first child, index 0.
 */
package unnamed;

public class ShowFirstChildTask implements Runnable {
    public final CaptureAnimatorHost holder;

    public ShowFirstChildTask(CaptureAnimatorHost captureAnimatorHost) {
        this.holder = captureAnimatorHost;
    }

    @Override
    public void run() {
        this.holder.flipper.setDisplayedChild(0);
    }
}
