/*
 * Holds one fragment's navigation arguments: a single required string, email, kept in the
 * arguments map under "email". fromBundle fills it and rejects a bundle that lacks the key or
 * holds null there; equals, hashCode and toString all read the value back through getEmail.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivateQRAcceptTCFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  public static ActivateQRAcceptTCFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ActivateQRAcceptTCFragmentArgs args = new ActivateQRAcceptTCFragmentArgs();
    // The key check comes first so a missing key and a null value raise different messages; both
    // cases throw rather than returning args without an email.
    if (CommonHelpers.bundleHasKey(ActivateQRAcceptTCFragmentArgs.class, bundle, "email")) {
      String email = bundle.getString("email");
      if (email == null) {
        throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
      } else {
        args.arguments.put("email", email);
        return args;
      }
    } else {
      throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
    }
  }

  @NonNull
  public String getEmail() {
    return (String)this.arguments.get("email");
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && ActivateQRAcceptTCFragmentArgs.class == o.getClass()) {
      ActivateQRAcceptTCFragmentArgs other = (ActivateQRAcceptTCFragmentArgs)o;
      if (this.arguments.containsKey("email") != other.arguments.containsKey("email")) {
        return false;
      } else {
        return this.getEmail() != null ? this.getEmail().equals(other.getEmail()) : other.getEmail() == null;
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The result is 31 plus the email hash, so "a" (hash 97) gives 128 and a missing email gives
    // 31.
    int base = 1 * 31;
    int emailHash;
    if (this.getEmail() != null) {
      emailHash = this.getEmail().hashCode();
    } else {
      emailHash = 0;
    }

    return base + emailHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = CommonHelpers.newBuilderWithString("ActivateQRAcceptTCFragmentArgs{email=");
    builder.append(this.getEmail());
    builder.append("}");
    return builder.toString();
  }
}
