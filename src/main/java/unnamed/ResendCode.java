/*
 * Immutable event recording who asked for a verification code to be resent, the four-digit input
 * step it came from and an optional SMS type. The constructor rejects a null user or step. equals,
 * hashCode and toString all read the same three fields.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class ResendCode extends UserEvent.Idle {
    public final RespondentUser respondentUser;
    public final VerificationState.FourDigitInput step;
    public final SmsType smType;

    /**
     * respondentUser is checked before step, so when both are null the exception names
     * respondentUser.
     */
    public ResendCode(RespondentUser respondentUser, VerificationState.FourDigitInput step, @Nullable SmsType smType) {
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        } else {
            this.respondentUser = respondentUser;
            if (step == null) {
                throw new NullPointerException("Null step");
            } else {
                this.step = step;
                this.smType = smType;
            }
        }
    }


    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (o == this) {
            return true;
        } else {
            boolean result;
            if (o instanceof UserEvent.Idle) {
                ResendCode that = (ResendCode) o;
                if (this.respondentUser.equals(that.respondentUser) && this.step.equals(that.step)) {
                    // smType may be null: two nulls match, while a null and a non-null value never
                    // do.
                    if (this.smType == null) {
                        if (that.smType == null) {
                            return equal;
                        }
                    } else if (this.smType.equals(that.smType)) {
                        return equal;
                    }
                }

                result = false;
            } else {
                result = false;
            }

            return result;
        }
    }


    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 1000003, and a null smType adds 0, which fits
        // equals treating two null values as equal.
        int h = this.respondentUser.hashCode() ^ 1000003;
        h = h * 1000003 ^ this.step.hashCode();
        h *= 1000003;
        return h ^ (this.smType == null ? 0 : this.smType.hashCode());
    }


    @Override
    public String toString() {
        return "ResendCode{respondentUser=" + this.respondentUser + ", step=" + this.step + ", smType=" + this.smType + "}";
    }
}
