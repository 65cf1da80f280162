/*
 * Represents one enumeration value as a Parcelable value type, built either from a pair of strings
 * or from a JSON object whose nested "enum" object supplies its text. Both factories fill all six
 * non-null strings of the constructor.
 */
package ar.bramevan.custom.echeck.ui.emit_check;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import unnamed.JsonObject;
import unnamed.WrappedException2;

/**
 * Clase que imita el uso de un Enum.
 * La implementa la clase autogenerada «AutoValue_BSEnum».
 */
@AutoValue
public abstract class BSEnum implements Parcelable {

    /**
     * uid becomes the mnemonic and value becomes the shortDesc, while the other four fields are
     * empty strings. So create("A", "Alpha") equals only another value with those same empty
     * fields.
     */
    public static BSEnum create(String uid, String value) {
        return new AutoValue_BSEnum(uid, value, "", "", "", "");
    }

    /**
     * Needs an "enum" object whose shortDesc, longDesc and mnemonic are read with getString;
     * originalCodes, id and name fall back to empty strings when absent. mnemonic goes first to
     * the constructor even though it is read third.
     */
    public static BSEnum fromJson(JsonObject json) throws WrappedException2 {
        JsonObject enumObject = json.getObject("enum");
        String shortDesc = enumObject.getString("shortDesc");
        String longDesc = enumObject.getString("longDesc");
        String mnemonic = enumObject.getString("mnemonic");
        return new AutoValue_BSEnum(
                mnemonic,
                shortDesc,
                longDesc,
                enumObject.optString("originalCodes", ""),
                enumObject.optString("id", ""),
                enumObject.optString("name", ""));
    }

}
