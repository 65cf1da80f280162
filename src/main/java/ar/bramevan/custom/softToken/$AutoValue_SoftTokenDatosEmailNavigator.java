/*
 * Value base for SoftTokenDatosEmailNavigator that holds one non-null email-validation listener;
 * equality, hash code and string form are all derived from that listener alone, and the concrete
 * subclass adds the Parcelable methods.
 */
package ar.bramevan.custom.softToken;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public abstract class $AutoValue_SoftTokenDatosEmailNavigator extends SoftTokenDatosEmailNavigator {

  public final OnCompleteValidateEmailListener mlistener;

  public $AutoValue_SoftTokenDatosEmailNavigator(
      OnCompleteValidateEmailListener mlistener) {
    // Rejecting null here lets equals and hashCode dereference mlistener without checks.
    if (mlistener == null) {
      throw new NullPointerException("Null mlistener");
    }
    this.mlistener = mlistener;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SoftTokenDatosEmailNavigator) {
      SoftTokenDatosEmailNavigator that = (SoftTokenDatosEmailNavigator) o;
      return (this.mlistener.equals((($AutoValue_SoftTokenDatosEmailNavigator) that).mlistener));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before XOR-ing, so the result is 1000003 ^
    // mlistener.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= this.mlistener.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SoftTokenDatosEmailNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }
}
