/*
 * Immutable value holding a scan's current step and a label, built through an AutoValue builder.
 * withStep copies every field through toBuilder and changes only the step, leaving the original
 * untouched.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ScanState {

    public ScanState withStep(UiMessageState step) {
        Builder builder = toBuilder();
        builder.setStep(step);
        return builder.build();
    }

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setStep(UiMessageState step);

        public abstract Builder setLabel(String label);

        public abstract ScanState build();
    }
}
