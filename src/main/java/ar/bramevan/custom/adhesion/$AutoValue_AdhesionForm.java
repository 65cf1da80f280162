/*
 * An immutable snapshot of the AdhesionForm fields: four required booleans and seven nullable
 * references, including the strings mail, user, pass, phone and avatarSelected, a
 * GetSummariesRes.Success and a Token. Builder gathers values in boxed or reference fields, and
 * build checks that every boolean was set before passing all eleven values to
 * AutoValue_AdhesionForm. toBuilder starts a Builder from an existing form, so a changed copy can
 * be made without touching the original. equals and hashCode cover all eleven fields and treat two
 * nulls as equal.
 */
package ar.bramevan.custom.adhesion;

import androidx.annotation.Nullable;

import ar.bramevan.custom.challenge.emailAddress.results.GetSummariesRes;
import ar.bramevan.virtualWallet.common.Token;

public abstract class $AutoValue_AdhesionForm extends AdhesionForm {

  /**
   * Primitive, so it always holds a value. Builder enforces that it was set explicitly.
   */
  public final boolean adherirResumen;

  @Nullable
  public final String mail;

  @Nullable
  public final String user;

  @Nullable
  public final String pass;

  @Nullable
  public final String phone;

  @Nullable
  public final GetSummariesRes.Success summariesRes;

  public final boolean wasForATM;

  @Nullable
  public final String avatarSelected;

  public final boolean isFromOtpModo;

  public final boolean isFromOtpTradicional;

  @Nullable
  public final Token tokenRefresh;

  /**
   * Only primitives need a value here, so every reference argument may be null and is stored as
   * given.
   */
  public $AutoValue_AdhesionForm(
      boolean adherirResumen,
      @Nullable String mail,
      @Nullable String user,
      @Nullable String pass,
      @Nullable String phone,
      @Nullable GetSummariesRes.Success summariesRes,
      boolean wasForATM,
      @Nullable String avatarSelected,
      boolean isFromOtpModo,
      boolean isFromOtpTradicional,
      @Nullable Token tokenRefresh) {
    this.adherirResumen = adherirResumen;
    this.mail = mail;
    this.user = user;
    this.pass = pass;
    this.phone = phone;
    this.summariesRes = summariesRes;
    this.wasForATM = wasForATM;
    this.avatarSelected = avatarSelected;
    this.isFromOtpModo = isFromOtpModo;
    this.isFromOtpTradicional = isFromOtpTradicional;
    this.tokenRefresh = tokenRefresh;
  }

  /**
   * The new Builder copies every current value, so build on it with no changes yields a form equal
   * to this one.
   */
  @Override
  public AdhesionForm.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "AdhesionForm{"
        + "adherirResumen=" + adherirResumen + ", "
        + "mail=" + mail + ", "
        + "user=" + user + ", "
        + "pass=" + pass + ", "
        + "phone=" + phone + ", "
        + "summariesRes=" + summariesRes + ", "
        + "wasForATM=" + wasForATM + ", "
        + "avatarSelected=" + avatarSelected + ", "
        + "isFromOtpModo=" + isFromOtpModo + ", "
        + "isFromOtpTradicional=" + isFromOtpTradicional + ", "
        + "tokenRefresh=" + tokenRefresh
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdhesionForm) {
      $AutoValue_AdhesionForm that = ($AutoValue_AdhesionForm) o;
      // Each nullable field matches when both sides are null or when equals holds. Primitives are
      // compared with ==.
      return (this.adherirResumen == that.adherirResumen)
           && ((this.mail == null) ? (that.mail == null) : this.mail.equals(that.mail))
           && ((this.user == null) ? (that.user == null) : this.user.equals(that.user))
           && ((this.pass == null) ? (that.pass == null) : this.pass.equals(that.pass))
           && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
           && ((this.summariesRes == null) ? (that.summariesRes == null) : this.summariesRes.equals(that.summariesRes))
           && (this.wasForATM == that.wasForATM)
           && ((this.avatarSelected == null) ? (that.avatarSelected == null) : this.avatarSelected.equals(that.avatarSelected))
           && (this.isFromOtpModo == that.isFromOtpModo)
           && (this.isFromOtpTradicional == that.isFromOtpTradicional)
           && ((this.tokenRefresh == null) ? (that.tokenRefresh == null) : this.tokenRefresh.equals(that.tokenRefresh));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= adherirResumen ? 1231 : 1237;
    h *= 1000003;
    // A null field adds 0 after the multiply, so null and a value whose hash is 0 contribute
    // alike.
    h ^= (mail == null) ? 0 : this.mail.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : this.user.hashCode();
    h *= 1000003;
    h ^= (pass == null) ? 0 : this.pass.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (summariesRes == null) ? 0 : this.summariesRes.hashCode();
    h *= 1000003;
    h ^= wasForATM ? 1231 : 1237;
    h *= 1000003;
    h ^= (avatarSelected == null) ? 0 : this.avatarSelected.hashCode();
    h *= 1000003;
    h ^= isFromOtpModo ? 1231 : 1237;
    h *= 1000003;
    h ^= isFromOtpTradicional ? 1231 : 1237;
    h *= 1000003;
    h ^= (tokenRefresh == null) ? 0 : this.tokenRefresh.hashCode();
    return h;
  }

  /**
   * Booleans are boxed so that null can mean "not set yet", which build checks.
   */
  public static class Builder extends AdhesionForm.Builder {
    public Boolean adherirResumen;
    public String mail;
    public String user;
    public String pass;
    public String phone;
    public GetSummariesRes.Success summariesRes;
    public Boolean wasForATM;
    public String avatarSelected;
    public Boolean isFromOtpModo;
    public Boolean isFromOtpTradicional;
    public Token tokenRefresh;
    /**
     * Starts with every field null, so all four booleans must be set before build succeeds.
     */
    public Builder() {
    }
    /**
     * The source must extend $AutoValue_AdhesionForm, or the cast throws ClassCastException.
     * Primitives are autoboxed, so a copied Builder passes the required checks.
     */
    public Builder(AdhesionForm source) {
      $AutoValue_AdhesionForm form = ($AutoValue_AdhesionForm) source;
      this.adherirResumen = form.adherirResumen;
      this.mail = form.mail;
      this.user = form.user;
      this.pass = form.pass;
      this.phone = form.phone;
      this.summariesRes = form.summariesRes;
      this.wasForATM = form.wasForATM;
      this.avatarSelected = form.avatarSelected;
      this.isFromOtpModo = form.isFromOtpModo;
      this.isFromOtpTradicional = form.isFromOtpTradicional;
      this.tokenRefresh = form.tokenRefresh;
    }
    @Override
    public AdhesionForm.Builder setAdherirResumen(boolean adherirResumen) {
      this.adherirResumen = adherirResumen;
      return this;
    }
    @Override
    public AdhesionForm.Builder setWasForATM(boolean wasForATM) {
      this.wasForATM = wasForATM;
      return this;
    }
    @Override
    public AdhesionForm.Builder setFromOtpModo(boolean isFromOtpModo) {
      this.isFromOtpModo = isFromOtpModo;
      return this;
    }
    @Override
    public AdhesionForm.Builder setFromOtpTradicional(boolean isFromOtpTradicional) {
      this.isFromOtpTradicional = isFromOtpTradicional;
      return this;
    }
    @Override
    public AdhesionForm build() {
      // Each unset name is appended with a leading space. If wasForATM and isFromOtpModo are
      // unset, the message reads "Missing required properties: wasForATM isFromOtpModo".
      String missing = "";
      if (this.adherirResumen == null) {
        missing += " adherirResumen";
      }
      if (this.wasForATM == null) {
        missing += " wasForATM";
      }
      if (this.isFromOtpModo == null) {
        missing += " isFromOtpModo";
      }
      if (this.isFromOtpTradicional == null) {
        missing += " isFromOtpTradicional";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the four Booleans cannot hit null here, because the checks above threw for any
      // unset one.
      return new AutoValue_AdhesionForm(
          this.adherirResumen,
          this.mail,
          this.user,
          this.pass,
          this.phone,
          this.summariesRes,
          this.wasForATM,
          this.avatarSelected,
          this.isFromOtpModo,
          this.isFromOtpTradicional,
          this.tokenRefresh);
    }
  }

}
