/*
 * Parcelable pair of a queue name and its upload prefix, so queues can be passed through intents
 * or bundles.
 */
package com.veldenia.datalogging;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadQueue implements Parcelable {
    public static final Parcelable.Creator<UploadQueue> CREATOR = new Parcelable.Creator<UploadQueue>() {
        @Override
        public UploadQueue createFromParcel(Parcel source) {
            return new UploadQueue(source);
        }

        @Override
        public UploadQueue[] newArray(int size) {
            return new UploadQueue[size];
        }
    };
    public String name;
    public String prefix;

    public UploadQueue(String name, String prefix) {
        this.name = name;
        this.prefix = prefix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here must match the read order in the Parcel constructor below.
        dest.writeString(this.name);
        dest.writeString(this.prefix);
    }

    public UploadQueue(Parcel in) {
        this.name = in.readString();
        this.prefix = in.readString();
    }
}
