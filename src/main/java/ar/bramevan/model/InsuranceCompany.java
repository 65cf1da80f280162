/*
 * Holds an insurance company's short description and id. It is filled from JSON or a Parcel and
 * written to a Parcel so it can be passed between components.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class InsuranceCompany implements Parcelable {
    public String shortDesc;
    public String insuranceCompanyId;

    public InsuranceCompany() {}

    /**
     * With a null JSON object both fields stay null; otherwise each key is read with an
     * empty-string default.
     */
    public InsuranceCompany(JsonObject jo) {
        if (jo != null) {
            this.shortDesc = jo.getString("shortDesc", "");
            this.insuranceCompanyId = jo.getString("insuranceCompanyId", "");
        }
    }

    /**
     * Reads shortDesc, then insuranceCompanyId, the order writeToParcel uses. Changing one side
     * alone would swap the two values.
     */
    public InsuranceCompany(Parcel in) {
        this.shortDesc = in.readString();
        this.insuranceCompanyId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shortDesc);
        dest.writeString(this.insuranceCompanyId);
    }

    public static final Creator<InsuranceCompany> CREATOR = new Creator<InsuranceCompany>() {
        @Override
        public InsuranceCompany createFromParcel(Parcel in) {
            return new InsuranceCompany(in);
        }

        @Override
        public InsuranceCompany[] newArray(int size) {
            return new InsuranceCompany[size];
        }
    };
}
