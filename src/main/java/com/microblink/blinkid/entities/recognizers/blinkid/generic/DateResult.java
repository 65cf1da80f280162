/*
 * Holds one date field read from a document: an optional parsed value of type Version2 together
 * with the StringResult it came from. The two @Keep factories build either a parsed date from day,
 * month and year or an unparsed one whose date is null. Parceling writes a presence byte before
 * the three ints, so an unparsed date survives a round trip as null.
 */
package com.microblink.blinkid.entities.recognizers.blinkid.generic;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.Version2;

public class DateResult implements Parcelable {

    @NonNull
    public static final Parcelable.Creator<DateResult> CREATOR = new Parcelable.Creator<DateResult>() {
        @Override
        public DateResult createFromParcel(Parcel parcel) {
            return new DateResult(parcel, 0);
        }

        @Override
        public DateResult[] newArray(int size) {
            return new DateResult[size];
        }
    };

    /**
     * This is null for dates built by createUnparsed; Result.getAge then returns -1.
     */
    public Version2 date;

    public final StringResult originalString;

    public DateResult(Version2 dateValue, StringResult originalString) {
        this.date = dateValue;
        this.originalString = originalString;
    }

    @NonNull
    @Keep
    public static DateResult createFromDMY(int day, int month, int year, @NonNull StringResult originalString) {
        // Day, month and year are passed to Version2 in that argument order.
        return new DateResult(new Version2(day, month, year), originalString);
    }

    @NonNull
    @Keep
    public static DateResult createUnparsed(@NonNull StringResult originalString) {
        return new DateResult(null, originalString);
    }

    @NonNull
    @Override
    public String toString() {
        final String result = "Date: %s, original string: %s";
        // A null date is formatted as the text "null" by String.format.
        return String.format(result, date, originalString);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        if (date != null) {
            // A flag byte of 1 is followed by three ints, while a flag byte of 0 is followed by
            // none; the reading constructor relies on this layout.
            parcel.writeByte((byte) 1);
            parcel.writeInt(date.major);
            parcel.writeInt(date.minor);
            parcel.writeInt(date.patch);
        } else {
            parcel.writeByte((byte) 0);
        }

        parcel.writeParcelable(originalString, flags);
    }

    public DateResult(Parcel parcel, int flags) {
        // Any flag value other than 1 is read as no date, and then no ints are consumed. The three
        // ints go to Version2 in the order they were written.
        boolean hasParsedDate = parcel.readByte() == 1;
        this.date = hasParsedDate ? new Version2(parcel.readInt(), parcel.readInt(), parcel.readInt()) : null;
        this.originalString = parcel.readParcelable(StringResult.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
