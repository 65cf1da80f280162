/*
 * Holds the settings for one field in a field-by-field setup: a name and description, string
 * resource ids, a required flag, two confidence values, optional lower and upper bounds, and the
 * Parser that handles the field. It travels through Android Parcels. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.microblink.blinkid.entities.parsers.config.fieldbyfield;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.microblink.blinkid.entities.parsers.Parser;

public class FieldByFieldElement implements Parcelable {

    /**
     * Each element rebuilt from a parcel goes through the Parcel constructor, so that constructor
     * must mirror writeToParcel exactly.
     */
    @NonNull
    public static final Creator<FieldByFieldElement> CREATOR = new Creator<FieldByFieldElement>() {
        @Override
        public FieldByFieldElement createFromParcel(Parcel in) {
            return new FieldByFieldElement(in, 0);
        }

        @Override
        public FieldByFieldElement[] newArray(int size) {
            return new FieldByFieldElement[size];
        }
    };

    public String name;

    public String description;

    @StringRes
    public int nameResId;

    @StringRes
    public int hintResId;

    public boolean required;

    /**
     * These defaults apply only to elements built with the three-argument constructor; the Parcel
     * constructor overwrites both with the written values.
     */
    public float highConfidence = 0.9f;

    public float lowConfidence = 0.8f;

    /**
     * Null means no bound; writeToParcel stores that as a 0 presence byte with no float after it.
     */
    public Float upperBound = null;

    public Float lowerBound = null;

    public Parser<?> parser;

    public FieldByFieldElement(@NonNull String elementName, @NonNull String elementDescription, @NonNull Parser<?> parser) {
        this.name = elementName;
        this.description = elementDescription;
        this.parser = parser;
    }

    @Override
    @NonNull
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The write order is the parcel layout: two ints, parser, name, description, required,
        // high and low confidence, lowerBound, then upperBound. Reordering here needs the same
        // change in the Parcel constructor.
        parcel.writeInt(nameResId);
        parcel.writeInt(hintResId);
        parcel.writeParcelable(parser, flags);
        // Each nullable value is preceded by a presence byte
        if (name == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeString(name);
        }
        if (description == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeString(description);
        }
        parcel.writeByte((byte) (required ? 1 : 0));
        parcel.writeFloat(highConfidence);
        parcel.writeFloat(lowConfidence);
        if (lowerBound == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(lowerBound);
        }
        if (upperBound == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeFloat(upperBound);
        }
    }

    public FieldByFieldElement(Parcel in, int marker) {
        nameResId = in.readInt();
        hintResId = in.readInt();
        // The Parser class loader is passed so the parcelled parser's class can be resolved on
        // read.
        parser = (Parser) in.readParcelable(Parser.class.getClassLoader());
        name = in.readByte() == 1 ? in.readString() : null;
        description = in.readByte() == 1 ? in.readString() : null;
        required = in.readByte() == 1;
        highConfidence = in.readFloat();
        lowConfidence = in.readFloat();
        // lowerBound is read before upperBound because it was written first, even though the
        // fields are declared the other way round.
        lowerBound = in.readByte() == 0 ? null : Float.valueOf(in.readFloat());
        upperBound = in.readByte() != 0 ? Float.valueOf(in.readFloat()) : null;
    }
}
