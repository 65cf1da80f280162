/*
 * Builds a list of expandable FAQ items inside a container layout owned by a fragment and keeps
 * them in faqList in the order they are added. The two static add methods apply a bit mask of
 * defaults, inflate an FaqItemView, attach it to the container and record it with its optional id.
 * bindHeaderClicks wires only the entries already in faqList, so it must follow the adds. A header
 * tap logs an analytics event when the entry has an id and then shows that entry accordion-style.
 * screen and flowId go along with every FAQ open and analytics event.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FaqViewManager {
    @NotNull
    public final LinearLayout mFaqContainer;
    @NotNull
    public final Fragment mFragment;
    /**
     * Holds one entry per added item, in the order added; these positions are what getFaqAt
     * indexes.
     */
    @NotNull
    public final ArrayList<FaqEntry> faqList;
    /**
     * screen and flowId may be null, for example when the defaults constructor masks them out, and
     * they are passed as-is to FAQ navigation and analytics.
     */
    @Nullable
    public final String screen;
    @Nullable
    public final String flowId;

    /**
     * A null fragment or container fails the checks before any field is assigned.
     */
    public FaqViewManager(@NotNull Fragment fragment, @NotNull LinearLayout container, @Nullable String screen,
            @Nullable String flowId) {
        Intrinsics.checkNotNullParameter(fragment, "mFragment");
        Intrinsics.checkNotNullParameter(container, "mFaqContainer");
        this.mFragment = fragment;
        this.mFaqContainer = container;
        this.screen = screen;
        this.flowId = flowId;
        this.faqList = new ArrayList<>();
    }

    /**
     * The bit mask replaces arguments with defaults: 2 means no detail resource (-1), 4 empty
     * textValue, 8 startExpanded false, 16 no id, 32 no action, 64 no listener. For example,
     * mask = 6 resets only textResource and textValue. titleResource is always used.
     */
    public static void addFaqItem(FaqViewManager faqViewManager, int titleResource, int textResource, String textValue, boolean startExpanded, String faqId, FaqNavigation.FaqAction faqAction, View.OnClickListener onClickListener, int mask) {
        if ((mask & 2) != 0) {
            textResource = -1;
        }
        if ((mask & 4) != 0) {
            textValue = "";
        }
        if ((mask & 8) != 0) {
            startExpanded = false;
        }
        if ((mask & 16) != 0) {
            faqId = null;
        }
        if ((mask & 32) != 0) {
            faqAction = null;
        }
        if ((mask & 64) != 0) {
            onClickListener = null;
        }
        // textValue is checked after the mask step, so a null textValue passes only when bit 4
        // replaces it with the empty string.
        Intrinsics.checkNotNullParameter(textValue, "textValue");
        // -1 or 0 (the callers' "answer given as text") means no resource, which gives an empty detail string.
        String detailText = textResource != -1 && textResource != 0 ? faqViewManager.mFragment.getString(textResource) : "";
        Intrinsics.checkNotNullExpressionValue(detailText, "if (textResource != -1) …ing(textResource) else \"\"");
        // requireActivity throws when the fragment is not attached, so items can be added only
        // while it is.
        LayoutInflater layoutInflater = faqViewManager.mFragment.requireActivity().getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "mFragment.requireActivity().layoutInflater");
        LinearLayout linearLayout = faqViewManager.mFaqContainer;
        String titleText = faqViewManager.mFragment.getString(titleResource);
        FaqItemView faqItemView = new FaqItemView(layoutInflater, linearLayout, titleText, detailText, textValue, startExpanded);
        // Without a listener no click handler is installed, so faqId and faqAction never reach
        // trackFaqClick and the item opens no FAQ on tap.
        if (onClickListener != null) {
            // The parameters are reassigned above, so the lambda needs these effectively final
            // copies.
            String idFaq = faqId;
            View.OnClickListener clickListener = onClickListener;
            FaqNavigation.FaqAction action = faqAction;
            faqItemView.mOnClickListener = v -> trackFaqClick(idFaq, clickListener, faqViewManager, action, v);
        }
        View view = faqItemView.createView();
        faqViewManager.mFaqContainer.addView(view);
        // The entry is recorded even when faqId is null; such entries still expand on header taps
        // but log no analytics.
        faqViewManager.faqList.add(new FaqEntry(view, faqId));
    }

    /**
     * Works like addFaqItem but takes the title and detail as ready strings, so there is no
     * resource lookup and bit 2 has no effect, while the other bits mean the same. For example,
     * mask 12 clears textValue and forces startExpanded to false but keeps the id, action and
     * listener.
     */
    public static void addSimpleFaqItem(FaqViewManager faqViewManager, String titleText, String detailText, String givenText, boolean givenExpanded, String givenId, FaqNavigation.FaqAction faqAction, View.OnClickListener onClickListener, int mask) {
        String text = (mask & 4) != 0 ? "" : givenText;
        boolean expanded = (mask & 8) != 0 ? false : givenExpanded;
        String id = (mask & 16) != 0 ? null : givenId;
        FaqNavigation.FaqAction action = (mask & 32) != 0 ? null : faqAction;
        View.OnClickListener listener = (mask & 64) != 0 ? null : onClickListener;
        Intrinsics.checkNotNullParameter(text, "textValue");
        FaqItemView faqItemView = new FaqItemView(faqViewManager.mFragment.requireActivity().getLayoutInflater(), faqViewManager.mFaqContainer, titleText, detailText, text, expanded);
        // As in addFaqItem: the click handler is wired only when a listener is given.
        if (listener != null) {
            faqItemView.mOnClickListener = v -> trackFaqClick(id, listener, faqViewManager, action, v);
        }
        View faqItem = faqItemView.createView();
        faqViewManager.mFaqContainer.addView(faqItem);
        faqViewManager.faqList.add(new FaqEntry(faqItem, id));
    }

    /**
     * When an id is present, this first asks FaqNavigation to open that FAQ with the manager's
     * screen and flowId, and then calls the caller's listener with the same view. Exit tracking
     * runs whether or not either call throws.
     */
    public static void trackFaqClick(String idFaq, View.OnClickListener listener, FaqViewManager manager, FaqNavigation.FaqAction action, View clickedView) {
        ClickTracker.onViewClicked(clickedView);
        try {
            if (idFaq != null) {
                FaqNavigation.Companion companion = FaqNavigation.Companion;
                Context context = clickedView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                companion.openFaq(context, manager.screen, manager.flowId, idFaq, action);
            }
            listener.onClick(clickedView);
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
        } catch (Throwable e) {
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
            throw e;
        }
    }

    /**
     * Wraps handleFaqSelection in the same enter and exit tracking; bindHeaderClicks installs it
     * on each header.
     */
    public static void onFaqHeaderClick(FaqEntry entry, FaqViewManager manager, View clickedView) {
        ClickTracker.onViewClicked(clickedView);
        try {
            handleFaqSelection(entry, manager, clickedView);
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
        } catch (Throwable e) {
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
            throw e;
        }
    }

    /**
     * When the entry has an id, this logs a query event tagged with the origin screen, the flow
     * name and the FAQ id, and then toggles the accordion; entries without an id only toggle.
     */
    public static final void handleFaqSelection(FaqEntry faqElement, FaqViewManager manager, View clickedView) {
        Intrinsics.checkNotNullParameter(faqElement, "$faqElement");
        Intrinsics.checkNotNullParameter(manager, "this$0");
        String faqId = faqElement.idFaq;
        if (faqId != null) {
            FaqNavigation.Companion companion = FaqNavigation.Companion;
            Context context = clickedView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            String screenName = manager.screen;
            String flowName = manager.flowId;
            Intrinsics.checkNotNullParameter(context, "ctx");
            Intrinsics.checkNotNullParameter(faqId, "idFaq");
            AnalyticsHelper.Companion.logEvent(context, FaqNavigation.FaqTag.CONSULTA, TagProvider.Companion.create("origen", screenName), TagProvider.Companion.create("nombre_flujo", flowName), TagProvider.Companion.create("nombre_faq", faqId));
        }
        manager.showSelectedFaq(faqElement);
    }

    /**
     * Finds each entry's header by a view tag whose text comes from a string resource and installs
     * onFaqHeaderClick on it. Items added after this call get no header listener unless it runs
     * again, and running it again replaces the existing listeners. A view with no matching tag
     * throws NullPointerException.
     */
    public final void bindHeaderClicks() {
        for (FaqEntry faqEntry : this.faqList) {
            Intrinsics.checkNotNullExpressionValue(faqEntry, "faqHeaders");
            String titleTag = this.mFragment.getString(2131952627);
            faqEntry.view.findViewWithTag(titleTag)
                    .setOnClickListener(v -> {
                        onFaqHeaderClick(faqEntry, this, v);
                    });
        }
    }

    /**
     * Works as an accordion toggle: every other entry is collapsed, and the chosen one flips. For
     * example, with items A, B and C and B open, selecting C hides A and B and shows C, and
     * selecting C again hides all three.
     */
    public final void showSelectedFaq(@Nullable FaqEntry faqEntry) {
        if (faqEntry == null) return;

        for (FaqEntry candidate : this.faqList) {
            View view = candidate.view;
            // collapse is true for every other entry, and for the chosen entry only when its
            // content view is not GONE (VISIBLE or INVISIBLE). The indicator below is selected
            // exactly when the content is shown, so the two stay in step.
            boolean collapse = !Intrinsics.areEqual(view, faqEntry.view) || view
                    .findViewWithTag(faqEntry.view.getContext().getString(2131952762))
                    .getVisibility() != View.GONE;

            // Update content visibility
            view.findViewWithTag(view.getContext()
                            .getString(2131952762))
                    .setVisibility(collapse ? View.GONE : View.VISIBLE);

            // Update selector indicator
            view.findViewById(R.id.indicator).setSelected(!collapse);
        }
    }

    @Nullable
    public final FaqEntry getFaqAt(int index) {
        // An index outside the list, negative or too large, returns null instead of throwing.
        try {
            return this.faqList.get(index);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bit 4 of defaultsMask replaces screen with null and bit 8 replaces flowId with null, and
     * other bits are ignored; for example, mask 12 nulls both.
     */
    public FaqViewManager(Fragment fragment, LinearLayout container, String screen, String flowId, int defaultsMask) {
        this(fragment, container, (defaultsMask & 4) != 0 ? null : screen, (defaultsMask & 8) != 0 ? null : flowId);
        int screenDefault = defaultsMask & 4;
        int flowIdDefault = defaultsMask & 8;
    }
}
