/*
 * Parcelable result of an authentication session that fixes the shared session-result fields to
 * MultiAuthenticator and AuthParams. All reading and writing of those fields happens in
 * RecognizerSessionResult.
 */
package com.veldenia.smma.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.param.AuthParams;

import unnamed.MultiAuthenticator;

/**
 * Result of an authentication session.
 */
public class AuthSessionResult extends RecognizerSessionResult<MultiAuthenticator, AuthParams> {

    /**
     * Android calls this creator to rebuild the object when it is read back from a Parcel.
     */
    public static final Parcelable.Creator<AuthSessionResult> CREATOR = new Parcelable.Creator<AuthSessionResult>() {
        public AuthSessionResult createFromParcel(Parcel in) {
            return new AuthSessionResult(in);
        }

        public AuthSessionResult[] newArray(int size) {
            return new AuthSessionResult[size];
        }
    };

    public AuthSessionResult(Parcel in) {
        super(in);
    }
}
