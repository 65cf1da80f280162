/*
 * Models the result of a wallet authentication response. The private constructor blocks subclasses
 * outside this class. fromResponse picks a result by trying, in order, the hash flag, then an
 * error parse, then a fallback.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

public abstract class WalletAuthResult {

    private WalletAuthResult() {
    }

    @AutoValue
    public abstract static class ValidResult extends WalletAuthResult {

    }

    @AutoValue
    public abstract static class FailureResult extends WalletAuthResult {

    }

    @AutoValue
    public abstract static class UnknownResult extends WalletAuthResult {

    }

    /**
     * The result comes from generic.validHash if it can be read, otherwise from a CMMError parse
     * of the whole response. If both throw WrappedException2, FallbackResult is returned, and a
     * response holding both parts yields the validHash result.
     */
    public static WalletAuthResult fromResponse(JsonObject response) {
        try {
            final JsonObject generic = response.getJsonObject("generic");
            final boolean validHash = generic.getBoolean("validHash");
            return new HashValidSuccess(validHash);
        } catch (WrappedException2 e) {
            // ignora
        }
        try {
            final CMMError error = CMMError.fromJson(response);
            return new ErrorResult2(error);
        } catch (WrappedException2 e) {
            // ignora
        }
        return new FallbackResult();
    }

}
