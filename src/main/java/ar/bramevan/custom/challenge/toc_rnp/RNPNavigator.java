/*
 * Abstracts how the RNP flow moves between fragments: subclasses supply forward, back and error
 * navigation, and being Parcelable lets an instance travel in the launch Intent. The two final
 * helpers open DocumentCaptureFragment or RnpFragment2 with this navigator and the given
 * parameters. They swap the new fragment into the host activity through AppUtils.replaceFragment,
 * passing false.
 */
package ar.bramevan.custom.challenge.toc_rnp;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import unnamed.AppUtils;
import unnamed.RnpFragment2;
import unnamed.DocumentCaptureFragment;

public abstract class RNPNavigator implements Parcelable {

    public abstract void navigateForward(Fragment fragment);

    public abstract void navigateBack(Fragment fragment);

    public abstract void navigateToError(Fragment fragment);

    public final void showDialog(Fragment from, RNPParameters rnpParameters, String tokenFront, String tokenBack) {
        DocumentCaptureFragment dialogFragment = DocumentCaptureFragment.newInstance(this, rnpParameters, tokenFront, tokenBack);
        AppUtils.replaceFragment(from.requireActivity(), dialogFragment, false);
    }
    public final void showSimpleDialog(Fragment from, RNPParameters rnpParameters) {
        RnpFragment2 dialogFragment = RnpFragment2.newInstance(this, rnpParameters);
        AppUtils.replaceFragment(from.requireActivity(), dialogFragment, false);
    }

}
