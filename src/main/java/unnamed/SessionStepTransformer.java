/*
 * Converts a scan state and changes it only when its step is a failure. In that case the session
 * id becomes the label, and the step becomes a resource message when the id is empty or a loading
 * state otherwise. The resulting state is wrapped in StateWithEffect.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SessionStepTransformer extends Converter2 {

    @NonNull
    @Override
    public StateWithEffect convert(Object obj) {
        ScanState state = (ScanState) obj;
        if (!(((ValidationStateWrapper) state).step instanceof UiMessageState.Failure)) {
            return new StateWithEffect(state);
        }
        // This instance must actually be a GetSessionId, because the cast reads its session id; a
        // null id would throw on isEmpty.
        String maybeSessionId = ((GetSessionId) this).maybeSessionId;
        UiMessageState step = maybeSessionId.isEmpty() ?
                new AutoValue_UiMessageState_Empty(new UIMessage.FromResource(2131953074)) :
                new LoadingSdkState(true);
        ScanState.Builder builder = state.toBuilder();
        builder.setLabel(maybeSessionId);
        builder.setStep(step);
        ScanState updatedState = builder.build();
        return new StateWithEffect(updatedState);
    }
}
