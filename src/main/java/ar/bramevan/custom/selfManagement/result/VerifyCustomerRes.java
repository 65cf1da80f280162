/*
 * Turns a verify-customer JSON response into an immutable, parcelable Success value, with Failure
 * and Pending as alternatives under the same base type that carry no properties. fromJson reads
 * the basicIndividualData, generic and customer sections, and the nested sexCode, with getObject.
 * Optional sections such as keyType, prospect, preAdhesionToken and systemUser are read with
 * optObject, and an absent one is replaced by an empty object or caught by a null check, so its
 * strings default to "". The collected strings and four entity objects are then passed in one
 * fixed order to the generated constructor.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import ar.bramevan.communication.services.common.entities.Address;
import ar.bramevan.communication.services.common.entities.BasicIndividualData;
import ar.bramevan.communication.services.common.entities.ContactPhone;
import ar.bramevan.communication.services.common.entities.Customer;

import com.google.auto.value.AutoValue;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Response when verifying the customer information
 */
public class VerifyCustomerRes {

    @AutoValue
    public abstract static class Success extends VerifyCustomerRes implements Parcelable {

        public static VerifyCustomerRes.Success fromJson(JsonObject jsonp) throws WrappedException2 {

            JsonObject jsonBid = jsonp.getObject("basicIndividualData");
            String fechaNacimiento = jsonBid.optString("sBirthDate","");
            // sexCode must be present inside basicIndividualData; only its mnemonic field falls
            // back to "".
            String sexCode = jsonBid.getObject("sexCode").optString("mnemonic", "");

            JsonObject jsonGen = jsonp.getObject("generic");
            String path = jsonGen.optString("path", "");
            String validateFullName = jsonGen.optString("validateFullName", "");

            // An absent keyType is swapped for an empty object, so keyType becomes "" instead of
            // the lookup running on null.
            JsonObject jsonKT = jsonp.optObject("keyType");
            if (jsonKT == null) jsonKT = new JsonObject();
            String keyType = jsonKT.optString("mnemonic", "");

            JsonObject jsonPro = jsonp.optObject("prospect");
            if (jsonPro == null) jsonPro = new JsonObject();
            String prospectId = jsonPro.optString("prospectId", "");

            JsonObject jsonCus = jsonp.getObject("customer");
            String customerFirstName = jsonCus.optString("firstName1","");
            String customerLastName = jsonCus.optString("lastName1","");

            String entityBV = jsonCus.optString("entityBV", "");
            String entityMis = jsonCus.optString("entityMIS","");
            JsonObject jsonResCt = jsonCus.optObject("residenceCode");
            // A missing residenceCode gives ""; when it is present, its mnemonic is read with
            // getString rather than optString.
            String residenceCodeMnemonic=(jsonResCt == null)? "" : jsonResCt.getString("mnemonic");

            JsonObject jsonPreat = jsonp.optObject("preAdhesionToken");
            String preAdhesionToken=(jsonPreat == null)? "" : jsonPreat.optString("value", "");

            JsonObject jsonSys = jsonp.optObject("systemUser");
            if (jsonSys == null) jsonSys = new JsonObject();
            String userId = jsonSys.optString("userId", "");

            // The generic section is read a second time with an empty fallback, so genericPath
            // holds the same path string as path above.
            JsonObject jsonGen2 = jsonp.optObject("generic");
            if (jsonGen2 == null) jsonGen2 = new JsonObject();
            String genericPath = jsonGen2.optString("path", "");


            final BasicIndividualData basicIndividualData = new BasicIndividualData(jsonBid);
            // The Customer entity is built from the customer object nested inside
            // basicIndividualData, not from the top-level customer section that supplies the names
            // and entity codes.
            final Customer customer = new Customer(jsonBid.getObject("customer"));

            // Absent address or contactPhone sections still produce entities, built from an empty
            // JsonObject, so neither of those arguments is null.
            JsonObject jsonTemp = jsonp.optObject("address");
            if (jsonTemp == null) jsonTemp =new JsonObject();
            final Address addressTemp = new Address(jsonTemp);

            jsonTemp = jsonp.optObject("contactPhone");
            if (jsonTemp == null) jsonTemp =new JsonObject();
            final ContactPhone contactPhoneTemp = new ContactPhone(jsonTemp);

            // The arguments follow the generated constructor's parameter order.
            return new AutoValue_VerifyCustomerRes_Success(
                    fechaNacimiento,
                    sexCode,
                    keyType,
                    path,
                    validateFullName,
                    userId,
                    customerFirstName,
                    customerLastName,
                    entityBV,
                    entityMis,
                    genericPath,
                    preAdhesionToken,
                    prospectId,
                    residenceCodeMnemonic,
                    basicIndividualData,
                    customer,
                    addressTemp,
                    contactPhoneTemp);
        }



        /**
         * Holds the sBirthDate string from basicIndividualData, which is passed in as
         * fechaNacimiento, or "" when that field is absent.
         */
        public abstract String birthDate();

        public abstract String customerFirstName();

        public abstract String customerLastName();

        public abstract String entityBV();

        public abstract String genericPath();

        public abstract String keyType();

        public abstract String preAdhesionToken();

        public abstract String prospectId();

        public abstract String userId();

        @AutoValue.Builder
        public abstract static class Builder {}
    }

    /**
     * Declares no properties, so any two Failure instances compare equal.
     */
    @AutoValue
    public abstract static class Failure extends VerifyCustomerRes {}

    @AutoValue
    public abstract static class Pending extends VerifyCustomerRes {}
}
