/*
 * Dialog click handler that dismisses the dialog and clears one flag on the held
 * RecognizerRunnerView. Only when the view's counter is zero or below does it run a reset: it
 * calls the callback's cancel delegate and the native wrapper with fixed arguments, logs, clears
 * another flag and finally calls u() on the view.
 */
package unnamed;

import android.content.DialogInterface;

import com.microblink.blinkid.recognition.NativeRecognizerWrapper;
import com.microblink.blinkid.recognition.callback.BaseRecognitionProcessCallback;
import com.microblink.blinkid.view.recognition.RecognizerRunnerView;

public final class RecognizerResetClickListener implements DialogInterface.OnClickListener
{
	public final RecognizerRunnerView view;

	public RecognizerResetClickListener(final RecognizerRunnerView recognizerRunnerView) {
		this.view = recognizerRunnerView;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int which) {
		// A null dialog is allowed; the work on the view runs either way.
		if (dialogInterface != null) {
			dialogInterface.dismiss();
		}
		this.view.lIIIIIllIl.set(false);
		final RecognizerRunnerView recognizerRunnerView = this.view;
		// A positive count skips the whole reset, and a negative one is clamped back to zero
		// before it.
		if (recognizerRunnerView.llIIlllIll.get() <= 0) {
			recognizerRunnerView.llIIlllIll.set(0);
			final BaseRecognitionProcessCallback callback = recognizerRunnerView.IlIIlllIll;
			// The callback and the wrapper may each be null, and each one is skipped on its own.
			if (callback != null) {
				callback.getCancelDelegate().a(false);
			}
			final NativeRecognizerWrapper wrapper = recognizerRunnerView.lllIIIllII;
			if (wrapper != null) {
				wrapper.IIlIIIllIl.set(false);
			}
			if (recognizerRunnerView.lllIIIllII != null) {
				Logger4.log(recognizerRunnerView, "Resetting recognizer state!");
				recognizerRunnerView.lllIIIllII.j(true);
			}
			recognizerRunnerView.IlllIlllll.set(false);
			recognizerRunnerView.u();
		}
	}
}
