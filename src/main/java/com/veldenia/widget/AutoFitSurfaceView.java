/*
 * Surface view that, once given an aspect ratio, measures itself to the largest size of that ratio
 * that fits the size its parent offers. With no ratio, or a zero side, it takes the full offered
 * size. setAspectRatio stores the ratio and requests a new layout, so the next measure uses it.
 */
package com.veldenia.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceView;
import android.view.View;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class AutoFitSurfaceView extends SurfaceView {
    /**
     * A zero in either field means no ratio; setAspectRatio rejects negative values but accepts
     * zero.
     */
    public int mRatioWidth = 0;
    public int mRatioHeight = 0;

    public AutoFitSurfaceView(Context context) {
        this(context, null);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitSurfaceView(Context context, AttributeSet attrs, int defStyle) {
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
            // Integer arithmetic. Example: a 4:3 ratio in 1080x1920 gives 1920*4/3 = 2560 > 1080,
            // so width rules and the view becomes 1080 x 810. A 3:4 ratio in 1920x1080 gives 810,
            // which is not below 1920, so height rules: 810 x 1080.
            if (viewSize.getWidth() < viewSize.getHeight() * mRatioWidth / mRatioHeight) {
                scaleSize = new Size(viewSize.getWidth(), viewSize.getWidth() * mRatioHeight / mRatioWidth);
            } else {
                scaleSize = new Size(viewSize.getHeight() * mRatioWidth / mRatioHeight, viewSize.getHeight());
            }
            setMeasuredDimension(scaleSize.getWidth(), scaleSize.getHeight());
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
