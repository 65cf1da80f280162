/*
 * Screen fragment that inflates its layout and fills a phones label from the theme's
 * customAssistanceNumber attribute. It wires three actions: one clears the step of a
 * CardShippingViewModel, one posts SearchState.Dismissed to that view model's currentStep, and one
 * finishes the host activity. The view model is created lazily from the store, extras and factory
 * returned by StoreProvider, ExtrasProvider and FactoryProvider. Views are found through
 * findCachedView, which keeps them in _$_findViewCache until onDestroyView or clearViewCache
 * empties it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;

import ar.bramevan.R;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CardDenunciationFragment extends MacroFragment {
    /**
     * Resolved on the first getValue(), which happens inside a click handler. Each handler casts
     * the result to CardShippingViewModel.
     */
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(CardShippingViewModel.class), new StoreProvider(this),
            new ExtrasProvider(null, this), new FactoryProvider(this));
    /**
     * Maps a view id to the view found under getView(). Entries belong to the current view
     * hierarchy, which is why onDestroyView empties the map.
     */
    @NotNull
    public Map<Integer, View> _$_findViewCache;

    public CardDenunciationFragment() {
        super();
        _$_findViewCache = new LinkedHashMap<>();
    }

    /**
     * Each handler pairs ClickTracker.enterClick with InteractionTracker.exit in a finally block,
     * so the exit is recorded even when the work throws.
     */
    public static void onViewCreated$lambda$1(CardDenunciationFragment this$0, View it) {
        ClickTracker.enterClick(it);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            ((CardShippingViewModel) this$0.viewModel$delegate.getValue()).clearStep();
        } finally {
            InteractionTracker.exit(InteractionTracker.ClickEvent.Clicked);
        }

    }

    public static void onViewCreated$lambda$2(CardDenunciationFragment this$0, View it) {
        ClickTracker.enterClick(it);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null currentStep means the property was never set. That case raises an
            // uninitialized-property exception instead of posting.
            MutableLiveData<SearchState> currentStep = ((CardShippingViewModel) this$0.viewModel$delegate.getValue()).currentStep;
            if (currentStep != null) {
                // postValue delivers on the main thread later, so observers see Dismissed only
                // after this click has returned.
                currentStep.postValue(new SearchState.Dismissed());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentStep");
            }
        } finally {
            InteractionTracker.exit(InteractionTracker.ClickEvent.Clicked);
        }

    }

    public static void onViewCreated$lambda$3(CardDenunciationFragment this$0, View it) {
        ClickTracker.enterClick(it);
        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Ends the whole host activity, not just this fragment.
            this$0.requireActivity().finish();
        } finally {
            InteractionTracker.exit(InteractionTracker.ClickEvent.Clicked);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onPrepareOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        showAlert(true, null);
        return inflater.inflate(2131559127, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_findViewCache.clear();
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Hides the item each time the menu is prepared. The menu must contain that id, because
        // findItem returns null otherwise and setVisible would then be called on null.
        menu.findItem(2131364457).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ThemeAttributes.Helper themeUtils = ThemeAttributes.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The theme attribute's string is inserted into the label_adicionales text, and the phones
        // view is then turned into a telephone link.
        String attributeValue = themeUtils.getThemeString(context, R.attr.customAssistanceNumber);
        TextHelper.Companion textHelper = TextHelper.Companion;
        CustomFontTextView phonesText = (CustomFontTextView) findCachedView(R.id.text_phones_aditionals);
        Intrinsics.checkNotNullExpressionValue(phonesText, "text_phones_aditionals");
        textHelper.applyText(phonesText, R.string.label_adicionales, attributeValue);
        ((CustomFontTextView) findCachedView(R.id.text_phones_aditionals)).setTelephoneLink(requireContext());
        ((CustomFontTextView) findCachedView(R.id.txtDenunciadas)).setOnClickListener(v -> onViewCreated$lambda$1(this, v));
        ((CustomFontTextView) findCachedView(R.id.txtAltaRenovacion)).setOnClickListener(v -> onViewCreated$lambda$2(this, v));
        ((CustomFontButton) findCachedView(R.id.cmdListo)).setOnClickListener(v -> onViewCreated$lambda$3(this, v));
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedView(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
