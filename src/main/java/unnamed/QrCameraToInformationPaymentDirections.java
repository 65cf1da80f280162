/*
 * Navigation action whose id getActionId returns, carrying one optional message string. The
 * message sits in a raw map set by the constructor and is copied into a Bundle by getArguments.
 * Together with the action id, it decides equals, hashCode and toString.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class QrCameraToInformationPaymentDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public QrCameraToInformationPaymentDirections(@Nullable String message) {
    // The key is stored even for a null message, so getArguments always writes a message entry.
    this.arguments.put("message", message);
  }

  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  public int getActionId() {
    return R.id.action_qrCameraFragment_to_informationPaymentGralFragment;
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    QrCameraToInformationPaymentDirections that = (QrCameraToInformationPaymentDirections) object;
    // Two instances are equal when key presence, the message (null matching null) and the action
    // id all match.
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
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
    // A null message hashes as 0 before the action id is mixed in with multiplier 31.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionQrCameraFragmentToInformationPaymentGralFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + "}";
  }
}
