/*
 * Holds the immutable values behind BiometricFaceParameters: an optional authentication object,
 * optional face data, two flags and a required string. equals and hashCode compare all five
 * values. The nested Builder gathers values in mutable fields and checks the required ones before
 * creating the concrete Parcel-capable subclass. toBuilder copies an existing instance back into a
 * Builder so it can be changed and rebuilt.
 */
package ar.bramevan.security.biometricFace;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.values.SUAuthentication;

public abstract class $AutoValue_BiometricFaceParameters extends BiometricFaceParameters {

  public final SUAuthentication suAuthentications;

  public final BiometricFaceData biometricFaceData;

  public final boolean isBiometricFace;

  public final boolean isSchemaBiometricface;

  public final String isEnrollmentDaon;

  public $AutoValue_BiometricFaceParameters(
      @Nullable SUAuthentication suAuthentications,
      @Nullable BiometricFaceData biometricFaceData,
      boolean isBiometricFace,
      boolean isSchemaBiometricface,
      String isEnrollmentDaon) {
    this.suAuthentications = suAuthentications;
    this.biometricFaceData = biometricFaceData;
    this.isBiometricFace = isBiometricFace;
    this.isSchemaBiometricface = isSchemaBiometricface;
    if (isEnrollmentDaon == null) {
      throw new NullPointerException("Null isEnrollmentDaon");
    }
    this.isEnrollmentDaon = isEnrollmentDaon;
  }

  @Override
  public BiometricFaceParameters.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * The two nullable objects are compared null-safely, the booleans by value and the string with a
   * direct equals call, since the constructor never lets it be null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BiometricFaceParameters) {
      $AutoValue_BiometricFaceParameters that = ($AutoValue_BiometricFaceParameters) o;
      return (this.suAuthentications == null ? that.suAuthentications == null : this.suAuthentications.equals(that.suAuthentications))
          && (this.biometricFaceData == null ? that.biometricFaceData == null : this.biometricFaceData.equals(that.biometricFaceData))
          && this.isBiometricFace == that.isBiometricFace
          && this.isSchemaBiometricface == that.isSchemaBiometricface
          && this.isEnrollmentDaon.equals(that.isEnrollmentDaon);
    }
    return false;
  }

  /**
   * Multiplies the running value by 1000003 and XORs in each field in turn. A null object counts
   * as 0, and true or false count as 1231 or 1237, the same values Boolean.hashCode uses. Equal
   * instances therefore give equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (suAuthentications == null) ? 0 : this.suAuthentications.hashCode();
    h$ *= 1000003;
    h$ ^= (biometricFaceData == null) ? 0 : this.biometricFaceData.hashCode();
    h$ *= 1000003;
    h$ ^= isBiometricFace ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isSchemaBiometricface ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= this.isEnrollmentDaon.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "BiometricFaceParameters{"
        + "suAuthentications=" + suAuthentications + ", "
        + "biometricFaceData=" + biometricFaceData + ", "
        + "isBiometricFace=" + isBiometricFace + ", "
        + "isSchemaBiometricface=" + isSchemaBiometricface + ", "
        + "isEnrollmentDaon=" + isEnrollmentDaon
        + "}";
  }

  public static class Builder extends BiometricFaceParameters.Builder {
    public SUAuthentication suAuthentications;
    public BiometricFaceData biometricFaceData;
    /**
     * Boxed flags let build tell an unset value (null) apart from false.
     */
    public Boolean isBiometricFace;
    public Boolean isSchemaBiometricface;
    public String isEnrollmentDaon;
    public Builder() {
    }
    private Builder(BiometricFaceParameters source) {
      $AutoValue_BiometricFaceParameters parameters = ($AutoValue_BiometricFaceParameters) source;
      this.suAuthentications = parameters.suAuthentications;
      this.biometricFaceData = parameters.biometricFaceData;
      this.isBiometricFace = parameters.isBiometricFace;
      this.isSchemaBiometricface = parameters.isSchemaBiometricface;
      this.isEnrollmentDaon = parameters.isEnrollmentDaon;
    }

    /**
     * Collects every missing required name before failing. For example, a builder with only
     * isEnrollmentDaon set fails with "Missing required properties: isBiometricFace
     * isSchemaBiometricface". The two object fields are not checked and may stay null.
     */
    @Override
    public BiometricFaceParameters build() {
      String missing = "";
      if (this.isBiometricFace == null) {
        missing += " isBiometricFace";
      }
      if (this.isSchemaBiometricface == null) {
        missing += " isSchemaBiometricface";
      }
      if (this.isEnrollmentDaon == null) {
        missing += " isEnrollmentDaon";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      BiometricFaceParameters result = new AutoValue_BiometricFaceParameters(
          this.suAuthentications,
          this.biometricFaceData,
          this.isBiometricFace,
          this.isSchemaBiometricface,
          this.isEnrollmentDaon);
      return result;
    }

    /**
     * Returns this builder so calls can be chained before build.
     */
    @Override
    public BiometricFaceParameters.Builder setIsSchemaBiometricface(boolean isSchemaBiometricface) {
      this.isSchemaBiometricface = isSchemaBiometricface;
      return this;
    }
  }

}
