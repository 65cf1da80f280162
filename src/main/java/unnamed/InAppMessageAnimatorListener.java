/*
 * Reacts to the end of an in-app message animation. Once the message content is fully opaque, it
 * enables the view and, the first time only, reports an impression on a background task. Start,
 * repeat and cancel events do nothing.
 */
package unnamed;

import android.animation.Animator;

public class InAppMessageAnimatorListener implements Animator.AnimatorListener {
    public final InAppMessage.MessageLayout messageView;

    public InAppMessageAnimatorListener(InAppMessage.MessageLayout v) {
        this.messageView = v;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The exact comparison means only an animation that leaves the content fully opaque
        // enables the view; one ending at alpha 0 leaves it disabled. A cancelled Animator also
        // reaches onAnimationEnd, so this check decides that case too.
        if (messageView.contentLayout.getAlpha() == 1.0f) {
            Logger6.log(3000, "InAppMessage", null, "View enabled");
            messageView.setEnabled(true);
            InAppMessage inAppMessage = messageView.getOuterMessage();
            // report the impression only once per message
            if (!inAppMessage.trackedImpression) {
                inAppMessage.trackedImpression = true;
                DefaultGlobalContext context = (DefaultGlobalContext) inAppMessage.globalContext;
                SafetyUtil.runInBackground(new ImpressionTracker(context, inAppMessage.messageSpec));
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
