/*
 * Holds an immutable resend-code event made of the respondent user, the six-digit verification
 * step and an optional SMS type. Equality and hashing compare all three fields, with a null SMS
 * type treated as its own value.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * Модель для ресенда кодов
 */
public final class ResendCodeData extends UserEvent.Empty {

    @NonNull
    public final RespondentUser respondentUser;

    @NonNull
    public final VerificationState.SixDigitInput step;

    @Nullable
    public final SmsType smType;

    /**
     * respondentUser and step are rejected eagerly with a NullPointerException naming the field,
     * which lets equals and hashCode dereference them without checks. Only smType may be null.
     */
    public ResendCodeData(RespondentUser respondentUser, VerificationState.SixDigitInput step, @Nullable SmsType smType) {
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        this.respondentUser = respondentUser;
        if (step == null) {
            throw new NullPointerException("Null step");
        }
        this.step = step;
        this.smType = smType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof UserEvent.Empty) {
            ResendCodeData that = (ResendCodeData) o;
            // smType is compared null-safely, so two events that both lack an SMS type are equal.
            return (this.respondentUser.equals(that.respondentUser))
                    && (this.step.equals(that.step))
                    && (this.smType == null ? that.smType == null : this.smType.equals(that.smType));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field in turn multiplies the running value by 1000003 and XORs in
        // that field's hash. A null smType adds 0, which keeps equal objects at equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= respondentUser.hashCode();
        h *= 1000003;
        h ^= step.hashCode();
        h *= 1000003;
        h ^= (smType == null) ? 0 : smType.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ResendCodeModo{"
                + "respondentUser=" + respondentUser + ", "
                + "step=" + step + ", "
                + "smType=" + smType
                + "}";
    }
}
