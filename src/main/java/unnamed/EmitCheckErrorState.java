package unnamed;

import ar.bramevan.communication.CMMError;

/**
 * Error state of the e-check emission flow: the error to show and the step that failed, kept so
 * the flow knows where it stood.
 */
public final class EmitCheckErrorState extends ECheckEmitState.ErrorState {

    public final CMMError error;
    public final ECheckEmitState step;

    public EmitCheckErrorState(CMMError error, ECheckEmitState step) {
        this.error = error;
        this.step = step;
    }

    @Override
    public CMMError getError() {
        return error;
    }
}
