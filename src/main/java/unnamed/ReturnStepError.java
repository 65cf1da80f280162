package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Error result of the deposit flow. It keeps the step to return to, which refresh() restores once
 * the error has been shown.
 */
public final class ReturnStepError extends CheckResult.ErrorResult {
    public final CMMError error;
    public final CheckResult returnStep;

    public ReturnStepError(CMMError error, CheckResult returnStep) {
        this.error = error;
        this.returnStep = returnStep;
    }

    @Override
    public CMMError getError() {
        return error;
    }
}
