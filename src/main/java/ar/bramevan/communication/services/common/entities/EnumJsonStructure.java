/*
 * Base for entities whose JSON form is a small object with mnemonic, shortDesc, longDesc and
 * originalCodes, placed under a root key that each subclass supplies through getRootPath. The
 * setters update a field and also write it at "<root>.<name>" through the inherited putValue, so
 * JSON construction fills the json tree as it goes. buildJson writes the four fields again from
 * their current values. The Parcel constructor and writeToParcel carry only the four strings, in a
 * fixed order that the subclasses repeat.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

/**
 *  SE UTILIZA PARA GENERAR Y PARSEAR AQUELLos OBJETOS JSON QUE
 *  CORRESPONDEN A ENUMS EN LA REST API.
 *
 */

public abstract class EnumJsonStructure extends JsonBuilderBase implements Parcelable {

    /**
     * ATRIBUTOS PARA CONFIGURAR LOS NOMBRES DE LOS "JSONPOINTERS"
     */

    public static final String MNEMONIC_PATH = "mnemonic";
    public static final String SHORT_DESC_PATH = "shortDesc";
    public static final String LONG_DESC_PATH = "longDesc";
    public static final String ORIGINAL_CODES_PATH = "originalCodes";
    /**
     * internalValues is only written to the json tree, by setInternalValues. No field keeps it, so
     * it is left out of buildJson and of parcels.
     */
    public static final String INTERNAL_VALUES_PATH = "internalValues";

    /**
     * ATRIBUTOS
     */

    public String mnemonic;
    public String shortDesc;
    public String longDesc;
    public String originalCodes;

    /**
     * CONSTRUCTORES Y "WRITERS"
     */

    public EnumJsonStructure() {
    }

    /**
     * Each argument is handed to the matching setter, so it is stored as that field's value and
     * written at its path. A null argument, or an empty one for the last three, is skipped.
     */
    public EnumJsonStructure(String jpMnemonicPath, String jpShortDescPath, String jpLongDescPath, String jpOriginalCodesPath) {

        setMnemonic(jpMnemonicPath);
        setShortDesc(jpShortDescPath);
        setLongDesc(jpLongDescPath);
        setOriginalCodes(jpOriginalCodesPath);
    }

    /**
     * Example with root "eCheckStatus" and input {"mnemonic":"A","shortDesc":""}: mnemonic becomes
     * "A" and is written at "eCheckStatus.mnemonic", while shortDesc is "", so it is skipped and
     * the field stays null. With a null input every temp stays "", so mnemonic ends as "" and the
     * others stay null.
     */
    public EnumJsonStructure(@Nullable JsonObject fromJson) {

        String mnemonicTemp = "";
        String shortDescTemp = "";
        String longDescTemp = "";
        String originalCodesTemp = "";
        String internalValuesTemp = "";

        if (fromJson != null) {
            mnemonicTemp = fromJson.getString(MNEMONIC_PATH, "");
            shortDescTemp = fromJson.getString(SHORT_DESC_PATH, "");
            longDescTemp = fromJson.getString(LONG_DESC_PATH, "");
            originalCodesTemp = fromJson.getString(ORIGINAL_CODES_PATH, "");
            internalValuesTemp = fromJson.getString(INTERNAL_VALUES_PATH, "");
        }
        // These setters call getRootPath during base construction, before subclass fields are
        // initialized, so an override must not depend on subclass state. The overrides shown
        // return a literal.
        setMnemonic(mnemonicTemp);
        setShortDesc(shortDescTemp);
        setLongDesc(longDescTemp);
        setOriginalCodes(originalCodesTemp);
        setInternalValues(internalValuesTemp);
    }

    /**
     * GENERACION AUTOMATICA DE "POINTERS" AL HEREDAR DE ESTA CLASE
     */

    @NonNull
    public abstract String getRootPath();

    /**
     * ELEMENTOS ANIDADOS DE LA FUNCION BUILDJSON()
     */

    @Override
    public void buildJson() {
        // Writes the current values of the four public fields, including values assigned directly
        // rather than through the setters.
        putValue(getRootPath() + "." + MNEMONIC_PATH, mnemonic);
        putValue(getRootPath() + "." + SHORT_DESC_PATH, shortDesc);
        putValue(getRootPath() + "." + LONG_DESC_PATH, longDesc);
        putValue(getRootPath() + "." + ORIGINAL_CODES_PATH, originalCodes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mnemonic);
        dest.writeString(shortDesc);
        dest.writeString(longDesc);
        dest.writeString(originalCodes);
    }

    public           EnumJsonStructure(Parcel in){
        // Reads the four strings in writeToParcel's order. It does not call the setters, so
        // nothing is put into the json tree here.
        mnemonic = in.readString();
        shortDesc = in.readString();
        longDesc = in.readString();
        originalCodes = in.readString();
    }

    public EnumJsonStructure setMnemonic(String mnemonic) {
        // Only null is refused, so an empty mnemonic is stored and written. The other setters skip
        // empty strings.
        if(mnemonic != null) {
            this.mnemonic = mnemonic;
            putValue(getRootPath() + "." + MNEMONIC_PATH, mnemonic);
        }
        return this;
    }

    public EnumJsonStructure setShortDesc(String shortDesc) {
        if(!TextUtils.isEmpty(shortDesc)) {
            this.shortDesc = shortDesc;
            putValue(getRootPath() + "." + SHORT_DESC_PATH, shortDesc);
        }
        return this;
    }

    public EnumJsonStructure setLongDesc(String longDesc) {
        if (!TextUtils.isEmpty(longDesc)) {
            this.longDesc = longDesc;
            putValue(getRootPath() + "." + LONG_DESC_PATH, longDesc);
        }
        return this;
    }

    public EnumJsonStructure setOriginalCodes(String originalCodes) {
        if(!TextUtils.isEmpty(originalCodes)) {
            this.originalCodes = originalCodes;
            putValue(getRootPath() + "." + ORIGINAL_CODES_PATH, originalCodes);
        }
        return this;
    }

    /**
     * internalValues is written at "<root>.internalValues" only when non-empty, and is never kept
     * as a field.
     */
    public EnumJsonStructure setInternalValues(String internalValues) {
        if(!TextUtils.isEmpty(internalValues))
            putValue(getRootPath() + "." + INTERNAL_VALUES_PATH, internalValues);
        return this;
    }
}
