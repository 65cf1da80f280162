package unnamed;

import androidx.annotation.NonNull;

/**
 * Puts the step carried by the UpdateEvent into the SMS challenge state, keeping the rest.
 */
public abstract class UpdateEventBase extends Converter2 {
    @NonNull
    @Override
    public StateWithEffect convert(Object state) {
        return new StateWithEffect<>(((AutoValueAccountState) state).withFormData(((UpdateEvent) this).newStep));
    }
}
