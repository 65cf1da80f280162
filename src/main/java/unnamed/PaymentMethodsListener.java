package unnamed;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Listener of the payment-method carousel: the "new card" tile asks to add a card, and a tile's
 * promotions link asks to show its promotions.
 */
public interface PaymentMethodsListener {
    void navigateToAddCard();

    void showPromosModal(@Nullable List<PromotionHolder> promos);
}
