/*
 * Login variant of the email navigator: instead of moving between screens, it forwards the
 * validation result straight to the stored listener.
 */
package ar.bramevan.custom.login;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class LoginEmailNavigator extends DatosEmailNavigator {
    @Override
    public void navigate(Fragment origin, NavigationParameters validationResult) {
        (($AutoValue_LoginEmailNavigator) this).mlistener.onValidateComplete(validationResult);
    }
}
