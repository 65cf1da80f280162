/*
 * Forwards editor actions from a text field to InputPhoneFragment.onPhoneAreaEditorAction, passing
 * along the fragment given at construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {

	public final InputPhoneFragment fragment;

	public PhoneEditorActionListener(InputPhoneFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		InputPhoneFragment.onPhoneAreaEditorAction(fragment, textView, actionId, keyEvent);
		// Returning false leaves the action unconsumed, so the TextView's default handling still
		// runs after the forwarded call.
		return false;
	}
}
