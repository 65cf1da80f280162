package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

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
}
