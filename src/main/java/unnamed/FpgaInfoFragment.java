/*
 * Shows an information screen with a single button, and pressing that button logs the user out
 * through the host activity. onCreateView inflates the layout, stores its binding and attaches the
 * click handler. The click handler records click entry and exit around the logout, also when the
 * logout throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FpgaInfoFragment extends Fragment {
    @NotNull
    public static final FpgaInfoCompanion Companion = new FpgaInfoCompanion(null);
    /**
     * View cache that starts empty and is cleared again in onDestroyView.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache;
    public FpgaBinding binding;

    public static final class FpgaInfoCompanion {
        public FpgaInfoCompanion(DefaultConstructorMarker marker) {
        }
    }

    public FpgaInfoFragment() {
        super();
        this._$_findViewCache = new LinkedHashMap<Integer, View>();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.getArguments();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container yet; the fragment framework adds the returned root itself.
        View root = inflater.inflate(R.layout.fragment_forgot_pass_go_to_atm_information, container, false);

        FpgaBinding bind = FpgaBinding.bind(root);
        this.binding = bind;

        // The lambda passes this fragment to the static handler, which needs it to reach the
        // activity.
        bind.btnFpga.setOnClickListener(v -> onFpgaButtonClicked(this, v));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    /**
     * Assumes the fragment is attached, because requireActivity throws otherwise; the exit is
     * recorded before any exception is rethrown.
     */
    public static void onFpgaButtonClicked(FpgaInfoFragment fragment, View view) {
        ClickTracker.onClickEnter(view);
        try {
            ((MacroAppCompatActivity) fragment.requireActivity()).logout();
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }
}
