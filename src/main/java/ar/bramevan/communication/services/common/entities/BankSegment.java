/*
 * Holds a customer's bank segment data: four plain strings, two descriptions and a nested
 * BankingType. It reads these from JSON, writes them back at "bankSegment." paths in buildJson,
 * and parcels them in one fixed order shared by the Parcel constructor and writeToParcel.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;
import unnamed.JsonObject;

public class BankSegment extends JsonBuilderBase implements Parcelable {
    public static final String ROOT_PATH = "bankSegment";
    public String category;
    public String segment;
    public String subSegment;
    public BankingType bankingType;
    public String descSegment;
    public String descSubSegment;

    /**
     * Leaves all fields null.
     */
    public BankSegment() {
    }

    public BankSegment(JsonObject json) {
        // With a null source every field stays null; otherwise missing string keys become "".
        if (json != null) {
            this.category = json.optString("category", "");
            this.segment = json.optString("segment", "");
            this.subSegment = json.optString("subSegment", "");
            // Looks up the nested object under BankingType.ROOT_PATH, which is "bankingType", the
            // same key that buildJson writes to.
            this.bankingType = new BankingType(json.optJsonObject(BankingType.ROOT_PATH));
            this.descSegment = json.optString("descSegment", "");
            this.descSubSegment = json.optString("descSubSegment", "");
        }
    }

    @Override
    public void buildJson() {
        putValue("bankSegment.category", category);
        putValue("bankSegment.segment", segment);
        putValue("bankSegment.subSegment", subSegment);
        // The nested type goes through mergeFrom instead of putValue, unlike the string fields
        // around it.
        mergeFrom("bankSegment.bankingType", bankingType);
        putValue("bankSegment.descSegment", descSegment);
        putValue("bankSegment.descSubSegment", descSubSegment);
    }


    public BankSegment(Parcel p) {
        this.category = p.readString();
        this.segment = p.readString();
        this.subSegment = p.readString();
        // Sits between subSegment and descSegment, in the same position as in writeToParcel; both
        // sides have to keep this order.
        this.bankingType = p.readParcelable(BankingType.class.getClassLoader());
        this.descSegment = p.readString();
        this.descSubSegment = p.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.category);
        dest.writeString(this.segment);
        dest.writeString(this.subSegment);
        dest.writeParcelable(this.bankingType, flags);
        dest.writeString(this.descSegment);
        dest.writeString(this.descSubSegment);
    }

    public static final Creator<BankSegment> CREATOR = new Creator<BankSegment>() {
        @Override
        public BankSegment createFromParcel(Parcel p) {
            return new BankSegment(p);
        }

        @Override
        public BankSegment[] newArray(int size) {
            return new BankSegment[size];
        }
    };
}
