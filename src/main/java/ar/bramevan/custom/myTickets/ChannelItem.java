/*
 * Channel option built either from a JSON item or from a parcel: the EnumItem base fields come
 * first and the id follows, in the same order on write and read. toString returns the long
 * description, so a list or spinner shows that text.
 */
package ar.bramevan.custom.myTickets;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.model.EnumItem;

import unnamed.JsonObject;

public class ChannelItem extends EnumItem implements Parcelable {
    public String id;

    public ChannelItem(JsonObject item) {
        super(item);
        // A missing "id" key gives an empty string instead of null.
        id = item.optString("id", "");
    }

    @Override
    public String getEnumType() {
        return null;
    }

    @Override
    public String toString() {
        return longDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // The id is written after the base fields, matching the constructor below, which reads it
        // after super(in).
        out.writeString(id);
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            return new ChannelItem(in);
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };

    public ChannelItem(Parcel in) {
        super(in);
        id = in.readString();
    }
}
