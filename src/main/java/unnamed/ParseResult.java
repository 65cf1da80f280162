/*
 * Parses a response into one of three outcomes, tried in order. The first is a confidence value
 * read from generic.confidence. If that fails, a CMMError is parsed from the whole object, and
 * otherwise the result is unknown.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

public class ParseResult {
    @AutoValue
    public abstract static class ConfidenceResult extends ParseResult {
    }

    @AutoValue
    public abstract static class ErrorResult extends ParseResult {
    }

    @AutoValue
    public abstract static class UnknownResult extends ParseResult {
    }

    public static ParseResult parse(JsonObject jsonObject) {
        try {
            return new ConfidenceResultImpl(jsonObject.getJsonObject("generic").getInt("confidence"));
        } catch (WrappedException2 t) {
            try {
                return new ErrorResultImpl(CMMError.fromJson(jsonObject));
            } catch (Exception e) {
                return new UnknownResultImpl();
            }
        }
    }
}
