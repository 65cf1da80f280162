/*
 * Draws a rounded rectangle that fills the whole view, painted in innerColor with its opacity
 * scaled by innerAlpha. Each setter stores its value and calls invalidate, so the next onDraw
 * repaints with it. The getInnerAlpha and setInnerAlpha pair follows the getter and setter naming
 * that a property animator looks up for the name "innerAlpha".
 */
package com.microblink.blinkid.view.viewfinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The viewfinder frame over the camera preview: a rounded rectangle filled with the inner colour at
 * the inner alpha (animated by name as "innerAlpha").
 */
public class ViewfinderShapeView extends View {

    private static final float CORNER_RADIUS_DP = 12f;

    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float cornerRadius;
    private int innerColor = Color.TRANSPARENT;
    private float innerAlpha;

    public ViewfinderShapeView(@NonNull Context context) {
        this(context, null);
    }

    public ViewfinderShapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted from dp to pixels once; on a screen with density 2.0, 12 dp
        // gives 24 px.
        cornerRadius = CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density;
        innerPaint.setStyle(Paint.Style.FILL);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        invalidate();
    }

    /** Opacity of the inner fill, 0 (none) to 1 (opaque). */
    public void setInnerAlpha(float alpha) {
        // Clamping keeps animator overshoot in range: 1.3 becomes 1 and -0.2 becomes 0.
        innerAlpha = Math.max(0f, Math.min(1f, alpha));
        invalidate();
    }

    public float getInnerAlpha() {
        return innerAlpha;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        innerPaint.setColor(innerColor);
        // setColor also sets the paint's alpha, so setAlpha must come after it. The colour's own
        // alpha is scaled by innerAlpha: alpha 200 at innerAlpha 0.5 paints at 100.
        innerPaint.setAlpha(Math.round(Color.alpha(innerColor) * innerAlpha));
        // The bounds are rebuilt on every draw, so a change in view size is followed without
        // tracking onSizeChanged.
        bounds.set(0f, 0f, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, innerPaint);
    }
}
