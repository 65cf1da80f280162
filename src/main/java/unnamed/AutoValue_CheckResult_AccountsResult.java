/*
 * Immutable result of an accounts check: a CheckDetail, a list of ECheckAccount and an int index,
 * compared field by field.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.values.ECheckAccount;

import java.util.List;

public final class AutoValue_CheckResult_AccountsResult extends CheckResult.AccountsResult {

  public final CheckDetail checkDetail;
  public final List<ECheckAccount> accounts;
  public final int index;

  public AutoValue_CheckResult_AccountsResult(CheckDetail checkDetail, List<ECheckAccount> accounts, int index) {
    // The detail and the account list are required; the index may be -1 for no selection.
    if (checkDetail == null) {
      throw new NullPointerException("Null checkDetail");
    }
    this.checkDetail = checkDetail;
    if (accounts == null) {
      throw new NullPointerException("Null accounts");
    }
    // The list reference is stored as given, so later changes the caller makes to it show through
    // this value.
    this.accounts = accounts;
    this.index = index;
  }

  @Override
  public CheckDetail getCheckDetail() {
    return checkDetail;
  }

  @Override
  public int getIndex() {
    return index;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CheckResult.AccountsResult) {
      AutoValue_CheckResult_AccountsResult that = (AutoValue_CheckResult_AccountsResult) o;
      // List equality is element by element, so the same accounts in another order are not equal.
      return checkDetail.equals(that.checkDetail) && accounts.equals(that.accounts) && index == that.index;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step XORs in one field and multiplies by 1000003, so equal detail, list and index
    // always give the same hash.
    return (((checkDetail.hashCode() ^ 1000003) * 1000003 ^ accounts.hashCode()) * 1000003) ^ index;
  }

  @Override
  public String toString() {
    return "AccountsResult{checkDetail=" + checkDetail + ", accounts=" + accounts + ", index=" + index + "}";
  }
}
