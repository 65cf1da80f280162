/*
 * Describes one navigation action: getActionId supplies the action's resource id, and getArguments
 * packs the optional boolean openNewCard from the arguments map into a Bundle. setOpenNewCard
 * stores the flag and returns the same object so calls can be chained. isOpenNewCard, equals,
 * hashCode and toString all read the flag back through a cast that unboxes the stored value, so
 * they expect setOpenNewCard to have been called first.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment() {
  }

  public ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment(AwaitConfirmationSellerDirectionsMarker access) {
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // The key is written to the Bundle only when the flag was set, so an unset flag leaves the
    // Bundle empty.
    Bundle __result = new Bundle();
    if (arguments.containsKey("openNewCard")) {
      boolean openNewCard = (boolean) arguments.get("openNewCard");
      __result.putBoolean("openNewCard", openNewCard);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_awaitConfirmationSellerFragment_to_selectPaymentMethodFragment;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment setOpenNewCard(boolean openNewCard) {
    // Setting the flag again replaces the earlier value under the same key.
    this.arguments.put("openNewCard", openNewCard);
    return this;
  }

  @SuppressWarnings("unchecked")
  public boolean isOpenNewCard() {
    return (boolean) arguments.get("openNewCard");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment that = (ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment) object;
    // Two actions differ if only one of them has the flag set, even before their values are
    // compared.
    if (arguments.containsKey("openNewCard") != that.arguments.containsKey("openNewCard")) {
      return false;
    }
    if (isOpenNewCard() != that.isOpenNewCard()) {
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
    // Example: with openNewCard true, result becomes 31 * 1 + 1 = 32, and the next line gives 32 *
    // 31 + actionId.
    result = 31 * result + (isOpenNewCard() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAwaitConfirmationSellerFragmentToSelectPaymentMethodFragment(actionId=" + getActionId() + "){"
        + "openNewCard=" + isOpenNewCard()
        + "}";
  }
}
