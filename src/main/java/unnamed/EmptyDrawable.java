/*
 * A Drawable with no visible effect: draw, setAlpha and setColorFilter do nothing, getOpacity
 * reports PixelFormat.TRANSPARENT, and getConstantState returns the one shared STATE.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws nothing and is fully transparent; one shared instance.
 */
public final class EmptyDrawable extends Drawable {
    /**
     * One instance serves every caller, because none of the overridden calls changes anything in
     * it.
     */
    public static final EmptyDrawable INSTANCE = new EmptyDrawable();
    private static final EmptyDrawableConstantState STATE = new EmptyDrawableConstantState();

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public ConstantState getConstantState() {
        return STATE;
    }
}
