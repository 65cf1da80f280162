/*
 * Groups an execution result with the installment it paid. The nested objects are built from the
 * sub-objects "dataExecutionTransaction" and "targetDataLoanPayment", or read from a Parcel, and
 * writeToParcel writes them in the order the Parcel constructor reads them.
 */
package ar.bramevan.custom.loan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class TargetDataTransaction implements Parcelable {
    public DataExecutionTransaction dataExecutionTransaction;
    public TargetDataLoanPayment targetDataLoanPayment;

    public TargetDataTransaction() {
    }

    /**
     * When jsonObject is non-null, both nested objects are always created, because their
     * constructors accept a null argument and just leave their fields unset.
     */
    public TargetDataTransaction(JsonObject jsonObject) {
        if (jsonObject != null) {
            this.dataExecutionTransaction = new DataExecutionTransaction(jsonObject.getJsonObject("dataExecutionTransaction"));
            this.targetDataLoanPayment = new TargetDataLoanPayment(jsonObject.getJsonObject("targetDataLoanPayment"));
        }
    }


    /**
     * Each nested object is read with its own class loader so the Parcel can rebuild the right
     * type. The order must stay the same as in writeToParcel.
     */
    public TargetDataTransaction(Parcel in) {
        dataExecutionTransaction = in.readParcelable(DataExecutionTransaction.class.getClassLoader());
        targetDataLoanPayment = in.readParcelable(TargetDataLoanPayment.class.getClassLoader());
    }

    public static final Creator<TargetDataTransaction> CREATOR = new Creator<TargetDataTransaction>() {
        @Override
        public TargetDataTransaction createFromParcel(Parcel in) {
            return new TargetDataTransaction(in);
        }

        @Override
        public TargetDataTransaction[] newArray(int size) {
            return new TargetDataTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The same flags are passed down so the nested objects are written under the caller's
        // flags.
        dest.writeParcelable(dataExecutionTransaction, flags);
        dest.writeParcelable(targetDataLoanPayment, flags);
    }
}
