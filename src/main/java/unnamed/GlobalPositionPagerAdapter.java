package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the global position pager: one per titled fragment, in list order, each titled with
 * its own title.
 */
public final class GlobalPositionPagerAdapter extends FragmentStatePagerAdapter {
    public final List<TitledFragment> fragments;

    public GlobalPositionPagerAdapter(FragmentManager fm, List<TitledFragment> fragments) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page is resumed.
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position).fragment;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragments.get(position).title;
    }
}
