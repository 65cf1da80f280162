/*
 * Holds a rectangle as four public floats (left, top, width, height), which getters and setters
 * also expose, and carries it through Android Parcels. The Parcel constructor and writeToParcel
 * must read and write the floats in the same order. Equality and hashing work on the exact bit
 * patterns of the floats, so the two always agree.
 */
package com.qualevik.dmds.models;

import android.os.Parcel;
import android.os.Parcelable;

public class DMDSRect implements Parcelable {

    /**
     * Android requires this static CREATOR to rebuild a Parcelable; it hands the Parcel to the
     * Parcel constructor and sizes typed arrays for it.
     */
    public static final Creator<DMDSRect> CREATOR = new Creator<DMDSRect>() {
        @Override
        public DMDSRect createFromParcel(Parcel in) {
            return new DMDSRect(in);
        }

        @Override
        public DMDSRect[] newArray(int size) {
            return new DMDSRect[size];
        }
    };

    public float left = 0;
    public float top = 0;
    public float width = 0;
    public float height = 0;

    /**
     * Reads left, top, width, height in exactly the order writeToParcel writes them; changing one
     * order without the other silently swaps fields, for example width landing in top.
     */
    public DMDSRect(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
    }

    /**
     * No check is made here, so negative or NaN sizes are stored as given.
     */
    public DMDSRect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the Parcel layout that the Parcel constructor relies on.
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(width);
        dest.writeFloat(height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so an instance of a subclass never equals a plain DMDSRect.
        if (o == null || DMDSRect.class != o.getClass()) return false;

        DMDSRect dmdsRect = (DMDSRect) o;

        // Float.compare is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ,
        // matching the bit-based hashCode.
        if (Float.compare(dmdsRect.getLeft(), getLeft()) != 0) return false;
        if (Float.compare(dmdsRect.getTop(), getTop()) != 0) return false;
        if (Float.compare(dmdsRect.getWidth(), getWidth()) != 0) return false;
        return Float.compare(dmdsRect.getHeight(), getHeight()) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the raw float bits; for example, a rectangle
        // with all four values 0 hashes to 0.
        int result = Float.floatToIntBits(getLeft());
        result = 31 * result + Float.floatToIntBits(getTop());
        result = 31 * result + Float.floatToIntBits(getWidth());
        result = 31 * result + Float.floatToIntBits(getHeight());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DMDSRect{");
        sb.append("left='").append(getLeft()).append('\'');
        sb.append(", top='").append(getTop()).append('\'');
        sb.append(", width='").append(getWidth()).append('\'');
        sb.append(", height='").append(getHeight()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
