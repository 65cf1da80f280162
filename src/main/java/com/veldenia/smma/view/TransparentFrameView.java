/*
 * Draws an overlay with a rounded rectangular window whose position is set by per-side padding.
 * onDraw recomputes frameRect, strokeRect and maskRect only when the size changes. drawFrame then
 * paints the overlay into an offscreen bitmap, punches the window out with a CLEAR transfer mode,
 * adds the edges, crosshairs and mode-specific fills, and copies the bitmap onto the view. The
 * transparency mode picks what shows inside the window and can be changed at runtime through
 * setFrameTransparency.
 */
package com.veldenia.smma.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldenia.vvutils.R;

/**
 * This class subclasses android View to provide a frame whose size can be configured
 * by padding values for each side. The view can be configured with different transparency
 * modes.
 */
public class TransparentFrameView extends View {

    /**
     * CLEAR leaves the window see-through with crosshairs. OBSCURED does the same and also fills
     * maskRect, inset by photoMaskGap, with photoMaskColor. HIDDEN keeps the overlay solid, fills
     * the window gray and centers the placeholder face bitmap in it.
     */
    public enum FrameTransparency {
        CLEAR,
        OBSCURED,
        HIDDEN;
    }

    public static final int DEFAULT_RADIUS = 32;

    /**
     * Zero is both the default padding and the default background. As a color, zero is fully
     * transparent, so without frameBackground nothing is painted around the window.
     */
    public static final int EMPTY_INT_VALUE = 0;

    public FrameTransparency transparency = FrameTransparency.CLEAR;
    public int paddingLeft;
    public int paddingRight;
    public int paddingTop;
    public int paddingBottom;
    /**
     * Negative one means unset. Any other value replaces paddingBottom with that fraction of the
     * view height whenever the size changes.
     */
    public float paddingBottomFactor;

    public RectF frameRect;
    public RectF strokeRect;

    public int frameBackground;
    public int frameCornerRadius = 32;

    public PorterDuffXfermode clearXfermode;
    public Paint paint;
    public Paint strokePaint;

    public int photoMaskGap;
    public RectF maskRect;
    public int photoMaskColor;

    public Bitmap emptyPreviewBitmap;

    /**
     * Size used for the last geometry computation. onDraw compares the current size against it to
     * decide whether the rectangles must be rebuilt.
     */
    public int lastWidth;
    public int lastHeight;

    public TransparentFrameView(Context context) {
        this(context, null);
    }

    public TransparentFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFromAttributes(context, attrs, defStyle);
    }

    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TransparentFrameView, defStyle, 0);

        frameBackground = typedArray.getColor(R.styleable.TransparentFrameView_frameBackground, EMPTY_INT_VALUE);
        frameCornerRadius = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_frameCornerRadius, DEFAULT_RADIUS);

        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingLeft, EMPTY_INT_VALUE);
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingRight, EMPTY_INT_VALUE);
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingTop, EMPTY_INT_VALUE);
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_framePaddingBottom, EMPTY_INT_VALUE);
        paddingBottomFactor = typedArray.getFloat(R.styleable.TransparentFrameView_framePaddingBottomFactor, -1.0f);

        photoMaskGap = typedArray.getDimensionPixelSize(R.styleable.TransparentFrameView_photoMaskGap, 60);
        photoMaskColor = typedArray.getColor(R.styleable.TransparentFrameView_photoMaskColor, Color.WHITE);

        int strokeColor = typedArray.getColor(R.styleable.TransparentFrameView_photoStrokeColor, Color.WHITE);
        // Read as a plain integer, so the value is used directly as a pixel stroke width with no
        // dimension conversion.
        int strokeWidth = typedArray.getInt(R.styleable.TransparentFrameView_photoStrokeWidth, 8);

        typedArray.recycle();

        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        paint = new Paint();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(frameBackground);
        paint.setStyle(Paint.Style.FILL);

        // The copy inherits anti-aliasing from paint before its color, width and style are
        // overridden.
        strokePaint = new Paint(paint);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * invalidate schedules onDraw, which is where the new mode takes effect.
     */
    public void setFrameTransparency(FrameTransparency transparency) {
        this.transparency = transparency;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokePaint.setColor(color);
        invalidate();
    }

    public void drawFrame(Canvas canvas, int width, int height) {
        // Create a bitmap to simplify draw calls;
        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(frameBitmap);

        // Initial transparency mask is full
        paint.setColor(frameBackground);
        c.drawPaint(paint);

        // Cut out the frame unless it is hidden
        if (transparency != FrameTransparency.HIDDEN) {
            // Clear the view
            paint.setXfermode(clearXfermode);
            paint.setColor(frameBackground);
            paint.setStyle(Paint.Style.FILL);
            c.drawRoundRect(frameRect, frameCornerRadius, frameCornerRadius, paint);
        }
        // Every later step reuses paint, so the CLEAR mode must be removed here. Otherwise the
        // edge, crosshairs and fills would erase pixels as well.
        paint.setXfermode(null);

        // Draw the frame edge
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        // The white edge uses paint's default zero stroke width, which draws a hairline.
        // strokeRect, one pixel larger on each side, gets the configured stroke color and width.
        c.drawRoundRect(frameRect, frameCornerRadius, frameCornerRadius, paint);
        c.drawRoundRect(strokeRect, frameCornerRadius, frameCornerRadius, strokePaint);

        // Draw cross hairs
        if (transparency != FrameTransparency.HIDDEN) {
            // Crosshairs run edge to edge through strokeRect's center, in the same white hairline
            // paint.
            c.drawLine(strokeRect.centerX(), strokeRect.top, strokeRect.centerX(), strokeRect.bottom, paint);
            c.drawLine(strokeRect.left, strokeRect.centerY(), strokeRect.right, strokeRect.centerY(), paint);
        }

        if (transparency == FrameTransparency.OBSCURED) {
            paint.setColor(photoMaskColor);
            paint.setStyle(Paint.Style.FILL);
            c.drawRoundRect(maskRect, frameCornerRadius, frameCornerRadius, paint);

        } else if (transparency == FrameTransparency.HIDDEN) {
            // Gray fill
            paint.setColor(0xFF7B7B7B);
            paint.setStyle(Paint.Style.FILL);
            c.drawRoundRect(frameRect, frameCornerRadius, frameCornerRadius, paint);

            if (emptyPreviewBitmap == null) {
                // Decoded once and recycled in onDetachedFromWindow.
                emptyPreviewBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.empty_preview_face);
            }

            // The bitmap is centered horizontally. Vertically, + binds tighter than >>, so the
            // offset is (paddingTop + height - bitmapHeight) / 2; for example, paddingTop 40,
            // height 1000 and bitmap height 200 give 420.
            c.drawBitmap(emptyPreviewBitmap,
                    (width - emptyPreviewBitmap.getWidth()) >> 1,
                    ((paddingTop + (height - emptyPreviewBitmap.getHeight()) >> 1)),
                    null);
        }

        // Draw the bitmap containing the painted colors onto this view
        canvas.drawBitmap(frameBitmap, 0, 0, paint);
        // Nothing refers to this bitmap after the copy, so it is recycled at once, and every draw
        // allocates a new one.
        frameBitmap.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (emptyPreviewBitmap != null && !emptyPreviewBitmap.isRecycled()) {
            emptyPreviewBitmap.recycle();
            emptyPreviewBitmap = null;
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        if (width == 0 || height == 0) {
            return;
        }

        // Geometry is cached, so padding changes made after the first draw apply only once the
        // view size changes.
        if (frameRect == null || lastHeight != height || lastWidth != width) {
            lastWidth = width;
            lastHeight = height;

            if (paddingBottomFactor != -1.0f) {
                // For example, a factor of 0.25 on a view 1600 pixels tall gives a bottom padding
                // of 400.
                paddingBottom = (int) (paddingBottomFactor * height);
            }

            frameRect = new RectF(paddingLeft, paddingTop,
                    width - paddingRight, height - paddingBottom);

            strokeRect = new RectF(frameRect.left - 1, frameRect.top - 1,
                    frameRect.right + 1, frameRect.bottom + 1);

            // The mask is inset by photoMaskGap on every side. With the default gap of 60, a 1000
            // by 1600 frame gives an 880 by 1480 mask.
            maskRect = new RectF(frameRect.left + photoMaskGap,
                    frameRect.top + photoMaskGap,
                    frameRect.right - photoMaskGap,
                    frameRect.bottom - photoMaskGap);
        }

        drawFrame(canvas, width, height);
    }
}
