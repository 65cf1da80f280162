/*
 * Draws a round capture button: a filled circle with a stroked arc around it, sized to the smaller
 * side of the view and centered in it. Colors are read from XML attributes at construction,
 * falling back to resource colors, and can be changed later through the setters. onLayout derives
 * all geometry from the view size and caches it in fields, and onDraw only reads those fields. The
 * arc's start and sweep angles are plain fields with getter and setter pairs.
 */
package com.microblink.blinkid.fragment.overlay.documentcapture.detectionui.capture;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.microblink.blinkid.library.R;

public final class CaptureButtonView extends View {

    @NonNull
    public Paint   circlePaint;
    @NonNull
    public Paint   spinnerPaint;
    @NonNull
    public RectF   arcBounds;
    public int     viewWidth;
    public int     viewHeight;
    public float   strokeWidth;
    public int     diameter;
    public float   margin;
    /**
     * Angles are in degrees, measured clockwise from the positive x axis as Canvas.drawArc uses
     * them, so the default arc starts at the top and its 90° sweep ends at the right.
     */
    public float   spinnerStartAngle = 270F;
    public float   spinnerSweepAngle = 90F;
    public int     circleRadius;

    public CaptureButtonView(@NonNull Context context) {
        this(context, null);
    }

    public CaptureButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        arcBounds = new RectF();

        int defaultCircleColor = ContextCompat.getColor(context, R.color.mb_capture_button_fill);
        int defaultSpinnerColor = ContextCompat.getColor(context, R.color.mb_capture_button_border);

        // defStyle is passed as the default style attribute and no default style resource is used;
        // an attribute absent from both XML and theme falls back to the resource color read above.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CaptureButtonView, defStyle, 0);
        int circleColor = a.getColor(R.styleable.CaptureButtonView_mb_cbCircleColor, defaultCircleColor);
        int spinnerColor = a.getColor(R.styleable.CaptureButtonView_mb_cbSpinnerColor, defaultSpinnerColor);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);

        spinnerPaint = new Paint();
        spinnerPaint.setStyle(Paint.Style.STROKE);
        spinnerPaint.setAntiAlias(true);
        spinnerPaint.setColor(spinnerColor);

        // The TypedArray must be recycled only after both colors are read, and must not be used
        // afterwards.
        a.recycle();
    }

    public float getSpinnerStartAngle() {
        return spinnerStartAngle;
    }

    public float getSpinnerSweepAngle() {
        return spinnerSweepAngle;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center uses integer division, so a view 101 pixels wide puts the circle's center at
        // x 50.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
        canvas.drawArc(arcBounds, spinnerStartAngle, spinnerSweepAngle, false, spinnerPaint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Geometry is recomputed only when the bounds changed; otherwise the values cached at the
        // last change stay in use.
        if (!changed) {
            return;
        }

        viewWidth = right - left;
        viewHeight = bottom - top;
        // For a 200 by 100 view: diameter 100, stroke 6, margin 4, strokeRadius 4, arc bounds (54,
        // 4, 146, 96) and circle radius 50 − 6 − 4 = 40.
        diameter = Math.min(viewWidth, viewHeight);
        strokeWidth = diameter * 0.06f;
        margin = diameter * 0.04f;

        spinnerPaint.setStrokeWidth(strokeWidth);
        // A stroke is centered on the arc's path, so insetting the bounds by half the stroke plus
        // one pixel keeps the whole stroke inside the diameter square.
        float strokeRadius = (strokeWidth / 2) + 1;
        // The (size − diameter) / 2 term centers that square along the longer side of the view.
        float startX = strokeRadius + (viewWidth - diameter) / 2f;
        float startY = strokeRadius + (viewHeight - diameter) / 2f;
        arcBounds.set(startX, startY, startX + diameter - strokeRadius * 2, startY + diameter - strokeRadius * 2);
        // Subtracting both stroke width and margin leaves a gap between the fill and the inner
        // edge of the arc; the int cast truncates any fraction.
        circleRadius = (int) (diameter / 2 - strokeWidth - margin);
    }

    /**
     * The new color is used on the next draw; no redraw is requested here.
     */
    public void setCircleColor(@ColorInt int color) {
        circlePaint.setColor(color);
    }

    /**
     * As with the circle color, this shows only on the next draw.
     */
    public void setSpinnerColor(@ColorInt int color) {
        spinnerPaint.setColor(color);
    }

    @SuppressWarnings("unused")
    @Keep
    public void setSpinnerStartAngle(float spinnerStartAngle) {
        this.spinnerStartAngle = spinnerStartAngle;
    }

    @SuppressWarnings("unused")
    @Keep
    public void setSpinnerSweepAngle(float spinnerSweepAngle) {
        this.spinnerSweepAngle = spinnerSweepAngle;
    }

}
