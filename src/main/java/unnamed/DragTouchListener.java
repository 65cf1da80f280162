/*
 * Touch listener that passes every touch event on to AmountInput.clearAndFocusOnTouch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class DragTouchListener implements View.OnTouchListener {
    public final AmountInput input;

    public DragTouchListener(AmountInput input) {
        this.input = input;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        AmountInput.clearAndFocusOnTouch(this.input, v, event);
        // Returning true consumes the event, so the view's own touch handling does not run.
        return true;
    }
}
