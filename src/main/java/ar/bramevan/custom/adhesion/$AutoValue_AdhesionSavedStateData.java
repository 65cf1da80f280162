/*
 * An immutable value holding a required RespondentUser, an optional AdhesionForm and a
 * flagsRegistered boolean for AdhesionSavedStateData. Builder collects them and build checks that
 * respondentUser and flagsRegistered were set. adhesionForm may stay null throughout. A Builder
 * can also start as a copy of an existing value. equals and hashCode cover all three fields and
 * treat two null forms as equal.
 */
package ar.bramevan.custom.adhesion;

import ar.bramevan.communication.services.common.values.RespondentUser;

import javax.annotation.Nullable;

public abstract class $AutoValue_AdhesionSavedStateData extends AdhesionSavedStateData {

  public final RespondentUser respondentUser;

  @Nullable
  public final AdhesionForm adhesionForm;

  /**
   * Primitive, so it always holds a value. Builder requires that it be set explicitly.
   */
  public final boolean flagsRegistered;

  /**
   * Only respondentUser is checked, and a null adhesionForm is stored as given.
   */
  public $AutoValue_AdhesionSavedStateData(
      RespondentUser respondentUser,
      @Nullable AdhesionForm adhesionForm,
      boolean flagsRegistered) {
    if (respondentUser == null) {
      throw new NullPointerException("Null respondentUser");
    }
    this.respondentUser = respondentUser;
    this.adhesionForm = adhesionForm;
    this.flagsRegistered = flagsRegistered;
  }

  @Override
  public String toString() {
    return "AdhesionSavedStateData{"
        + "respondentUser=" + respondentUser + ", "
        + "adhesionForm=" + adhesionForm + ", "
        + "flagsRegistered=" + flagsRegistered
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdhesionSavedStateData) {
      $AutoValue_AdhesionSavedStateData that = ($AutoValue_AdhesionSavedStateData) o;
      // respondentUser is compared directly because the constructor guarantees it is non-null.
      // adhesionForm needs the null-safe form.
      return (this.respondentUser.equals(that.respondentUser))
           && ((this.adhesionForm == null) ? (that.adhesionForm == null) : this.adhesionForm.equals(that.adhesionForm))
           && (this.flagsRegistered == that.flagsRegistered);
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.respondentUser.hashCode();
    h *= 1000003;
    // A missing form adds 0 to the hash.
    h ^= (adhesionForm == null) ? 0 : this.adhesionForm.hashCode();
    h *= 1000003;
    h ^= flagsRegistered ? 1231 : 1237;
    return h;
  }

  /**
   * flagsRegistered is a boxed Boolean so that null can mean "not set yet".
   */
  public static class Builder extends AdhesionSavedStateData.Builder {
    public RespondentUser respondentUser;
    public AdhesionForm adhesionForm;
    public Boolean flagsRegistered;
    public Builder() {
    }
    /**
     * The source must extend $AutoValue_AdhesionSavedStateData, or the cast throws
     * ClassCastException.
     */
    public Builder(AdhesionSavedStateData source) {
      $AutoValue_AdhesionSavedStateData data = ($AutoValue_AdhesionSavedStateData) source;
      this.respondentUser = data.respondentUser;
      this.adhesionForm = data.adhesionForm;
      this.flagsRegistered = data.flagsRegistered;
    }
    @Override
    public AdhesionSavedStateData.Builder setRespondentUser(RespondentUser respondentUser) {
      // This setter rejects null at once with NullPointerException, while build reports a
      // never-set user as missing with IllegalStateException.
      if (respondentUser == null) {
        throw new NullPointerException("Null respondentUser");
      }
      this.respondentUser = respondentUser;
      return this;
    }
    /**
     * The setter is named setEnabled, but it fills flagsRegistered.
     */
    @Override
    public AdhesionSavedStateData.Builder setEnabled(boolean flagsRegistered) {
      this.flagsRegistered = flagsRegistered;
      return this;
    }
    @Override
    public AdhesionSavedStateData build() {
      // With neither field set, the message reads "Missing required properties: respondentUser
      // flagsRegistered". Each name carries a leading space.
      String missing = "";
      if (this.respondentUser == null) {
        missing += " respondentUser";
      }
      if (this.flagsRegistered == null) {
        missing += " flagsRegistered";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AdhesionSavedStateData(
          this.respondentUser,
          this.adhesionForm,
          this.flagsRegistered);
    }
  }

}
