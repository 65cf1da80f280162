/*
 * Runs on the main thread to act on a failed Play services connection held in resultHolder, and
 * returns at once unless connectionHolder's zaa flag is set. A result that carries its own
 * resolution starts GoogleApiActivity for result with request code 1. Otherwise, if an
 * error-resolution intent exists for the error code, zag is called with request code 2. Error code
 * 18 gets a dialog from zab, plus a DialogDismissCallback registered through zac. Any other error
 * goes to zap.zaf with the stored error code.
 */
package unnamed;

import android.app.Dialog;

import androidx.annotation.MainThread;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zap;
import com.google.android.gms.common.internal.Preconditions;

public final class ResolutionRunnable implements Runnable {

  public final zap connectionHolder;
  public final ResultWithCode resultHolder;

  @Override
  @MainThread
  public final void run() {
    if (!this.connectionHolder.zaa) {
      return;
    }
    ConnectionResult connectionResult = this.resultHolder.connectionResult;
    // Checked first, so a resolution carried by the result wins over the generic resolution lookup
    // below.
    if (connectionResult.hasResolution()) {
      LifecycleCallback fragment = this.connectionHolder;
      fragment.mLifecycleFragment.startActivityForResult(
              GoogleApiActivity.zaa(
                      fragment.getActivity(),
                      Preconditions.checkNotNull(connectionResult.getResolution()),
                      this.resultHolder.errorCode,
                      false),
              1);
      return;
    }

    zap fragment2 = this.connectionHolder;
    if (fragment2.zac.getErrorResolutionIntent(fragment2.getActivity(), connectionResult.getErrorCode(), null) != null) {
      zap fragment3 = this.connectionHolder;
      fragment3.zac.zag(fragment3.getActivity(), this.connectionHolder.mLifecycleFragment, connectionResult.getErrorCode(), 2, this.connectionHolder);
      return;
    }
    if (connectionResult.getErrorCode() == 18) {
      zap fragment4  = this.connectionHolder;
      Dialog dialog = fragment4.zac.zab(fragment4.getActivity(), this.connectionHolder);
      zap connectionHolder2 = this.connectionHolder;
      connectionHolder2.zac.zac(connectionHolder2.getActivity().getApplicationContext(), new DialogDismissCallback(this, dialog));
      return;
    }
    zap.zaf(this.connectionHolder, connectionResult, this.resultHolder.errorCode);
  }

  public ResolutionRunnable(zap fragment, ResultWithCode result) {
    this.connectionHolder = fragment;
    this.resultHolder = result;
  }
}
