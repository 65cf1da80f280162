/*
 * Parcelable result of an enrollment session that fixes the shared session-result fields to
 * MultiRecognizer and EnrollParams. RecognizerSessionResult does all parcel reading and writing.
 */
package com.veldenia.smma.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.param.EnrollParams;

import unnamed.MultiRecognizer;

public class EnrollSessionResult extends RecognizerSessionResult<MultiRecognizer, EnrollParams> {

    // Parcelable implementation
    public static final Parcelable.Creator<EnrollSessionResult> CREATOR = new Parcelable.Creator<EnrollSessionResult>() {
        public EnrollSessionResult createFromParcel(Parcel in) {
            return new EnrollSessionResult(in);
        }

        public EnrollSessionResult[] newArray(int size) {
            return new EnrollSessionResult[size];
        }
    };

    /**
     * Delegates so that the fields are read back in exactly the order
     * RecognizerSessionResult.writeToParcel wrote them.
     */
    public EnrollSessionResult(Parcel in) {
        super(in);
    }
}
