/*
 * Immutable state of a four-digit code entry step, covering the number, the typed code, the resend
 * and submit statuses and several counters and flags. equals and hashCode cover all eleven fields
 * and treat only rollback and smType as nullable. Updates are made by calling toBuilder, changing
 * fields through the Builder's setters and calling build(). build() verifies the required fields
 * before making a new Code.
 */
package unnamed;

public final class Code extends VerificationState.FourDigitInput {
    public final EnumDescriptor.Described enumRes;
    public final String inputCode;
    public final String inputNumber;
    public final boolean isErrorCodeModo;
    public final int msjError;
    public final boolean maxFailAttempts;
    public final int envios;
    /**
     * Optional: build() doesn't require it, and equals and hashCode compare it null-safely.
     */
    public final VerificationState rollback;
    /**
     * Optional in the same way as rollback.
     */
    public final SmsType smType;
    public final Outcome2 resendStatus;
    public final VerificationState2 submitStatus;

    public Code(EnumDescriptor.Described enumRes, String inputNumber, String inputCode, Outcome2 resendStatus, VerificationState2 submitStatus, int envios, boolean maxFailAttempts, int msjError, VerificationState rollback, SmsType smType, boolean isErrorCodeModo) {
        this.enumRes = enumRes;
        this.inputNumber = inputNumber;
        this.inputCode = inputCode;
        this.resendStatus = resendStatus;
        this.submitStatus = submitStatus;
        this.envios = envios;
        this.maxFailAttempts = maxFailAttempts;
        this.msjError = msjError;
        this.rollback = rollback;
        this.smType = smType;
        this.isErrorCodeModo = isErrorCodeModo;
    }

    @Override
    public String toString() {
        return "Code{" +
                "enumRes=" + enumRes + ", " +
                "inputNumber=" + inputNumber + ", " +
                "inputCode=" + inputCode + ", " +
                "resendStatus=" + resendStatus + ", " +
                "submitStatus=" + submitStatus + ", " +
                "envios=" + envios + ", " +
                "maxFailAttempts=" + maxFailAttempts + ", " +
                "msjError=" + msjError + ", " +
                "rollback=" + rollback + ", " +
                "smType=" + smType + ", " +
                "isErrorCodeModo=" + isErrorCodeModo +
                "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof VerificationState.FourDigitInput) {
            Code other = (Code) obj;
            return this.enumRes.equals(other.enumRes) && this.inputNumber.equals(other.inputNumber) && this.inputCode.equals(other.inputCode) && this.resendStatus.equals(other.resendStatus) && this.submitStatus.equals(other.submitStatus) && this.envios == other.envios && this.maxFailAttempts == other.maxFailAttempts && this.msjError == other.msjError && (this.rollback == null ? other.rollback == null : this.rollback.equals(other.rollback)) && (this.smType == null ? other.smType == null : this.smType.equals(other.smType)) && this.isErrorCodeModo == other.isErrorCodeModo;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // For each field in turn, the running value is multiplied by 1000003 and then XORed with
        // that field's hash. Overflow simply wraps in int arithmetic. Booleans contribute 1231 or
        // 1237, the same values Boolean.hashCode uses. After the first field, hash is 1000003 ^
        // enumRes.hashCode(). The fields covered are the same set equals compares, so equal
        // objects get equal hashes.
        int hash = 1;
        hash *= 1000003;
        hash ^= this.enumRes.hashCode();
        hash *= 1000003;
        hash ^= this.inputNumber.hashCode();
        hash *= 1000003;
        hash ^= this.inputCode.hashCode();
        hash *= 1000003;
        hash ^= this.resendStatus.hashCode();
        hash *= 1000003;
        hash ^= this.submitStatus.hashCode();
        hash *= 1000003;
        hash ^= this.envios;
        hash *= 1000003;
        hash ^= this.maxFailAttempts ? 1231 : 1237;
        hash *= 1000003;
        hash ^= this.msjError;
        hash *= 1000003;
        hash ^= this.rollback == null ? 0 : this.rollback.hashCode();
        hash *= 1000003;
        hash ^= this.smType == null ? 0 : this.smType.hashCode();
        hash *= 1000003;
        hash ^= this.isErrorCodeModo ? 1231 : 1237;
        return hash;
    }

    @Override
    public VerificationState.FourDigitInput.FourDigitInputBuilder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder extends VerificationState.FourDigitInput.FourDigitInputBuilder {
        /**
         * Boxed types let null mean "not set yet", which build() checks for.
         */
        public EnumDescriptor.Described enumRes;
        public String inputNumber;
        public String inputCode;
        public Outcome2 resendStatus;
        public VerificationState2 submitStatus;
        public Integer envios;
        public Boolean maxFailAttempts;
        public Integer msjError;
        public VerificationState rollback;
        public SmsType smType;
        public Boolean isErrorCodeModo;

        public Builder() {
        }

        /**
         * Casts to Code and copies all eleven fields, so a built-from-copy Builder passes build()
         * unless a setter changes something.
         */
        public Builder(VerificationState.FourDigitInput verificationState) {
            Code code = (Code) verificationState;
            this.enumRes = code.enumRes;
            this.inputNumber = code.inputNumber;
            this.inputCode = code.inputCode;
            this.resendStatus = code.resendStatus;
            this.submitStatus = code.submitStatus;
            this.envios = code.envios;
            this.maxFailAttempts = code.maxFailAttempts;
            this.msjError = code.msjError;
            this.rollback = code.rollback;
            this.smType = code.smType;
            this.isErrorCodeModo = code.isErrorCodeModo;
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setRetryCount(int retryCount) {
            this.envios = retryCount;
            return this;
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setInputCode(String inputCode) {
            if (inputCode == null) {
                throw new NullPointerException("Null inputCode");
            } else {
                this.inputCode = inputCode;
                return this;
            }
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setEnabled(boolean isEnabled) {
            this.maxFailAttempts = isEnabled;
            return this;
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setAttempts(int attempts) {
            this.msjError = attempts;
            return this;
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setMessageIcon(Outcome2 messageIcon) {
            this.resendStatus = messageIcon;
            return this;
        }

        @Override
        public VerificationState.FourDigitInput.FourDigitInputBuilder setMessageStyle(VerificationState2 messageStyle) {
            if (messageStyle == null) {
                throw new NullPointerException("Null submitStatus");
            } else {
                this.submitStatus = messageStyle;
                return this;
            }
        }

        @Override
        public VerificationState.FourDigitInput build() {
            String missingProperties = "";
            if (this.enumRes == null) {
                missingProperties = missingProperties + " enumRes";
            }

            if (this.inputNumber == null) {
                missingProperties = missingProperties + " inputNumber";
            }

            if (this.inputCode == null) {
                missingProperties = missingProperties + " inputCode";
            }

            if (this.resendStatus == null) {
                missingProperties = missingProperties + " resendStatus";
            }

            if (this.submitStatus == null) {
                missingProperties = missingProperties + " submitStatus";
            }

            if (this.envios == null) {
                missingProperties = missingProperties + " envios";
            }

            if (this.maxFailAttempts == null) {
                missingProperties = missingProperties + " maxFailAttempts";
            }

            if (this.msjError == null) {
                missingProperties = missingProperties + " msjError";
            }

            if (this.isErrorCodeModo == null) {
                missingProperties = missingProperties + " isErrorCodeModo";
            }

            if (!missingProperties.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missingProperties);
            } else {
                return new Code(this.enumRes, this.inputNumber, this.inputCode, this.resendStatus, this.submitStatus, this.envios, this.maxFailAttempts, this.msjError, this.rollback, this.smType, this.isErrorCodeModo);
            }
        }
    }
}
