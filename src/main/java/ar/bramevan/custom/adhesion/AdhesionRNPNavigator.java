/*
 * Adhesion-specific RNP navigator: moving forward opens AdhesionActivity with the respondent user
 * and self-management state this navigator holds, and an error sends the user to WelcomeActivity.
 */
package ar.bramevan.custom.adhesion;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;
import ar.bramevan.custom.welcome.WelcomeActivity;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AdhesionRNPNavigator extends RNPNavigator {

    @Override
    public void navigateForward(Fragment navigationFragment) {
        // The cast requires this instance to be the generated subclass, which holds the
        // respondentUser and selfManagementState fields.
        $AutoValue_AdhesionRNPNavigator navigator = ($AutoValue_AdhesionRNPNavigator) this;
        Intent intent = AdhesionActivity.createIntent(
                navigator.respondentUser,
                navigator.selfManagementState,
                (MacroAppCompatActivity) navigationFragment.getActivity()
        );
        navigationFragment.requireActivity().startActivity(intent);
    }

    @Override
    public void navigateBack(Fragment navigationFragment) {

    }

    @Override
    public void navigateToError(Fragment navigationFragment) {
        // A plain intent with no extras or flags; the current activity is not finished.
        Intent intent = new Intent(navigationFragment.getActivity(), WelcomeActivity.class);
        navigationFragment.requireActivity().startActivity(intent);
    }

}
