package unnamed;

import androidx.annotation.NonNull;

/**
 * Puts the step carried by the UpdateEvent into the SMS challenge state, keeping the rest. As the
 * e-mail challenge's NewStepAction, a new step takes down the progress dialog of the request that led to it.
 */
public abstract class UpdateEventBase extends Converter2 {
    @NonNull
    @Override
    public StateWithEffect convert(Object state) {
        ProgressDialogManager.getInstance().dismissDialog();
        return new StateWithEffect<>(((AutoValueAccountState) state).withFormData(((UpdateEvent) this).newStep));
    }
}
