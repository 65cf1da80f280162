/*
 * Email-challenge navigator that skips fragment navigation and passes the validated email state
 * straight to the listener held by its generated subclass; the fragment argument is not used.
 */
package ar.bramevan.custom.changePassword;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class ChangePasswordEmailNavigator extends DatosEmailNavigator {

    @Override
    public void navigate(Fragment fragment, NavigationParameters emailState) {
        (($AutoValue_ChangePasswordEmailNavigator) this).mlistener.onValidateComplete(emailState);
    }

}
