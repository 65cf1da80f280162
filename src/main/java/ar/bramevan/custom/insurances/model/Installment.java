/*
 * Holds one insurance installment with its dates, amount and Status, read from a JSON object and
 * passed between Android components as a Parcelable. The JSON constructor fills it from a response
 * object, and CREATOR rebuilds it from a parcel that writeToParcel produced.
 */
package ar.bramevan.custom.insurances.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.Status;

import unnamed.JsonObject;

public class Installment implements Parcelable {
    public String installmentNumber;
    public String stampDateTime, nextPaymentDueDate, liAmount, paymentDate;
    public Status status;
    public String paymentDueDate;

    public Installment() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(installmentNumber);
        parcel.writeString(stampDateTime);
        parcel.writeString(nextPaymentDueDate);
        parcel.writeString(liAmount);
        parcel.writeString(paymentDate);
        parcel.writeParcelable(status, flags);
        parcel.writeString(paymentDueDate);
    }

    public static final Parcelable.Creator<Installment> CREATOR = new Parcelable.Creator() {
        @Override
        public Installment createFromParcel(Parcel parcel) {
            return new Installment(parcel);
        }

        @Override
        public Installment[] newArray(int size) {
            return new Installment[size];
        }
    };

    public Installment(JsonObject json) {
        // A null json leaves every field null; each missing string key becomes "" instead.
        if(json != null) {
            this.liAmount = json.optString("liAmount", "");
            this.paymentDate = json.optString("paymentDate", "");
            // Status is always constructed, even when the "status" key is absent, from whatever
            // optJsonObject returns.
            this.status = new Status(json.optJsonObject("status"));
            this.paymentDueDate = json.optString("paymentDueDate", "");
            this.installmentNumber = json.optString("installmentNumber","");
            this.stampDateTime = json.optString("stampDateTime","");
            this.nextPaymentDueDate = json.optString("nextPaymentDueDate", "");
        }
    }

    public Installment(Parcel parcel) {
        installmentNumber = parcel.readString();
        stampDateTime = parcel.readString();
        nextPaymentDueDate = parcel.readString();
        liAmount = parcel.readString();
        paymentDate = parcel.readString();
        // Status is read with its own class loader so that the nested Parcelable can be recreated.
        status = parcel.readParcelable(Status.class.getClassLoader());
        paymentDueDate = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
