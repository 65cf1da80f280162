/*
 * Stand-in for the Qualtrics Digital SDK's targeting outcome (com.qualtrics:digital is not served): a status and
 * the error behind a failed evaluation.
 */
package com.qualtrics.digital;

public class TargetingResult {
    public enum TargetingResultStatus { PASSED, FAILED, NOT_INITIALIZED, INTERCEPT_NOT_FOUND }

    private final TargetingResultStatus status;
    private final Exception error;

    public TargetingResult(TargetingResultStatus status, Exception error) {
        this.status = status;
        this.error = error;
    }

    public boolean passed() {
        return status == TargetingResultStatus.PASSED;
    }

    public TargetingResultStatus getTargetingResultStatus() {
        return status;
    }

    public Exception getError() {
        return error;
    }
}
