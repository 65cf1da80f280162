/*
 * Maps a JSON response from the contact check to one of three results: a success holding the
 * email-verified flag and an email code token, a VerifyContactsError wrapping a CMMError parsed
 * from the response, or a VerifyContactsUnknown. Each fallback runs only when the step before it
 * threw WrappedException2.
 */
package ar.bramevan.custom.challenge.emailAddress.results;

import static java.util.Optional.ofNullable;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

import unnamed.VerifyContactsError;
import unnamed.VerifyContactsUnknown;
import unnamed.WrappedException2;
import unnamed.JsonObject;

public abstract class VerifyCustomerContactsAndSendSecurityCodeRes {
    private VerifyCustomerContactsAndSendSecurityCodeRes() {
    }

    public static VerifyCustomerContactsAndSendSecurityCodeRes fromResponse(final JsonObject response) {

        try {
            return VerifyCustomerContactsAndSendSecurityCodeRes.Success.parseSuccess(response);
        } catch (WrappedException2 e) {
            try {
                return new VerifyContactsError(CMMError.fromJson(response));
            } catch (WrappedException2 f) {
                return new VerifyContactsUnknown();
            }
        }
    }

    @AutoValue
    public static abstract class Success extends VerifyCustomerContactsAndSendSecurityCodeRes implements Parcelable {

        public static Success parseSuccess(final JsonObject response) throws WrappedException2 {

            // Both "generic" and "emailCodeToken" fall back to empty objects when absent, so
            // missing blocks reach the field lookups instead of failing on null.
            final JsonObject generic = ofNullable(response.getJsonObject("generic")).orElse(new JsonObject());
            final boolean emailVerified = generic.getBoolean("emailVerified");
            final JsonObject emailCodeToken = ofNullable(response.getJsonObject("emailCodeToken")).orElse(new JsonObject());
            // The token is read from the "value" key, with an empty-string default.
            final String token = emailCodeToken
                    .getString("value", "");
            // This NullPointerException is not a WrappedException2, so it escapes fromResponse
            // instead of selecting the error result.
            if (token == null) {
                throw new NullPointerException("Null token");
            }

            return new AutoValue_VerifyCustomerContactsAndSendSecurityCodeRes_Success(emailVerified, token);
        }

        @AutoValue.Builder
        public static abstract class Builder {
        }
    }

    @AutoValue
    public static abstract class Error extends VerifyCustomerContactsAndSendSecurityCodeRes {
    }

    @AutoValue
    public static abstract class Unknown extends VerifyCustomerContactsAndSendSecurityCodeRes {
    }


}
