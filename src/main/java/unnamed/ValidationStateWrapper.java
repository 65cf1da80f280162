/*
 * Immutable ScanState of nine fields that is changed only by copying it into a Builder. toBuilder
 * copies every field, setters or the Builder's public fields change some of them, and build checks
 * the required ones before creating a new instance. equals compares all nine fields, the nullable
 * ones null-safely, and hashCode mixes the same fields so equal states hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.RespondentUser;

/**
 * State of the selfie (liveness) step of the identity check: the step shown, the capture session
 * id ("" until the session service gave one; the builder's label), the customer and flow, the
 * tokens of both document sides and whether the validation finished.
 */
public final class ValidationStateWrapper extends ScanState {
    public final UiMessageState step;
    public final String maybeSessionId;
    public final RespondentUser user;
    @Nullable
    public final SmsType smType;
    /**
     * Always a plain value here; a Builder with this flag unset builds false.
     */
    public final boolean validateRetries;
    @Nullable
    public final String fronDniToken;
    @Nullable
    public final String backDniToken;
    @Nullable
    public final String documentType;
    public final boolean isComplete;

    /**
     * Nothing is checked here, so only Builder.build enforces the required fields; equals and
     * hashCode dereference step, maybeSessionId and user and throw NullPointerException if a
     * direct caller passed null for any of them.
     */
    public ValidationStateWrapper(UiMessageState step, String maybeSessionId, RespondentUser user, @Nullable SmsType smType,
                                  boolean validateRetries, @Nullable String fronDniToken, @Nullable String backDniToken,
                                  @Nullable String documentType, boolean isComplete) {
        this.step = step;
        this.maybeSessionId = maybeSessionId;
        this.user = user;
        this.smType = smType;
        this.validateRetries = validateRetries;
        this.fronDniToken = fronDniToken;
        this.backDniToken = backDniToken;
        this.documentType = documentType;
        this.isComplete = isComplete;
    }

    @Override
    public ScanState.Builder toBuilder() {
        // The concrete Builder is returned as ScanState.Builder, so callers see only the base
        // type's setters and build.
        return new Builder(this);
    }

    @Override
    public String toString() {
        return "ScanState{step=" + step + ", maybeSessionId=" + maybeSessionId + ", user=" + user + ", smType=" + smType
                + ", validateRetries=" + validateRetries + ", fronDniToken=" + fronDniToken + ", backDniToken="
                + backDniToken + ", documentType=" + documentType + ", isComplete=" + isComplete + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ValidationStateWrapper)) {
            return false;
        }
        ValidationStateWrapper that = (ValidationStateWrapper) o;
        // step, maybeSessionId and user are compared without null checks because build guarantees
        // them; the four nullable fields count as equal when both are null.
        return step.equals(that.step) && maybeSessionId.equals(that.maybeSessionId) && user.equals(that.user)
                && (smType == null ? that.smType == null : smType.equals(that.smType))
                && validateRetries == that.validateRetries
                && (fronDniToken == null ? that.fronDniToken == null : fronDniToken.equals(that.fronDniToken))
                && (backDniToken == null ? that.backDniToken == null : backDniToken.equals(that.backDniToken))
                && (documentType == null ? that.documentType == null : documentType.equals(that.documentType))
                && isComplete == that.isComplete;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in the next field's hash. A
        // null field adds 0, and a boolean adds 1231 for true or 1237 for false, as
        // Boolean.hashCode does. Changing the field order changes the hash values but not their
        // agreement with equals.
        int h = 1000003 ^ step.hashCode();
        h = h * 1000003 ^ maybeSessionId.hashCode();
        h = h * 1000003 ^ user.hashCode();
        h = h * 1000003 ^ (smType == null ? 0 : smType.hashCode());
        h = h * 1000003 ^ (validateRetries ? 1231 : 1237);
        h = h * 1000003 ^ (fronDniToken == null ? 0 : fronDniToken.hashCode());
        h = h * 1000003 ^ (backDniToken == null ? 0 : backDniToken.hashCode());
        h = h * 1000003 ^ (documentType == null ? 0 : documentType.hashCode());
        return h * 1000003 ^ (isComplete ? 1231 : 1237);
    }

    /**
     * step, the session id (label) and user are required; the flags default to false.
     */
    public static final class Builder extends ScanState.Builder {
        /**
         * Fields may be null until build; the flags are boxed so that an unset flag can be told
         * apart from false.
         */
        public UiMessageState step;
        public String maybeSessionId;
        public RespondentUser user;
        public SmsType smType;
        public Boolean validateRetries;
        public String fronDniToken;
        public String backDniToken;
        public String documentType;
        public Boolean isComplete;

        public Builder() {
        }

        /**
         * Copies every field of source, so a build without further changes gives a state equal to
         * source.
         */
        public Builder(ValidationStateWrapper source) {
            this.step = source.step;
            this.maybeSessionId = source.maybeSessionId;
            this.user = source.user;
            this.smType = source.smType;
            this.validateRetries = source.validateRetries;
            this.fronDniToken = source.fronDniToken;
            this.backDniToken = source.backDniToken;
            this.documentType = source.documentType;
            this.isComplete = source.isComplete;
        }

        @Override
        public ScanState.Builder setStep(UiMessageState step) {
            if (step == null) {
                throw new NullPointerException("Null step");
            }
            this.step = step;
            return this;
        }

        /**
         * The label is the only setter shown for maybeSessionId, and its null message names that
         * field rather than label.
         */
        @Override
        public ScanState.Builder setLabel(String label) {
            if (label == null) {
                throw new NullPointerException("Null maybeSessionId");
            }
            this.maybeSessionId = label;
            return this;
        }

        @Override
        public ScanState build() {
            // The names of all absent required fields are collected before throwing, so a builder
            // missing step and user fails with "Missing required properties: step user".
            String missing = "";
            if (step == null) {
                missing += " step";
            }
            if (maybeSessionId == null) {
                missing += " maybeSessionId";
            }
            if (user == null) {
                missing += " user";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // A flag left null is built as false, so an empty Builder with the three required
            // fields set gives both flags false.
            return new ValidationStateWrapper(step, maybeSessionId, user, smType,
                    validateRetries != null && validateRetries, fronDniToken, backDniToken, documentType,
                    isComplete != null && isComplete);
        }
    }
}
