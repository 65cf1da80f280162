/*
 * Reacts to a rejection flag by driving the capture animator of the host's controller, and does so
 * only while the controller's lIlIIIIlIl flag is set. onAccepted ignores its argument.
 */
package unnamed;

public class ProgressToggleListener implements BooleanStateListener {
    public final CardOverlayHost host;

    public ProgressToggleListener(CardOverlayHost cardOverlayHost) {
        this.host = cardOverlayHost;
    }

    @Override
    public void onRejected(boolean rejected) {
        // host.controller must be an xh7, or this cast throws ClassCastException.
        xh7 overlayController = (xh7) this.host.controller;
        if (overlayController.lIlIIIIlIl) {
            // true starts the animator. false stops it and posts a task that shows the first
            // child.
            if (rejected) {
                overlayController.lIllIIlIIl.start();
            } else {
                CaptureAnimatorHost captureAnimatorHost = overlayController.lIllIIlIIl;
                // The pending runnable is removed before animating is cleared, so a queued step
                // cannot run after the stop.
                captureAnimatorHost.handler.removeCallbacks(captureAnimatorHost.pendingRunnable);
                captureAnimatorHost.animating = false;
                captureAnimatorHost.handler.post(new ShowFirstChildTask(captureAnimatorHost));
            }
        }
    }

    @Override
    public void onAccepted(boolean z) {
    }
}
