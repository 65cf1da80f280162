/*
 * Content that can draw itself onto a canvas through a given matrix with an int argument, and can
 * write its bounds under a matrix into a RectF, controlled by a boolean flag.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeDrawer extends ContentItem {
    void drawShape(Canvas canvas, Matrix matrix, int i);

    void updateBounds(RectF rectF, Matrix matrix, boolean z);
}
