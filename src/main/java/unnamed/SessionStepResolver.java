package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SessionStepResolver extends Converter2 {
    @Override
    @NonNull
    public StateWithEffect convert(Object o) {
        ScanState scanState = (ScanState) o;
        StateWithEffect stateWithEffect;
        if (!(((ValidationStateWrapper) scanState).step instanceof UiMessageState.Empty)) {
            stateWithEffect = new StateWithEffect(scanState);
        } else if (!((ValidationStateWrapper) scanState).maybeSessionId.isEmpty()) {
            stateWithEffect = new StateWithEffect(scanState);
        } else {
            // No session id yet: show the loading step and request a session
            LoadingSdkState loadingSdkState = new LoadingSdkState(false);
            // Replacing Pending with the loading step stops the next pass from requesting a
            // session again.
            ScanState.Builder builder = scanState.toBuilder();
            builder.setStep(loadingSdkState);
            scanState = builder.build();
            RequestSessionEffect uiEffect = new RequestSessionEffect();
            stateWithEffect = new StateWithEffect(scanState, uiEffect);
        }
        return stateWithEffect;
    }

}
