/*
 * Groups the fields of a coordinates card: a usage type, two coordinate values and two display
 * values, the card serial number, the quantity of coordinates available, an amount and a hash.
 * Every field is a string except useType, which is a nested Parcelable. buildJson writes each
 * field under "coordinatesCard.". The Parcel constructor and writeToParcel share one fixed field
 * order.
 */
package ar.bramevan.communication.services.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonBuilderBase;

/**
 * Coordinates card component
 */
public class CoordinatesCard extends JsonBuilderBase implements Parcelable {

    public static final String ROOT_PATH = "coordinatesCard";
    public String amount;
    public UseType useType; // Usage type
    public String coordinateDisplay1;
    public String quantityCoordinateAvailable; // Quantity of the coordinate available
    public String coordinate1;
    public String serialNumber; // serial coordinate card number
    public String coordinate2;
    public String coordinateDisplay2;
    public String hash;

    /**
     * All fields start null until the caller assigns them.
     */
    public CoordinatesCard() { }

    public CoordinatesCard(Parcel in) {
        amount          = in.readString();
        // UseType's class loader lets readParcelable find that type's CREATOR. A useType that was
        // null when written reads back as null.
        useType         = in.readParcelable(UseType.class.getClassLoader());
        coordinateDisplay1           = in.readString();
        quantityCoordinateAvailable  = in.readString();
        coordinate1   = in.readString();
        serialNumber    = in.readString();
        coordinate2  = in.readString();
        coordinateDisplay2  = in.readString();
        hash     = in.readString();
    }

    public static final Creator<CoordinatesCard> CREATOR = new Creator<CoordinatesCard>() {
        @Override
        public CoordinatesCard createFromParcel(Parcel in) {
            return new CoordinatesCard(in);
        }

        @Override
        public CoordinatesCard[] newArray(int size) {
            return new CoordinatesCard[size];
        }
    };

    @Override
    public void buildJson() {
        putValue(ROOT_PATH + ".amount", amount);
        // useType goes through mergeFrom with the path "coordinatesCard.useType", rather than
        // being put as a single value like the strings around it.
        mergeFrom(ROOT_PATH + ".useType", useType);
        putValue(ROOT_PATH + ".coordinateDisplay1", coordinateDisplay1);
        putValue(ROOT_PATH + ".quantityCoordinateAvailable", quantityCoordinateAvailable);
        putValue(ROOT_PATH + ".coordinate1", coordinate1);
        putValue(ROOT_PATH + ".serialNumber", serialNumber);
        putValue(ROOT_PATH + ".coordinate2", coordinate2);
        putValue(ROOT_PATH + ".coordinateDisplay2", coordinateDisplay2);
        putValue(ROOT_PATH + ".hash", hash);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This must mirror the Parcel constructor exactly: amount, useType, coordinateDisplay1,
        // quantityCoordinateAvailable, coordinate1, serialNumber, coordinate2, coordinateDisplay2,
        // hash. Swapping two strings on one side only would load each value into the other field
        // without any error.
        dest.writeString(amount);
        dest.writeParcelable(useType, flags);
        dest.writeString(coordinateDisplay1);
        dest.writeString(quantityCoordinateAvailable);
        dest.writeString(coordinate1);
        dest.writeString(serialNumber);
        dest.writeString(coordinate2);
        dest.writeString(coordinateDisplay2);
        dest.writeString(hash);
    }
}
