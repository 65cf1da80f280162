/*
 * Scroll view that reports each scroll position change to one optional listener, after the base
 * class has handled the change, passing itself along with the new and old horizontal and vertical
 * offsets.
 */
package com.veldenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/*
* ScrollView with scroll change callback
 */
public class ScrollViewExt extends ScrollView {
    /**
     * l and t are the new left and top scroll offsets; oldl and oldt are the previous ones.
     */
    public interface OnScrollChangedListener {
        public void onScrolled(ScrollViewExt view, int l, int t, int oldl, int oldt);
    }

    public ScrollViewExt(Context context) {
        super(context);
    }

    public ScrollViewExt(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held: setting another replaces it, and null stops the callbacks.
     */
    public OnScrollChangedListener scrollViewListener = null;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
