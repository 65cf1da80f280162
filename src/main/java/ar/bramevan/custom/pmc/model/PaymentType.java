/*
 * Wraps an origin company's payment type as an EnumItem whose mnemonic
 * EftOriginCompany.isWithInvoice reads. Both JSON reading and parcel layout come from the parent.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class PaymentType extends EnumItem implements Parcelable {

    public PaymentType(JsonObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public String getEnumType() {
        return "paymentType";
    }

    public static final Creator<PaymentType> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new PaymentType(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new PaymentType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Restores the state the parent wrote in writeToParcel, in the parent's order.
     */
    public PaymentType(Parcel src) {
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
