/*
 * Immutable event holding a respondent user and an SMS type, both required. Equality and hash code
 * depend on both fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;

public final class ValidateRetriesKey extends ViewEvent.ValidateRetries {
  public final RespondentUser respondentUser;
  public final SmsType smType;

  public ValidateRetriesKey(RespondentUser respondentUser, SmsType smType) {
    // Fields are checked in order, so a call with both arguments null reports respondentUser.
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    if (smType == null) {
      throw new NullPointerException("Null smType");
    }
    this.smType = smType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ViewEvent.ValidateRetries) {
      ValidateRetriesKey that = (ValidateRetriesKey) o;
      return (this.respondentUser.equals(that.respondentUser))
           && (this.smType.equals(that.smType));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; the
    // products wrap on int overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= respondentUser.hashCode();
    h$ *= 1000003;
    h$ ^= smType.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ValidateRetries{"
         + "respondentUser=" + respondentUser + ", "
         + "smType=" + smType
        + "}";
  }

}
