/*
 * Immutable value for an SMS challenge state: a user, a step, an SMS type, saved adhesion data, a
 * new-phone flag and a login type. The constructor is private, so instances come from
 * SmsChallengeStateBuilder. Its build rejects a missing user, step or isAddNewPhone. smType,
 * adhesionSavedState and typeLogin may stay null; they are public builder fields with no setter
 * here. equals and hashCode cover all six fields, treating a null optional field as matching only
 * another null.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.RespondentUser;
import ar.bramevan.custom.adhesion.AdhesionSavedStateData;

public final class SmsChallengeState extends AutoValueAccountState {

  public final RespondentUser user;
  public final VerificationState step;
  public final SmsType smType;
  public final AdhesionSavedStateData adhesionSavedState;
  public final boolean isAddNewPhone;
  public final LoginType typeLogin;

  private SmsChallengeState(
      RespondentUser user,
      VerificationState step,
      SmsType smType,
      AdhesionSavedStateData adhesionSavedState,
      boolean isAddNewPhone,
      LoginType typeLogin) {
    this.user = user;
    this.step = step;
    this.smType = smType;
    this.adhesionSavedState = adhesionSavedState;
    this.isAddNewPhone = isAddNewPhone;
    this.typeLogin = typeLogin;
  }

  @Override
  public String toString() {
    return "SMSChallengeState{"
        + "user="
        + user
        + ", "
        + "step="
        + step
        + ", "
        + "smType="
        + smType
        + ", "
        + "adhesionSavedState="
        + adhesionSavedState
        + ", "
        + "isAddNewPhone="
        + isAddNewPhone
        + ", "
        + "typeLogin="
        + typeLogin
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmsChallengeState) {
      SmsChallengeState that = (SmsChallengeState) o;
      // user and step are compared without null checks because build never lets them be null; the
      // three optional fields use a null-safe comparison.
      return this.user.equals(that.user)
          && this.step.equals(that.step)
          && (this.smType == null
              ? that.smType == null
              : this.smType.equals(that.smType))
          && (this.adhesionSavedState == null
              ? that.adhesionSavedState == null
              : this.adhesionSavedState.equals(that.adhesionSavedState))
          && this.isAddNewPhone == that.isAddNewPhone
          && (this.typeLogin == null
              ? that.typeLogin == null
              : this.typeLogin.equals(that.typeLogin));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing the field's hash, with
    // null counting as 0. For example, after the first two steps h$ is 1000003 ^ user.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= step.hashCode();
    h$ *= 1000003;
    h$ ^= (smType == null) ? 0 : smType.hashCode();
    h$ *= 1000003;
    h$ ^= (adhesionSavedState == null) ? 0 : adhesionSavedState.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode gives for true and false.
    h$ ^= isAddNewPhone ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (typeLogin == null) ? 0 : typeLogin.hashCode();
    return h$;
  }

  public static final class SmsChallengeStateBuilder extends AutoValueAccountState.Builder {
    public RespondentUser user;
    public VerificationState step;
    public SmsType smType;
    public AdhesionSavedStateData adhesionSavedState;
    /**
     * Boxed so that null can mark the flag as never set, which build checks.
     */
    public Boolean isAddNewPhone;
    public LoginType typeLogin;

    @Override
    public AutoValueAccountState.Builder setUser(RespondentUser user) {
      // Null is rejected when set, so build only has to catch a value that was never set.
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }

    @Override
    public AutoValueAccountState.Builder setFormData(VerificationState step) {
      if (step == null) {
        throw new NullPointerException("Null step");
      }
      this.step = step;
      return this;
    }

    @Override
    public AutoValueAccountState.Builder setAddNewPhone(boolean isAddNewPhone) {
      this.isAddNewPhone = isAddNewPhone;
      return this;
    }

    @Override
    public AutoValueAccountState build() {
      // Names of unset required properties are appended in turn. For example, with neither user
      // nor isAddNewPhone set, the exception message is "Missing required properties: user
      // isAddNewPhone".
      String missing = "";
      if (this.user == null) {
        missing += " user";
      }
      if (this.step == null) {
        missing += " step";
      }
      if (this.isAddNewPhone == null) {
        missing += " isAddNewPhone";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // isAddNewPhone is unboxed here, and the check above ensures it is not null.
      return new SmsChallengeState(
          this.user, this.step, this.smType, this.adhesionSavedState, this.isAddNewPhone, this.typeLogin);
    }
  }
}
