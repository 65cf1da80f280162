/*
 * Parcelable implementation of AdhesionForm with eleven fields. writeToParcel stores booleans as 1
 * or 0. Each nullable string is stored as a marker int, 1 for null, or 0 followed by the string.
 * The summaries result and the refresh token are stored as nested parcelables. createFromParcel
 * reads them back in exactly the same sequence.
 */
package ar.bramevan.custom.adhesion;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.virtualWallet.common.Token;

public final class AutoValue_AdhesionForm extends $AutoValue_AdhesionForm {

  public AutoValue_AdhesionForm(
      boolean adherirResumen,
      @Nullable String mail,
      @Nullable String user,
      @Nullable String pass,
      @Nullable String phone,
      @Nullable GetSummariesRes.Success summariesRes,
      boolean wasForATM,
      @Nullable String avatarSelected,
      boolean isFromOtpModo,
      boolean isFromOtpTradicional,
      @Nullable Token tokenRefresh) {
    super(
        adherirResumen,
        mail,
        user,
        pass,
        phone,
        summariesRes,
        wasForATM,
        avatarSelected,
        isFromOtpModo,
        isFromOtpTradicional,
        tokenRefresh);
  }

  public static final Parcelable.Creator<AutoValue_AdhesionForm> CREATOR
      = new Parcelable.Creator<AutoValue_AdhesionForm>() {
    @Override
    public AutoValue_AdhesionForm createFromParcel(Parcel in) {
      String tmpMail;
      String tmpUser;
      String tmpPass;
      String tmpPhone;
      String tmpAvatarSelected;
      // Temporaries start null, so a field whose marker is 1 is passed as null without reading a
      // string.
      tmpMail = null;
      tmpUser = null;
      tmpPass = null;
      tmpPhone = null;
      tmpAvatarSelected = null;
      // Java evaluates arguments left to right, so the reads follow the write order. For mail
      // "a@b" the parcel holds 0 then "a@b", while a null mail holds only 1 and no string is
      // consumed.
      return new AutoValue_AdhesionForm(
          in.readInt() == 1,
          in.readInt() == 0 ? (tmpMail = in.readString()) : tmpMail,
          in.readInt() == 0 ? (tmpUser = in.readString()) : tmpUser,
          in.readInt() == 0 ? (tmpPass = in.readString()) : tmpPass,
          in.readInt() == 0 ? (tmpPhone = in.readString()) : tmpPhone,
          (GetSummariesRes.Success) in.readParcelable(AdhesionForm.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 0 ? (tmpAvatarSelected = in.readString()) : tmpAvatarSelected,
          in.readInt() == 1,
          in.readInt() == 1,
          (Token) in.readParcelable(AdhesionForm.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdhesionForm[] newArray(int size) {
      return new AutoValue_AdhesionForm[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any reordering here must be mirrored in createFromParcel, since the format carries no field
    // names.
    dest.writeInt(adherirResumen ? 1 : 0);
    if (mail == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mail);
    }
    if (user == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(user);
    }
    if (pass == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pass);
    }
    if (phone == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(phone);
    }
    // writeParcelable and readParcelable handle null themselves, so no marker is written for these
    // nested values.
    dest.writeParcelable(summariesRes, flags);
    dest.writeInt(wasForATM ? 1 : 0);
    if (avatarSelected == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(avatarSelected);
    }
    dest.writeInt(isFromOtpModo ? 1 : 0);
    dest.writeInt(isFromOtpTradicional ? 1 : 0);
    dest.writeParcelable(tokenRefresh, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
