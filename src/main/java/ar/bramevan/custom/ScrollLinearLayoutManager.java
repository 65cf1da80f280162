/*
 * A LinearLayoutManager whose vertical scrolling can be switched off through a public flag.
 */
package ar.bramevan.custom;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {

    /**
     * Defaults to false, so vertical scrolling stays off until a caller sets it true.
     */
    public boolean isScrollEnabled;

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
