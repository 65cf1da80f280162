package unnamed;

import android.graphics.Point;
import android.view.WindowManager;
import android.view.ViewTreeObserver;

/**
 * Keeps an in-app message's display size current while it is shown: on every layout pass the
 * display size is read again (it changes on rotation or window resizing), and a change lays the
 * message out again.
 */
public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final InAppMessage.MessageLayout layout;
    private final InAppMessage message;
    private final WindowManager windowManager;

    public LayoutSizeListener(InAppMessage.MessageLayout layout, InAppMessage message, WindowManager windowManager) {
        this.layout = layout;
        this.message = message;
        this.windowManager = windowManager;
    }

    @Override
    public void onGlobalLayout() {
        if (!message.useDisplaySize) {
            return;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        if (!size.equals(layout.displaySize)) {
            layout.displaySize.set(size.x, size.y);
            layout.requestLayout();
        }
    }
}
