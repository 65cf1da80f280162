/*
 * Carries the installment number targeted by a loan payment, built from a JsonObject or a Parcel
 * and written back to a Parcel.
 */
package ar.bramevan.custom.loan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class TargetDataLoanPayment implements Parcelable {


    public String installmentNumber;

    public TargetDataLoanPayment() {
    }

    /**
     * A null jsonObject leaves installmentNumber null, while a missing key gives an empty string.
     */
    public TargetDataLoanPayment(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.installmentNumber = jsonObject.getStringOrDefault("installmentNumber", "");
        }
    }


    /**
     * Reads the single string that writeToParcel writes.
     */
    public TargetDataLoanPayment(Parcel in) {
        installmentNumber = in.readString();
    }

    public static final Creator<TargetDataLoanPayment> CREATOR = new Creator<TargetDataLoanPayment>() {
        @Override
        public TargetDataLoanPayment createFromParcel(Parcel in) {
            return new TargetDataLoanPayment(in);
        }

        @Override
        public TargetDataLoanPayment[] newArray(int size) {
            return new TargetDataLoanPayment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(installmentNumber);
    }
}
