package ar.bramevan.custom.geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One marker type the user can show or hide on the map: its display name and whether it is on.
 * Passed to and from the filter screen as a Parcelable.
 */
public class MarkerFilter implements Parcelable {

    public String name;
    public boolean active;

    public MarkerFilter() {}

    public MarkerFilter(Parcel in) {
        this.name = in.readString();
        this.active = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte((byte) (this.active ? 1 : 0));
    }

    public static final Creator<MarkerFilter> CREATOR = new Creator<MarkerFilter>() {
        @Override
        public MarkerFilter createFromParcel(Parcel source) {
            return new MarkerFilter(source);
        }

        @Override
        public MarkerFilter[] newArray(int size) {
            return new MarkerFilter[size];
        }
    };
}
