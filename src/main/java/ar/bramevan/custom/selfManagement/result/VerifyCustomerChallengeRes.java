/*
 * Turns a challenge-verification JSON response into an immutable Success value. parseSuccess reads
 * each property from the JSON and copies it into a generated builder, with a null check for most
 * of them. It then gathers any still-null property names into one message and throws
 * IllegalStateException if there are any; otherwise it calls the generated constructor. Error and
 * EmptyResult declare no members, and the declared Builder is empty, so the fields of the
 * generated $AutoValue builder are set directly.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.CommonHelpers;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public class VerifyCustomerChallengeRes {

  @AutoValue
  public abstract static class Error extends VerifyCustomerChallengeRes {

  }

  @AutoValue
  public abstract static class EmptyResult extends VerifyCustomerChallengeRes {

  }

  @AutoValue
  public abstract static class Success extends VerifyCustomerChallengeRes implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {

    }

    /**
     * Lookups through get calls supply no default, unlike the opt calls, which fall back to an
     * empty string; the method passes WrappedException2 on to its caller.
     */
    public static Success parseSuccess(JsonObject json) throws WrappedException2 {

      // signedTermsAndConditions comes from the generic object and tokenValue from
      // adhesionToken.value, both read without defaults.
      final String signedTermsAndConditions =
          json.getJsonObject("generic").getString("signedTermsAndConditions");
      final String tokenValue =
          json.getJsonObject("adhesionToken").getString("value");
      // The value sits four levels deep: authentication, dynamicAuthenticacion,
      // authenticationType, then authenticationTypeId.
      final String authenticationTypeId =
          json.getJsonObject("authentication").getJsonObject("dynamicAuthenticacion")
              .getJsonObject("authenticationType")
              .getString("authenticationTypeId");
      // A missing sBirthDate defaults to an empty string, but the basicIndividualData object
      // itself is read without a default.
      final String sBirthDate =
          json.getJsonObject("basicIndividualData").optString("sBirthDate", "");
      final JsonObject customerJson =
          json.getJsonObject("customer");
      // The cuit object is optional; when it is absent, identificationNumberCuit becomes an empty
      // string.
      final JsonObject customerCuitJson =
          customerJson.optJsonObject("cuit");
      final String identificationNumberCuit =
          customerCuitJson == null ? "" : customerCuitJson.optString("identificationNumber", "");
      final String entityBV =
          customerJson.optString("entityBV", "");
      final String entityMIS =
          customerJson.optString("entityMIS", "");
      final String customerFirstName =
          customerJson.optString("firstName1", "");
      final String customerLastName =
          customerJson.optString("lastName1", "");
      final String identificationNumber =
          customerJson.optString("identificationNumber", "");
      // If identificationType or residenceCode exists, its mnemonic is read without a default; if
      // the object is absent, the mnemonic becomes an empty string.
      final JsonObject customerIdTypeJson =
          customerJson.optJsonObject("identificationType");
      final String identificationTypeMnemonic =
          customerIdTypeJson == null ? "" : customerIdTypeJson.getString("mnemonic");
      final JsonObject residenceCodeJson =
          customerJson.optJsonObject("residenceCode");
      final String residenceCodeMnemonic =
          residenceCodeJson == null ? "" : residenceCodeJson.getString("mnemonic");
      // Only the first terms-and-conditions entry is used, and its text and version are read
      // without defaults.
      final JsonArray tycListJson = json.getJsonArray("termsAndConditionsList");
      final JsonObject tycJson = (JsonObject) tycListJson.get(0);
      final JsonObject tycJson2 = tycJson.getJsonObject("termsAndConditions");

      final String tyc = tycJson2.getString("termsAndConditionsText");
      final String termsAndConditionsVersion =
          tycJson2.getString("termsAndConditionsVersion");

      // Fields of the generated builder are assigned directly, and each one preceded by a check
      // throws NullPointerException naming the property when the value is null.
      final $AutoValue_VerifyCustomerChallengeRes_Success.Builder builder =
          new $AutoValue_VerifyCustomerChallengeRes_Success.Builder();
      builder.signedTermsAndConditions = signedTermsAndConditions;
      builder.tokenValue = tokenValue;
      builder.authenticationTypeId = authenticationTypeId;
      if (sBirthDate == null) {
        throw new NullPointerException("Null sBirthDate");
      }
      builder.sBirthDate = sBirthDate;
      if (identificationNumberCuit == null) {
        throw new NullPointerException("Null identificationNumberCuit");
      }
      builder.identificationNumberCuit = identificationNumberCuit;
      if (entityBV == null) {
        throw new NullPointerException("Null entityBV");
      }
      builder.entityBV = entityBV;
      if (entityMIS == null) {
        throw new NullPointerException("Null entityMIS");
      }
      builder.entityMIS = entityMIS;
      if (identificationNumber == null) {
        throw new NullPointerException("Null identificationNumber");
      }
      builder.identificationNumber = identificationNumber;
      // This property, tyc, residenceCodeMnemonic, termsAndConditionsVersion and the first three
      // properties are stored without an immediate check, so a null in any of them is reported
      // only by the scan below.
      builder.identificationTypeMnemonic = identificationTypeMnemonic;
      builder.tyc = tyc;
      if (customerFirstName == null) {
        throw new NullPointerException("Null customerFirstName");
      }
      builder.customerFirstName = customerFirstName;
      if (customerLastName == null) {
        throw new NullPointerException("Null customerLastName");
      }
      builder.customerLastName = customerLastName;
      builder.residenceCodeMnemonic = residenceCodeMnemonic;
      builder.termsAndConditionsVersion = termsAndConditionsVersion;

      // collect every required property that is still unset
      String missing = "";
      // signedTermsAndConditions is tested through the local variable, which holds the same value
      // as the builder field. Each null property appends a space and its name; for example, a null
      // tokenValue and tyc give the message Missing required properties: tokenValue tyc.
      if (signedTermsAndConditions == null) {
        missing = " signedTermsAndConditions";
      }
      if (builder.tokenValue == null) {
        missing = CommonHelpers.concat(missing, " tokenValue");
      }
      if (builder.authenticationTypeId == null) {
        missing = CommonHelpers.concat(missing, " authenticationTypeId");
      }
      if (builder.sBirthDate == null) {
        missing = CommonHelpers.concat(missing, " sBirthDate");
      }
      if (builder.identificationNumberCuit == null) {
        missing = CommonHelpers.concat(missing, " identificationNumberCuit");
      }
      if (builder.entityBV == null) {
        missing = CommonHelpers.concat(missing, " entityBV");
      }
      if (builder.entityMIS == null) {
        missing = CommonHelpers.concat(missing, " entityMIS");
      }
      if (builder.customerFirstName == null) {
        missing = CommonHelpers.concat(missing, " customerFirstName");
      }
      if (builder.identificationNumber == null) {
        missing = CommonHelpers.concat(missing, " identificationNumber");
      }
      if (builder.identificationTypeMnemonic == null) {
        missing = CommonHelpers.concat(missing, " identificationTypeMnemonic");
      }
      if (builder.customerLastName == null) {
        missing = CommonHelpers.concat(missing, " customerLastName");
      }
      if (builder.residenceCodeMnemonic == null) {
        missing = CommonHelpers.concat(missing, " residenceCodeMnemonic");
      }
      if (builder.tyc == null) {
        missing = CommonHelpers.concat(missing, " tyc");
      }
      if (builder.termsAndConditionsVersion == null) {
        missing = CommonHelpers.concat(missing, " termsAndConditionsVersion");
      }
      // Any appended name means at least one property is null, so no Success is built.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concat("Missing required properties:", missing));
      }

      // Arguments follow the constructor's parameter order, not the assignment order above, so
      // keep them in step with that constructor when adding a property.
      return new AutoValue_VerifyCustomerChallengeRes_Success(
          builder.signedTermsAndConditions,
          builder.tokenValue,
          builder.authenticationTypeId,
          builder.sBirthDate,
          builder.identificationNumberCuit,
          builder.entityBV,
          builder.entityMIS,
          builder.customerFirstName,
          builder.identificationNumber,
          builder.identificationTypeMnemonic,
          builder.customerLastName,
          builder.residenceCodeMnemonic,
          builder.tyc,
          builder.termsAndConditionsVersion);
    }

  }
}
