package unnamed;

import androidx.annotation.NonNull;

/**
 * Navigation actions leaving the card selection of the card management (SelectCardsToAddFragment).
 */
public class SelectCardsToAddFragmentDirections {

    private SelectCardsToAddFragmentDirections() {
    }

    @NonNull
    public static ActionFragmentSelectCardsToSuccessFragment actionFragmentSelectCardsToSuccessFragment(@NonNull String message) {
        return new ActionFragmentSelectCardsToSuccessFragment(message);
    }
}
