/*
 * Ends a soft-token RNP challenge hosted in a fragment. Forward returns softTokenManagementState
 * to the caller as a RESULT_OK extra and finishes the host activity, error finishes it without a
 * result, and back does nothing.
 */
package ar.bramevan.custom.softToken;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.challenge.toc_rnp.RNPNavigator;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SoftTokenRNPNavigator extends RNPNavigator {

    @Override
    public void navigateForward(Fragment fragment) {
        Intent intent = new Intent();
        intent.putExtra("softTokenManagementStateFromRNP", (($AutoValue_SoftTokenRNPNavigator) this).softTokenManagementState);
        fragment.requireActivity().setResult(Activity.RESULT_OK, intent);
        fragment.requireActivity().finish();
    }

    @Override
    public void navigateBack(Fragment fragment) {
    }

    @Override
    public void navigateToError(Fragment fragment) {
        // Because setResult is not called here, the caller gets RESULT_CANCELED unless a result
        // was set earlier.
        fragment.requireActivity().finish();
    }
}
