/*
 * Base class for enumeration entries such as Concept, Currency, Status and Product. It holds six
 * descriptive strings, loaded from JSON or a Parcel and written back in a fixed order. Subclasses
 * call super first in both directions, then append their own fields, and each one names its enum
 * type through getEnumType. JSON_STRUCTURE exposes ROOT_PATH as the root of that structure.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import unnamed.JsonObject;

public abstract class EnumItem implements Parcelable {
    /**
     * Directorio raiz dentro del archivo JSON donde se encuentran
     * todos los ENUMS
     */
    public static final String ROOT_PATH = "enumItem";
    /**
     * These key constants hold the same text as the keys that loadFromJson reads.
     */
    public static final String MNEMONIC = "mnemonic";
    public static final String INTERNAL_VALUES = "internalValues";
    public static final String ORIGINAL_CODES = "originalCodes";
    public static final String CODE_BANK = "codeBank";
    public String mnemonic;
    public String shortDesc;
    public String longDesc;
    public String originalCodes;
    public String internalValues;
    public String codeBank;

    /**
     * The chained assignment sets all six strings to empty. The JSON constructor differs: given
     * null, it leaves them null.
     */
    public EnumItem() {
        this.mnemonic = shortDesc = longDesc = originalCodes = internalValues = codeBank = "";
    }

    public EnumItem(JsonObject json) {
        loadFromJson(json);
    }

    /**
     * This method is public, so an existing item can be reloaded. A null object changes nothing
     * and the current values are kept. Each key is read with an empty-string default.
     */
    public void loadFromJson(JsonObject json) {
        if (json != null) {
            this.mnemonic = json.getString("mnemonic", "");
            this.shortDesc = json.getString("shortDesc", "");
            this.longDesc = json.getString("longDesc", "");
            this.originalCodes = json.getString("originalCodes", "");
            this.internalValues = json.getString("internalValues", "");
            this.codeBank = json.getString("codeBank", "");
        }
    }

    /**
     * Reads the six strings in writeToParcel's order. Subclass Parcel constructors must call this
     * first, because their own fields follow these in the stream.
     */
    public EnumItem(Parcel in) {
        this.mnemonic = in.readString();
        this.shortDesc = in.readString();
        this.longDesc = in.readString();
        this.originalCodes = in.readString();
        this.internalValues = in.readString();
        this.codeBank = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.shortDesc);
        dest.writeString(this.longDesc);
        dest.writeString(this.originalCodes);
        dest.writeString(this.internalValues);
        dest.writeString(this.codeBank);
    }

    /**
     * Subclasses return their type name, for example "status" for Status; Currency returns null.
     */
    public abstract String getEnumType();

    /**
     * Estructura JSON cuya raiz es el directorio de las enumeraciones.
     */
    public static final EnumJsonStructure JSON_STRUCTURE = new EnumJsonStructure() {
        @NonNull
        @Override
        public String getRootPath() {
            return ROOT_PATH;
        }
    };
}
