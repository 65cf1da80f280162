/*
 * Value base for SoftTokenRNPNavigator that holds one non-null SoftTokenManagementState; equality,
 * hash code and string form come from that state alone, and the concrete subclass adds the
 * Parcelable methods.
 */
package ar.bramevan.custom.softToken;

import ar.bramevan.custom.softToken.values.SoftTokenManagementState;

public abstract class $AutoValue_SoftTokenRNPNavigator extends SoftTokenRNPNavigator {

  public final SoftTokenManagementState softTokenManagementState;

  public $AutoValue_SoftTokenRNPNavigator(
      SoftTokenManagementState softTokenManagementState) {
    // Rejecting null at construction lets equals and hashCode call the state's methods without
    // checks.
    if (softTokenManagementState == null) {
      throw new NullPointerException("Null softTokenManagementState");
    }
    this.softTokenManagementState = softTokenManagementState;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SoftTokenRNPNavigator) {
      SoftTokenRNPNavigator that = (SoftTokenRNPNavigator) o;
      return (this.softTokenManagementState.equals((($AutoValue_SoftTokenRNPNavigator) that).softTokenManagementState));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XOR-ing, so the result equals 1000003 ^
    // softTokenManagementState.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.softTokenManagementState.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SoftTokenRNPNavigator{"
        + "softTokenManagementState=" + softTokenManagementState
        + "}";
  }
}
