/*
 * Converter that resets a scan state whose step is a Failure to LoadingSdkState(false). Any other
 * state is returned unchanged, and both results are wrapped in StateWithEffect.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ResetStepTransition extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object input) {
        ScanState state = (ScanState) input;
        // The input must also be a ValidationStateWrapper, or this cast throws ClassCastException.
        if (((ValidationStateWrapper) state).step instanceof UiMessageState.Failure) {
            return new StateWithEffect<>(
                    state.toBuilder().setStep(new LoadingSdkState(false)).build()
            );
        } else {
            return new StateWithEffect<>(state);
        }
    }
}
