/*
 * Wraps one adhesion-type entry read from JSON as an EnumItem and lets it travel through a Parcel.
 * Both the JSON reading and the parcel layout are handled by the parent class.
 */
package ar.bramevan.custom.pmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class AdhesionType extends EnumItem implements Parcelable {

    public AdhesionType(JsonObject jsonObject) {
        super(jsonObject);
    }

    @Override
    public String getEnumType() {
        return "adhesionType";
    }

    public static final Creator<AdhesionType> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new AdhesionType(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new AdhesionType[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Must read exactly what writeToParcel wrote. Both defer to EnumItem, so the field order is
     * kept there.
     */
    public AdhesionType(Parcel src) {
        super(src);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
