/*
 * Converter over scan states. convert wraps the state in a StateWithEffect and rebuilds it through
 * its builder only when the step is Empty.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StepNormalizer extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object input) {
        // Input must be a ScanState that is also a ValidationStateWrapper, or a ClassCastException
        // is thrown.
        ScanState state = (ScanState) input;
        final StateWithEffect result;
        // an Empty step is replaced by a fresh Empty instance
        if (((ValidationStateWrapper) state).step instanceof UiMessageState.Empty) {
            UiMessageState.Empty stateEmpty = UiMessageState.Empty.empty();
            ScanState.Builder builder = state.toBuilder();
            builder.setStep(stateEmpty);
            ScanState newState = builder.build();
            result = new StateWithEffect<>(newState);
        } else {
            result = new StateWithEffect<>(state);
        }
        return result;
    }
}
