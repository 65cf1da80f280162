package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.util.UIMessage;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PopupMessageAction extends Converter2 {

    /**
     * Swaps only the activity step for a popup showing this action's message; other scan state is
     * kept.
     */
    @Override
    @NonNull
    public StateWithEffect convert(Object o) {
        ScanState state = (ScanState) o;
        // The message field is on the generated subclass (ShowPopupError), so this instance must be one.
        UIMessage popupMessage = ((ShowPopupError) this).popupMessage;
        final ScanState scanState = state.toBuilder().setStep(new AutoValue_UiMessageState_Empty(popupMessage)).build();
        return new StateWithEffect<>(scanState);
    }
}
