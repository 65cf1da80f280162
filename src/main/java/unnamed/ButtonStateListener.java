/*
 * Action that, when run, sets the wrapped button's enabled flag back to the value held in its
 * initialState field.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

public final class ButtonStateListener implements MacroAppCompatActivity.Action2 {

    public final CustomFontButton button;

    public ButtonStateListener(CustomFontButton button) {
        this.button = button;
    }

    @Override
    public final void onAction()
    {
        // Reads initialState on every run, so it applies whatever value that field holds at the
        // time the action fires.
        button.setEnabled(button.initialState);
    }
}
