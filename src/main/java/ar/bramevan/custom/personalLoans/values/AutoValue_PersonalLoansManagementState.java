/*
 * Concrete state type that adds Android Parcel support to the value class. writeToParcel and
 * CREATOR handle the five fields in one fixed order, so changing the order in either place means
 * changing it in the other. The SmsType enum is not parcelable, so it travels as a presence flag
 * followed by its constant name.
 */
package ar.bramevan.custom.personalLoans.values;

import android.os.Parcel;
import android.os.Parcelable;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.model.FundDestiny;

import javax.annotation.Nullable;

import unnamed.SmsType;

public final class AutoValue_PersonalLoansManagementState extends $AutoValue_PersonalLoansManagementState {
  /**
   * Rebuilds a state by reading fields in exactly the order writeToParcel wrote them. Every nested
   * parcelable is loaded with the state class's class loader. A null userData read back here makes
   * the constructor throw.
   */
  public static final Parcelable.Creator<AutoValue_PersonalLoansManagementState> CREATOR = new Parcelable.Creator<AutoValue_PersonalLoansManagementState>() {
    @Override
    public AutoValue_PersonalLoansManagementState createFromParcel(Parcel stream) {
      return new AutoValue_PersonalLoansManagementState(
          (UserData) stream.readParcelable(PersonalLoansManagementState.class.getClassLoader()), 
          (PersonalLoansItem) stream.readParcelable(PersonalLoansManagementState.class.getClassLoader()), 
          (FundDestiny) stream.readParcelable(PersonalLoansManagementState.class.getClassLoader()), 
          stream.readInt() == 0 ? Enum.valueOf(SmsType.class, stream.readString()): null, 
          (SingleSelectCustomerStatusContactsRes.Success) stream.readParcelable(PersonalLoansManagementState.class.getClassLoader()));
    }

    @Override
    public AutoValue_PersonalLoansManagementState[] newArray(int size) {
      return new AutoValue_PersonalLoansManagementState[size];
    }
  };

  public AutoValue_PersonalLoansManagementState(
      UserData userData,
      @Nullable PersonalLoansItem personalLoansItem,
      @Nullable FundDestiny fundDestiny,
      @Nullable SmsType smType,
      @Nullable SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts) {
    super(userData, personalLoansItem, fundDestiny, smType, singleSelectCustomerStatusContacts);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(userData, flags);
    dest.writeParcelable(personalLoansItem, flags);
    dest.writeParcelable(fundDestiny, flags);
    // A null smType writes only the flag 1. Otherwise the flag 0 is written, followed by name(),
    // which CREATOR expects.
    if (smType == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(smType.name());
    }
    dest.writeParcelable(singleSelectCustomerStatusContacts, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
