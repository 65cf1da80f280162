/*
 * Describes one navigation action, from the await-confirmation screen to the payment information
 * screen, carrying a single optional message string. The navigation controller reads the action id
 * and the Bundle built from the argument map, and equals and hashCode let two directions with the
 * same message compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class AwaitConfirmationSellerDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * The message is stored under its key even when null, so getArguments always writes that key.
   */
  public AwaitConfirmationSellerDirections(String message, DirectionsAccessMarker marker) {
    this.arguments.put("message", message);
  }

  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __outBundle.putString("message", message);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_awaitConfirmationSellerFragment_to_informationPaymentSaldoFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AwaitConfirmationSellerDirections that = (AwaitConfirmationSellerDirections) object;
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    // A null message equals only another null message.
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null message contributes 0, so with no message the result is 31 * 31 + actionId, which is
    // 961 plus the action id.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAwaitConfirmationSellerFragmentToInformationPaymentSaldoFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + "}";
  }
}
