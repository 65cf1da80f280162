/*
 * Ties an introduction view to a document scanner across the activity lifecycle. Start and destroy
 * both prepare the view and configure the scanner with the stored timestamp, and stop dismisses
 * and releases them. The constructor registers this presenter on the scanner, so the scanner must
 * be an OnboardingView2.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnboardingPresenter implements ActivityCallbacks {

    public final IntroductionView view;
    public final DocumentScanner presenter;
    public final long timestamp;

    /**
     * Set the first time the introduction is shown, so that it is shown only once.
     */
    public final AtomicBoolean introductionDialogShown = new AtomicBoolean(false);

    public OnboardingPresenter(@NonNull IntroductionView view, @NonNull DocumentScanner onboardingView, long timestamp) {
        this.view = view;
        this.presenter = onboardingView;
        this.timestamp = timestamp;
        ((OnboardingView2) onboardingView).onboardingPresenter = this;
    }

    @Override
    public void onStart() {
        view.prepare();
        presenter.configure(timestamp, false);
    }

    @Override
    public void onStop() {
        view.dismiss();
        presenter.release();
    }

    @Override
    public void onDestroy() {
        view.prepare();
        presenter.configure(timestamp, false);
    }

    public void showIntroductionOnce() {
        // getAndSet checks and sets in one step, so even concurrent calls reach init at most once.
        // Nothing resets the flag.
        if (!introductionDialogShown.getAndSet(true)) {
            presenter.init(view.getIntroduction());
        }
    }

}
