/*
 * Shows the onboarding-finished screen: onCreateView inflates the layout, then onViewCreated gives
 * the phone-number text views telephone links and wires the done button to finish the hosting
 * activity. Views are looked up through a per-fragment cache that findCachedView fills and
 * onDestroyView clears. The options menu is enabled only so that the help item can be hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OnboardingDoneFragment extends MacroFragment {

    /**
     * Creates the CardShippingViewModel on first access, from the ViewModelStore, creation extras
     * and factory that the three lambdas return via CommonHelpers.
     */
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(CardShippingViewModel.class),
            () -> CommonHelpers.getFragmentViewModelStore(this, "requireActivity().viewModelStore"),
            () -> {
                // No extras producer is supplied, so the activity's default extras are used
                Function0 extrasProducer = null;
                CreationExtras extras = extrasProducer != null ? (CreationExtras) extrasProducer.invoke() : null;
                return extras != null ? extras : CommonHelpers.getViewModelCreationExtras(this, "requireActivity().defaultViewModelCreationExtras");
            },
            () -> CommonHelpers.getFragmentViewModelFactory(this, "requireActivity().defaultViewModelProviderFactory")
    );
    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * The ClickTracker.track call runs whether finish() returns or throws, and any throwable is rethrown after
     * it.
     */
    public static void onDoneClicked(OnboardingDoneFragment this$0, View view) {
        // Recorded before the try, so the enter call happens even if finish throws.
        ClickTracker.onClickEnter(view);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.requireActivity().finish();
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        } catch (Throwable error) {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
            throw error;
        }
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedView(int viewId) {
        // On a miss, searches the current root view. A null root or an absent ID returns null and
        // caches nothing, while a found view is stored so the next call skips findViewById.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null || (view = root.findViewById(viewId)) == null) {
                return null;
            }
            map.put(viewId, view);
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this the fragment takes no part in menu callbacks, so onPrepareOptionsMenu would
        // not run.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        showAlert(true, null);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131559126, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so that no view from the destroyed hierarchy is returned once a new
        // view is created.
        _$_findViewCache.clear();
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // findItem returns null when menuHelp is not in the menu, so the setVisible call requires
        // the item to exist.
        menu.findItem(R.id.menuHelp).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Runs after super; getView() already returns the inflated view here, which findCachedView
        // needs, and a null lookup would make the cast call below throw.
        super.onViewCreated(view, bundle);
        ((CustomFontTextView) findCachedView(R.id.text_phones_visa1)).setTelephoneLink(requireContext());
        ((CustomFontTextView) findCachedView(R.id.text_phones_visa2)).setTelephoneLink(requireContext());
        ((CustomFontTextView) findCachedView(R.id.text_phones_amex1)).setTelephoneLink(requireContext());
        ((CustomFontTextView) findCachedView(R.id.text_phones_amex2)).setTelephoneLink(requireContext());
        ((CustomFontTextView) findCachedView(R.id.text_phones_master)).setTelephoneLink(requireContext());
        ((CustomFontButton) findCachedView(R.id.cmdListo)).setOnClickListener(clickedView -> onDoneClicked(this, clickedView));
    }
}
