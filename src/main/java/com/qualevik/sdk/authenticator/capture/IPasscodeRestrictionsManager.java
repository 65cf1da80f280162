package com.qualevik.sdk.authenticator.capture;

/** Passcode policy checks; a rejected passcode is reported as a PasscodeValidationError. */
public interface IPasscodeRestrictionsManager {

    /** Why a passcode was rejected, in words for the user. */
    class PasscodeValidationError {
        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
