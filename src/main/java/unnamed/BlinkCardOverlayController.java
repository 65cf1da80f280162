package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.microblink.blinkid.fragment.overlay.blinkcard.reticleui.BlinkCardReticleOverlayStrings;
import com.microblink.blinkid.fragment.overlay.reticle.InnerReticleView;
import com.microblink.blinkid.fragment.overlay.reticle.ProgressView;
import com.microblink.blinkid.fragment.overlay.reticle.ReticleView;
import com.microblink.blinkid.library.R$dimen;

/**
 * A class handling state of the BlinkCard scan UI overlay
 */
public class BlinkCardOverlayController implements OverlayController {
    public boolean useFrontSide;
    public boolean showReticleHint;

    /**
     * Created only when showProgress or useInnerReticle is set, otherwise null.
     * handleOnboardingClick dereferences it, so attach that handler only when one of the flags is
     * on.
     */
    public final OnboardingView2 cardTransitions;

    /* View components */
    public Activity activity;
    public ProgressView progressView;
    public ReticleView reticle;
    public TextView manualEntryLabel;
    public InnerReticleView innerReticle;
    public ImageView overlayImage;
    public ImageView cardImage;
    public MessageView messagePresenter;
    /**
     * Bound to the main looper when constructed, so posted state changes always run on the main
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public CaptureAnimatorHost sessionState;
    public final boolean showProgress;
    public final boolean useInnerReticle;

    /* UI state */
    public BlinkCardReticleOverlay textStyles;
    /**
     * Starts in SENSING. lastChangeTime stays 0 until the first setState.
     */
    public OverlayState currentState = OverlayState.SENSING;
    public long lastChangeTime = 0L;
    public boolean initialized = false;

    public BlinkCardReticleOverlayStrings overlayStrings;
    @StyleRes
    public int overlayStyle;

    @NonNull
    public ImageLoadHandle cardAnimator = ImageLoadHandle.EMPTY;

    public boolean manualEntryVisible = false;
    public View.OnClickListener manualEntryClickListener = null;

    /**
     * Constructs {@link BlinkCardOverlayController} instance.
     *
     * @param useFrontSide            whether the front side of the card is scanned
     * @param showReticleHint         whether the reticle hint is shown
     * @param showProgress            should this controller control the progress view located on the reticle
     * @param useInnerReticle         should this controller control the inner reticle view located on the reticle
     * @param reticleOverlayStrings   strings to use for this document reticle
     * @param reticleOverlayStyle     style to use for this document reticle
     */
    public BlinkCardOverlayController(boolean useFrontSide,
                                      boolean showReticleHint,
                                      boolean showProgress,
                                      boolean useInnerReticle,
                                      @Nullable BlinkCardReticleOverlayStrings reticleOverlayStrings,
                                      @StyleRes int reticleOverlayStyle) {
        this.useFrontSide = useFrontSide;
        this.showReticleHint = showReticleHint;
        this.showProgress = showProgress;
        this.useInnerReticle = useInnerReticle;
        this.overlayStrings = reticleOverlayStrings;
        this.overlayStyle = reticleOverlayStyle;

        if(showProgress || useInnerReticle) {
            this.cardTransitions = new OnboardingView2(showProgress, useInnerReticle);
        } else {
            this.cardTransitions = null;
        }
    }

    private void updateState(OverlayState state, String message) {
        setState(state, message);
    }

    private void applyDefaultTextStyle(TextView messagePresenter) {
        // Adds 4 pixels of extra line spacing with a multiplier of 1. textStyles must be assigned
        // before this is called.
        messagePresenter.setLineSpacing(4f, 1f);
        messagePresenter.setTextAppearance(messagePresenter.getContext(),
                textStyles.instructionsTextAppearance);
    }

    private void applyAltTextStyle(TextView flashlightOnWarning) {
        flashlightOnWarning.setLineSpacing(4f, 1f);
        flashlightOnWarning.setTextAppearance(flashlightOnWarning.getContext(),
                textStyles.flashlightWarningTextAppearance);
    }

    /**
     * Click handler for the manual entry button; forwards the click unless the session blocks it.
     */
    public static void handleManualEntryClick(BlinkCardOverlayController controller, View.OnClickListener clickListener, View view) {
        // enter and exit are paired in try/finally, so exit runs even if the listener throws.
        ClickInstrumentation.enter(view);
        try {
            // Clicks are dropped while the session is blocked. sessionState must be set before the
            // first click.
            if (!controller.sessionState.blocked) {
                clickListener.onClick(view);
            }
        } finally {
            EventInstrumentation.exit(EventInstrumentation.EventType.Clicked);
        }
    }

    /**
     * Click handler that navigates back in the given activity.
     */
    public static void handleBackClick(Activity activity, View view) {
        ClickInstrumentation.enter(view);
        try {
            activity.onBackPressed();
        } finally {
            EventInstrumentation.exit(EventInstrumentation.EventType.Clicked);
        }
    }

    /**
     * Click handler that opens the card onboarding.
     */
    public static void handleOnboardingClick(BlinkCardOverlayController controller, View view) {
        ClickInstrumentation.enter(view);
        try {
            controller.cardTransitions.showOnboarding();
        } finally {
            EventInstrumentation.exit(EventInstrumentation.EventType.Clicked);
        }
    }

    /**
     * Animates the manual entry label with Overshoot interpolator
     */
    public void animateManualEntryButton() {
        Resources res = activity.getResources();
        // getDimension returns pixels as a float. The int cast truncates, for example 24.6 becomes
        // 24.
        int margin = (int) res.getDimension(R$dimen.mb_margin_bottom_manual_entry_btn);
        // Starts the label one margin below its final place, then slides it to 0 over 500 ms with
        // an overshoot.
        manualEntryLabel.setTranslationY(margin);
        manualEntryLabel.animate().setInterpolator(new OvershootInterpolator())
                .translationY(0f)
                .setDuration(500);
        manualEntryLabel.setVisibility(View.VISIBLE);
    }


    /**
     * Sets the current state of the UI
     *
     * @param newState the new state to be set
     */
    public void setState(@NonNull OverlayState newState, String message) {
        // currentState changes at once on the calling thread, while the views change later on the
        // main thread.
        lastChangeTime = System.currentTimeMillis();
        // The old state is captured now, so the posted runnable gets the correct pair even if
        // another setState follows before it runs.
        final OverlayState oldState = this.currentState;
        this.currentState = newState;

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                applyState(oldState, newState, message);
            }
        });
    }

    /**
     * Applies the state to the views; posted to the main thread by {@link #setState}.
     *
     * @param previous previous state
     * @param current  current state
     */
    public final void applyState(OverlayState previous, OverlayState current, String message) {
        // Cancels the previous card animation before it is replaced below.
        cardAnimator.cancel();
        // Visibility follows the current parameter, the same state that sets the reticle type.
        if (current.shouldShowProgress) {
            progressView.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.GONE);
        }

        if (current.shouldShowInnerReticle) {
            innerReticle.setVisibility(View.VISIBLE);
        } else {
            innerReticle.setVisibility(View.GONE);
        }

        reticle.setType(current.reticleType); // set new reticle style

        // After a detection-error state the timing goes through effective(). Otherwise the raw
        // timing is used. Timing values other than IMMEDIATE and DELAYED show no message.
        if (previous.isDetectionError) {
            switch (current.messageTiming.effective()) {
                case IMMEDIATE:
                    messagePresenter.showMessage(message);
                    break;

                case DELAYED:
                    messagePresenter.showMessageDelayed(message);
                    break;
            }
        } else {
            switch (current.messageTiming) {
                case IMMEDIATE:
                    messagePresenter.showMessage(message);
                    break;

                case DELAYED:
                    messagePresenter.showMessageDelayed(message);
                    break;
            }
        }

        // Stored, so the next applyState cancels this animation.
        this.cardAnimator = current.cardAnimator;

        cardAnimator.display(cardImage, textStyles);
        innerReticle.setAnimationEnabled(current.shouldShowInnerReticle);
        progressView.setAnimationEnabled(current.shouldShowProgress);
    }

    /**
     * Show manual entry button.
     */
    private void showManualEntryButton() {
        // Does nothing unless manualEntryVisible is set. The listener is attached before the
        // animation starts.
        if (manualEntryVisible) {
            manualEntryLabel.setOnClickListener(manualEntryClickListener);
            animateManualEntryButton();
        }
    }

    /**
     * Static entry points that reach this class's private methods on behalf of the given
     * controller.
     */
    public static void dispatchState(BlinkCardOverlayController controller, OverlayState state, String message) {
        controller.updateState(state, message);
    }

    public static void styleDefaultText(BlinkCardOverlayController controller, TextView view) {
        controller.applyDefaultTextStyle(view);
    }

    public static void styleAltText(BlinkCardOverlayController controller, TextView view) {
        controller.applyAltTextStyle(view);
    }

    public static void refreshManualEntryButton(BlinkCardOverlayController controller) {
        controller.showManualEntryButton();
    }
}
