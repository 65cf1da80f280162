/*
 * Wraps an EnumItem for insurance codes and hands JSON loading and parcel reading and writing to
 * the base class.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class InsuranceCode extends EnumItem implements Parcelable {
    public InsuranceCode(JsonObject json) {
        super(json);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
    }

    public static final Parcelable.Creator<InsuranceCode> CREATOR = new Parcelable.Creator() {
        @Override
        public InsuranceCode createFromParcel(Parcel parcel) {
            return new InsuranceCode(parcel);
        }

        @Override
        public InsuranceCode[] newArray(int size) {
            return new InsuranceCode[size];
        }
    };

    public InsuranceCode(Parcel parcel) {
        super(parcel);
    }

    @Override
    public String getEnumType() {
        return "insuranceCode";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
