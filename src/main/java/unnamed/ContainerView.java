/*
 * Describes a promotion container view that exposes its frame, title, subtitle, button holder and
 * context, and adds two static helpers. bindPromotions shows the frame and subtitle only when the
 * model has a discount. It then sets the subtitle to a one-promotion or multiple-promotions text,
 * sets the title to a cashback text, and wires a subtitle click to onPromotionsClick.
 * onPromotionsClick opens the promotions modal through the buttons view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ar.bramevan.virtualWallet.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Promotion Container View
 */
public interface ContainerView {

    /**
     * Get the main frame layout
     */
    @NotNull FrameLayout getContainer();

    /**
     * Get the view's title text view
     */
    @NotNull TextView getTitleView();

    /**
     * Get the view's subtitle text view
     */
    @NotNull TextView getSubtitleView();

    /**
     * Get the view's buttons Container view
     */
    @NotNull PaymentMethodsListener getButtonsView();

    /**
     * Set the main layout view's data
     */
    void setState(@NotNull PromotionalPrice promotionalPrice);

    /**
     * Get the context
     */
    @NotNull Context getContext();

    /**
     * Runs from the subtitle listener. It reports the click to DynatraceInstrumentation first,
     * then hands the model's promotions to the buttons view. ClickTracker.onExit runs on both the
     * normal path and the throwing path, and any throwable is rethrown.
     */
    static void onPromotionsClick(ContainerView view, PromotionalPrice model, View clickedView) {
        DynatraceInstrumentation.onViewClicked(clickedView);
        try {
            Intrinsics.checkNotNullParameter(view, "this$0");
            Intrinsics.checkNotNullParameter(model, "$model");

            view.getButtonsView().showPromosModal(model.promotions);
            ClickTracker.onExit(((ClickTracker.ClickEvent) null).Clicked);
        } catch (Throwable e) {
            ClickTracker.onExit(((ClickTracker.ClickEvent) null).Clicked);
            throw e;
        }
    }

    static void bindPromotions(@NotNull final ContainerView view, @NotNull final PromotionalPrice model) {
        Intrinsics.checkNotNullParameter(model, "model");
        if (model.hasDiscount()) {
            view.getSubtitleView().setVisibility(View.VISIBLE);

            view.getSubtitleView().setOnClickListener(clicked -> onPromotionsClick(view, model, clicked));
            TextView subtitleView = view.getSubtitleView();
            int textRes;
            List<PromotionHolder> promotions = model.promotions;
            // A null promotions list counts as zero, so topes_one is used for zero or one
            // promotion and topes_multiple only above one, for example with two promotions.
            if ((promotions != null ? promotions.size() : 0) > 1) {
                textRes = R.string.topes_multiple;
            } else {
                textRes = R.string.topes_one;
            }

            subtitleView.setText(textRes);
            view.getContainer().setVisibility(View.VISIBLE);
            TextView titleView = view.getTitleView();
            // The first argument is the first percent promotion's formatted value with ",00"
            // removed plus "%"; if the formatter gives "10,00" this becomes "10%", and with no
            // percent promotions it is "". The " + " separator appears only when there is a
            // percent promotion and the discount text is non-empty.
            String title = view.getContext().getString(R.string.cashback_popup, !model.getPercentPromotions().isEmpty() ? NumberFormatter.formatParsed(model.getPercentPromotions().get(0).promotion.promotionValue).replace(",00", "") + "%" : "", !model.getPercentPromotions().isEmpty() && model.getDiscountText().length() > 0 ? " + " : "", model.getDiscountText());
            titleView.setText(title);
        } else {
            // INVISIBLE, unlike GONE, keeps the views' layout space when there is no discount.
            view.getSubtitleView().setVisibility(View.INVISIBLE);
            view.getContainer().setVisibility(View.INVISIBLE);
        }
    }
}
