package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pages over banner views that already sit inside the pager's layout: each page is the child
 * with the id at that position of pageIds, so the pages are never created or removed here.
 */
public class BannerPagerAdapter extends PagerAdapter {

    public final ArrayList<Integer> pageIds = new ArrayList<>();

    @Override
    public int getCount() {
        return pageIds.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return container.findViewById(pageIds.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The banner views belong to the layout and stay in it.
    }
}
