/*
 * Writes a typed code into the input step of an SMS challenge state and returns the rebuilt state
 * in a StateWithEffect built from the state alone. The step is matched by runtime type, four-digit
 * first and then six-digit, and rebuilt through that step's own builder with only the input code
 * set. Equality and hash depend on the code alone.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * The code typed so far: it replaces the input code of the four- or six-digit step. Any other step
 * is left as it is.
 */
public final class UpdateCodeEvent extends Converter2 {
    public final String code;

    public UpdateCodeEvent(String code) {
        // Rejecting null here lets equals and hashCode dereference code without checks.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
    }

    @NonNull
    @Override
    public StateWithEffect convert(Object o) {
        // Any state of another type makes this cast throw ClassCastException.
        SmsChallengeState state = (SmsChallengeState) o;
        if (state.step instanceof VerificationState.FourDigitInput) {
            VerificationState.FourDigitInput.FourDigitInputBuilder builder = ((VerificationState.FourDigitInput) state.step).toBuilder();
            builder.setInputCode(code);
            return new StateWithEffect<>(state.withFormData(builder.build()));
        }
        if (state.step instanceof VerificationState.SixDigitInput) {
            VerificationState.SixDigitInput.SixDigitInputBuilder builder = ((VerificationState.SixDigitInput) state.step).toBuilder();
            builder.setInputCode(code);
            return new StateWithEffect<>(state.withFormData(builder.build()));
        }
        return new StateWithEffect<>(state);
    }

    @Override
    public String toString() {
        return "UpdateCode{code=" + this.code + "}";
    }

    @Override
    public boolean equals(Object o) {
        // Only another UpdateCodeEvent with an equal code matches; the state passed to convert
        // plays no part.
        return o == this || o instanceof UpdateCodeEvent && this.code.equals(((UpdateCodeEvent) o).code);
    }

    @Override
    public int hashCode() {
        // Equal codes give equal hashes, as equals requires; for "12" this is 1569 ^ 1000003 =
        // 1000546.
        return this.code.hashCode() ^ 1000003;
    }
}
