/*
 * Single-method contract that receives a MotionEvent and returns a boolean.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchEventHandler {
    boolean handleTouch(MotionEvent event);
}
