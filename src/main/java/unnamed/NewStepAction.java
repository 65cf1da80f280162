/*
 * Reducer step that dismisses the progress dialog and returns a RespondentEmailState moved to the
 * event's new step.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NewStepAction extends Converter2 {
    @NonNull
    @Override
    public StateWithEffect convert(final Object state) {
        final RespondentEmailState prevState = (RespondentEmailState) state;
        ProgressDialogManager.getInstance().dismissDialog();
        // Casting this requires the instance to also be an UpdateStepEvent.
        final RespondentEmailState newState = prevState.withStep(((UpdateStepEvent) this).newStep);
        return new StateWithEffect<>(newState);
    }
}
