/*
 * Holds an immutable state of three public final values: a required user record, an optional SMS
 * type and an optional contacts result, each set once by the constructor. Equality, hashing and
 * the text form all cover the same three fields, and null counts as a value for the two optional
 * ones. AutoValue_AdvanceSalaryManagementState extends this class and adds parcel reading and
 * writing on top of these fields.
 */
package ar.bramevan.custom.advanceSalary.values;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;

import javax.annotation.Nullable;

import unnamed.SmsType;

@SuppressWarnings("ConstantConditions")
public abstract class $AutoValue_AdvanceSalaryManagementState extends AdvanceSalaryManagementState {

  public final UserData userData;

  public final SmsType smType;

  public final SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts;

  public $AutoValue_AdvanceSalaryManagementState(
      UserData userData,
      @Nullable SmsType smType,
      @Nullable SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts) {
    // Only the user data is checked, and a null fails at construction, so equals and hashCode can
    // call it without a null test.
    if (userData == null) {
      throw new NullPointerException("Null userData");
    }
    this.userData = userData;
    this.smType = smType;
    this.singleSelectCustomerStatusContacts = singleSelectCustomerStatusContacts;
  }

  @Override
  public String toString() {
    return "AdvanceSalaryManagementState{"
        + "userData=" + userData + ", "
        + "smType=" + smType + ", "
        + "singleSelectCustomerStatusContacts=" + singleSelectCustomerStatusContacts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdvanceSalaryManagementState) {
      $AutoValue_AdvanceSalaryManagementState that = ($AutoValue_AdvanceSalaryManagementState) o;
      return this.userData.equals(that.userData)
          && (this.smType == null ? that.smType == null : this.smType.equals(that.smType))
          && (this.singleSelectCustomerStatusContacts == null ? that.singleSelectCustomerStatusContacts == null : this.singleSelectCustomerStatusContacts.equals(that.singleSelectCustomerStatusContacts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 before mixing in the next field, so field order changes the
    // result; a null optional field mixes in 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= userData.hashCode();
    h$ *= 1000003;
    h$ ^= (smType == null) ? 0 : smType.hashCode();
    h$ *= 1000003;
    h$ ^= (singleSelectCustomerStatusContacts == null) ? 0 : singleSelectCustomerStatusContacts.hashCode();
    return h$;
  }

  /**
   * Holds the same three values as public mutable fields.
   */
  public static class Builder extends AdvanceSalaryManagementState.Builder {
    public SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts;
    public SmsType smType;
    public UserData userData;
  }

}
