/*
 * Decides where the login flow goes after the RNP step. Going forward, and the error path for
 * SIMPLE clients, both reopen LoginActivity with the stored state and close the current screen,
 * while other error cases open WelcomeActivity.
 */
package ar.bramevan.custom.login;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.login.values.$AutoValue_LoginParameters;
import ar.bramevan.custom.welcome.WelcomeActivity;

import com.google.auto.value.AutoValue;

import unnamed.MapType;

@AutoValue
public abstract class LoginRnpNavigator extends RNPNavigator {
    @Override
    public void navigateForward(Fragment fragment) {
        startLoginActivity(fragment, true, false);
    }

    /**
     * Does nothing, so the back path leaves the current screen in place.
     */
    @Override
    public void navigateBack(Fragment fragment) {
    }

    @Override
    public void navigateToError(Fragment fragment) {
       // Only clients of type MapType.SIMPLE return to login flagged as simple customers; any
       // other type goes to the welcome screen without finishing this one.
       if((($AutoValue_LoginParameters) (($AutoValue_LoginRnpNavigator) this).loginParameters).typeClient == MapType.SIMPLE){
           startLoginActivity(fragment,false, true);
       }
        else{
            Intent intent = new Intent(fragment.getActivity(), WelcomeActivity.class);
            fragment.requireActivity().startActivity(intent);
        }
    }

    /**
     * The two flags go straight into createLoginIntent; the context is cast to
     * MacroAppCompatActivity, so the fragment must be attached to one.
     */
    public final void startLoginActivity(Fragment fragment, boolean isDatosenlineCustomer, boolean isSimpleCustomer) {
        $AutoValue_LoginRnpNavigator navigator = ($AutoValue_LoginRnpNavigator) this;
        Context context = fragment.getActivity();
        Intent intent = LoginActivity.createLoginIntent(navigator.loginManagementState,
                navigator.loginParameters,
                navigator.respondentUser,
                isDatosenlineCustomer,
                isSimpleCustomer,
                (MacroAppCompatActivity) context);

        fragment.requireActivity().startActivity(intent);
        fragment.requireActivity().finish();
    }
}
