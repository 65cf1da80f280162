/*
 * Holds an immutable snapshot of a six-digit code entry: inputNumber, the typed inputCode, resend
 * and submit statuses, envios, maxFailAttempts, msjError, an optional rollback state, an optional
 * smType and a verificationId. New instances come only from Builder.build, which rejects any
 * required field left null. Changes go through toBuilder, which copies every field into a fresh
 * Builder so one value can be replaced and a new object built. equals, hashCode and toString all
 * cover the same ten fields and treat rollback and smType as the only nullable ones.
 */
package unnamed;

public final class CodeVerificationState extends VerificationState.SixDigitInput {
    public final String inputNumber;
    public final String inputCode;
    public final Outcome2 resendStatus;
    public final VerificationState2 submitStatus;
    public final int envios;
    public final boolean maxFailAttempts;
    public final int msjError;
    public final VerificationState rollback;
    public final SmsType smType;
    public final String verificationId;

    /**
     * Private so that Builder.build, with its null checks, is the only way to create an instance.
     */
    private CodeVerificationState(String inputNumberr, String inputCodee, Outcome2 resendStatuss, VerificationState2 submitStatuss, int enviozz, boolean maxFailAttemptss, int msjErrorr, VerificationState rollbackk, SmsType smTypee, String verificationIdd) {
        this.inputNumber = inputNumberr;
        this.inputCode = inputCodee;
        this.resendStatus = resendStatuss;
        this.submitStatus = submitStatuss;
        this.envios = enviozz;
        this.maxFailAttempts = maxFailAttemptss;
        this.msjError = msjErrorr;
        this.rollback = rollbackk;
        this.smType = smTypee;
        this.verificationId = verificationIdd;
    }

    @Override
    public VerificationState.SixDigitInput.SixDigitInputBuilder toBuilder() {
        // The copy constructor preloads every current value. A caller can override a single field
        // and build a new state, and this object stays unchanged because all its fields are final.
        return new Builder(this);
    }

    @Override
    public boolean equals(Object objj) {
        boolean result2 = true;
        // Same reference short-circuits to true before any field is compared.
        if (objj == this) {
            return true;
        } else if (!(objj instanceof VerificationState.SixDigitInput)) {
            return false;
        } else {
            VerificationState.SixDigitInput inputn = (VerificationState.SixDigitInput)objj;
            // Every field must match. The String and status fields are compared with equals
            // directly, relying on build having rejected nulls. rollback and smType count as equal
            // when both are null.
            if (this.inputNumber.equals(((CodeVerificationState) inputn).inputNumber) && this.inputCode.equals(((CodeVerificationState) inputn).inputCode) && this.resendStatus.equals(((CodeVerificationState) inputn).resendStatus) && this.submitStatus.equals(((CodeVerificationState) inputn).submitStatus) && this.envios == ((CodeVerificationState) inputn).envios && this.maxFailAttempts == ((CodeVerificationState) inputn).maxFailAttempts && this.msjError == ((CodeVerificationState) inputn).msjError && (this.rollback == null ? ((CodeVerificationState) inputn).rollback == null : this.rollback.equals(((CodeVerificationState) inputn).rollback)) && (this.smType == null ? ((CodeVerificationState) inputn).smType == null : this.smType.equals(((CodeVerificationState) inputn).smType)) && this.verificationId.equals(((CodeVerificationState) inputn).verificationId)) {
                return result2;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 1, then repeats multiply-by-1000003-then-XOR for each field in declaration
        // order, so the same values in another order hash differently.
        int h2 = 1;
        h2 *= 1000003;
        // After the first step h2 is 1 * 1000003 = 1000003, which is then XORed with the
        // inputNumber hash.
        h2 ^= this.inputNumber.hashCode();
        h2 *= 1000003;
        h2 ^= this.inputCode.hashCode();
        h2 *= 1000003;
        h2 ^= this.resendStatus.hashCode();
        h2 *= 1000003;
        h2 ^= this.submitStatus.hashCode();
        h2 *= 1000003;
        h2 ^= this.envios;
        h2 *= 1000003;
        // true contributes 1231 and false 1237, the same constants Boolean.hashCode uses.
        h2 ^= this.maxFailAttempts ? 1231 : 1237;
        h2 *= 1000003;
        h2 ^= this.msjError;
        h2 *= 1000003;
        // A null optional field contributes 0, keeping hashCode consistent with the null-aware
        // equals.
        h2 ^= this.rollback == null ? 0 : this.rollback.hashCode();
        h2 *= 1000003;
        h2 ^= this.smType == null ? 0 : this.smType.hashCode();
        h2 *= 1000003;
        h2 ^= this.verificationId.hashCode();
        return h2;
    }

    @Override
    public String toString() {
        // The label starts with "CodeModo{". verificationId and the closing brace are handed to
        // CommonHelpers.appendTwoStrings together with the builder.
        return CommonHelpers.appendTwoStrings(CommonHelpers.newBuilderWithString("CodeModo{inputNumber=").append(this.inputNumber).append(", inputCode=").append(this.inputCode).append(", resendStatus=").append(this.resendStatus).append(", submitStatus=").append(this.submitStatus).append(", envios=").append(this.envios).append(", maxFailAttempts=").append(this.maxFailAttempts).append(", msjError=").append(this.msjError).append(", rollback=").append(this.rollback).append(", smType=").append(this.smType).append(", verificationId="), this.verificationId, "}");
    }

    /**
     * Keeps envios, maxFailAttempts and msjError boxed so that null can mark a value as not yet
     * set, which build then reports. Its fields are public, so values without a setter here can be
     * assigned directly.
     */
    public static final class Builder extends VerificationState.SixDigitInput.SixDigitInputBuilder {
        public String inputNumber;
        public String inputCode;
        public Outcome2 resendStatus;
        public VerificationState2 submitStatus;
        public Integer envios;
        public Boolean maxFailAttempts;
        public Integer msjError;
        public VerificationState rollback;
        public SmsType smType;
        public String verificationId;

        public Builder() {
        }

        /**
         * Assumes the given state is a CodeVerificationState. The three primitives are boxed on
         * copy, so a builder made this way already passes every required check.
         */
        Builder(VerificationState.SixDigitInput previous) {
            this.inputNumber = ((CodeVerificationState)previous).inputNumber;
            this.inputCode = ((CodeVerificationState)previous).inputCode;
            this.resendStatus = ((CodeVerificationState)previous).resendStatus;
            this.submitStatus = ((CodeVerificationState)previous).submitStatus;
            this.envios = ((CodeVerificationState)previous).envios;
            this.maxFailAttempts = ((CodeVerificationState)previous).maxFailAttempts;
            this.msjError = ((CodeVerificationState)previous).msjError;
            this.rollback = ((CodeVerificationState)previous).rollback;
            this.smType = ((CodeVerificationState)previous).smType;
            this.verificationId = ((CodeVerificationState)previous).verificationId;
        }

        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setRetryCount(int envioss) {
            this.envios = envioss;
            return this;
        }

        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setInputCode(String inputCodee) {
            // Fails at once on null instead of waiting for build.
            if (inputCodee == null) {
                throw new NullPointerException("Null inputCode");
            } else {
                this.inputCode = inputCodee;
                return this;
            }
        }

        /**
         * Despite its name, this stores the flag in maxFailAttempts.
         */
        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setEnabled(boolean msjErrorr) {
            this.maxFailAttempts = msjErrorr;
            return this;
        }

        /**
         * Stores the value in msjError.
         */
        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setAttempts(int msjErrorr) {
            this.msjError = msjErrorr;
            return this;
        }

        /**
         * Stores the value in resendStatus. A null is accepted here but rejected later by build.
         */
        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setMessageIcon(Outcome2 inputNumberr) {
            this.resendStatus = inputNumberr;
            return this;
        }

        @Override
        public VerificationState.SixDigitInput.SixDigitInputBuilder setMessageStyle(VerificationState2 inputNumberr) {
            // Stores into submitStatus and, like setInputCode, rejects null immediately.
            if (inputNumberr == null) {
                throw new NullPointerException("Null submitStatus");
            } else {
                this.submitStatus = inputNumberr;
                return this;
            }
        }

        @Override
        public VerificationState.SixDigitInput build() {
            // Collects the name of every required field still null and throws
            // IllegalStateException listing them. For example, a new Builder() with only inputCode
            // set fails, naming inputNumber, resendStatus, submitStatus, envios, maxFailAttempts,
            // msjError and verificationId. rollback and smType are never checked.
            String missingProperties = "";
            if (this.inputNumber == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " inputNumber");
            }

            if (this.inputCode == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " inputCode");
            }

            if (this.resendStatus == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " resendStatus");
            }

            if (this.submitStatus == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " submitStatus");
            }

            if (this.envios == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " envios");
            }

            if (this.maxFailAttempts == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " maxFailAttempts");
            }

            if (this.msjError == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " msjError");
            }

            if (this.verificationId == null) {
                missingProperties = CommonHelpers.concatTwoStrings(missingProperties, " verificationId");
            }

            if (!missingProperties.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missingProperties));
            } else {
                // The boxed values unbox here, which is safe only because the checks above ruled
                // out null.
                return new CodeVerificationState(this.inputNumber, this.inputCode, this.resendStatus, this.submitStatus, this.envios, this.maxFailAttempts, this.msjError, this.rollback, this.smType, this.verificationId);
            }
        }
    }
}
