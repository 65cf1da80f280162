/*
 * Holds one captured card side as an immutable value: a base64 image string, a token and an int
 * result code. It compares, hashes and prints by those three fields, and the Parcelable subclass
 * builds on it.
 */
package ar.bramevan.custom.challenge.toc_rnp.id_card;

import unnamed.CommonHelpers;

public abstract class $AutoValue_AutoCaptureSideDataCard extends AutoCaptureSideDataCard {

  public $AutoValue_AutoCaptureSideDataCard(
      String b64Image,
      String token,
      int resultCode) {
    // A null image or token fails construction with a NullPointerException that names the field.
    // That lets equals and hashCode call methods on both strings without null checks.
    if (b64Image == null) {
      throw new NullPointerException("Null b64Image");
    }
    this.b64Image = b64Image;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
    this.resultCode = resultCode;
  }

  public final String b64Image;
  public final String token;
  public final int resultCode;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AutoCaptureSideDataCard) {
      $AutoValue_AutoCaptureSideDataCard that = ($AutoValue_AutoCaptureSideDataCard) o;
      return (this.b64Image.equals(that.b64Image))
           && (this.token.equals(that.token))
           && (this.resultCode == that.resultCode);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing the field's hash, so field
    // order changes the result. Int overflow wraps silently.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= b64Image.hashCode();
    h$ *= 1000003;
    h$ ^= token.hashCode();
    h$ *= 1000003;
    h$ ^= resultCode;
    return h$;
  }

  @Override
  public String toString() {
    return CommonHelpers.appendIntString(CommonHelpers.newStringBuilder("AutoCaptureSideDataCard{b64Image=")
        .append(b64Image).append(", token=").append(token)
        .append(", resultCode="), resultCode, "}");
  }

}
