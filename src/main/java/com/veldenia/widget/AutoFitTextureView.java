/*
 * Texture view that measures itself to the largest size of a set aspect ratio that fits the
 * offered space, as AutoFitSurfaceView does, then sets a transform that compensates for the
 * display rotation. The transform is rebuilt on every measure from the current rotation, so a
 * rotation shows only after the next layout pass. With no ratio set, the view takes the full
 * offered size and its transform is left unchanged.
 */
package com.veldenia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AutoFitTextureView extends TextureView {
    /**
     * Zero in either field means no ratio is set.
     */
    public int mRatioWidth = 0;
    public int mRatioHeight = 0;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Size viewSize = new Size(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(viewSize.getWidth(), viewSize.getHeight());
        } else {
            // Figure out whether the horizontal or the vertical pixels are the constraint, and scale according to that
            Size scaleSize;
            // Integer arithmetic, as in AutoFitSurfaceView. Example: 4:3 in 1080x1920 gives 2560 >
            // 1080, so the result is 1080x810.
            if (viewSize.getWidth() < viewSize.getHeight() * mRatioWidth / mRatioHeight) {
                scaleSize = new Size(viewSize.getWidth(), viewSize.getWidth() * mRatioHeight / mRatioWidth);
            } else {
                scaleSize = new Size(viewSize.getHeight() * mRatioWidth / mRatioHeight, viewSize.getHeight());
            }
            setMeasuredDimension(scaleSize.getWidth(), scaleSize.getHeight());

            // One of the Surface.ROTATION_ constants, with values 0 to 3.
            int rotation = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            // Rotate the view to compensate for rotation...
            Matrix matrix = new Matrix();
            RectF viewRect = new RectF(0, 0, scaleSize.getWidth(), scaleSize.getHeight());
            // The buffer rectangle uses the ratio values with width and height swapped.
            RectF bufferRect = new RectF(0, 0, mRatioHeight, mRatioWidth);
            float centerX = viewRect.centerX();
            float centerY = viewRect.centerY();
            if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
                // Centers the buffer rectangle on the view and maps the view onto it. It then
                // scales up by the larger of the two ratios so the content covers the view, and
                // rotates about the center.
                bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
                matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
                float scale = Math.max((float) scaleSize.getHeight() / mRatioHeight, (float) scaleSize.getWidth() / mRatioWidth);
                matrix.postScale(scale, scale, centerX, centerY);
                // 90*(rotation-2): ROTATION_90 (1) gives -90 degrees and ROTATION_270 (3) gives
                // +90.
                matrix.postRotate(90 * (rotation - 2), centerX, centerY);
            } else if (Surface.ROTATION_180 == rotation) {
                // An upside-down display needs only a half turn about the center; ROTATION_0 keeps
                // the identity matrix.
                matrix.postRotate(180, centerX, centerY);
            }
            setTransform(matrix);


        }
    }

    public void setAspectRatio(Size size) {
        setAspectRatio(size.getWidth(), size.getHeight());
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }
}
