/*
 * After card validation, opens LoginActivity from the stored state, parameters and user, flagged
 * as a Datosenline customer and not as a simple one.
 */
package ar.bramevan.custom.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.validate_card.ValidateCardNavigator;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LoginValidateCardNavigator extends ValidateCardNavigator {

  @Override
  public void navigateTo(Fragment fragment) {
    $AutoValue_LoginValidateCardNavigator navigator = ($AutoValue_LoginValidateCardNavigator) this;
    Intent intent = LoginActivity.createLoginIntent(navigator.loginManagementState,
      navigator.loginParameters,
      navigator.respondentUser,
      true,
      false,
      (MacroAppCompatActivity) fragment.getActivity());

    // Unlike LoginRnpNavigator, this does not finish the current activity, so it stays on the back
    // stack.
    fragment.getActivity().startActivity(intent);
  }
}
