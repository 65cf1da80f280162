/*
 * Makes the context value Parcelable. writeToParcel writes the fourteen fields in declaration
 * order, and CREATOR reads them back in the same order into the constructor. A Parcel carries no
 * field names, so the two sides must stay in step, and adding or moving a field means changing
 * both at the same position.
 */
package ar.bramevan.custom.saeta.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.Role;

public final class AutoValue_SaetaContextRequired extends $AutoValue_SaetaContextRequired {

  public static final Parcelable.Creator<AutoValue_SaetaContextRequired> CREATOR
      = new Parcelable.Creator<AutoValue_SaetaContextRequired>() {
    @Override
    public AutoValue_SaetaContextRequired createFromParcel(android.os.Parcel in) {
      // The twelve strings come back non-null because the constructor rejected nulls before they
      // were written. The boolean is rebuilt from an int, with 1 meaning true. Both lists are read
      // as ArrayLists, using the class loader of SaetaContextRequired to resolve their element
      // types.
      return new AutoValue_SaetaContextRequired(
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readInt() == 1,
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readString(),
          in.readArrayList(SaetaContextRequired.class.getClassLoader()),
          in.readArrayList(SaetaContextRequired.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_SaetaContextRequired[] newArray(int size) {
      return new AutoValue_SaetaContextRequired[size];
    }
  };

  public AutoValue_SaetaContextRequired(
      String firstName,
      String lastName,
      String systemUserId,
      String idNumber,
      String idTypeMnemonic,
      Boolean hasSoftToken,
      String email,
      String phoneNumber,
      String institutionId,
      String deviceId,
      String deviceDescription,
      String typeOriginalCodes,
      List<Authentication> authentications,
      List<Role> rolesSaeta) {
    super(firstName, lastName, systemUserId, idNumber, idTypeMnemonic, hasSoftToken, email, phoneNumber, institutionId, deviceId, deviceDescription, typeOriginalCodes, authentications, rolesSaeta);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(systemUserId);
    dest.writeString(idNumber);
    dest.writeString(idTypeMnemonic);
    // Stored as 1 for true and 0 for false, matching the readInt() == 1 test in CREATOR.
    dest.writeInt(hasSoftToken ? 1 : 0);
    dest.writeString(email);
    dest.writeString(phoneNumber);
    dest.writeString(institutionId);
    dest.writeString(deviceId);
    dest.writeString(deviceDescription);
    dest.writeString(typeOriginalCodes);
    // writeList needs each element to be a type a Parcel can write, such as a Parcelable or a
    // String.
    dest.writeList(authentications);
    dest.writeList(rolesSaeta);
  }
}
