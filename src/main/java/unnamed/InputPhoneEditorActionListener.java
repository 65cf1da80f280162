/*
 * Forwards every editor action from the phone-number field to InputPhoneFragment's static handler,
 * passing along the fragment captured at construction.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import ar.bramevan.virtualWallet.onboarding.fragment.InputPhoneFragment;

public final class InputPhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final InputPhoneFragment fragment;

    public InputPhoneEditorActionListener(InputPhoneFragment inputPhoneFragment) {
        this.fragment = inputPhoneFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        InputPhoneFragment.onPhoneNumberEditorAction(this.fragment, textView, actionId, keyEvent);
        // Returning false reports the action as not consumed, so the TextView still applies its
        // default handling.
        return false;
    }
}
