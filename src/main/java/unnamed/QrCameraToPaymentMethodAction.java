/*
 * Navigation action from the QR camera screen to payment method selection, with one optional
 * boolean argument, openNewCard, kept in a map. Whether the key is present, not just its value,
 * drives the bundle, equality and hash.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

import java.util.HashMap;

public class QrCameraToPaymentMethodAction implements NavDirections {
   public final HashMap arguments = new HashMap();

   public QrCameraToPaymentMethodAction() {
   }

   public boolean getOpenNewCard() {
      // Unboxing throws if the key is absent, so callers must check containsKey first.
      return (Boolean)this.arguments.get("openNewCard");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && QrCameraToPaymentMethodAction.class == other.getClass()) {
         QrCameraToPaymentMethodAction action = (QrCameraToPaymentMethodAction)other;
         // An action with the flag set to false differs from one without the flag at all.
         if (this.arguments.containsKey("openNewCard") != action.arguments.containsKey("openNewCard")) {
            return false;
         } else if (this.arguments.containsKey("openNewCard") && this.getOpenNewCard() != action.getOpenNewCard()) {
            return false;
         } else {
            return this.getActionId() == action.getActionId();
         }
      } else {
         return false;
      }
   }

   @Override
   public int getActionId() {
      return R.id.action_qrCameraFragment_to_selectPaymentMethodFragment;
   }

   @Override
   @NonNull
   public Bundle getArguments() {
      // The key goes into the bundle only when present, so the destination sees no argument rather
      // than false.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("openNewCard")) {
         bundle.putBoolean("openNewCard", (Boolean)this.arguments.get("openNewCard"));
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      byte openNewCard;
      if (this.arguments.containsKey("openNewCard") && this.getOpenNewCard()) {
         openNewCard = 1;
      } else {
         openNewCard = 0;
      }

      int actionId = this.getActionId();
      // For example, no flag or false gives 961 plus the action id, and true gives 992 plus the
      // action id.
      return (openNewCard + 31) * 31 + actionId;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActionQrCameraFragmentToSelectPaymentMethodFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){openNewCard=");
      builder.append(this.arguments.get("openNewCard"));
      builder.append("}");
      return builder.toString();
   }

   public QrCameraToPaymentMethodAction(QrCameraDirections directions) {
   }
}
