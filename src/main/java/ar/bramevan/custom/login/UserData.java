/*
 * Immutable user-profile value whose fields, builder and Parcel support AutoValue generates.
 * empty() gives a fully defaulted instance, fromJson builds one from a login response, updateFrom
 * merges selected fields from a later response onto a copy, and buildSecurityHeader turns the
 * stored identity plus a password into a soft-token header. Methods reach fields by casting this
 * to the generated $AutoValue_UserData, and properties with no setter on Builder are assigned
 * directly on the generated builder's fields. When a JsonException occurs, fromJson and updateFrom
 * return their fallback instead of throwing.
 */
package ar.bramevan.custom.login;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.values.$AutoValue_SUAuthentication;
import ar.bramevan.communication.services.common.values.SUAuthentication;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonException;

@AutoValue
public abstract class UserData implements Parcelable {

    /**
     * Key of the nested customer object from which fromJson reads most profile fields.
     */
    public static final String CUSTOMER = "customer";

    /**
     * Estos son todos los datos disponibles de UserData junto con los defaults de cada uno de los campos
     */
    public static UserData empty() {
        $AutoValue_UserData.Builder builder = new $AutoValue_UserData.Builder();
        builder.setIdTypeMnemonic("");
        builder.setIdNumber("");
        // Properties missing from Builder, such as segmentName here, are set through the generated
        // builder's fields; every one of the 21 properties is given a value so that build()
        // succeeds.
        builder.segmentName = "";
        builder.setSystemUserId("");
        builder.setPhoneNumber("");
        builder.setEmailAddressComplete("");
        builder.setLastName("");
        builder.setFirstName("");
        builder.authentications = new ArrayList<>();
        builder.setIdTypeOriginalCodes("");
        builder.institutionId = "";
        builder.alias = "";
        builder.tokenValue = "";
        builder.setHasSessionMODOActive(true);
        // hasSecretQuestion is a string. The default here is "false", whereas fromJson uses "0"
        // when the response has no generic object.
        builder.hasSecretQuestion = "false";
        builder.setEntityMIS("");
        builder.entityBV = "";
        builder.customerId = "";
        builder.setPhoneVerified(false);
        builder.gender = "";
        builder.useLogin = true;
        return builder.build();
    }

    /**
     * Returns null in three cases: the password is null, no stored authentication has the
     * soft-token typeId, or any step throws, for example when idTypeOriginalCodes has no '='.
     */
    @Nullable
    public SecurityHeader buildSecurityHeader(@Nullable String password) {
        if (password == null) {
            return null;
        }
        try {
            $AutoValue_UserData data = ($AutoValue_UserData) this;
            // The alias takes the piece between the first and second '=' in idTypeOriginalCodes
            // and removes every ';' from it. For example, codes "x=12;" and user id "u9" give
            // SOFT_TOKEN_PRISMA-ARG-12-u9.
            String keyAlias = "SOFT_TOKEN_"
                    + "PRISMA-ARG-"
                    + data.idTypeOriginalCodes.split("=")[1].replace(";", "")
                    + "-"
                    + data.systemUserId;

            // keyValue joins mnemonic, id number and password with ';', for example M;123;pw.
            String keyValue = data.idTypeMnemonic + ";"
                    + data.idNumber + ";"
                    + password;

            SUAuthentication authentication = null;

            // Uses the first authentication whose typeId equals the soft-token id; a null list
            // skips the search and leads to a null result.
            if (data.authentications != null) {
                for (SUAuthentication item : data.authentications) {
                    if ((($AutoValue_SUAuthentication) item).typeId.equals("uriTech=METODO_AUTENTICACION@150;uriSFB=SOFT_TOKEN_PRISMA;")) {
                        authentication = item;
                        break;
                    }
                }
            }

            if (authentication != null) {
                $AutoValue_SUAuthentication found = ($AutoValue_SUAuthentication) authentication;
                // The header copies the derived key pair plus the matched authentication's schema,
                // weighting and method type.
                SecurityHeader securityHeader = new SecurityHeader();
                securityHeader.keyAlias = keyAlias;
                securityHeader.keyValue = keyValue;
                securityHeader.authenticationMethodSchema = found.schemaId;
                securityHeader.authenticationMethodWeighting = found.dynamicWeighting;
                securityHeader.method = found.dynamicTypeId;
                return securityHeader;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * updateFrom uses this to start from a copy that holds every current value.
     */
    public abstract Builder toBuilder();

    /** The system user id, as the generated value class holds it. */
    public String systemUserId() {
        return (($AutoValue_UserData) this).systemUserId;
    }

    /**
     * Starts from empty() and returns that default unchanged when the object is null, when it has
     * no customer, or when a JsonException occurs partway. Only a complete parse builds a new
     * instance, and that instance takes useLogin from the argument.
     */
    public static UserData fromJson(JsonObject jsonObject, boolean useLogin) {
        UserData userData = empty();
        if (jsonObject == null) {
            return userData;
        }
        try {

            JsonObject customer = jsonObject.optJsonObject(CUSTOMER);
            boolean hasSessionMODOActive = true;
            if (customer != null) {
                // Only the exact string "true" keeps the flag set. A missing key counts as "true",
                // while values such as "TRUE" or "1" clear it.
                String hasSessionMODOActiveStr = customer.getString("hasSessionMODOActive", "true");
                if (!hasSessionMODOActiveStr.equals("true")) {
                    hasSessionMODOActive = false;
                }
            }
            if (customer == null) {
                return userData;
            }
            JsonArray authenticationsJson = customer.getJsonArray("authentications");
            ArrayList<SUAuthentication> authentications = SUAuthentication.parseList(authenticationsJson);

            String alias = "";
            // The alias comes only from the first entry's nested authentication object.
            if (authenticationsJson != null)
                alias = authenticationsJson.getJsonObject(0)
                        .getJsonObject("authentication")
                        .getString("alias");

            // Identification number, identification type and entity fields are read without a
            // default, while names, phone, email, token and customerId fall back to "".
            String idNumber = customer.getString("identificationNumber");

            JsonObject identificationType = customer.getJsonObject("identificationType");
            String idTypeOriginalCodes = identificationType.getString("originalCodes");
            String idTypeMnemonic = identificationType.getString("mnemonic");
            String firstName = customer.getString("firstName1", "");
            String lastName = customer.getString("lastName1", "");

            JsonObject contactPhone = customer.optJsonObject("contactPhone");
            JsonObject token = customer.optJsonObject("token");
            String tokenValue = "";
            if (token != null) {
                tokenValue = token.getString("value", "");
            }
            String phoneNumber = "";
            if (contactPhone != null) {
                phoneNumber = contactPhone.getString("phoneNumber", "");
            }
            JsonObject electronicsContact = customer.optJsonObject("electronicsContact");
            String emailAddressComplete = "";
            if (electronicsContact != null) {
                emailAddressComplete = electronicsContact.getString("emailAddressComplete", "");
            }

            // systemUserId comes from the top-level systemUser object, while segment and
            // institution come from the first entry of the separate systemUsers array.
            JsonObject systemUserJson = jsonObject.optJsonObject("systemUser");
            String systemUserId = "";
            if (systemUserJson != null) {
                systemUserId = systemUserJson.getString("userId", "");
            }

            String segmentName = "";
            String institutionId = "";
            JsonArray systemUsersArray = jsonObject.getJsonArray("systemUsers");
            if (systemUsersArray != null) {
                JsonObject systemUserObject = systemUsersArray.getJsonObject(0).getJsonObject("systemUser");
                JsonObject institutionObject = systemUserObject.optJsonObject("institution");
                if (institutionObject != null) {
                    JsonObject segment = institutionObject.optJsonObject("segment");
                    if (segment != null)
                        segmentName = segment.getString("name", "");
                    // The key is read exactly as spelled here; a different spelling in the
                    // response leaves institutionId as "".
                    institutionId = institutionObject.getString("sIntitutionId", "");
                }
            }

            String entityBV = customer.getString("entityBV");

            String entityMIS = customer.getString("entityMIS");
            String customerId = customer.getString("customerId", "");

            JsonObject genericJson = jsonObject.optJsonObject("generic");
            boolean phoneVerified = false;
            String hasSecretQuestion = "0";

            // When a generic object is present, a missing hasSecretQuestion becomes "" rather than
            // "0".
            if (genericJson != null) {
                hasSecretQuestion = genericJson.getString("hasSecretQuestion", "");
                phoneVerified = genericJson.optBoolean("phoneNumberVerifiedStatus", false);
            }

            // This fills a fresh builder, not empty(). Gender is never set, so it is null in the
            // result, unlike the "" that empty() gives.
            $AutoValue_UserData.Builder builder = new $AutoValue_UserData.Builder();
            builder.authentications = authentications;
            builder.setIdNumber(idNumber);
            builder.setFirstName(firstName);
            builder.setLastName(lastName);
            builder.setIdTypeMnemonic(idTypeMnemonic);
            builder.setSystemUserId(systemUserId);
            builder.setPhoneNumber(phoneNumber);
            builder.segmentName = segmentName;
            builder.institutionId = institutionId;
            builder.setEmailAddressComplete(emailAddressComplete);
            builder.setIdTypeOriginalCodes(idTypeOriginalCodes);
            builder.alias = alias;
            builder.tokenValue = tokenValue;
            builder.setHasSessionMODOActive(hasSessionMODOActive);
            // These NullPointerExceptions are not JsonExceptions, so the catch below does not turn
            // them into the default result.
            if (hasSecretQuestion == null) {
                throw new NullPointerException("Null hasSecretQuestion");
            }
            builder.hasSecretQuestion = hasSecretQuestion;
            builder.entityBV = entityBV;
            builder.setEntityMIS(entityMIS);
            if (customerId == null) {
                throw new NullPointerException("Null customerId");
            }
            builder.customerId = customerId;
            builder.setPhoneVerified(phoneVerified);
            builder.useLogin = useLogin;
            userData = builder.build();

            return userData;

        } catch (JsonException ignored) {
            return userData;
        }
    }

    /**
     * Returns a copy of this instance with authentications, identity, names, segment, institution,
     * system user id and the session flag replaced from the response. Other fields, such as phone,
     * email and token, are kept. A null object or a JsonException returns this unchanged.
     */
    public UserData updateFrom(JsonObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        try {

            JsonObject systemUser = jsonObject.getJsonObject("systemUser");

            // systemUser and its institution are required. The customer that holds identification
            // and the session flag sits under institution, while names come from
            // systemUser.customer.
            JsonObject institution = systemUser.getJsonObject("institution");
            JsonObject customer = institution.optJsonObject("customer");

            boolean hasSessionMODOActive = true;
            if (customer != null) {
                String hasSessionMODOActiveStr = customer.getString("hasSessionMODOActive", "true");
                if (!hasSessionMODOActiveStr.equals("true")) {
                    hasSessionMODOActive = false;
                }
            }

            JsonObject systemUserCustomer = systemUser.optJsonObject("customer");

            String firstName = null;
            String lastName = null;
            if (systemUserCustomer != null) {
                firstName = systemUserCustomer.getString("firstName1", "");
                lastName = systemUserCustomer.getString("lastName1", "");
            }

            ArrayList<SUAuthentication> authentications =
                    SUAuthentication.parseList(systemUser.getJsonArray("authentications"));


            String idNumber = null;
            String idTypeMnemonic = null;
            if (customer != null) {

                idNumber = customer.getString("identificationNumber", "");

                // Checking the key first means getJsonObject is called only when
                // identificationType is present.
                if (customer.map.containsKey("identificationType")) {
                    JsonObject identificationType = customer.getJsonObject("identificationType");
                    idTypeMnemonic = identificationType.getString("mnemonic", "");
                }
            }

            String systemUserId = systemUser.getString("userId", "");

            String segmentName = null;
            // segment is read from the top level of this response, not from the institution as in
            // fromJson.
            if (jsonObject.map.containsKey("segment")) {
                segmentName = jsonObject.getJsonObject("segment").getString("name", "");
            }

            String institutionId = institution.getString("sIntitutionId", "");

            $AutoValue_UserData.Builder builderUserData = ($AutoValue_UserData.Builder) toBuilder();
            builderUserData.authentications = authentications;
            builderUserData.setIdNumber(idNumber);
            builderUserData.setFirstName(firstName);
            builderUserData.segmentName = segmentName;
            builderUserData.setLastName(lastName);
            builderUserData.setIdTypeMnemonic(idTypeMnemonic);
            builderUserData.institutionId = institutionId;
            builderUserData.setSystemUserId(systemUserId);
            builderUserData.setHasSessionMODOActive(hasSessionMODOActive);

            return builderUserData.build();
        } catch (JsonException ignored) {
            return this;
        }
    }

    /**
     * Declares setters for only some properties; the rest are assigned on the generated builder's
     * fields, as empty(), fromJson and updateFrom do.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setIdTypeMnemonic(String idTypeMnemonic);

        public abstract Builder setIdNumber(String idNumber);

        public abstract Builder setFirstName(String firstName);

        public abstract Builder setGender(String gender);

        public abstract Builder setLastName(String lastName);

        public abstract Builder setSystemUserId(String systemUserId);

        public abstract Builder setPhoneNumber(String phoneNumber);

        public abstract Builder setEmailAddressComplete(String emailAddressComplete);

        public abstract Builder setIdTypeOriginalCodes(String idTypeOriginalCodes);

        public abstract Builder setHasSessionMODOActive(boolean hasSessionMODOActive);

        public abstract Builder setEntityMIS(String entityMIS);

        public abstract Builder setPhoneVerified(boolean phoneVerified);

        public abstract UserData build();
    }
}
