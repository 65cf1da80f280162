/*
 * Value base for ActivateQRNavigator that holds its one required listener; the constructor rejects
 * null, and toString, equals and hashCode depend only on that listener.
 */
package ar.bramevan.custom.modoAcceptor;

import ar.bramevan.custom.challenge.emailAddress.OnCompleteValidateEmailListener;

public abstract class $AutoValue_ActivateQRNavigator extends ActivateQRNavigator {

  public final OnCompleteValidateEmailListener mlistener;

  public $AutoValue_ActivateQRNavigator(
      OnCompleteValidateEmailListener mlistener) {
    if (mlistener == null) {
      throw new NullPointerException("Null mlistener");
    }
    this.mlistener = mlistener;
  }

  @Override
  public String toString() {
    return "ActivateQRNavigator{"
        + "mlistener=" + mlistener
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ActivateQRNavigator) {
      ActivateQRNavigator that = (ActivateQRNavigator) o;
      // The cast assumes every ActivateQRNavigator instance is of this generated type; equality
      // then defers to the listener's own equals.
      return (this.mlistener.equals((($AutoValue_ActivateQRNavigator) that).mlistener));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starting from 1, the hash is 1000003 XOR the listener's hash, so equal listeners give equal
    // hashes.
    h *= 1000003;
    h ^= this.mlistener.hashCode();
    return h;
  }

}
