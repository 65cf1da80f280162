/*
 * Navigator that does not change screens: navigate hands the navigation parameters straight to the
 * stored listener's onValidateComplete, reaching the listener through a cast to the generated
 * subclass that holds it.
 */
package ar.bramevan.custom.modoAcceptor;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class ActivateQRNavigator extends DatosEmailNavigator {

    @Override
    public void navigate(Fragment activity, NavigationParameters data) {
        (($AutoValue_ActivateQRNavigator) this).mlistener.onValidateComplete(data);
    }

}
