/*
 * Takes the password entered for a fingerprint-auth payment and passes it to the fragment's view
 * model for validation. The view model reports back through two handlers bound to the same
 * fragment, one for success and one for failure. If getting the password fails, the user is sent
 * to the simple login instead.
 */
package unnamed;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.collect.pay.ui.CollectPayFingerprintAuthFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CollectPayPasswordListener implements ResultCallback3<String> {
	public final CollectPayFingerprintAuthFragment fragment;

	public CollectPayPasswordListener(CollectPayFingerprintAuthFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(String response) {
		String pass = response;
		Intrinsics.checkNotNullParameter(pass, "response");
		// Calling getClass on the fragment throws a NullPointerException right away if the field
		// is null, before any UI work starts.
		fragment.getClass();
		Intrinsics.checkNotNullParameter(pass, "pass");
		// The processing message is shown before validation starts, so it stays visible while the
		// view model works.
		fragment.showActivityMessage(fragment.getString(R.string.processing));
		WalletTransferViewModel wallet = fragment.getViewModel();
		FingerprintAuthResultHandler success = new FingerprintAuthResultHandler(fragment);
		FingerprintAuthErrorHandler2 failure = new FingerprintAuthErrorHandler2(fragment);
		wallet.getClass();
		Intrinsics.checkNotNullParameter(pass, "password");
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(failure, "failure");
		// The outcome arrives asynchronously through the success or failure handler, not as a
		// return value.
		wallet.validatePassword(pass, success, failure);
	}

	@Override
	public void onError(@NotNull Error error) {
		Intrinsics.checkNotNullParameter(error, "error");
		// The activity is notified before navigation, so it sees the error while this fragment is
		// still shown.
		fragment.notifyActivity();
		fragment.navigateToSimpleLogin();
	}
}
