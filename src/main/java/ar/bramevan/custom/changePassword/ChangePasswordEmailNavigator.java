package ar.bramevan.custom.changePassword;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.emailAddress.DatosEmailNavigator;

import com.google.auto.value.AutoValue;

import unnamed.EmailValidationResult;

@AutoValue
public abstract class ChangePasswordEmailNavigator extends DatosEmailNavigator {

    @Override
    public void navigate(Fragment fragment, EmailValidationResult emailState) {
        (($AutoValue_ChangePasswordEmailNavigator) this).mlistener.onValidateComplete(emailState);
    }

}
