/*
 * Runs a selfie capture screen. onValueChanged receives each state value as a
 * ValidationStateWrapper and switches views, button states and dialogs by the kind of step it
 * carries. User actions flow back either as events dispatched to the sink or as direct calls to
 * the SelfieLauncher. Outcomes reach the StepCallback2 as onSuccess, onFailure or onRetry. Each
 * click handler runs its work between ClickInstrumentation.enter and a ClickTracker event in a
 * finally block. The retry and continue buttons get click listeners only when a state enables
 * them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPParameters;
import ar.bramevan.util.UIMessage;

public class SelfieCaptureViewModel extends LiveDataBinding {

    public final CaptureLayoutBinding binding;
    public final ProgressButton continuarButton;
    public final ProgressButton takeSelfieButton;
    public final ErrorViewHolder fullscreenDialog;
    public final Context ctx;

    public final StepCallback2 validationStepListener;

    public final SelfieLauncher selfieLauncher;

    public final ErrorDialogHelper.ErrorDialogPresenter errorDialog;

    public MacroAppCompatActivity activity;
    public RNPParameters rnpParameters;

    public final EventDispatcher<ScanState, ResultState2> sink;

    public SelfieCaptureViewModel(
            @NonNull LifecycleOwner lifecycleOwner,
            CaptureLayoutBinding binding,
            SelfieLauncher selfieLauncher,
            HelpDialogHandler helpDialogHandler,
            ErrorDialogHelper.ErrorDialogPresenter errorDialog,
            StepCallback2 validationStepListener,
            EventDispatcher<ScanState, ResultState2> sink,
            @NonNull LiveData<ScanState> liveData,
            MacroAppCompatActivity activity,
            RNPParameters rnpParameters) {
        super(lifecycleOwner, liveData);
        this.activity = activity;
        this.rnpParameters = rnpParameters;
        ctx = binding.getRoot().getContext();

        this.sink = sink;

        this.binding = binding;

        this.selfieLauncher = selfieLauncher;

        this.errorDialog = errorDialog;

        this.validationStepListener = validationStepListener;

        // The error view works over the fullscreen root and the confirm view, the same pair that
        // the Idle branch cross-fades between.
        this.fullscreenDialog = new ErrorViewHolder(binding.fullscreenLayout.fullscreenRoot, binding.confirmView);
        // Only the take-selfie button gets its own labels; the continue button is built with just
        // its container.
        ProgressButton.Builder takeSelfieBuilder = new ProgressButton.Builder();
        takeSelfieBuilder.container = binding.sacarFotoBtn;
        takeSelfieBuilder.buttonLabelRes = R.string.safe_card_selfie_button;
        takeSelfieBuilder.progressLabelRes = R.string.checking_identity;
        this.takeSelfieButton = takeSelfieBuilder.build();

        ProgressButton.Builder continuarBuilder = new ProgressButton.Builder();
        continuarBuilder.container = binding.continuarBtn;
        this.continuarButton = continuarBuilder.build();

        binding.helpLabel.setOnClickListener(v -> onHelpClick(helpDialogHandler, v));
    }

    public static void onHelpClick(HelpDialogHandler helpDialogHandler, View v) {
        // Tracking runs in finally, so the click is recorded even when the handler throws.
        ClickInstrumentation.enter(v);
        try {
            helpDialogHandler.show();
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    public static void onRetryClick(SelfieCaptureViewModel viewModel, String sessionId, View v) {
        ClickInstrumentation.enter(v);

        try {
            viewModel.retryValidation(sessionId);
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    public static void onContinueClick(SelfieCaptureViewModel viewModel, View v) {
        ClickInstrumentation.enter(v);
        try {
            ((EventDispatcher) viewModel.sink).dispatch(new TakePhotoEvent());
        } finally {
            ClickTracker.track(ClickTracker.EventType.Clicked);
        }
    }

    private void retryValidation(String sessionId) {
        // Requires rnpParameters to be an $AutoValue_RNPParameters. The analytics event uses one
        // of two resource pairs, chosen by whether smType is adhesion, and is logged before any
        // retry work.
        boolean isAdhesion = SmsType.adhesion == (($AutoValue_RNPParameters) this.rnpParameters).smType;
        if (isAdhesion) {
            AppUtils.logTwoValueEvent(this.activity.getString(R.string.tealium_muro_adhesion), this.activity.getString(R.string.tealium_value_regestionar));
        } else {
            AppUtils.logTwoValueEvent(this.activity.getString(R.string.tealium_muro_desbloc), this.activity.getString(R.string.tealium_value_regestionar));
        }
        // An empty session id dispatches NoSessionEvent instead of launching liveness; sessionId
        // must be non-null here.
        if (sessionId.isEmpty()) {
            ((EventDispatcher) this.sink).dispatch(new NoSessionEvent());
        } else {
            this.selfieLauncher.startLiveness(sessionId);
        }
    }

    @Override
    public void onValueChanged(Object value) {
        ValidationStateWrapper state = (ValidationStateWrapper)value;

        final String sessionId = state.maybeSessionId;
        final UiMessageState step = state.step;
        final boolean isComplete = state.isComplete;
        // Completion is checked first and wins over any step: it sets the back flag in the
        // preferences session store and reports onFailure.
        if (isComplete) {
            new AppSessionStore.PreferencesSessionStore(ctx).setBack(true);
            this.validationStepListener.onFailure();
        } else if (step instanceof UiMessageState.Empty) {
            this.showRetryState(sessionId, (UiMessageState.Empty)step);
        } else if (step instanceof UiMessageState.Failure) {
            // Passing null leaves take-selfie disabled and loading. The step is then read as a
            // LoadingSdkState, and once its session id is ready, liveness starts and
            // SessionReadyEvent is dispatched.
            showRetryState(sessionId, null);
            if (((LoadingSdkState)step).sessionIdReady) {
                this.selfieLauncher.startLiveness(sessionId);
                ((EventDispatcher) this.sink).dispatch(new SessionReadyEvent());
            }
        } else if (step instanceof UiMessageState.Success) {
            // The view to slide away is whichever is showing: the capture view when visible,
            // otherwise the fullscreen root. fromFullscreen tells slideViews which case applies.
            final ViewGroup captureView = this.binding.captureView.getVisibility() == View.VISIBLE
                    ? (ViewGroup)this.binding.captureView
                    : ((ViewGroup)this.binding.fullscreenLayout.fullscreenRoot);

            boolean fromFullscreen = captureView == (ViewGroup)this.binding.fullscreenLayout.fullscreenRoot;
            AppUtils.slideViews(captureView, (ViewGroup)this.binding.confirmView, fromFullscreen);
            LivenessPreview preview = (LivenessPreview)step;
            Bitmap bmp = preview.bitmap;
            // A null bitmap hides the preview instead of showing an empty image.
            if (bmp == null) {
                this.binding.previewImageView.setVisibility(View.GONE);
            } else {
                this.binding.previewImageView.setVisibility(View.VISIBLE);
                this.binding.previewImageView.setImageBitmap(bmp);
            }

            this.takeSelfieButton.setEnabledState(false);
            // While validating, continue is disabled and shows progress. Otherwise it is enabled
            // and only then gets its click listener, which dispatches TakePhotoEvent.
            if (preview.isValidating) {
                this.continuarButton.setEnabledState(false);
                this.continuarButton.setLoading(true);
            } else {
                this.continuarButton.setEnabledState(true);
                this.continuarButton.setLoading(false);
                this.continuarButton.container.setOnClickListener((v) -> {
                    onContinueClick(this, v);
                });
            }
        } else if (step instanceof UiMessageState.Idle) {
            // With validateRetries the Idle step is read as a FatalError. Back is hidden, the
            // confirm view cross-fades to the fullscreen error, and dismissing the error reports
            // maxFailAttempts through onRetry. Without validateRetries the step counts as success.
            if (state.validateRetries) {
                UiMessageState.Idle idleStep = (UiMessageState.Idle)step;
                this.activity.hideBackButton();
                AppUtils.crossFadeViews((ViewGroup)this.binding.confirmView, (ViewGroup)this.binding.fullscreenLayout.fullscreenRoot);
                int titleRes = R.string.check_identity;
                FatalError fatalError = (FatalError)idleStep;
                this.fullscreenDialog.bindError(
                        titleRes,
                        fatalError.error,
                        (error) -> {
                    this.onFailDismissed(idleStep, error);
                }, null);
            } else {
                this.validationStepListener.onSuccess();
            }
        }
    }

    /**
     * Forwards the flag unchanged to the step listener's onRetry.
     */
    public final void reportFailAttempts(Boolean maxFailAttempts) {
        this.validationStepListener.onRetry(maxFailAttempts);
    }

    public void onFailDismissed(UiMessageState.Idle step, CMMError error) {
        // The dismissed error is ignored; only the step's maxFailAttempts is reported.
        FatalError fatalError = (FatalError)step;
        this.reportFailAttempts(fatalError.maxFailAttempts);
    }

    public final void showRetryState(String sessionId, @Nullable UiMessageState.Empty errorStep) {
        // Always slides back to the capture view and disables both buttons, with take-selfie
        // loading. A non-null errorStep then turns take-selfie into an enabled retry button bound
        // to this sessionId.
        AppUtils.slideViews((ViewGroup)this.binding.confirmView, (ViewGroup)this.binding.captureView, true);
        this.continuarButton.setEnabledState(false);
        this.takeSelfieButton.setEnabledState(false);
        this.takeSelfieButton.setLoading(true);
        if (errorStep != null) {
            this.takeSelfieButton.setLoading(false);
            this.takeSelfieButton.setEnabledState(true);
            this.takeSelfieButton.container.setOnClickListener((v) -> {
                onRetryClick(this, sessionId, v);
            });
            AutoValue_UiMessageState_Empty popupState = (AutoValue_UiMessageState_Empty)errorStep;
            // The error dialog opens only when the step carries a message other than the empty
            // literal.
            if (!popupState.message.equals(UIMessage.FromLiteral.empty)) {
                this.errorDialog.showError(this.ctx, CMMError.createWithMessage(popupState.message));
            }
        }
    }
}
