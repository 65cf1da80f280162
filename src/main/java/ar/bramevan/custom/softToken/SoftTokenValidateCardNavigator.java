/*
 * Ends soft-token card validation: navigateTo returns softTokenManagementState to the calling
 * activity as a RESULT_OK extra under softTokenManagementStateFromValidateCard, then finishes the
 * host activity.
 */
package ar.bramevan.custom.softToken;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.validate_card.ValidateCardNavigator;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SoftTokenValidateCardNavigator extends ValidateCardNavigator {

    @Override
    public void navigateTo(Fragment fragment) {
        Intent intent = new Intent();
        intent.putExtra("softTokenManagementStateFromValidateCard", (($AutoValue_SoftTokenValidateCardNavigator) this).softTokenManagementState);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
    }
}
