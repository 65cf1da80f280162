/*
 * Holds the personal loans management state as one required user data value and four optional
 * parts, each a public final field set once in the constructor. Equality, hashing and the text
 * form all cover the same five fields in the same order. The concrete subclass adds Parcel support
 * on top of this, and the nested builder type carries one field per property.
 */
package ar.bramevan.custom.personalLoans.values;

import ar.bramevan.custom.challenge.sms.results.SingleSelectCustomerStatusContactsRes;
import ar.bramevan.custom.login.UserData;
import ar.bramevan.model.FundDestiny;

import javax.annotation.Nullable;

import unnamed.SmsType;

public abstract class $AutoValue_PersonalLoansManagementState extends PersonalLoansManagementState {

  public final UserData userData;

  public final PersonalLoansItem personalLoansItem;

  public final FundDestiny fundDestiny;

  public final SmsType smType;

  public final SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts;

  public $AutoValue_PersonalLoansManagementState(
      UserData userData,
      @Nullable PersonalLoansItem personalLoansItem,
      @Nullable FundDestiny fundDestiny,
      @Nullable SmsType smType,
      @Nullable SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts) {
    // userData is the only required field. Rejecting null here lets equals and hashCode call its
    // methods without a null check.
    if (userData == null) {
      throw new NullPointerException("Null userData");
    }
    this.userData = userData;
    this.personalLoansItem = personalLoansItem;
    this.fundDestiny = fundDestiny;
    this.smType = smType;
    this.singleSelectCustomerStatusContacts = singleSelectCustomerStatusContacts;
  }

  @Override
  public String toString() {
    return "PersonalLoansManagementState{"
        + "userData=" + userData + ", "
        + "personalLoansItem=" + personalLoansItem + ", "
        + "fundDestiny=" + fundDestiny + ", "
        + "smType=" + smType + ", "
        + "singleSelectCustomerStatusContacts=" + singleSelectCustomerStatusContacts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersonalLoansManagementState) {
      $AutoValue_PersonalLoansManagementState that = ($AutoValue_PersonalLoansManagementState) o;
      // The optional fields count as equal when both are null, and otherwise by their own equals.
      return (this.userData.equals(that.userData))
           && ((this.personalLoansItem == null) ? (that.personalLoansItem == null) : this.personalLoansItem.equals(that.personalLoansItem))
           && ((this.fundDestiny == null) ? (that.fundDestiny == null) : this.fundDestiny.equals(that.fundDestiny))
           && ((this.smType == null) ? (that.smType == null) : this.smType.equals(that.smType))
           && ((this.singleSelectCustomerStatusContacts == null) ? (that.singleSelectCustomerStatusContacts == null) : this.singleSelectCustomerStatusContacts.equals(that.singleSelectCustomerStatusContacts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Visits the fields in the same order as equals, multiplying by 1000003 before XORing in each
    // field's hash, with 0 for a null field. For example, h starts at 1, becomes 1000003 after the
    // first multiply, and is then XORed with userData's hash. Products that exceed int range wrap
    // around silently.
    int h = 1;
    h *= 1000003;
    h ^= userData.hashCode();
    h *= 1000003;
    h ^= (personalLoansItem == null) ? 0 : personalLoansItem.hashCode();
    h *= 1000003;
    h ^= (fundDestiny == null) ? 0 : fundDestiny.hashCode();
    h *= 1000003;
    h ^= (smType == null) ? 0 : smType.hashCode();
    h *= 1000003;
    h ^= (singleSelectCustomerStatusContacts == null) ? 0 : singleSelectCustomerStatusContacts.hashCode();
    return h;
  }

  /**
   * Holds one public field per state property. Any field left unassigned stays null.
   */
  public static class AutoValuePersonalLoansManagementStateBuilder extends PersonalLoansManagementStateBuilder {
    public FundDestiny fundDestiny;
    public PersonalLoansItem personalLoansItem;
    public SingleSelectCustomerStatusContactsRes.Success singleSelectCustomerStatusContacts;
    public SmsType smType;
    public UserData userData;
  }

}
