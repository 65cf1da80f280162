package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a product detail: one per titled fragment, in list order. The list may be replaced
 * (tabs) and the pager told with notifyDataSetChanged.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {
    public List<TitledFragment> tabs;

    public TabPagerAdapter(FragmentManager fm, List<TitledFragment> tabs) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        super(fm, 1);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return this.tabs.get(position).fragment;
    }

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    /** After tabs is replaced every page is built again from the new list. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabs.get(position).title;
    }
}
