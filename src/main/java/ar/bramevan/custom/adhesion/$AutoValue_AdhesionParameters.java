/*
 * An immutable pair of an AdhesionForm and a RespondentUser for AdhesionParameters. Both are
 * required non-null, and equality and hashing use both fields in declaration order.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.values.RespondentUser;

public abstract class $AutoValue_AdhesionParameters extends AdhesionParameters {

  public final AdhesionForm adhesionForm;

  public final RespondentUser respondentUser;

  public $AutoValue_AdhesionParameters(
      AdhesionForm adhesionForm,
      RespondentUser respondentUser) {
    // adhesionForm is checked first, so when both are null the message names it.
    if (adhesionForm == null) {
      throw new NullPointerException("Null adhesionForm");
    }
    this.adhesionForm = adhesionForm;
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
  }

  @Override
  public String toString() {
    return "AdhesionParameters{"
        + "adhesionForm=" + adhesionForm + ", "
        + "respondentUser=" + respondentUser
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdhesionParameters) {
      $AutoValue_AdhesionParameters that = ($AutoValue_AdhesionParameters) o;
      // adhesionForm.equals compares every field of the form, so two parameters with equal but
      // distinct forms are equal.
      return (this.adhesionForm.equals(that.adhesionForm))
           && (this.respondentUser.equals(that.respondentUser));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The multiply-then-XOR order means that swapping which form and user are stored changes the
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= this.adhesionForm.hashCode();
    h *= 1000003;
    h ^= this.respondentUser.hashCode();
    return h;
  }
}
