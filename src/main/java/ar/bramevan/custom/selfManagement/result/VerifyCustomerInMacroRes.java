/*
 * Turns a verify-customer-in-macro JSON response into a result. parse tries Success.parseSuccess
 * and, if that throws WrappedException2, wraps a CMMError in VerifyCustomerErrorResult; if the
 * error read throws too, it returns VerifyCustomerEmptyResult. parseSuccess is lenient: absent
 * customer, keyType and bankSegment objects are replaced by empty ones, so their strings default
 * to empty and Customer and BankSegment are always built. Only the generic object is looked up
 * without a default.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.BankSegment;
import ar.bramevan.communication.services.common.entities.Customer;

import com.google.auto.value.AutoValue;

import unnamed.CommonHelpers;
import unnamed.JsonObject;
import unnamed.VerifyCustomerEmptyResult;
import unnamed.VerifyCustomerErrorResult;
import unnamed.WrappedException2;

public abstract class VerifyCustomerInMacroRes {

  /**
   * The error path runs only when parseSuccess throws WrappedException2, and the empty result only
   * when CMMError.fromJson throws it as well.
   */
  public static VerifyCustomerInMacroRes parse(JsonObject json) {
    try {
      return Success.parseSuccess(json);
    } catch (WrappedException2 e) {
      try {
        final CMMError cmmError = CMMError.fromJson(json);
        return new VerifyCustomerErrorResult(cmmError);
      } catch (WrappedException2 we) {
        // neither a success nor an error payload: fall back to an empty result
      }
    }
    return new VerifyCustomerEmptyResult();
  }

  @AutoValue
  public abstract static class Error extends VerifyCustomerInMacroRes {

  }

  @AutoValue
  public abstract static class EmptyResult extends VerifyCustomerInMacroRes {

  }

  @AutoValue
  public abstract static class Success extends VerifyCustomerInMacroRes implements Parcelable {

    /**
     * With an absent customer or keyType object, parseSuccess passes empty strings, so entityBV()
     * or keyTypeMnemonic() then return empty strings.
     */
    public abstract String entityBV();

    public abstract String entityMIS();

    public abstract String keyTypeMnemonic();

    public abstract String genericPath();

    @AutoValue.Builder
    public abstract static class Builder {

    }

    public static Success parseSuccess(JsonObject json) throws WrappedException2 {

      // A missing customer object is replaced by an empty one, so entityBV and entityMIS fall back
      // to empty strings and Customer is still built from it.
      JsonObject customerJson = json.optJsonObject("customer");
      if (customerJson == null) {
        customerJson = new JsonObject();
      }
      final String entityBV = customerJson.optString("entityBV", "");
      final String entityMIS = customerJson.optString("entityMIS", "");
      JsonObject keyTypeJson = json.optJsonObject("keyType");
      if (keyTypeJson == null) {
        keyTypeJson = new JsonObject();
      }
      final String keyTypeLongDesc = keyTypeJson.optString("longDesc", "");
      final String keyTypeMnemonic = keyTypeJson.optString("mnemonic", "");
      final String keyTypeOriginalCodes = keyTypeJson.optString("originalCodes", "");
      final String keyTypeShortDesc = keyTypeJson.optString("shortDesc", "");
      // generic is the one object read without a default, though its path still defaults to an
      // empty string.
      final String genericPath = json.getJsonObject("generic").optString("path", "");
      final Customer customer = new Customer(customerJson);
      // An absent bankSegment likewise becomes an empty object, so bankSegment is never null here
      // even though the constructor accepts null.
      final JsonObject bankSegmentJson = json.optJsonObject("bankSegment");
      final BankSegment bankSegment = new BankSegment(
          bankSegmentJson == null ? new JsonObject() : bankSegmentJson);

      // The declared Builder is empty, so the generated builder's fields are set directly, each
      // string after a null check that throws NullPointerException naming the property.
      final $AutoValue_VerifyCustomerInMacroRes_Success.Builder builder =
          new $AutoValue_VerifyCustomerInMacroRes_Success.Builder();
      if (entityBV == null) {
        throw new NullPointerException("Null entityBV");
      }
      builder.entityBV = entityBV;
      if (entityMIS == null) {
        throw new NullPointerException("Null entityMIS");
      }
      builder.entityMIS = entityMIS;
      if (keyTypeLongDesc == null) {
        throw new NullPointerException("Null keyTypeLongDesc");
      }
      builder.keyTypeLongDesc = keyTypeLongDesc;
      if (keyTypeMnemonic == null) {
        throw new NullPointerException("Null keyTypeMnemonic");
      }
      builder.keyTypeMnemonic = keyTypeMnemonic;
      if (keyTypeOriginalCodes == null) {
        throw new NullPointerException("Null keyTypeOriginalCodes");
      }
      builder.keyTypeOriginalCodes = keyTypeOriginalCodes;
      if (keyTypeShortDesc == null) {
        throw new NullPointerException("Null keyTypeShortDesc");
      }
      builder.keyTypeShortDesc = keyTypeShortDesc;
      if (genericPath == null) {
        throw new NullPointerException("Null genericPath");
      }
      builder.genericPath = genericPath;
      // customer and bankSegment get no null check and are left out of the missing-property scan.
      builder.customer = customer;
      builder.bankSegment = bankSegment;

      // collect every required property that is still unset
      String missing = "";
      // entityBV is tested through the local variable, which holds the same value as
      // builder.entityBV. Each null property adds a space and its name; for example, a null
      // entityMIS and genericPath give Missing required properties: entityMIS genericPath.
      if (entityBV == null) {
        missing = " entityBV";
      }
      if (builder.entityMIS == null) {
        missing = CommonHelpers.concat(missing, " entityMIS");
      }
      if (builder.keyTypeLongDesc == null) {
        missing = CommonHelpers.concat(missing, " keyTypeLongDesc");
      }
      if (builder.keyTypeMnemonic == null) {
        missing = CommonHelpers.concat(missing, " keyTypeMnemonic");
      }
      if (builder.keyTypeOriginalCodes == null) {
        missing = CommonHelpers.concat(missing, " keyTypeOriginalCodes");
      }
      if (builder.keyTypeShortDesc == null) {
        missing = CommonHelpers.concat(missing, " keyTypeShortDesc");
      }
      if (builder.genericPath == null) {
        missing = CommonHelpers.concat(missing, " genericPath");
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concat("Missing required properties:", missing));
      }

      // Arguments are positional in constructor order, matching the order that writeToParcel and
      // createFromParcel use.
      return new AutoValue_VerifyCustomerInMacroRes_Success(
          builder.entityBV,
          builder.entityMIS,
          builder.keyTypeLongDesc,
          builder.keyTypeMnemonic,
          builder.keyTypeOriginalCodes,
          builder.keyTypeShortDesc,
          builder.genericPath,
          builder.customer,
          builder.bankSegment);
    }

  }
}
