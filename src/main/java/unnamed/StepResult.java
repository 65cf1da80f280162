/*
 * Carries a load status together with an optional error message.
 */
package unnamed;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.EnumJsonStructure;

public class StepResult {

    public final LoadState status;
    @Nullable
    public final String error;
    /**
     * Static, so every StepResult shares it, and each ofStep call overwrites it.
     */
    public static int stepCode;
    public static EnumJsonStructure enumStepCode;

    public StepResult(LoadState status, @Nullable final String error) {
        this.status = status;
        this.error = error;
    }

    /**
     * Records code in the shared stepCode and returns a SUCCESS result with a null error.
     */
    public static StepResult ofStep(int code) {
        stepCode = code;
        return new StepResult(LoadState.SUCCESS, null);
    }
}
