/*
 * Points at enrollment data kept in a file and reads it only on demand. Only the path crosses a
 * Parcel, so both sides must see the same file system path.
 */
package com.veldenia.smma.enrollment;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class FileEnrollmentStore implements EnrollmentStore {
  public File file;

  public FileEnrollmentStore(File file) {
    this.file = file;
  }

  @Override
  public boolean equals(Object other) {
    // Equality and hashCode both rest on the File alone, so two stores for the same path are
    // interchangeable as map keys.
    if (other instanceof FileEnrollmentStore) {
      return file.equals(((FileEnrollmentStore) other).file);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return file.hashCode();
  }

  @Override
  public byte[] getBytes() {
    try {
      // A missing file yields an empty array rather than an error, while read failures surface as
      // an unchecked RuntimeException.
      if (file.exists()) {
        return FileUtils.readFileToByteArray(file);
      } else {
        return new byte[0];
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public String toString() {
    return file.toString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    out.writeString(file.toString());
  }

  public FileEnrollmentStore(Parcel in) {
    file = new File(in.readString());
  }

  public static final Parcelable.Creator<FileEnrollmentStore> CREATOR = new Parcelable.Creator<FileEnrollmentStore>() {
    @Override
    public FileEnrollmentStore createFromParcel(Parcel in) {
      return new FileEnrollmentStore(in);
    }

    @Override
    public FileEnrollmentStore[] newArray(int size) {
      return new FileEnrollmentStore[size];
    }
  };
}
