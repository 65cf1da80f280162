/*
 * Navigation action from the QR camera screen to the saldo payment information screen, carrying
 * one optional "message" string. The constructor always stores the "message" key, even for null,
 * so getArguments always copies it into the Bundle. equals and hashCode both use the message and
 * the action id, so two directions with equal messages compare equal and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class QrCameraToSaldoDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public QrCameraToSaldoDirections(@Nullable String message, NavArgsMarker marker) {
    this.arguments.put("message", message);
  }

  @NonNull
  public Bundle getArguments() {
    // A null message still becomes a "message" entry holding null.
    Bundle __outArguments = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __outArguments.putString("message", message);
    }
    return __outArguments;
  }

  @Override
  public int getActionId() {
    return R.id.action_qrCameraFragment_to_informationPaymentSaldoFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || QrCameraToSaldoDirections.class != object.getClass()) {
        return false;
    }
    QrCameraToSaldoDirections that = (QrCameraToSaldoDirections) object;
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
    // With a null message, for example: 31*1+0 = 31, then 31*31 + action id = 961 + action id.
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionQrCameraFragmentToInformationPaymentSaldoFragment(actionId=" + getActionId() + "){"
        + "message=" + getMessage()
        + "}";
  }
}
