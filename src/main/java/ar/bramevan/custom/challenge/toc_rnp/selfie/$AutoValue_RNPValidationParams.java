/*
 * Carries the inputs of a validation step: a respondent user, liveness data, front and back
 * document tokens, a retry flag, an optional SMS type and a document type. The constructor rejects
 * null for every reference field except smType. equals and hashCode cover all seven fields and
 * treat two null smType values as equal. The nested Builder collects values through chained
 * setters, and build() turns them into the concrete parcelable subclass, so setValidateRetries
 * must be called before build().
 */
package ar.bramevan.custom.challenge.toc_rnp.selfie;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

import unnamed.CommonHelpers;
import unnamed.SmsType;

public abstract class $AutoValue_RNPValidationParams extends RNPValidationParams {

    public final RespondentUser user;
    public final LivenessData livenessData;
    public final String frontDniToken;
    public final String backDniToken;
    /**
     * A primitive, so it has no null check; the Builder's boxed copy is what records whether it
     * was set.
     */
    public final boolean validateRetries;
    public final SmsType smType;
    public final String documentType;

    public $AutoValue_RNPValidationParams(
            RespondentUser user,
            LivenessData livenessData,
            String frontDniToken,
            String backDniToken,
            boolean validateRetries,
            @Nullable SmsType smType,
            String documentType) {
        if (user == null) {
            throw new NullPointerException("Null user");
        }
        this.user = user;
        if (livenessData == null) {
            throw new NullPointerException("Null livenessData");
        }
        this.livenessData = livenessData;
        if (frontDniToken == null) {
            throw new NullPointerException("Null frontDniToken");
        }
        this.frontDniToken = frontDniToken;
        if (backDniToken == null) {
            throw new NullPointerException("Null backDniToken");
        }
        this.backDniToken = backDniToken;
        this.validateRetries = validateRetries;
        // smType is the only field allowed to be null, and equals, hashCode, toString and the
        // parcel code each handle that case on their own.
        this.smType = smType;
        if (documentType == null) {
            throw new NullPointerException("Null documentType");
        }
        this.documentType = documentType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RNPValidationParams) {
            $AutoValue_RNPValidationParams that = ($AutoValue_RNPValidationParams) o;
            return (this.user.equals(that.user))
                    && (this.livenessData.equals(that.livenessData))
                    && (this.frontDniToken.equals(that.frontDniToken))
                    && (this.backDniToken.equals(that.backDniToken))
                    && (this.validateRetries == that.validateRetries)
                    && ((this.smType == null) ? (that.smType == null) : this.smType.equals(that.smType))
                    && (this.documentType.equals(that.documentType));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.user.hashCode();
        h *= 1000003;
        h ^= this.livenessData.hashCode();
        h *= 1000003;
        h ^= this.frontDniToken.hashCode();
        h *= 1000003;
        h ^= this.backDniToken.hashCode();
        h *= 1000003;
        // A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= this.validateRetries ? 1231 : 1237;
        h *= 1000003;
        // A null smType contributes 0 to the mix.
        h ^= (this.smType == null) ? 0 : this.smType.hashCode();
        h *= 1000003;
        h ^= this.documentType.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Appends every field, printing a null smType as text, then hands documentType and the
        // closing brace to CommonHelpers.appendTwoStrings.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("RNPValidationParams{user=")
                .append(user)
                .append(", livenessData=").append(livenessData)
                .append(", frontDniToken=").append(frontDniToken)
                .append(", backDniToken=").append(backDniToken)
                .append(", validateRetries=").append(validateRetries)
                .append(", smType=").append(smType)
                .append(", documentType="), documentType, "}");
    }

    public static class Builder extends RNPValidationParams.Builder {
        public RespondentUser user;
        public LivenessData livenessData;
        public String frontDniToken;
        public String backDniToken;
        /**
         * Boxed so that null can mean not set, which the primitive constructor parameter could not
         * express; build() checks it.
         */
        public Boolean validateRetries;
        public SmsType smType;
        public String documentType;

        /**
         * Each setter stores its argument and returns this for chaining; no setter validates, so
         * bad values only surface when build() is called.
         */
        public Builder setUser(RespondentUser user) {
            this.user = user;
            return this;
        }

        public Builder setLivenessData(LivenessData livenessData) {
            this.livenessData = livenessData;
            return this;
        }

        public Builder setFrontDniToken(String frontDniToken) {
            this.frontDniToken = frontDniToken;
            return this;
        }

        public Builder setBackDniToken(String backDniToken) {
            this.backDniToken = backDniToken;
            return this;
        }

        public Builder setValidateRetries(boolean validateRetries) {
            this.validateRetries = validateRetries;
            return this;
        }

        public Builder setSmType(@Nullable SmsType smType) {
            this.smType = smType;
            return this;
        }

        public Builder setDocumentType(String documentType) {
            this.documentType = documentType;
            return this;
        }

        /** An unset validateRetries is a missing property; the constructor rejects null fields. */
        public RNPValidationParams build() {
            if (validateRetries == null) {
                throw new IllegalStateException("Missing required properties: validateRetries");
            }
            // Unboxing validateRetries cannot throw here because null was rejected just above;
            // smType passes through even when it is null.
            return new AutoValue_RNPValidationParams(user, livenessData, frontDniToken, backDniToken,
                    validateRetries, smType, documentType);
        }
    }

}
