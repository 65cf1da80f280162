/*
 * Wraps the origin company type read from JSON as an EnumItem. EftOriginCompany compares its
 * mnemonic against AFIP and MIXTA, and parceling is left to the parent.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class OriginCompanyType extends EnumItem implements Parcelable {

    public OriginCompanyType(JsonObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public OriginCompanyType(Parcel src) {
        super(src);
    }

    /**
     * Returns null as the type key, while the PaymentType, AdhesionType and TypeAllowableAmount
     * wrappers return a fixed string.
     */
    @Override
    public String getEnumType() {
        return null;
    }

    public static final Creator<OriginCompanyType> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new OriginCompanyType(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new OriginCompanyType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
