/*
 * An enumeration entry for identification types that adds no fields of its own. It relies on
 * EnumItem for its six strings and for parceling, reports ROOT as its enum type and displays the
 * long description.
 */
package ar.bramevan.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IdentificationType extends EnumItem implements Parcelable {
    public static final String ROOT = "identificationType";

    /**
     * Devuelve la descripcion larga del tipo de identificacion.
     */
    @Override
    public String toString() {
        return this.longDesc;
    }

    @Override
    public String getEnumType() {
        return ROOT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The six base strings start empty through EnumItem's no-argument constructor. This class
     * declares no JSON constructor, so loadFromJson is the way to fill it from JSON.
     */
    public IdentificationType(){}

    public IdentificationType(Parcel in) {
        super(in);
    }

    public static final Creator<IdentificationType> CREATOR = new Creator<IdentificationType>() {
        @Override
        public IdentificationType createFromParcel(Parcel in) {
            return new IdentificationType(in);
        }

        @Override
        public IdentificationType[] newArray(int size) {
            return new IdentificationType[size];
        }
    };
}
