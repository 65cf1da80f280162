// Stand-in for the CarouselView widget (com.synnapps:carouselview is not served). A plain frame that
// shows the carousel's pages one at a time, built by the listener; a tap moves to the next page.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ViewLookup;

public class CarouselView extends FrameLayout {
    private ViewLookup viewListener;
    private int pageCount;
    private int current;

    public CarouselView(Context context) {
        super(context);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewListener(ViewLookup viewListener) {
        this.viewListener = viewListener;
    }

    /** Builds the first page; the listener must be set first. */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        current = 0;
        showPage();
        setOnClickListener(v -> {
            current = (current + 1) % this.pageCount;
            showPage();
        });
    }

    private void showPage() {
        removeAllViews();
        if (viewListener != null && pageCount > 0) {
            addView(viewListener.findViewAt(current));
        }
    }
}
