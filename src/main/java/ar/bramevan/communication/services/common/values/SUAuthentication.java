/*
 * Holds one authentication option of a system user: a type id, a schema id, and a dynamic type id
 * and weighting. parseList turns a JSON array, whose elements each wrap an authentication object,
 * into these values and defaults each missing value to an empty string. UserSession keeps the
 * resulting list and reads it to build soft token headers and user contexts.
 */
package ar.bramevan.communication.services.common.values;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;

import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.WrappedException2;

@AutoValue
public abstract class SUAuthentication implements Parcelable {

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract SUAuthentication build();

    }

    public static ArrayList<SUAuthentication> parseList(JsonArray authenticationsJa) {
        ArrayList<SUAuthentication> authenticationsList = new ArrayList<>();
        // A null array yields an empty list.
        if (authenticationsJa != null) {
            try {
                for (int i = 0; i < authenticationsJa.length(); i++) {
                    JsonObject jAuthentication = authenticationsJa.getObject(i).getObject("authentication");
                    // typeId and dynamicTypeId both come from the same authenticationTypeId key:
                    // this one is read by path here, and the other from the object fetched below.
                    String typeId = (String) JsonUtils.getByPath("dynamicAuthenticacion.authenticationType.authenticationTypeId", jAuthentication);
                    if (typeId == null) {
                        typeId = "";
                    }

                    String schemaId = (String) JsonUtils.getByPath("authenticationSchema.authenticationSchemaId", jAuthentication);
                    if (schemaId == null) {
                        schemaId = "";
                    }

                    JsonObject dynamicAuthenticationJo = (JsonObject) JsonUtils.getByPath("dynamicAuthenticacion.authenticationType", jAuthentication);
                    if (dynamicAuthenticationJo == null) {
                        // An empty object replaces a missing authenticationType, so the optString
                        // calls below return their empty-string defaults instead of failing.
                        dynamicAuthenticationJo = new JsonObject();
                    }

                    String dynamicWeighting = dynamicAuthenticationJo.optString("weighting", "");
                    String dynamicTypeId = dynamicAuthenticationJo.optString("authenticationTypeId", "");

                    $AutoValue_SUAuthentication.Builder builder = new $AutoValue_SUAuthentication.Builder();
                    builder.typeId = typeId;
                    builder.schemaId = schemaId;
                    if (dynamicWeighting == null) {
                        throw new NullPointerException("Null dynamicWeighting");
                    }
                    builder.dynamicWeighting = dynamicWeighting;
                    if (dynamicTypeId == null) {
                        throw new NullPointerException("Null dynamicTypeId");
                    }
                    builder.dynamicTypeId = dynamicTypeId;

                    authenticationsList.add(builder.build());
                }
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        return authenticationsList;
    }
}
