/*
 * Handles the result of a collect request for CollectAskSuccessFragment: a result sets the
 * fragment's sendingMessage flag, and an error is shown on the fragment.
 */
package unnamed;

import ar.bramevan.virtualWallet.collect.ask.ui.CollectAskSuccessFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CollectAskSuccessListener implements ResultCallback3 {
	public final CollectAskSuccessFragment fragment;

	public CollectAskSuccessListener(CollectAskSuccessFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(Object response) {
		((Boolean) response).booleanValue();
		fragment.sendingMessage = true;
	}

	@Override
	public void onError(@NotNull Error error) {
		Intrinsics.checkNotNullParameter(error, "error");
		// A new Error is built that carries only the message text of the received one.
		fragment.showError(new Error(error.getMessage()), true);
	}
}
