package com.microblink.blinkid.entities.recognizers.blinkid.generic.datamatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.CommonHelpers;
import unnamed.OperationStatus;

/**
 * Result of Data Match: the overall state of the document and the states of its individual fields.
 * Use {@link #fieldStates} to find out the state of each field.
 */
public class DataMatchResult implements Parcelable {

    public static final Creator<DataMatchResult> CREATOR = new Creator<DataMatchResult>() {
        @Override
        public DataMatchResult createFromParcel(Parcel source) {
            return new DataMatchResult(source);
        }

        @Override
        public DataMatchResult[] newArray(int size) {
            return new DataMatchResult[size];
        }
    };

    /**
     * The state of Data Match.
     */
    public final OperationStatus documentState;

    /**
     * List of the states of all Data Match fields.
     * See: {@link FieldState#field} and {@link FieldState#state}.
     */
    @NonNull
    public final FieldState[] fieldStates;

    /**
     * Both arguments are stored as given, without a copy or a null check; toString and
     * writeToParcel dereference them.
     */
    public DataMatchResult(OperationStatus documentState, FieldState[] fieldStates) {
        this.documentState = documentState;
        this.fieldStates = fieldStates;
    }

    // Called from native code.
    @Keep
    @NonNull
    public static DataMatchResult createFromNative(int overallStateOrdinal, @NonNull FieldState[] fieldStates) {
        // The ordinal must lie within OperationStatus.values(). An index out of range throws
        // ArrayIndexOutOfBoundsException, so the native enum order has to match the Java one.
        OperationStatus overallState = OperationStatus.values()[overallStateOrdinal];

        return new DataMatchResult(overallState, fieldStates);
    }

    @Override
    @NonNull
    public String toString() {
        StringBuilder stringBuilder = CommonHelpers.newBuilderWithTwoStrings("DocumentState", " : ");
        stringBuilder
                .append(documentState)
                .append("\n");
        // The header line already ends with a newline, so the deletion below always finds one,
        // even when fieldStates is empty.
        for (FieldState fieldState : fieldStates) {
            stringBuilder
                    .append(fieldState.field).append(" : ").append(fieldState.state)
                    .append("\n");
        }
        // delete last newline character
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as an ordinal and read back through values(), so reordering OperationStatus
        // breaks parcels written by another build.
        dest.writeInt(documentState.ordinal());
        dest.writeParcelableArray(fieldStates, flags);
    }

    public DataMatchResult(Parcel in) {
        this.documentState = OperationStatus.values()[in.readInt()];
        // readParcelableArray yields a Parcelable[]. Casting that array to FieldState[] would
        // throw, so the elements are cast one by one.
        Parcelable[] parcelables = in.readParcelableArray(FieldState.class.getClassLoader());
        fieldStates = new FieldState[parcelables.length];
        for (int i = 0; i < fieldStates.length; i++) {
            fieldStates[i] = (FieldState) parcelables[i];
        }
    }
}
