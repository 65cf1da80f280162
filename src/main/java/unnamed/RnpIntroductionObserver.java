/*
 * Binds a LiveData of CardValue to the introduction screen and reacts to the step held in each new
 * value. Success shows the introduction and wires the start button to
 * validationStepListener.onSuccess; Cancelled shows a progress dialog and hides the full-screen
 * area; Failure sends a CallValidateRetries event through the sink; Pending hides the back button,
 * fades to the full-screen area and shows a rollback error whose click reports maxFailAttempts
 * through onRetry. All views are looked up once in the constructor from rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;

public class RnpIntroductionObserver extends LiveDataBinding<CardValue> {

    public final View fullscreenRoot;
    public final Context ctx;
    public final ErrorViewHolder fullscreenDialog;
    public final View rnpIntroduction;
    public final View empezarButton;
    public final StepCallback2 validationStepListener;
    public final TypePair<CardValue, ViewEvent> sink;
    public MacroAppCompatActivity activity;

    public RnpIntroductionObserver(
            @NonNull final LifecycleOwner owner, final View rootView,
            final TypePair<CardValue, ViewEvent> sink, @NonNull final LiveData<CardValue> stateSource,
            final StepCallback2 validationStepListener,
            final MacroAppCompatActivity activity) {
        super(owner, stateSource);
        this.activity = activity;
        this.ctx = rootView.getContext();
        this.sink = sink;
        this.validationStepListener = validationStepListener;
        this.rnpIntroduction = rootView.findViewById(R.id.rnp_introduction_layout);
        this.fullscreenRoot = rootView.findViewById(R.id.fullscreenRoot);
        // The error holder gets the full-screen root and the introduction view, the two views that
        // crossFadeViews switches between in the Pending case.
        this.fullscreenDialog = new ErrorViewHolder(fullscreenRoot, rnpIntroduction);
        this.empezarButton = rootView.findViewById(R.id.empezar_button);
    }

    @Override
    public void onValueChanged(@NonNull CardValue newValue) {
        // Every value must be a ViewStateHolder, and the step subtypes are cast further below, so
        // a Failure must be a ValidateRetries and a Pending a RollbackError2, or a
        // ClassCastException follows.
        final ActionResult2 state = ((ViewStateHolder) newValue).step;
        if (state instanceof ActionResult2.Success) {
            rnpIntroduction.setVisibility(View.VISIBLE);
            // Each Success value sets a new click listener, replacing the previous one.
            empezarButton.setOnClickListener(v -> {
                // click tracking wraps the handler
                InteractionTracker.onClickEnter(v);
                try {
                    validationStepListener.onSuccess();
                } finally {
                    InteractionTracker.onExit(InteractionTracker.Action.Clicked);
                }
            });
        } else if (state instanceof ActionResult2.Cancelled) {
            ProgressDialogManager.getInstance().showDialog(ctx);
            fullscreenRoot.setVisibility(View.GONE);
        } else if (state instanceof ActionResult2.Failure) {
            // The sink must be an EventDispatcher; the dispatched event carries the failure's
            // respondentUser and smType.
            final ValidateRetries failureRetries =
                    (ValidateRetries) state;
            ((EventDispatcher) sink).dispatch(new CallValidateRetries(failureRetries.respondentUser, failureRetries.smType));
        } else if (state instanceof ActionResult2.Pending) {
            final RollbackError2 error = (RollbackError2) state;
            activity.hideBackButton();
            AppUtils.crossFadeViews(rnpIntroduction, fullscreenRoot);
            fullscreenDialog.bindError(R.string.rollback_error_mesagge, error.cmmError, clickedError -> onCardError(error, clickedError), null);
        }
    }

    public final void notifyMaxFailAttempts(final Boolean maxFailAttempts) {
        this.validationStepListener.onRetry(maxFailAttempts);
    }

    public void onCardError(final ActionResult2.Pending error, final CMMError ignored) {
        notifyMaxFailAttempts(((RollbackError2) error).maxFailAttempts);
    }
}
