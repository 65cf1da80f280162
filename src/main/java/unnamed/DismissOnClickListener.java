/*
 * Dialog button handler that dismisses the dialog and, if finishOnDismiss is set, also finishes
 * the host.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
	public final boolean finishOnDismiss;
	public final Context context;
	
	public DismissOnClickListener(final boolean finishOnDismiss, Context context) {
		this.finishOnDismiss = finishOnDismiss;
		this.context = context;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		// The context must then be an Activity, or the cast throws ClassCastException.
		if (this.finishOnDismiss) {
			((Activity) this.context).finish();
		}
	}
}
