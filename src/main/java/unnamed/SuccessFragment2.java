/*
 * Shows a success screen whose button finishes the host activity. A CardShippingViewModel is
 * obtained lazily from the activity's ViewModelStore, so it is shared with anything else using
 * that store. Views are looked up through a per-fragment cache that is cleared when the view is
 * destroyed. The options menu hides one item.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.R;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuccessFragment2 extends BaseFragment {
    @NotNull
    public final Lazy viewModel$delegate;
    @NotNull
    public Map<Integer, View> _$_findViewCache;

    public SuccessFragment2() {
        this._$_findViewCache = new LinkedHashMap<>();
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardShippingViewModel.class), new Function0<ViewModelStore>() {
            @NotNull
            @Override
            public ViewModelStore invoke() {
                FragmentActivity activity = SuccessFragment2.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelStore store = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
                return store;
            }
        }, new Function0<CreationExtras>() {
            // Always null here, so the extras function falls back to the activity's default
            // creation extras.
            private final Function0<CreationExtras> extrasProducer = null;

            @NotNull
            @Override
            public CreationExtras invoke() {
                CreationExtras extras;
                if (this.extrasProducer != null) {
                    extras = this.extrasProducer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }

                FragmentActivity activity = SuccessFragment2.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                extras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
                return extras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @NotNull
            @Override
            public ViewModelProvider.Factory invoke() {
                FragmentActivity activity = SuccessFragment2.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
                return factory;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // showAlert runs before the layout is inflated, each time the view is created.
        showAlert(true, null);
        return inflater.inflate(2131559128, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // After the base setup, the button found through the view cache gets a listener that
        // finishes the activity.
        super.onViewCreated(view, savedInstanceState);
        ((CustomFontButton)this.findCachedView(R.id.cmdListo)).setOnClickListener(clicked -> onCancelClicked(this, clicked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops references to the destroyed view hierarchy, so a recreated view is looked
        // up afresh.
        this._$_findViewCache.clear();
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // findItem returns null when the menu lacks this id, and setVisible would then throw, so
        // the item must be present.
        MenuItem inSettings = menu.findItem(2131364457);
        inSettings.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Tracking runs in finally, so the click is recorded even if finishing throws.
     */
    public static void onCancelClicked(SuccessFragment2 fragment, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.requireActivity().finish();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    @Override
    @Nullable
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this._$_findViewCache;
        View cachedView = cache.get(viewId);
        if (cachedView == null) {
            View root = this.getView();
            if (root != null) {
                cachedView = root.findViewById(viewId);
                if (cachedView != null) {
                    cache.put(viewId, cachedView);
                    return cachedView;
                }
            }
            cachedView = null;
        }

        return cachedView;
    }

    @Override
    public void clearViewCache() {
        // Clears the cache in the same way as onDestroyView, for callers outside the lifecycle.
        this._$_findViewCache.clear();
    }
}
