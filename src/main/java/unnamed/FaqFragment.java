/*
 * Builds the cash FAQ screen: on view creation it fills a container with eight question-and-answer
 * items from string resources, some answers formatted with a contact number taken from the theme.
 * Clicks on some items record which item was opened in lastFaqOpen, dial the contact number, or
 * update the step held by a CardShippingViewModel obtained lazily through three provider lambdas.
 * Because lastFaqOpen lives on the fragment rather than on the view, the recorded item is reopened
 * when the view is rebuilt. Views are looked up through a per-view cache that is cleared when the
 * view is destroyed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.viewmodel.CreationExtras;

import ar.bramevan.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FaqFragment extends MacroFragment {

    @NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Index of the FAQ item to open when the view is built. It starts at 0 and is set by the click
     * handlers to the position of the clicked item in the order the items are added.
     */
    public int lastFaqOpen;
    @NotNull
    public final Lazy viewModel$delegate;
    @NotNull
    public static final FaqFragment.FaqCompanion Companion;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        this.setHasOptionsMenu(true);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ment_faq,container,false)");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    @SuppressLint({"StringFormatInvalid"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        showAlert(true, null);

        ThemeAttributes.Helper helper = ThemeAttributes.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The contact number comes from a theme attribute, so it varies with the applied theme. It
        // fills the format arguments of three answers and is dialed by their handlers.
        String assistanceNumber = helper.getThemeString(context, R.attr.thirdPartyContactNumber);
        // This lookup goes through the cache and finds the view, because onViewCreated runs after
        // onCreateView has returned the root.
        LinearLayout faqContainer = (LinearLayout) this.findCachedView(R.id.faq_container);
        Intrinsics.checkNotNullExpressionValue(faqContainer, "faq_container");
        FaqViewManager faqViewManager = new FaqViewManager(this, faqContainer, null, null, 12);
        // Items that pass a resource id use null for the literal text. Answers that need the
        // contact number are formatted first and passed as text, with 0 as the id and the
        // following flag set to true.
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title, R.string.faq_cash_text1, null, false, null, null, null, 124);
        String text2 = this.getString(R.string.faq_cash_text2, assistanceNumber);
        Intrinsics.checkNotNullExpressionValue(text2, "getString(R.string.faq_c\u2026g_text2,assistanceNumber)");
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title2, 0, text2, true, null, null, (clicked) -> {
            onViewCreated$lambda$1(this, assistanceNumber, clicked);
        }, 50);
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title3, R.string.faq_cash_text3, null, false, null, null, null, 124);
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title4, R.string.faq_cash_text4, null, false, null, null, null, 124);
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title5, R.string.faq_cash_text5, null, false, null, null, (clicked) -> {
            onViewCreated$lambda$3(this, clicked);
        }, 60);
        String text6 = this.getString(R.string.faq_cash_text6, assistanceNumber);
        Intrinsics.checkNotNullExpressionValue(text6, "getString(R.string.faq_c\u2026g_text6,assistanceNumber)");
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title6, 0, text6, true, null, null, (clicked) -> {
            onViewCreated$lambda$5(this, assistanceNumber, clicked);
        }, 50);
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title7, R.string.faq_cash_text7, null, false, null, null, (clicked) -> {
            onViewCreated$lambda$6(this, clicked);
        }, 60);
        String text8 = this.getString(R.string.faq_cash_text8, assistanceNumber);
        Intrinsics.checkNotNullExpressionValue(text8, "getString(R.string.faq_c\u2026g_text8,assistanceNumber)");
        FaqViewManager.addFaqItem(faqViewManager, R.string.faq_cash_title8, 0, text8, true, null, null, (clicked) -> {
            onViewCreated$lambda$8(this, assistanceNumber, clicked);
        }, 50);
        // Headers are wired only after all items are added. Then the item at lastFaqOpen is
        // opened, restoring the one recorded before a view rebuild.
        faqViewManager.bindHeaderClicks();
        faqViewManager.showSelectedFaq(faqViewManager.getFaqAt(lastFaqOpen));
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // Hides the wallet accounts menu action on this screen.
        menu.findItem(R.id.walletAccounts).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    public static void onViewCreated$lambda$1(FaqFragment this$0, String $assistanceNumber, View it) {
        // Each click handler opens instrumentation with onClickEnter and closes it with exitAction
        // on both the normal path and the exception path, rethrowing any error after closing.
        ClickInstrumentation.onClickEnter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($assistanceNumber, "$assistanceNumber");
            // Dashes are removed before dialing, so "11-4000-5000" becomes "1140005000".
            Utils.dialPhone(this$0.requireContext(), StringsKt.replace($assistanceNumber, "-", "", false));
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            return;
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }

    public static void onViewCreated$lambda$3(FaqFragment this$0, View it) {
        ClickInstrumentation.onClickEnter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // 4 is the fifth item added (title5), so that item is reopened after a rebuild;
            // clearStep then resets the view model's step.
            this$0.lastFaqOpen = 4;
            ((CardShippingViewModel) this$0.viewModel$delegate.getValue()).clearStep();
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            return;
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }

    public static void onViewCreated$lambda$5(FaqFragment this$0, String $assistanceNumber, View it) {
        ClickInstrumentation.onClickEnter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($assistanceNumber, "$assistanceNumber");
            // 5 is the sixth item added (title6).
            this$0.lastFaqOpen = 5;
            Utils.dialPhone(this$0.requireContext(), StringsKt.replace($assistanceNumber, "-", "", false));
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            return;
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }

    public static void onViewCreated$lambda$6(FaqFragment this$0, View it) {
        ClickInstrumentation.onClickEnter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // 6 is the seventh item added (title7).
            this$0.lastFaqOpen = 6;
            // A null currentStep throws UninitializedPropertyAccessException instead of skipping
            // the update.
            MutableLiveData<SearchState> currentStep = ((CardShippingViewModel) this$0.viewModel$delegate.getValue()).currentStep;
            if (currentStep != null) {
                // postValue hands the Done state to the main thread, so observers see it after
                // this handler returns.
                currentStep.postValue(new SearchState.Done());
                ActionTracker.exitAction(ActionTracker.Action.Clicked);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentStep");
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
        throw null;
    }

    public static void onViewCreated$lambda$8(FaqFragment this$0, String $assistanceNumber, View it) {
        ClickInstrumentation.onClickEnter(it);

        try {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($assistanceNumber, "$assistanceNumber");
            // 7 is the eighth and last item added (title8).
            this$0.lastFaqOpen = 7;
            Utils.dialPhone(this$0.requireContext(), StringsKt.replace($assistanceNumber, "-", "", false));
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            return;
        } catch (Throwable e) {
            ActionTracker.exitAction(ActionTracker.Action.Clicked);
            throw e;
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    @Nullable
    public View findCachedView(int resId) {
        Map<Integer, View> cache = this.viewCache;
        View cachedView = cache.get(resId);
        if (cachedView == null) {
            View rootView = this.getView();
            cachedView = rootView != null ? rootView.findViewById(resId) : null;
            if (cachedView != null) {
                cache.put(resId, cachedView);
            }
        }

        return cachedView;
    }

    public FaqFragment() {
        // The three providers supply the store, the creation extras and the factory; no view model
        // is created until the lazy value is first read.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CardShippingViewModel.class), new FaqFragment.FaqStoreOwnerProvider(this), new FaqFragment.FaqCreationExtrasProvider(null, this), new FaqFragment.FaqFactoryProvider(this));
    }

    static {
        Companion = new FaqFragment.FaqCompanion(null);
    }

    /**
     * Supplies CreationExtras: a non-null result from an explicit producer wins, otherwise the
     * fragment-based default is used. FaqFragment passes no producer, so the default is always
     * taken.
     */
    public static final class FaqCreationExtrasProvider extends Lambda implements Function0 {
        public final Function0 extrasProducer;
        public final Fragment fragment;

        @Override
        public Object invoke() {
            CreationExtras extras;
            if (this.extrasProducer != null) {
                extras = (CreationExtras) this.extrasProducer.invoke();
                if (extras != null) {
                    return extras;
                }
            }

            extras = CommonHelpers.getViewModelCreationExtras(this.fragment, "requireActivity().defaultViewModelCreationExtras");
            return extras;
        }

        public FaqCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
            super(0);
            this.extrasProducer = extrasProducer;
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the ViewModelStore that scopes the view model, obtained from the fragment through
     * CommonHelpers.
     */
    public static final class FaqStoreOwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return CommonHelpers.getFragmentViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }

        public FaqStoreOwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    /**
     * Supplies the factory that ViewModelProvider uses to build the view model when the store does
     * not hold one yet.
     */
    public static final class FaqFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            return CommonHelpers.getFragmentViewModelFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
        }

        public FaqFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }

    public static final class FaqCompanion {
        public FaqCompanion(DefaultConstructorMarker marker) {
        }
    }
}
