/*
 * Turns a JSON response into a result. A generic.identificationValid string gives IdValidSuccess.
 * Failing that, a parsed CMMError gives ErrorResult4, and any other case gives IdValidUnknown.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

public class ValidationResult {

    public static ValidationResult parseResponse(JsonObject jsonObject) {
        try {
            JsonObject objGen = jsonObject.getObject("generic");

            String idValid = objGen.getString("identificationValid");
            return new IdValidSuccess(idValid);
        } catch (JsonException e) {
            // Reached only on JsonException; other exceptions from the first block propagate to
            // the caller.
            try {
                CMMError invalidIdError = CMMError.fromJson(jsonObject);
                return new ErrorResult4(invalidIdError);
            } catch (Exception error) {
                return new IdValidUnknown();
            }
        }
    }

    @AutoValue
    public abstract static class Success extends ValidationResult {
    }

    @AutoValue
    public abstract static class Failure extends ValidationResult {

    }

    @AutoValue
    public abstract static class Pending extends ValidationResult {

    }

}
