/*
 * Replaces the step of the incoming ScanState with this UpdateStep's newStep and wraps the copy in
 * a StateWithEffect.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NewStepTransition extends Converter2 {

    @Override
    @NonNull
    public StateWithEffect convert(Object any) {
        ScanState oldState = (ScanState) any;

        ScanState newScanState = oldState.withStep(((UpdateStep) this).newStep);

        return new StateWithEffect<>(newScanState);
    }
}
