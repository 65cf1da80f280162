/*
 * Holds the outcome fields of an executed transaction as six strings. They are filled from a
 * JsonObject or from a Parcel, and writeToParcel writes them back in the same order the Parcel
 * constructor reads them.
 */
package ar.bramevan.custom.loan.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonObject;

public class DataExecutionTransaction implements Parcelable {
    public String coreResultCode;
    public String coreResultString;
    public String resultString;
    public String resultCode;
    public String coreReferenceNumber;
    public String executionState;

    public DataExecutionTransaction() {

    }

    /**
     * A null jsonObject leaves every field null, while a present object turns each missing key
     * into an empty string, so callers may see either null or "".
     */
    public DataExecutionTransaction(JsonObject jsonObject) {
        if (jsonObject != null) {
            coreResultCode = jsonObject.getStringOrDefault("coreResultCode", "");
            coreResultString = jsonObject.getStringOrDefault("coreResultString", "");
            resultString = jsonObject.getStringOrDefault("resultString", "");
            resultCode = jsonObject.getStringOrDefault("resultCode", "");
            coreReferenceNumber = jsonObject.getStringOrDefault("coreReferenceNumber", "");
            executionState = jsonObject.getStringOrDefault("executionState", "");
        }
    }


    /**
     * The read order must match writeToParcel field for field, because Parcel strings carry no
     * names and a reordering would shift every value into the wrong field.
     */
    public DataExecutionTransaction(Parcel in) {
        coreResultCode = in.readString();
        coreResultString = in.readString();
        resultString = in.readString();
        resultCode = in.readString();
        coreReferenceNumber = in.readString();
        executionState = in.readString();
    }

    public static final Creator<DataExecutionTransaction> CREATOR = new Creator<DataExecutionTransaction>() {
        @Override
        public DataExecutionTransaction createFromParcel(Parcel in) {
            return new DataExecutionTransaction(in);
        }

        @Override
        public DataExecutionTransaction[] newArray(int size) {
            return new DataExecutionTransaction[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coreResultCode);
        dest.writeString(coreResultString);
        dest.writeString(resultString);
        dest.writeString(resultCode);
        dest.writeString(coreReferenceNumber);
        dest.writeString(executionState);
    }
}
