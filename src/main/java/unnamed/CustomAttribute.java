/*
 * Immutable key/value pair for crash report custom attributes. The private constructor means
 * instances come only from the nested Builder. The Builder refuses to build if either field is
 * unset. Equality and hashing use both fields.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class CustomAttribute extends CrashlyticsReport.CustomAttribute {

  public final String key;
  public final String value;

  private CustomAttribute(String key, String value) {
    this.key = key;
    this.value = value;
  }

  @Override
  public String toString() {
    return "CustomAttribute{" + "key=" + key + ", value=" + value + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CrashlyticsReport.CustomAttribute) {
      CustomAttribute that = (CustomAttribute) o;
      return this.key.equals(that.key) && this.value.equals(that.value);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // both key and value affect the result.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= value.hashCode();
    return h;
  }

  public static final class Builder extends CrashlyticsReport.CustomAttribute.Builder {
    public String key;
    public String value;
    @Override
    public CrashlyticsReport.CustomAttribute build() {
      // Collects every unset property before failing, so one message names them all; with only key
      // set it reads "Missing required properties: value".
      String missing = "";
      if (this.key == null) {
        missing += " key";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CustomAttribute(
          this.key,
          this.value);
    }
  }

}
