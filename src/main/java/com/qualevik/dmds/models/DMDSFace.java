package com.qualevik.dmds.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The face found on a scanned document. The image does not travel in the parcel; it is carried
 * across by DataTransferHelper (setFaceImage/pickFaceImage), so a parcelled face arrives empty.
 */
public class DMDSFace implements Parcelable {

    public static final Creator<DMDSFace> CREATOR = new Creator<DMDSFace>() {
        @Override
        public DMDSFace createFromParcel(Parcel in) {
            return new DMDSFace(in);
        }

        @Override
        public DMDSFace[] newArray(int size) {
            return new DMDSFace[size];
        }
    };

    public Bitmap faceImage;

    public DMDSFace() {
    }

    public DMDSFace(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }
}
