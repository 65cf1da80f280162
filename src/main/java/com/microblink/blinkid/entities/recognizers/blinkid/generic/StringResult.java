package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * One text field read from a document, built by the native side. toString gives the text, empty
 * when the field was not found.
 */
public class StringResult implements Parcelable {

    public static final Parcelable.Creator<StringResult> CREATOR = new Parcelable.Creator<StringResult>() {
        @Override
        public StringResult createFromParcel(Parcel parcel) {
            return new StringResult(parcel.readString());
        }

        @Override
        public StringResult[] newArray(int size) {
            return new StringResult[size];
        }
    };

    @NonNull
    public final String value;

    @Keep
    public StringResult(String value) {
        this.value = value == null ? "" : value;
    }

    /** True when the engine read no text for this field. */
    public boolean isEmpty() {
        return value.isEmpty();
    }

    @NonNull
    @Override
    public String toString() {
        return value;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
