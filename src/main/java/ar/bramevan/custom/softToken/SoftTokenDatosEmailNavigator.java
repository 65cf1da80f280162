/*
 * Forwards email-challenge completion to the listener held by the generated subclass, which
 * SoftTokenAdminActivity supplies as itself, reaching its onValidateComplete.
 */
package ar.bramevan.custom.softToken;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

import com.google.auto.value.AutoValue;

import unnamed.NavigationParameters;

@AutoValue
public abstract class SoftTokenDatosEmailNavigator extends DatosEmailNavigator {


    @Override
    public void navigate(Fragment invoker, NavigationParameters completeParameters) {
        (($AutoValue_SoftTokenDatosEmailNavigator) this).mlistener.onValidateComplete(completeParameters);
    }


}
