/*
 * Models the outcome of a customer contact status lookup, with nested Failure and Success types.
 * parseOrDefault is the entry point: it hands the JSON to Success.parseSuccess and turns a
 * WrappedException into a FailedContactsRes instead of propagating it. parseSuccess reads the two
 * verification flags and the nested email and phone, filling in defaults for absent parts, and
 * builds the parcelable value through the Builder's public fields. hasVerifiedPhone and
 * hasVerifiedEmail then combine each string with its flag.
 */
package ar.bramevan.custom.challenge.sms.results;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.FailedContactsRes;
import unnamed.WrappedException;
import unnamed.JsonObject;

public abstract class SingleSelectCustomerStatusContactsRes {

    private SingleSelectCustomerStatusContactsRes() {
    }

    public static SingleSelectCustomerStatusContactsRes parseOrDefault(JsonObject response) {
        // Only WrappedException is caught; runtime exceptions from parsing still reach the caller.
        try {
            return Success.parseSuccess(response);
        } catch (WrappedException ae) {
            return new FailedContactsRes();
        }
    }

    @AutoValue
    public abstract static class Failure extends SingleSelectCustomerStatusContactsRes {
    }

    @AutoValue
    public abstract static class Success extends SingleSelectCustomerStatusContactsRes implements Parcelable {

        @AutoValue.Builder
        public abstract static class Builder {
        }

        /**
         * Parses the response. JSON structure:
         *     {
         *         "generic": {
         *             "emailVerifiedStatus": bool,
         *             "phoneNumberVerifiedStatus": bool
         *         },
         *         "electronicsContact": {
         *             "emailAddressComplete": string,
         *             "customer" : {
         *                 "contactPhone": {
         *                     "phoneNumber": string
         *                 }
         *             }
         *         }
         *     }
         */
        public static SingleSelectCustomerStatusContactsRes.Success parseSuccess(JsonObject response) throws WrappedException {

            // generic is the only lookup here without an opt fallback; inside it, each absent flag
            // defaults to false, meaning not verified.
            final JsonObject generic = response.getJsonObject("generic");
            final boolean emailVerified = generic.optBoolean("emailVerifiedStatus", false);
            final boolean phoneVerified = generic.optBoolean("phoneNumberVerifiedStatus", false);

            // Missing sections are replaced by empty objects so the chain of opt lookups continues
            // and ends in the "" defaults. For example, a response with no electronicsContact
            // yields an empty email and an empty phone number rather than an error.
            JsonObject electronicsContact = response.optJsonObject("electronicsContact");
            if (electronicsContact == null) {
                electronicsContact = new JsonObject();
            }
            String emailAddressComplete = electronicsContact.optString("emailAddressComplete", "");

            String phoneNumber;
            JsonObject customer = electronicsContact.optJsonObject("customer");
            if (customer == null) {
                customer = new JsonObject();
            }
            JsonObject contactPhone = customer.optJsonObject("contactPhone");
            if (contactPhone == null) {
                contactPhone = new JsonObject();
            }
            phoneNumber = contactPhone.optString("phoneNumber", "");

            // The builder is filled field by field, and the booleans are boxed on assignment. The
            // missing-property check below then passes the values to the parcelable subclass,
            // which unboxes the flags.
            $AutoValue_SingleSelectCustomerStatusContactsRes_Success.Builder builder = new $AutoValue_SingleSelectCustomerStatusContactsRes_Success.Builder();
            if (emailAddressComplete == null) {
                throw new NullPointerException("Null customerEmail");
            }
            builder.customerEmail = emailAddressComplete;
            builder.emailVerifiedStatus = emailVerified;
            if (phoneNumber == null) {
                throw new NullPointerException("Null customerPhoneNumber");
            }
            builder.customerPhoneNumber = phoneNumber;
            builder.phoneNumberVerifiedStatus = phoneVerified;

            String missing = "";
            if (builder.customerEmail == null) {
                missing += " customerEmail";
            }
            if (builder.customerPhoneNumber == null) {
                missing += " customerPhoneNumber";
            }
            if (builder.emailVerifiedStatus == null) {
                missing += " emailVerifiedStatus";
            }
            if (builder.phoneNumberVerifiedStatus == null) {
                missing += " phoneNumberVerifiedStatus";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_SingleSelectCustomerStatusContactsRes_Success(
                    builder.customerEmail,
                    builder.customerPhoneNumber,
                    builder.emailVerifiedStatus,
                    builder.phoneNumberVerifiedStatus);
        }

        /**
         * Verified means both present and flagged, so an empty number with the flag true still
         * returns false. The cast requires this instance to belong to the
         * $AutoValue_SingleSelectCustomerStatusContactsRes_Success hierarchy, as the values from
         * parseSuccess do.
         */
        public boolean hasVerifiedPhone() {
            $AutoValue_SingleSelectCustomerStatusContactsRes_Success success = ($AutoValue_SingleSelectCustomerStatusContactsRes_Success) this;
            return !success.customerPhoneNumber.isEmpty() && success.phoneNumberVerifiedStatus;
        }

        /**
         * Same rule for email: the address must be non-empty and emailVerifiedStatus must be true.
         */
        public boolean hasVerifiedEmail() {
            $AutoValue_SingleSelectCustomerStatusContactsRes_Success success = ($AutoValue_SingleSelectCustomerStatusContactsRes_Success) this;
            return !success.customerEmail.isEmpty() && success.emailVerifiedStatus;
        }
    }



}
