/*
 * setViewPager must run before buildDots or select, because both read viewPager. It listens for
 * page selection and for data changes on the adapter present at that moment, then builds the dots.
 * buildDots makes one white oval per page, 8 dp square with 4 dp side margins, and marks the
 * pager's current item. select sets alpha 1 on the chosen dot and 0.4 on the rest.
 */
package ar.bramevan.util.ui.imagePageControl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per page; the dot of the current page is drawn solid, the
 * others faded. The dots are rebuilt when the pager's adapter changes its page count.
 */
public class CircleIndicator extends LinearLayout {

    public ViewPager viewPager;
    public final int dotSize;
    public final int dotMargin;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.0 each dot is 16 px with 8 px margins on each side, so dot centers sit 32
        // px apart.
        this.dotSize = Math.round(8 * density);
        this.dotMargin = Math.round(4 * density);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // If the pager has no adapter yet, nothing is observed and buildDots makes no dots.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.registerDataSetObserver(new android.database.DataSetObserver() {
                @Override
                public void onChanged() {
                    buildDots();
                }
            });
        }
        buildDots();
    }

    public void buildDots() {
        // Rebuilds every dot from scratch, so a change in page count is picked up in full.
        removeAllViews();
        PagerAdapter adapter = this.viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.WHITE);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(this.dotSize, this.dotSize);
            params.setMargins(this.dotMargin, 0, this.dotMargin, 0);
            addView(dot, params);
        }
        select(this.viewPager.getCurrentItem());
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside the dots' range leaves every dot faded.
            getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
        }
    }
}
