/*
 * Shows shipping options in a RecyclerView and passes the one the user taps to the view model. The
 * options come from the view model's mailProviders when the view is created. onViewCreated wires
 * the adapter, with this fragment as its click listener, along with a divider, a footer built from
 * a themed assistance number, and a click on the third info text that clears the view model's
 * step. Every view lookup goes through findCachedView, which keeps findViewById results in
 * viewCache until onDestroyView or clearViewCache empties it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CardShippingFragment extends MacroFragment implements ShippingPartsAdapter.OnShippingClickListener {
    @NotNull
    public final Lazy viewModel$delegate;

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public CardShippingFragment() {
        Function0 extrasProducer = null;
        // createViewModelLazy only stores the store, extras and factory providers, each bound to
        // this fragment; the view model is not created until getViewModel first reads the
        // delegate.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardShippingViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(extrasProducer, this), new ViewModelFactoryProvider(this));
    }

    /**
     * Click handler for info_text3. clearStep runs inside try so that the click tracking in
     * finally is recorded even if clearStep throws.
     */
    public static void onInfoTextClick$lambda$0(CardShippingFragment this$0, View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.getViewModel().clearStep();
        } finally {
            ClickTracker.trackEvent(ClickTracker.EventType.Clicked);
        }
    }

    @Override
    public void onShippingSelected(@NotNull PartsShipping cardShipping) {
        Intrinsics.checkNotNullParameter(cardShipping, "cardShipping");
        // The loading indicator is hidden before the selection reaches the view model, so it is
        // already gone by the time the selection is handled.
        hideLoading2();
        getViewModel().selectCardShipping(cardShipping, true);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(2131558830, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the view hierarchy being destroyed. Clearing them keeps that
        // hierarchy from being retained and stops findCachedView from returning stale views after
        // the next onCreateView.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        int recyclerId = R.id.recycler_card_shipping;
        // The layout inflated in onCreateView must contain this id, because findCachedView returns
        // null when the lookup fails.
        RecyclerView recyclerView = (RecyclerView) findCachedView(recyclerId);
        FragmentActivity requireActivity = requireActivity();
        ShippingByCustomerResponse shippingByCustomerResponse = getViewModel().mailProviders;
        // If mailProviders is still null, the adapter gets an empty list and the screen shows no
        // options.
        recyclerView.setAdapter(new ShippingPartsAdapter(requireActivity, shippingByCustomerResponse != null ? shippingByCustomerResponse.collectPartsShippings() : new ArrayList(), this));
        int dimensionPixelSize = requireActivity().getResources().getDimensionPixelSize(2131165926);
        // The same pixel size is passed for both divider offsets.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), dimensionPixelSize, dimensionPixelSize));
        // The number inserted into the footer is read from the current theme's
        // customAssistanceNumber attribute, so it changes with the theme.
        String footerText = getString(R.string.info_footer, ThemeAttributes.Companion.getThemeString(requireContext(), R.attr.customAssistanceNumber));
        Intrinsics.checkNotNullExpressionValue(footerText, "getString (R.string.info….customAssistanceNumber))");
        ((CustomFontTextView) findCachedView(R.id.info_text2)).setText(HtmlCompat.fromHtml(footerText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        ((CustomFontTextView) findCachedView(R.id.info_text3)).setOnClickListener(clickedView -> onInfoTextClick$lambda$0(this, clickedView));
        ((CustomFontTextView) findCachedView(R.id.info_text2)).setTelephoneLink(requireContext());
    }

    @NotNull
    public final CardShippingViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (CardShippingViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedView(int viewId) {
        // On the first call for an id the map misses, the view is found under getView() and
        // stored, and a second call for the same id returns it straight from the map.
        Map<Integer, View> cachedViews = this.viewCache;
        View view = cachedViews.get(Integer.valueOf(viewId));
        if (view == null) {
            View rootView = getView();
            // Returns null without caching when the fragment has no view yet or the id is not in
            // it, so a later call tries the lookup again.
            if (rootView == null || (view = rootView.findViewById(viewId)) == null) {
                return null;
            }
            cachedViews.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
