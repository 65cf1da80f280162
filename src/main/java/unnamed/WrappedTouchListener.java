/*
 * Passes each touch to AmountInput.clearOnTouch with the host and returns true, so the event is
 * reported as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class WrappedTouchListener implements View.OnTouchListener {
    public final AmountInput host;

    public WrappedTouchListener(final AmountInput host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        AmountInput.clearOnTouch(host, view, event);
        return true;
    }
}
