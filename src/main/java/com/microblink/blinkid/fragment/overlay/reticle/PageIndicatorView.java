/*
 * Draws a centered horizontal row of dots, one per page, with the dot for activePage opaque and
 * the rest faint. setup must be called before drawing: it creates the fill paint, caps the page
 * count at 8 and reads dot radius and spacing from resources. For more than one page each dot's x
 * is placed symmetrically around the center; a single page draws one dot and a count of zero or
 * less draws nothing. Under a right-to-left default locale the active index is mirrored, so page 0
 * is the rightmost dot.
 */
package com.microblink.blinkid.fragment.overlay.reticle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.blinkid.library.R;

import java.util.Locale;

public class PageIndicatorView extends View {

    public Paint indicatorPaint;
    public int activePage;
    public int pageCount;
    public float indicatorMargin;
    public float indicatorRadius;

    public PageIndicatorView(@NonNull Context context) {
        this(context, null, 0);
    }

    public PageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activePage = 0;
    }

    @Override
    @SuppressLint("CanvasSize")
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);

        float startX = (float) canvas.getWidth() / 2;
        float startY = (float) canvas.getHeight() / 2;

        if (pageCount > 1) {
            // Both branches reduce to x = startX + (radius + margin) × (2i − pageCount + 1) / 2,
            // so adjacent centers are radius + margin apart. With 4 pages, radius 10, margin 6 and
            // startX 100 the dots sit at 84, 92, 108 and 116; with 3 pages the middle one is
            // exactly at startX.
            int middle = pageCount / 2;

            for (int i = 0; i < pageCount; i++) {
                float x;
                if (i < middle) {
                    // calculate position for each circle before the one in the middle
                    x = startX - (indicatorRadius + indicatorMargin) * (pageCount - 1 - (i * 2)) / 2;
                } else if (pageCount % 2 != 0 && i == middle) {
                    // circle is in center, no position adjustment
                    x = startX;
                } else {
                    // calculate position for each circle after the one in the middle
                    x = (indicatorRadius + indicatorMargin) * (pageCount - 1 - ((pageCount - i - 1) * 2)) / 2 + startX;
                }

                // Direction comes from the default locale, not from this view's own layout
                // direction.
                boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
                if (isRtl) {
                    // Alpha is set on every pass because one paint is shared by all dots. An
                    // activePage outside 0 to pageCount − 1 leaves every dot at alpha 60.
                    if ((pageCount - i - 1) != activePage) {
                        indicatorPaint.setAlpha(60);
                    } else {
                        indicatorPaint.setAlpha(255);
                    }
                } else {
                    if (i != activePage) {
                        indicatorPaint.setAlpha(60);
                    } else {
                        indicatorPaint.setAlpha(255);
                    }
                }

                canvas.drawCircle(x, startY, indicatorRadius, indicatorPaint);
            }
        } else if (pageCount == 1) {
            // A single dot keeps the alpha of the color given to setup and is never dimmed.
            canvas.drawCircle(startX, startY, indicatorRadius, indicatorPaint);
        }
    }

    /**
     * No range check and no redraw here; the change appears on the next draw.
     */
    public void setActivePage(int activePage) {
        this.activePage = activePage;
    }

    public void setup(@ColorInt int color, int pageCount) {
        indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(color);
        indicatorPaint.setAntiAlias(true);

        // Larger counts are drawn as 8 dots, so setup(color, 12) shows eight.
        this.pageCount = Math.min(pageCount, 8);

        Resources r = getContext().getResources();
        indicatorRadius = r.getDimension(R.dimen.mb_page_indicator_radius);
        indicatorMargin = r.getDimension(R.dimen.mb_page_indicator_margin);
    }
}
