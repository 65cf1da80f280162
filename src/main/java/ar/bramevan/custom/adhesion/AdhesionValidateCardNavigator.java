/*
 * After card validation in the adhesion flow, navigateTo opens AdhesionActivity through its
 * createIntent, passing the respondent user and self-management state held by the generated
 * subclass; the current activity is left running.
 */
package ar.bramevan.custom.adhesion;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.validate_card.ValidateCardNavigator;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdhesionValidateCardNavigator extends ValidateCardNavigator {

    @Override
    public void navigateTo(Fragment navigationFragment) {
        $AutoValue_AdhesionValidateCardNavigator navigator = ($AutoValue_AdhesionValidateCardNavigator) this;
        Intent intent = AdhesionActivity.createIntent(
                navigator.respondentUser,
                navigator.selfManagementState,
                (MacroAppCompatActivity) navigationFragment.getActivity()
        );
        navigationFragment.requireActivity().startActivity(intent);
    }
}
