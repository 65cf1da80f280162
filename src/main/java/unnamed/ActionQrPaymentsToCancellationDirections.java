/*
 * Navigation directions for the action from the QR payments screen to the payment cancellation
 * detail screen, carrying one required string argument under the key "qrPaymentJson". The
 * constructor stores that argument in the arguments map. getArguments copies it into a Bundle for
 * the navigation component, and getActionId supplies the action resource id. equals and hashCode
 * both use the argument and the action id, so two instances built from equal strings compare equal
 * and hash alike.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionQrPaymentsToCancellationDirections implements NavDirections {
  /**
   * Raw map keyed by argument name; the constructor puts the single "qrPaymentJson" entry, and
   * every getter reads from here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionQrPaymentsToCancellationDirections(@NonNull String qrPaymentJson) {
    // The explicit check is needed because @NonNull is only an annotation; a null fails here with
    // IllegalArgumentException instead of being passed on in the Bundle.
    if (qrPaymentJson == null) {
      throw new IllegalArgumentException("Argument \"qrPaymentJson\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("qrPaymentJson", qrPaymentJson);
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The string is copied only if the key is present; since the constructor always adds it, the
    // Bundle normally holds exactly one string entry.
    if (arguments.containsKey("qrPaymentJson")) {
      String qrPaymentJson = (String) arguments.get("qrPaymentJson");
      __result.putString("qrPaymentJson", qrPaymentJson);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_qr_paymentsFragment_to_paymentCancellationDetailFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getQrPaymentJson() {
    return (String) arguments.get("qrPaymentJson");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || ActionQrPaymentsToCancellationDirections.class != object.getClass()) {
        return false;
    }
    ActionQrPaymentsToCancellationDirections that = (ActionQrPaymentsToCancellationDirections) object;
    // Key presence is compared first, so an instance whose map lacks the entry never equals one
    // that holds it.
    if (arguments.containsKey("qrPaymentJson") != that.arguments.containsKey("qrPaymentJson")) {
      return false;
    }
    if (getQrPaymentJson() != null ? !getQrPaymentJson().equals(that.getQrPaymentJson()) : that.getQrPaymentJson() != null) {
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
    // The hash starts at 1 and uses the 31 multiplier over the same two values that equals
    // compares, so equal objects hash alike; a null argument contributes 0.
    result = 31 * result + (getQrPaymentJson() != null ? getQrPaymentJson().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionQrPaymentsFragmentToPaymentCancellationDetailFragment(actionId=" + getActionId() + "){"
        + "qrPaymentJson=" + getQrPaymentJson()
        + "}";
  }
}
