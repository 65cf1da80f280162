/*
 * Immutable parameter set for the SMS challenge: a title and a respondentUser that must be
 * non-null, plus five optional state objects that may be null. Equality and hashing cover all
 * seven fields with null-aware comparisons. The nested Builder checks the two required fields
 * before passing every field to the Parcelable subclass constructor.
 */
package ar.bramevan.custom.challenge.sms;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;
import ar.bramevan.custom.login.values.LoginManagementState;
import ar.bramevan.custom.login.values.LoginParameters;
import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

import unnamed.SmsType;

public abstract class $AutoValue_SMSChallengeParameters extends SMSChallengeParameters {

    public final String title;
    public final RespondentUser respondentUser;
    public final AdhesionSavedStateData adhesionSavedState;
    public final SmsType smType;
    public final SoftTokenManagementState softfManagementState;
    public final LoginManagementState loginManagementState;
    public final LoginParameters loginParameters;

    public $AutoValue_SMSChallengeParameters(
            String title,
            RespondentUser respondentUser,
            @javax.annotation.Nullable AdhesionSavedStateData adhesionSavedState,
            @javax.annotation.Nullable SmsType smType,
            @javax.annotation.Nullable SoftTokenManagementState softfManagementState,
            @javax.annotation.Nullable LoginManagementState loginManagementState,
            @javax.annotation.Nullable LoginParameters loginParameters) {
        // Only title and respondentUser are checked; the five annotated parameters are stored as
        // given, null included.
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (respondentUser == null) {
            throw new NullPointerException("Null respondentUser");
        }
        this.respondentUser = respondentUser;
        this.adhesionSavedState = adhesionSavedState;
        this.smType = smType;
        this.softfManagementState = softfManagementState;
        this.loginManagementState = loginManagementState;
        this.loginParameters = loginParameters;
    }

    @Override
    public String toString() {
        return "SMSChallengeParameters{"
                + "title=" + title + ", "
                + "respondentUser=" + respondentUser + ", "
                + "adhesionSavedState=" + adhesionSavedState + ", "
                + "smType=" + smType + ", "
                + "softfManagementState=" + softfManagementState + ", "
                + "loginManagementState=" + loginManagementState + ", "
                + "loginParameters=" + loginParameters
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SMSChallengeParameters) {
            // Any SMSChallengeParameters is cast to this class so its fields can be read directly.
            $AutoValue_SMSChallengeParameters that = ($AutoValue_SMSChallengeParameters) o;
            // Each optional field counts as equal when both sides are null or when equals holds;
            // the required fields are compared directly because the constructor keeps them
            // non-null.
            return (this.title.equals(that.title))
                    && (this.respondentUser.equals(that.respondentUser))
                    && ((this.adhesionSavedState == null) ? (that.adhesionSavedState == null) : this.adhesionSavedState.equals(that.adhesionSavedState))
                    && ((this.smType == null) ? (that.smType == null) : this.smType.equals(that.smType))
                    && ((this.softfManagementState == null) ? (that.softfManagementState == null) : this.softfManagementState.equals(that.softfManagementState))
                    && ((this.loginManagementState == null) ? (that.loginManagementState == null) : this.loginManagementState.equals(that.loginManagementState))
                    && ((this.loginParameters == null) ? (that.loginParameters == null) : this.loginParameters.equals(that.loginParameters));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in declaration order: the hash of each field is XORed into h,
        // then h is multiplied by 1000003 before the next field. A null optional field contributes
        // 0, so two objects that are equal also hash alike.
        int h = 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= respondentUser.hashCode();
        h *= 1000003;
        h ^= (adhesionSavedState == null) ? 0 : adhesionSavedState.hashCode();
        h *= 1000003;
        h ^= (smType == null) ? 0 : smType.hashCode();
        h *= 1000003;
        h ^= (softfManagementState == null) ? 0 : softfManagementState.hashCode();
        h *= 1000003;
        h ^= (loginManagementState == null) ? 0 : loginManagementState.hashCode();
        h *= 1000003;
        h ^= (loginParameters == null) ? 0 : loginParameters.hashCode();
        return h;
    }

    /**
     * Collects values before build. The two required fields go through setters that reject null,
     * while the five optional ones have no setter here and are passed on as whatever was assigned
     * to their public fields, null by default.
     */
    public static class Builder extends SMSChallengeParameters.Builder {
        public String title;
        public RespondentUser respondentUser;
        public AdhesionSavedStateData adhesionSavedState;
        public SmsType smType;
        public SoftTokenManagementState softfManagementState;
        public LoginManagementState loginManagementState;
        public LoginParameters loginParameters;

        public Builder() {
        }

        @Override
        public SMSChallengeParameters.Builder setTitle(String title) {
            // Rejects null at the moment of setting; a title that was never set is still caught by
            // the check in build.
            if (title == null) {
                throw new NullPointerException("Null title");
            }
            this.title = title;
            return this;
        }

        @Override
        public SMSChallengeParameters.Builder setRespondentUser(RespondentUser respondentUser) {
            if (respondentUser == null) {
                throw new NullPointerException("Null respondentUser");
            }
            this.respondentUser = respondentUser;
            return this;
        }

        @Override
        public SMSChallengeParameters build() {
            // The names of unset required fields are appended, each with a leading space; with
            // neither set, the message reads "Missing required properties: title respondentUser".
            String missing = "";
            if (this.title == null) {
                missing += " title";
            }
            if (this.respondentUser == null) {
                missing += " respondentUser";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Returns the Parcelable subclass, so values built this way can be written to a
            // Parcel.
            return new AutoValue_SMSChallengeParameters(
                    this.title,
                    this.respondentUser,
                    this.adhesionSavedState,
                    this.smType,
                    this.softfManagementState,
                    this.loginManagementState,
                    this.loginParameters);
        }
    }

}
