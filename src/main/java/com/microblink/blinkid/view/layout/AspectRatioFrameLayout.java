/*
 * A FrameLayout that, given a nonzero width-to-height ratio, measures itself and its children as
 * the largest box of that ratio that fits the offered width and height. The ratio comes from the
 * mb_aspectRatio attribute, which defaults to 0, or from setAspectRatio, which starts a new layout
 * pass.
 */
package com.microblink.blinkid.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.microblink.blinkid.library.R;

public class AspectRatioFrameLayout extends FrameLayout {

    /**
     * Width divided by height; 0 leaves measuring entirely to FrameLayout.
     */
    public float aspectRatio;

    public AspectRatioFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray styleAttrs = context.obtainStyledAttributes(
                attrs,
                R.styleable.AspectRatioFrameLayout,
                defStyleAttr,
                0);
        aspectRatio = styleAttrs.getFloat(R.styleable.AspectRatioFrameLayout_mb_aspectRatio, 0);
        styleAttrs.recycle();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0 means no constraint; otherwise fit the largest box of that ratio into the available space.
        if (aspectRatio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Only the sizes of the incoming specs are used, their modes are ignored, and the
            // result is passed on as EXACTLY.
            int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
            int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
            float widthByAvailableHeight = (float) availableHeight * aspectRatio;
            float heightByAvailableWidth = (float) availableWidth / aspectRatio;

            int calculatedWidth;
            int calculatedHeight;
            // When the full width would need more height than is offered, height is the limit: at
            // 1000x500 with ratio 1.5, width 1000 needs 666 > 500, so the box is 750x500; at
            // 600x800 it is 600x400.
            if (heightByAvailableWidth > availableHeight) {
                calculatedWidth = (int) widthByAvailableHeight;
                calculatedHeight = availableHeight;
            } else {
                calculatedHeight = (int) heightByAvailableWidth;
                calculatedWidth = availableWidth;
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY));
        }
    }

    @UiThread
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // requestLayout makes onMeasure run again with the new ratio.
        requestLayout();
    }
}
