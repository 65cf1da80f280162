/*
 * Builds the respondent user value from either a logged-in user's data or a guest user. Both
 * factories cast the input to its generated subclass to read its fields directly and copy them
 * into a generated builder. They throw NullPointerException as soon as entityBV, entityMIS,
 * idNumber or the id type mnemonic is null; other fields pass through unchecked. fromUserData can
 * replace the stored email or phone with the login text, while fromGuestUser copies the guest's
 * contact and functionality settings as they are.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RespondentUser implements Parcelable {

    public abstract Builder toBuilder();

    public static RespondentUser fromUserData(UserData userData, String functionality, String login, boolean isAuthByEmail, boolean searchToFriendly) {
        // The cast throws ClassCastException if userData is not the generated subclass; the same
        // holds for guestUser in fromGuestUser.
        $AutoValue_UserData data = ($AutoValue_UserData) userData;
        String customerPhoneNumber = data.phoneNumber;
        String email = data.emailAddressComplete;
        // When searchToFriendly is false, the login replaces one contact value: the email if
        // isAuthByEmail is true, otherwise the phone. For example, isAuthByEmail true with login
        // "a@b" sets email to "a@b" and keeps data.phoneNumber. When searchToFriendly is true,
        // both values come from the user data.
        if (!searchToFriendly) {
            if (isAuthByEmail) {
                email = login;
            } else {
                customerPhoneNumber = login;
            }
        }
        $AutoValue_RespondentUser.Builder builder = new $AutoValue_RespondentUser.Builder();
        builder.setUserId(data.systemUserId);
        builder.customerId = data.customerId;
        String entityBV = data.entityBV;
        if (entityBV == null) {
            throw new NullPointerException("Null entityBV");
        }
        builder.entityBV = entityBV;
        String entityMIS = data.entityMIS;
        if (entityMIS == null) {
            throw new NullPointerException("Null entityMIS");
        }
        builder.entityMIS = entityMIS;
        String idNumber = data.idNumber;
        if (idNumber == null) {
            throw new NullPointerException("Null idNumber");
        }
        builder.idNumber = idNumber;
        String idType = data.idTypeMnemonic;
        if (idType == null) {
            throw new NullPointerException("Null idType");
        }
        builder.idType = idType;
        builder.phoneVerified = data.phoneVerified;
        builder.setCustomerPhoneNumber(customerPhoneNumber);
        builder.functionality = functionality;
        // The config is set to an empty string and no adhesion token is set, unlike fromGuestUser,
        // which copies both from the guest.
        builder.functionalityConfig = "";
        builder.firstName = data.firstName;
        builder.lastName = data.lastName;
        builder.email = email;
        return builder.build();
    }

    public static RespondentUser fromGuestUser(GuestUser guestUser) {
        $AutoValue_RespondentUser.Builder builder = new $AutoValue_RespondentUser.Builder();
        $AutoValue_GuestUser guest = ($AutoValue_GuestUser) guestUser;
        builder.setUserId(guest.userId);
        String entityBV = guest.entityBV;
        if (entityBV == null) {
            throw new NullPointerException("Null entityBV");
        }
        builder.entityBV = entityBV;
        String entityMIS = guest.entityMIS;
        if (entityMIS == null) {
            throw new NullPointerException("Null entityMIS");
        }
        builder.entityMIS = entityMIS;
        String idNumber = guest.idNumber;
        if (idNumber == null) {
            throw new NullPointerException("Null idNumber");
        }
        builder.idNumber = idNumber;
        String idType = guest.idTypeMnemonic;
        if (idType == null) {
            throw new NullPointerException("Null idType");
        }
        builder.idType = idType;
        builder.functionality = guest.functionality;
        builder.phoneVerified = guest.phoneVerified;
        builder.setCustomerPhoneNumber(guest.customerPhoneNumber);
        builder.functionalityConfig = guest.functionalityConfig;
        builder.adhesionToken = guest.adhesionToken;
        builder.firstName = guest.firstName;
        builder.lastName = guest.lastName;
        builder.email = guest.email;
        return builder.build();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract RespondentUser build();

        public abstract Builder setCustomerPhoneNumber(String phone);

        public abstract Builder setUserId(String value);
    }
}
