/*
 * Fragment that reports its view item to AnalyticsTracker2 each time it starts, provided one has
 * been set, and clears its view cache when its view is destroyed.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ViewItemFragment extends Fragment {
    @NotNull
    public String viewItem = "";
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final void setViewItem(@NotNull String viewItem) {
        this.viewItem = viewItem;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The default is empty, so nothing is tracked until setViewItem supplies a non-empty name.
        if (this.viewItem.length() != 0) {
            AnalyticsTracker2.Companion companion = AnalyticsTracker2.Companion;
            FragmentActivity requireActivity = requireActivity();
            companion.trackViewItem(requireActivity, this.viewItem);
        }
    }

    public void clearViewCache() {
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached references to views of the hierarchy that was just destroyed.
        clearViewCache();
    }
}
