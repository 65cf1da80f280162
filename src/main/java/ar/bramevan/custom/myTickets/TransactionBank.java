/*
 * Holds a bank transaction's code and description, filled either from a JSON object or from a
 * Parcel, so it can travel between Android components. The Parcel constructor reads fields in the
 * same order writeToParcel writes them.
 */
package ar.bramevan.custom.myTickets;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class TransactionBank implements Parcelable {

    public String code;
    public String description;

    /**
     * Each key falls back to the default passed to optString when it is absent.
     */
    public TransactionBank(JsonObject jsonObject) {
        this.code = jsonObject.optString("code", "");
        this.description = jsonObject.optString("description", "");
    }

    public TransactionBank(Parcel in) {
        this.code = in.readString();
        this.description = in.readString();
    }

    public static final Creator<TransactionBank> CREATOR = new Creator<TransactionBank>() {
        @Override
        public TransactionBank createFromParcel(Parcel in) {
            return new TransactionBank(in);
        }

        @Override
        public TransactionBank[] newArray(int size) {
            return new TransactionBank[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order, code then description, in step with the Parcel constructor; swapping
        // one side alone would swap the two values on read.
        parcel.writeString(this.code);
        parcel.writeString(this.description);
    }
}
