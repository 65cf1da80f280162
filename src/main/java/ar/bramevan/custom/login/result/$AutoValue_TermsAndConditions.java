/*
 * Holds six required strings for one terms-and-conditions entry as a value object: channel,
 * creation date, language, id, text and version. The constructor refuses null for every field,
 * which lets equals and hashCode use the fields without null checks, and both visit them in
 * declaration order. The nested builder takes the values through public fields. Its build lists
 * every missing one in a single IllegalStateException before constructing
 * AutoValue_TermsAndConditions.
 */
package ar.bramevan.custom.login.result;

import unnamed.CommonHelpers;

public abstract class $AutoValue_TermsAndConditions extends TermsAndConditions {

  public final String channelMnemonic;

  public final String createDate;

  public final String languageMnemonic;

  public final String termsAndConditionsId;

  public final String termsAndConditionsText;

  public final String termsAndConditionsVersion;

  /**
   * Each argument is checked just before its field is set, in parameter order, so the
   * NullPointerException names only the first null argument.
   */
  public $AutoValue_TermsAndConditions(
      String channelMnemonic,
      String createDate,
      String languageMnemonic,
      String termsAndConditionsId,
      String termsAndConditionsText,
      String termsAndConditionsVersion) {
    if (channelMnemonic == null) {
      throw new NullPointerException("Null channelMnemonic");
    }
    this.channelMnemonic = channelMnemonic;
    if (createDate == null) {
      throw new NullPointerException("Null createDate");
    }
    this.createDate = createDate;
    if (languageMnemonic == null) {
      throw new NullPointerException("Null languageMnemonic");
    }
    this.languageMnemonic = languageMnemonic;
    if (termsAndConditionsId == null) {
      throw new NullPointerException("Null termsAndConditionsId");
    }
    this.termsAndConditionsId = termsAndConditionsId;
    if (termsAndConditionsText == null) {
      throw new NullPointerException("Null termsAndConditionsText");
    }
    this.termsAndConditionsText = termsAndConditionsText;
    if (termsAndConditionsVersion == null) {
      throw new NullPointerException("Null termsAndConditionsVersion");
    }
    this.termsAndConditionsVersion = termsAndConditionsVersion;
  }

  @Override
  public String toString() {
    // The full terms text is included as stored, so the output grows with the length of that text.
    return "TermsAndConditions{"
        + "channelMnemonic=" + channelMnemonic + ", "
        + "createDate=" + createDate + ", "
        + "languageMnemonic=" + languageMnemonic + ", "
        + "termsAndConditionsId=" + termsAndConditionsId + ", "
        + "termsAndConditionsText=" + termsAndConditionsText + ", "
        + "termsAndConditionsVersion=" + termsAndConditionsVersion
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Two instances are equal only when all six strings match exactly; createDate is compared as
    // plain text, so the same date written in two formats counts as different.
    if (o instanceof TermsAndConditions) {
      $AutoValue_TermsAndConditions that = ($AutoValue_TermsAndConditions) o;
      return (this.channelMnemonic.equals(that.channelMnemonic))
           && (this.createDate.equals(that.createDate))
           && (this.languageMnemonic.equals(that.languageMnemonic))
           && (this.termsAndConditionsId.equals(that.termsAndConditionsId))
           && (this.termsAndConditionsText.equals(that.termsAndConditionsText))
           && (this.termsAndConditionsVersion.equals(that.termsAndConditionsVersion));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the multiply-by-1000003-then-XOR step once per field, in the same order as equals. A
    // first field with hash 65, such as "A", turns 1000003 into 999938, and later products
    // overflow and wrap in int arithmetic. Reordering the fields would change every hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= channelMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= createDate.hashCode();
    h$ *= 1000003;
    h$ ^= languageMnemonic.hashCode();
    h$ *= 1000003;
    h$ ^= termsAndConditionsId.hashCode();
    h$ *= 1000003;
    h$ ^= termsAndConditionsText.hashCode();
    h$ *= 1000003;
    h$ ^= termsAndConditionsVersion.hashCode();
    return h$;
  }

  /**
   * Unset fields stay null; callers fill the public fields in any order before calling build.
   */
  public static class AutoValueTermsAndConditionsBuilder extends TermsAndConditionsBuilder {
    public String channelMnemonic;
    public String createDate;
    public String languageMnemonic;
    public String termsAndConditionsId;
    public String termsAndConditionsText;
    public String termsAndConditionsVersion;
    @Override
    public TermsAndConditions build() {
      // Appends " name" for each null field so the exception lists all gaps at once; with
      // createDate and languageMnemonic unset the list is " createDate languageMnemonic".
      String missing = "";
      if (channelMnemonic == null) {
        missing += " channelMnemonic";
      }
      if (createDate == null) {
        missing += " createDate";
      }
      if (languageMnemonic == null) {
        missing += " languageMnemonic";
      }
      if (termsAndConditionsId == null) {
        missing += " termsAndConditionsId";
      }
      if (termsAndConditionsText == null) {
        missing += " termsAndConditionsText";
      }
      if (termsAndConditionsVersion == null) {
        missing += " termsAndConditionsVersion";
      }
      // Throws only when at least one name was appended; otherwise all six values passed on below
      // are non-null.
      if (!missing.isEmpty()) {
        throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
      }
      return new AutoValue_TermsAndConditions(
              channelMnemonic,
              createDate,
              languageMnemonic,
              termsAndConditionsId,
              termsAndConditionsText,
              termsAndConditionsVersion);
    }
  }

}
