/*
 * Holds a payment method for an insurance: an id, a short description and the linked customer
 * operation. It is read from JSON or from a parcel. buildJson writes its id and description into
 * an outgoing JSON body, and toString formats a display label.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

import unnamed.CommonHelpers;
import unnamed.EmailMasker;
import unnamed.JsonBuilderBase;
import unnamed.JsonException;
import unnamed.JsonObject;
import unnamed.WrappedException;

public class PaymentMethod extends JsonBuilderBase implements Parcelable {
    /**
     * This is an instance field, not a static one, and buildJson uses it as the prefix of its
     * paths.
     */
    public String ROOT_PATH = "paymentMethod";

    public CustomerOperation customerOperation;
    public String paymentMethodId;
    public String shortDesc;

    public PaymentMethod() {}

    @Override
    public void buildJson() {
        // Each value is keyed by ROOT_PATH combined with the field name.
        putValue(CommonHelpers.appendTwoStrings(new StringBuilder(), ROOT_PATH, ".paymentMethodId"), paymentMethodId);
        putValue(CommonHelpers.appendTwoStrings(new StringBuilder(), ROOT_PATH, ".shortDesc"), shortDesc);
    }

    @Override
    public String toString() {
        // The label is the brand's short description, or the subproduct's when that is empty,
        // joined by a space to the masked operation id. When there is no operation id, the id part
        // is "".
        String brand = !TextUtils.isEmpty(customerOperation.brand.shortDesc) ? customerOperation.brand.shortDesc : customerOperation.subproduct.shortDesc;
        String operationId = !TextUtils.isEmpty(customerOperation.operationId) ? EmailMasker.mask(customerOperation.operationId) : "";
        return CommonHelpers.concatThreeStrings(brand, " ", operationId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(customerOperation, flags);
        parcel.writeString(paymentMethodId);
        parcel.writeString(shortDesc);
    }

    public static final Parcelable.Creator<PaymentMethod> CREATOR = new Parcelable.Creator() {
        @Override
        public PaymentMethod createFromParcel(Parcel parcel) {
            return new PaymentMethod(parcel);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    public PaymentMethod(JsonObject json) {
        if(json != null) {
            try {
                this.customerOperation = new CustomerOperation(json.optJsonObject("customerOperation"));
                // If getString throws JsonException, customerOperation is already set, but
                // paymentMethodId and shortDesc stay null; the exception is printed and not
                // rethrown.
                this.paymentMethodId = json.getString("paymentMethodId");
                this.shortDesc = json.optString("shortDesc", "");
            }
            catch (JsonException e) {
                e.printStackTrace();
            }
        }
    }

    public PaymentMethod(Parcel parcel) {
        customerOperation = parcel.readParcelable(CustomerOperation.class.getClassLoader());
        paymentMethodId = parcel.readString();
        shortDesc = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
