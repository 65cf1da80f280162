/*
 * Wraps an origin company's allowable-amount type as an EnumItem.
 * EftOriginCompany.hasAllowableAmountDifferentFromDebt checks whether its mnemonic is
 * EQUAL_TO_DEBT, and JSON reading and parcel layout come from the parent.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class TypeAllowableAmount extends EnumItem implements Parcelable {

    public TypeAllowableAmount(JsonObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public String getEnumType() {
        return "typeAllowableAmount";
    }

    public static final Creator<TypeAllowableAmount> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TypeAllowableAmount(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TypeAllowableAmount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads back what the parent's writeToParcel wrote, so the two parent calls must stay paired.
     */
    public TypeAllowableAmount(Parcel src) {
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
