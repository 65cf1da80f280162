/*
 * Re-enables the given text view whenever the activity result callback fires, whatever response
 * object arrives.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

public final class ButtonEnablerCallback implements MacroAppCompatActivity.ResultCallback2 {
    public final CustomFontTextView button;

    public ButtonEnablerCallback(CustomFontTextView customFontTextView) {
        this.button = customFontTextView;
    }

    @Override
    public final void onResult(Object response) {
        this.button.setEnabled(true);
    }
}
