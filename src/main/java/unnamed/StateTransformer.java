/*
 * Clears a failure message from a scan state. When the wrapped step is a UiMessageState.Failure,
 * the state is rebuilt with an empty message step and an empty label; any other state passes
 * through unchanged. The result is a StateWithEffect built from the state alone.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public class StateTransformer extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object input) {
        ScanState state = (ScanState) input;
        ScanState resultState = state;
        if (((ValidationStateWrapper) state).step instanceof UiMessageState.Failure) {
            UiMessageState.Empty uiMessage = UiMessageState.Empty.empty();
            ScanState.Builder builder = state.toBuilder();
            builder.setStep(uiMessage);
            builder.setLabel("");
            resultState = builder.build();
        }

        return new StateWithEffect<>(resultState);
    }

}
