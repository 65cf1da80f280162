/*
 * Immutable SMS completion parameters: a required phone, an envios count, an optional adhesionForm
 * and an isFromOtpModo flag. The nested Builder tracks which values were set and refuses to build
 * until phone, envios and isFromOtpModo all have values.
 */
package ar.bramevan.custom.challenge.sms;

import ar.bramevan.custom.adhesion.AdhesionForm;

public abstract class $AutoValue_SmsCompleteParameters extends SmsCompleteParameters {

  public final String phone;
  public final int envios;
  public final AdhesionForm adhesionForm;
  public final boolean isFromOtpModo;

  public $AutoValue_SmsCompleteParameters(
      String phone,
      int envios,
      @javax.annotation.Nullable AdhesionForm adhesionForm,
      boolean isFromOtpModo) {
    if (phone == null) {
      throw new NullPointerException("Null phone");
    }
    this.phone = phone;
    this.envios = envios;
    this.adhesionForm = adhesionForm;
    this.isFromOtpModo = isFromOtpModo;
  }

  @Override
  public String toString() {
    return "SmsCompleteParameters{"
        + "phone=" + phone + ", "
        + "envios=" + envios + ", "
        + "adhesionForm=" + adhesionForm + ", "
        + "isFromOtpModo=" + isFromOtpModo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmsCompleteParameters) {
      $AutoValue_SmsCompleteParameters that = ($AutoValue_SmsCompleteParameters) o;
      return (this.phone.equals(that.phone))
           && (this.envios == that.envios)
           && ((this.adhesionForm == null) ? (that.adhesionForm == null) : this.adhesionForm.equals(that.adhesionForm))
           && (this.isFromOtpModo == that.isFromOtpModo);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting at 1 and multiplying once gives 1000003 before the first XOR, the same starting
    // value as the other value classes. The boolean is folded in as 1231 for true and 1237 for
    // false, and a null adhesionForm as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= phone.hashCode();
    h$ *= 1000003;
    h$ ^= envios;
    h$ *= 1000003;
    h$ ^= (adhesionForm == null) ? 0 : adhesionForm.hashCode();
    h$ *= 1000003;
    h$ ^= isFromOtpModo ? 1231 : 1237;
    return h$;
  }

  public static class Builder extends SmsCompleteParameters.Builder {
    public String phone;
    /**
     * Boxed types let build tell an unset envios or isFromOtpModo, which is null, from one set to
     * zero or false.
     */
    public Integer envios;
    public AdhesionForm adhesionForm;
    public Boolean isFromOtpModo;
    public Builder() {
    }
    @Override
    public SmsCompleteParameters.Builder setPhone(String phone) {
      if (phone == null) {
        throw new NullPointerException("Null phone");
      }
      this.phone = phone;
      return this;
    }
    @Override
    public SmsCompleteParameters.Builder setEnvios(int envios) {
      this.envios = envios;
      return this;
    }
    @Override
    public SmsCompleteParameters.Builder setFromOtpModo(boolean isFromOtpModo) {
      this.isFromOtpModo = isFromOtpModo;
      return this;
    }
    @Override
    public SmsCompleteParameters build() {
      // Example: after only setPhone, build reports "Missing required properties: envios
      // isFromOtpModo". adhesionForm has no setter and is not required, so it stays null unless
      // its field is assigned directly.
      String missing = "";
      if (this.phone == null) {
        missing += " phone";
      }
      if (this.envios == null) {
        missing += " envios";
      }
      if (this.isFromOtpModo == null) {
        missing += " isFromOtpModo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed envios and isFromOtpModo are unboxed here; the checks above guarantee that
      // neither is null.
      return new AutoValue_SmsCompleteParameters(
          this.phone,
          this.envios,
          this.adhesionForm,
          this.isFromOtpModo);
    }
  }

}
