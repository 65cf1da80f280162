/*
 * Turns a JSON response into one of three results for the identification-type list. parse first
 * tries Success.parseSuccess. If that throws WrappedException2, it tries to read a CMMError and
 * wraps it in GetIdTypesError, and if that also throws, it returns GetIdTypesEmpty. parseSuccess
 * builds one IdentificationType for each entry of the identificationTypes array.
 */
package ar.bramevan.custom.selfManagement.result;

import android.os.Parcelable;

import ar.bramevan.communication.CMMError;
import ar.bramevan.model.EnumItem;
import ar.bramevan.model.IdentificationType;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

import unnamed.GetIdTypesError;
import unnamed.GetIdTypesEmpty;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.WrappedException2;

public abstract class GetIdTypesRes {

  public static GetIdTypesRes parse(JsonObject json) {
    try {
      return Success.parseSuccess(json);
    } catch (WrappedException2 e) {
      try {
        final CMMError cmmError = CMMError.fromJson(json);
        return new GetIdTypesError(cmmError);
      } catch (WrappedException2 we) {
        // neither a success nor an error payload: fall back to an empty result
      }
    }
    return new GetIdTypesEmpty();
  }

  @AutoValue
  public abstract static class Error extends GetIdTypesRes {

  }

  @AutoValue
  public abstract static class EmptyResult extends GetIdTypesRes {

  }

  @AutoValue
  public abstract static class Success extends GetIdTypesRes implements Parcelable {

    public static Success parseSuccess(JsonObject json) throws WrappedException2 {

      // A status_code other than 200 still yields a Success, only with an empty list; for example,
      // 500 gives a Success with zero items, not an error result.
      if (json.getInt("status_code") != 200) {
        final ArrayList<EnumItem> identificationTypes = new ArrayList<>();
        return new AutoValue_GetIdTypesRes_Success(identificationTypes);
      }

      final JsonArray identificationTypesJson = json.getJsonArray("identificationTypes");
      final ArrayList<EnumItem> identificationTypes = new ArrayList<>();

      for (int i = 0; i < identificationTypesJson.length(); i++) {
        // Each array element must hold a nested identificationType object, which is unwrapped
        // before its fields are read.
        final JsonObject idTypeJson = identificationTypesJson.getJsonObject(i)
            .getJsonObject("identificationType");

        // Absent fields become empty strings rather than null.
        final String mnemonic = idTypeJson.optString("mnemonic", "");
        final String shortDesc = idTypeJson.optString("shortDesc", "");
        final String longDesc = idTypeJson.optString("longDesc", "");
        final String originalCodes = idTypeJson.optString("originalCodes", "");

        final EnumItem identificationType = new IdentificationType();
        identificationType.mnemonic = mnemonic;
        identificationType.shortDesc = shortDesc;
        identificationType.longDesc = longDesc;
        identificationType.originalCodes = originalCodes;
        identificationTypes.add(identificationType);
      }

      return new AutoValue_GetIdTypesRes_Success(identificationTypes);
    }
  }
}
