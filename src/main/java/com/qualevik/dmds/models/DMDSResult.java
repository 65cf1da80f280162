/*
 * Pairs a DMDSDocument with a DMDSFace and carries both through Android Parcels. Either part may
 * be null: the no-argument constructor leaves both unset, and equals and hashCode go through
 * null-tolerant Objects helpers. The copy constructor shares references rather than duplicating
 * the document and face.
 */
package com.qualevik.dmds.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DMDSResult implements Parcelable {

    public static final Creator<DMDSResult> CREATOR = new Creator<DMDSResult>() {
        @Override
        public DMDSResult createFromParcel(Parcel in) {
            return new DMDSResult(in);
        }

        @Override
        public DMDSResult[] newArray(int size) {
            return new DMDSResult[size];
        }
    };

    /**
     * Both fields are public and nullable, and writeParcelable and readParcelable carry a null
     * through a Parcel as null.
     */
    public DMDSDocument document;
    public DMDSFace face;

    /**
     * Reads the document before the face, matching writeToParcel, and uses each type's class
     * loader to resolve the stored Parcelable.
     */
    public DMDSResult(Parcel in) {
        this.document = in.readParcelable(DMDSDocument.class.getClassLoader());
        this.face = in.readParcelable(DMDSFace.class.getClassLoader());
    }

    public DMDSResult() {
    }

    /**
     * Shallow copy: both results refer to the same document and face objects, so changes through
     * one are visible in the other; other must not be null.
     */
    public DMDSResult(DMDSResult other) {
        this.setDocument(other.getDocument());
        this.setFace(other.getFace());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DMDSDocument getDocument() {
        return document;
    }

    public DMDSFace getFace() {
        return face;
    }

    public void setDocument(DMDSDocument document) {
        this.document = document;
    }

    public void setFace(DMDSFace face) {
        this.face = face;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The document goes first and the face second, which is the order the Parcel constructor
        // expects; flags pass through unchanged.
        dest.writeParcelable(this.document, flags);
        dest.writeParcelable(this.face, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DMDSResult.class != o.getClass()) return false;

        DMDSResult dmdsResult = (DMDSResult) o;

        if (!Objects.equals(document, dmdsResult.document))
            return false;
        return Objects.equals(face, dmdsResult.face);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a result with neither part set still hashes consistently
        // with equals.
        return Objects.hash(document, face);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DMDSResult{");
        sb.append(", document='").append(getDocument()).append('\'');
        sb.append(", face='").append(getFace()).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
