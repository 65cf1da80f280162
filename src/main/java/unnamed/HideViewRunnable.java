/*
 * Runnable that, when run, hides a view reached through the RecognizerRunnerView's IIIllIIlIl
 * field. It can be posted to whatever thread runs it.
 */
package unnamed;

import android.view.View;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public final class HideViewRunnable implements Runnable {
	public final RecognizerRunnerView view;

	public HideViewRunnable(RecognizerRunnerView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Hidden and taking no layout space.
		view.IIIllIIlIl.setVisibility(View.GONE);
	}
}
