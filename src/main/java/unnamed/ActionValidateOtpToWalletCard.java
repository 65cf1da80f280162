package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.R;

/**
 * Navigation action from the code check to the CVV of the one card that can join the wallet
 * (R.id.action_validateOtpFragment_to_inputCVVOnboardingFragment); the card goes as JSON under "selectedCard".
 */
public class ActionValidateOtpToWalletCard implements NavDirections {
  @NonNull
  public final String selectedCard;

  public ActionValidateOtpToWalletCard(@NonNull String selectedCard) {
    this.selectedCard = selectedCard;
  }

  @Override
  public int getActionId() {
    return R.id.action_validateOtpFragment_to_inputCVVOnboardingFragment;
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    __result.putString("selectedCard", selectedCard);
    return __result;
  }
}
