/*
 * Abstract fragment base that keeps a public map from integer ids to views. On view destruction it
 * first lets the platform's onDestroyView run, then empties the cache reached through
 * DocumentScanFragment, so cached views are not held after the fragment's view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseFragment2 extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The map is keyed by integer id, and LinkedHashMap keeps entries in insertion order.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clears the view cache declared by the subclass
        ((DocumentScanFragment) this)._$_findViewCache.clear();
    }
}
