/*
 * Holds enrollment data as an in-memory byte array and moves it across a Parcel. The encoded flag
 * is written first and tells the reader whether the bytes follow as a serialized string or as a
 * raw byte array, so writeToParcel and the Parcel constructor must keep the same order.
 */
package com.veldenia.smma.enrollment;

import android.os.Parcel;
import android.os.Parcelable;

import org.slf4j.LoggerFactory;
import unnamed.ParcelSerializer;

public class ByteEnrollmentStore implements EnrollmentStore {
  public byte[] data;
  public boolean encoded;

  public ByteEnrollmentStore() {
    LoggerFactory.getLogger(ByteEnrollmentStore.class);
    data = new byte[0];
    encoded = false;
  }

  @Override
  public byte[] getBytes() {
    return data;
  }

  @Override
  public String toString() {
    // Prints only the length, for example byte[16]{...}, so the contents never appear in this
    // string.
    return new StringBuilder("byte[").append(data.length).append("]{...}").toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    // The flag goes first because the Parcel constructor reads it to choose which branch to
    // decode.
    out.writeInt(encoded ? 1 : 0);
    if (encoded) {
      if (data == null) {
        out.writeString(null);
      } else {
        out.writeString(ParcelSerializer.getInstance().serialize(data));
      }
    } else {
      out.writeByteArray(data);
    }
  }

  public ByteEnrollmentStore(Parcel in) {
    LoggerFactory.getLogger(ByteEnrollmentStore.class);
    encoded = false;

    encoded = (in.readInt() != 0);
    if (encoded) {
      data = (byte[]) ParcelSerializer.deserialize(in);
    } else {
      data = in.createByteArray();
    }
  }

  public static final Parcelable.Creator<ByteEnrollmentStore> CREATOR = new Parcelable.Creator<ByteEnrollmentStore>() {
    @Override
    public ByteEnrollmentStore createFromParcel(Parcel in) {
      return new ByteEnrollmentStore(in);
    }

    @Override
    public ByteEnrollmentStore[] newArray(int size) {
      return new ByteEnrollmentStore[size];
    }
  };
}
