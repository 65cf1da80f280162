/*
 * Shows an assistance screen with a support text, a footer carrying an assistance phone number
 * taken from the theme, and a done button. The view model is created lazily from three provider
 * objects for its store, factory and creation extras. A support click clears the current step on
 * that view model, and the done button finishes the hosting activity. Views are looked up through
 * a per-fragment cache that is emptied whenever the view is destroyed. Both click handlers record
 * a click event even if their work throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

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

public final class AssistanceFragment extends MacroFragment {

    @NotNull
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    @NotNull
    public final Lazy viewModel$delegate;

    public AssistanceFragment() {
        Function0<ViewModelProvider.Factory> factoryProducer = new ViewModelFactoryProvider(this);
        Function0<ViewModelStore> storeProducer = new ViewModelStoreProvider(this);
        // The view model is built on the first getValue() call. The extras producer is given null,
        // so CreationExtrasProvider falls back to its helper-supplied extras.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(CardShippingViewModel.class),
                storeProducer,
                new CreationExtrasProvider(null, this),
                factoryProducer
        );
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without this flag onPrepareOptionsMenu is not called, and the menu item below would stay
        // visible.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(2131558884, parent, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. Clearing them stops findCachedView from
        // returning stale views after the view is recreated.
        _$_findViewCache.clear();
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The menu must contain this id: findItem returns null otherwise, and setVisible would
        // then throw a NullPointerException.
        menu.findItem(2131364457).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Turns the loading state off as soon as the view exists.
        setLoading(false, null);

        // The support text delegates to onSupportClicked, which clears the step on the shared view
        // model.
        findCachedView(R.id.info_text3).setOnClickListener(v -> onSupportClicked(this, v));

        Context infoContext = findCachedView(R.id.info_text2).getContext();
        // The number is read from a theme attribute and formatted into the footer string. The
        // result is parsed as HTML (flag 0 is legacy mode) and then turned into a telephone link.
        Object assistanceNumber = ThemeAttributes.Companion.getThemeString(
                findCachedView(R.id.info_text2).getContext(),
                R.attr.customAssistanceNumber
        );
        String footerText = infoContext.getString(R.string.info_footer, assistanceNumber);
        Intrinsics.checkNotNullExpressionValue(footerText, "info_text2.context.getSt….customAssistanceNumber))");
        CustomFontTextView textView = (CustomFontTextView) findCachedView(R.id.info_text2);
        textView.setText(HtmlCompat.fromHtml(footerText, 0));
        ((CustomFontTextView) findCachedView(R.id.info_text2)).setTelephoneLink(requireContext());

        ((CustomFontButton) findCachedView(R.id.cmdListo)).setOnClickListener(v -> onDoneClicked(this, v));
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedView(int resId) {
        // Returns a cached hit first, otherwise searches the current root and caches only a
        // non-null result. Before onCreateView or after onDestroyView, getView() is null, so this
        // returns null and caches nothing.
        View cached = _$_findViewCache.get(resId);
        if (cached != null) {
            return cached;
        }
        View root = getView();
        if (root != null) {
            View candidate = root.findViewById(resId);
            if (candidate != null) {
                _$_findViewCache.put(resId, candidate);
                return candidate;
            }
        }
        return null;
    }

    public static final void onSupportClicked(AssistanceFragment fragment, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        // The try/finally runs click tracking even when resolving the view model or clearStep
        // throws.
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            CardShippingViewModel viewModel = (CardShippingViewModel) fragment.viewModel$delegate.getValue();
            viewModel.clearStep();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }

    public static final void onDoneClicked(AssistanceFragment fragment, View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // requireActivity throws if the fragment is no longer attached, and tracking still
            // runs in finally.
            fragment.requireActivity().finish();
        } finally {
            ClickTracker.track(ClickTracker.ClickEvent.Clicked);
        }
    }
}
