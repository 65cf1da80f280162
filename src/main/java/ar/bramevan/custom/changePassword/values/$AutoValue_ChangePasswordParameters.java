/*
 * Holds twelve parameter values in final fields and gives them value-based equality, hashing and a
 * readable string form. Four Boolean flags are required: both the constructor and the builder
 * setters reject null for them. The other eight values may be null and are stored as given. The
 * nested Builder collects values in public fields. Its build() fails if any flag is unset, then
 * creates the concrete AutoValue_ChangePasswordParameters subclass, which adds Parcel support.
 */
package ar.bramevan.custom.changePassword.values;

import androidx.annotation.Nullable;

import unnamed.SmsType;

/**
 * Abstract because the concrete subclass supplies the Parcelable methods; equality, hashing and
 * string logic all live here.
 */
public abstract class $AutoValue_ChangePasswordParameters extends ChangePasswordParameters {

  /**
   * Required; the constructor throws NullPointerException when it is null, so equals and hashCode
   * call methods on it without a check. The next three flags follow the same rule.
   */
  public final Boolean actualPassNeeded;

  public final Boolean withSession;

  public final Boolean fromSelfManagement;

  public final Boolean loginAtm;

  /**
   * This and the following seven values are optional and may be null; equals and hashCode treat
   * null as a value of its own.
   */
  public final String customerIdNumber;

  public final String userAlias;

  public final String birthDate;

  public final String idTypeIdentifications;

  public final String entityBV;

  public final SmsType smType;

  public final String userId;

  public final String flow;

  public $AutoValue_ChangePasswordParameters(
      Boolean actualPassNeeded,
      Boolean withSession,
      Boolean fromSelfManagement,
      Boolean loginAtm,
      @Nullable String customerIdNumber,
      @Nullable String userAlias,
      @Nullable String birthDate,
      @Nullable String idTypeIdentifications,
      @Nullable String entityBV,
      @Nullable SmsType smType,
      @Nullable String userId,
      @Nullable String flow) {
    if (actualPassNeeded == null) {
      throw new NullPointerException("Null actualPassNeeded");
    }
    this.actualPassNeeded = actualPassNeeded;
    if (withSession == null) {
      throw new NullPointerException("Null withSession");
    }
    this.withSession = withSession;
    if (fromSelfManagement == null) {
      throw new NullPointerException("Null fromSelfManagement");
    }
    this.fromSelfManagement = fromSelfManagement;
    if (loginAtm == null) {
      throw new NullPointerException("Null loginAtm");
    }
    this.loginAtm = loginAtm;
    this.customerIdNumber = customerIdNumber;
    this.userAlias = userAlias;
    this.birthDate = birthDate;
    this.idTypeIdentifications = idTypeIdentifications;
    this.entityBV = entityBV;
    this.smType = smType;
    this.userId = userId;
    this.flow = flow;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal only when every field matches; two nulls count as equal, but a null and a value do
    // not.
    if (o instanceof ChangePasswordParameters) {
      $AutoValue_ChangePasswordParameters that = ($AutoValue_ChangePasswordParameters) o;
      return this.actualPassNeeded.equals(that.actualPassNeeded)
          && this.withSession.equals(that.withSession)
          && this.fromSelfManagement.equals(that.fromSelfManagement)
          && this.loginAtm.equals(that.loginAtm)
          && (this.customerIdNumber == null ? that.customerIdNumber == null : this.customerIdNumber.equals(that.customerIdNumber))
          && (this.userAlias == null ? that.userAlias == null : this.userAlias.equals(that.userAlias))
          && (this.birthDate == null ? that.birthDate == null : this.birthDate.equals(that.birthDate))
          && (this.idTypeIdentifications == null ? that.idTypeIdentifications == null : this.idTypeIdentifications.equals(that.idTypeIdentifications))
          && (this.entityBV == null ? that.entityBV == null : this.entityBV.equals(that.entityBV))
          && (this.smType == null ? that.smType == null : this.smType.equals(that.smType))
          && (this.userId == null ? that.userId == null : this.userId.equals(that.userId))
          && (this.flow == null ? that.flow == null : this.flow.equals(that.flow));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash,
    // using 0 for a null field. For example, with actualPassNeeded true the first step gives 1 *
    // 1000003 = 1000003, and 1000003 XOR 1231 (the hash of Boolean.TRUE) = 1001100. It uses the
    // same fields as equals, so equal objects hash alike, and int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.actualPassNeeded.hashCode();
    h$ *= 1000003;
    h$ ^= this.withSession.hashCode();
    h$ *= 1000003;
    h$ ^= this.fromSelfManagement.hashCode();
    h$ *= 1000003;
    h$ ^= this.loginAtm.hashCode();
    h$ *= 1000003;
    h$ ^= (customerIdNumber == null) ? 0 : this.customerIdNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (userAlias == null) ? 0 : this.userAlias.hashCode();
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : this.birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= (idTypeIdentifications == null) ? 0 : this.idTypeIdentifications.hashCode();
    h$ *= 1000003;
    h$ ^= (entityBV == null) ? 0 : this.entityBV.hashCode();
    h$ *= 1000003;
    h$ ^= (smType == null) ? 0 : this.smType.hashCode();
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : this.userId.hashCode();
    h$ *= 1000003;
    h$ ^= (flow == null) ? 0 : this.flow.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // Lists every field in declaration order, and prints a null value as null.
    return "ChangePasswordParameters{"
        + "actualPassNeeded=" + actualPassNeeded + ", "
        + "withSession=" + withSession + ", "
        + "fromSelfManagement=" + fromSelfManagement + ", "
        + "loginAtm=" + loginAtm + ", "
        + "customerIdNumber=" + customerIdNumber + ", "
        + "userAlias=" + userAlias + ", "
        + "birthDate=" + birthDate + ", "
        + "idTypeIdentifications=" + idTypeIdentifications + ", "
        + "entityBV=" + entityBV + ", "
        + "smType=" + smType + ", "
        + "userId=" + userId + ", "
        + "flow=" + flow
        + "}";
  }

  /**
   * Mutable collector for the parameters; each setter returns this so calls can be chained, and a
   * field stays null until it is set.
   */
  public static class Builder extends ChangePasswordParametersBuilder {
    public Boolean actualPassNeeded;
    public Boolean withSession;
    public Boolean fromSelfManagement;
    public Boolean loginAtm;
    /**
     * This class has no setter for the optional values; build() passes on whatever these public
     * fields hold, which is null by default.
     */
    public String customerIdNumber;
    public String userAlias;
    public String birthDate;
    public String idTypeIdentifications;
    public String entityBV;
    public SmsType smType;
    public String userId;
    public String flow;
    @Override
    public ChangePasswordParametersBuilder setActualPassNeeded(Boolean actualPassNeeded) {
      // Rejects null at once, so the error surfaces at the setter call rather than later in
      // build().
      if (actualPassNeeded == null) {
        throw new NullPointerException("Null actualPassNeeded");
      }
      this.actualPassNeeded = actualPassNeeded;
      return this;
    }
    @Override
    public ChangePasswordParametersBuilder setWithSession(Boolean withSession) {
      if (withSession == null) {
        throw new NullPointerException("Null withSession");
      }
      this.withSession = withSession;
      return this;
    }
    @Override
    public ChangePasswordParametersBuilder setFromSelfManagement(Boolean fromSelfManagement) {
      if (fromSelfManagement == null) {
        throw new NullPointerException("Null fromSelfManagement");
      }
      this.fromSelfManagement = fromSelfManagement;
      return this;
    }
    @Override
    public ChangePasswordParametersBuilder setLoginAtm(Boolean loginAtm) {
      if (loginAtm == null) {
        throw new NullPointerException("Null loginAtm");
      }
      this.loginAtm = loginAtm;
      return this;
    }
    @Override
    public ChangePasswordParameters build() {
      // Gathers every unset flag before failing, so one exception names all of them. For example,
      // with withSession and loginAtm unset the message is "Missing required properties:
      // withSession loginAtm".
      String missing = "";
      if (this.actualPassNeeded == null) {
        missing += " actualPassNeeded";
      }
      if (this.withSession == null) {
        missing += " withSession";
      }
      if (this.fromSelfManagement == null) {
        missing += " fromSelfManagement";
      }
      if (this.loginAtm == null) {
        missing += " loginAtm";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Creates the concrete subclass so the result is Parcelable; its constructor repeats the
      // null checks on the flags.
      return new AutoValue_ChangePasswordParameters(
          this.actualPassNeeded,
          this.withSession,
          this.fromSelfManagement,
          this.loginAtm,
          this.customerIdNumber,
          this.userAlias,
          this.birthDate,
          this.idTypeIdentifications,
          this.entityBV,
          this.smType,
          this.userId,
          this.flow);
    }
  }

}
