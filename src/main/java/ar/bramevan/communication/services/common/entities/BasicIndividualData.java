/*
 * Holds basic personal data: two birth-date strings, a sex code, marital status and nationality.
 * It reads these from JSON, writes non-empty values back at "basicIndividualData." paths, and
 * parcels them in one fixed order. The sex code is kept only as the mnemonic string of a parsed
 * SexCode, and the nested SexCode class gives it its own enum type and Parcel support.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ar.bramevan.model.EnumItem;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class BasicIndividualData extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "basicIndividualData";

    public String sBirthDate;
    public String birthDate;
    public String sexCode;
    public MaritalStatus maritalStatus;
    public Nationality nationality;

    public BasicIndividualData(JsonObject json) {
        if (null != json) {
            this.sBirthDate = json.optString("sBirthDate", "");
            this.birthDate = json.optString("birthDate", "");
            // Keeps only the mnemonic of the parsed SexCode as a plain string; other parts of the
            // sexCode object are not kept.
            this.sexCode = (new SexCode(json.optJsonObject("sexCode"))).mnemonic;
            this.maritalStatus = new MaritalStatus(json.optJsonObject("maritalStatus"));
            this.nationality = new Nationality(json.optJsonObject("nationality"));
        }
    }

    @Override
    public void buildJson() {
        // TextUtils.isEmpty is true for both null and "", so an unset birth date or sex code
        // writes nothing at its path.
        if (!TextUtils.isEmpty(sBirthDate))
            putValue("basicIndividualData.sBirthDate", this.sBirthDate);
        if (!TextUtils.isEmpty(sexCode))
            putValue("basicIndividualData.sexCode.mnemonic", this.sexCode);
        // Unlike the two values above, birthDate is always written, even when it is null or empty.
        putValue("basicIndividualData.birthDate", this.birthDate);
        mergeFrom("basicIndividualData.maritalStatus", maritalStatus);
        mergeFrom("basicIndividualData.nationality", nationality);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order sBirthDate, birthDate, sexCode, maritalStatus, nationality must match the
        // reads in the Parcel constructor.
        dest.writeString(sBirthDate);
        dest.writeString(birthDate);
        dest.writeString(sexCode);
        dest.writeParcelable(this.maritalStatus, flags);
        dest.writeParcelable(this.nationality, flags);
    }

    public BasicIndividualData(String sBirthDate) {
        // Writes the date only into the JSON; all fields, including sBirthDate itself, stay null.
        putValue("basicIndividualData.sBirthDate", sBirthDate);

    }

    public BasicIndividualData() {
        super();
        // Starts sexCode and sBirthDate as "" so that buildJson skips both until they are set; the
        // other fields stay null.
        this.sexCode = "";
        this.sBirthDate = "";
    }

    public BasicIndividualData(Parcel in) {
        sBirthDate = in.readString();
        birthDate = in.readString();
        sexCode = in.readString();
        this.maritalStatus = in.readParcelable(MaritalStatus.class.getClassLoader());
        this.nationality = in.readParcelable(Nationality.class.getClassLoader());
    }

    public static final Creator<BasicIndividualData> CREATOR = new Creator<BasicIndividualData>() {
        @Override
        public BasicIndividualData createFromParcel(Parcel in) {
            return new BasicIndividualData(in);
        }

        @Override
        public BasicIndividualData[] newArray(int size) {
            return new BasicIndividualData[size];
        }
    };

    /**
     * Enum item for sex codes, identified by the enum type "sexCode", with construction and
     * parceling handed to EnumItem.
     */
    public static class SexCode extends EnumItem implements Parcelable {

        @Override
        public String getEnumType() {
            return "sexCode";
        }

        public SexCode(JsonObject json) {
            super(json);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only delegates, so the Parcel layout is whatever EnumItem writes, and the
            // SexCode(Parcel) constructor reads it back through super(in).
            super.writeToParcel(dest, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public SexCode(Parcel in) {
            super(in);

        }

        public static final Creator<SexCode> CREATOR = new Creator<SexCode>() {
            @Override
            public SexCode createFromParcel(Parcel in) {
                return new SexCode(in);
            }

            @Override
            public SexCode[] newArray(int size) {
                return new SexCode[size];
            }
        };
    }
}
