/*
 * Immutable value subclass of EmailStepReducer holding the email, its repeated entry and the
 * adherirResumen flag. The constructor rejects null strings, and the accessors, equals and
 * hashCode all read the same three fields.
 */
package unnamed;

public final class CallSubmitEmail extends EmailStepReducer {
  public final String email;
  public final String reemail;
  public final boolean adherirResumen;

  public CallSubmitEmail(
      String email,
      String reemail,
      boolean adherirResumen) {
    // Both strings are checked in order, so when both are null the message names email.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (reemail == null) {
      throw new NullPointerException("Null reemail");
    }
    this.reemail = reemail;
    this.adherirResumen = adherirResumen;
  }

  @Override
  String email() {
    return email;
  }

  @Override
  String reemail() {
    return reemail;
  }

  @Override
  boolean adherirResumen() {
    return adherirResumen;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmailStepReducer) {
      CallSubmitEmail that = (CallSubmitEmail) o;
      return (this.email.equals(that.email))
           && (this.reemail.equals(that.reemail))
           && (this.adherirResumen == that.adherirResumen);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash; a
    // boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode gives.
    int h = 1;
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= reemail.hashCode();
    h *= 1000003;
    h ^= adherirResumen ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "CallSubmitEmail{"
         + "email=" + email + ", "
         + "reemail=" + reemail + ", "
         + "adherirResumen=" + adherirResumen
         + "}";
  }
}
