/*
 * Draws a decoration on a Canvas from x and y offsets and an action state.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasDrawer {
    void drawDecoration(Canvas c, float dX, float dY, int actionState);
}
