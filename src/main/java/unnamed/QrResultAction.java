package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ar.bramevan.R;

/**
 * The recharge action of the QR screen and of the card number success screen: opens the amount step for the card shown (selectedCard, a
 * CardAccount as JSON), with the amount already chosen when one is given.
 */
public final class QrResultAction implements NavDirections {
    private final String selectedCard;
    @Nullable
    private final String amount;

    public QrResultAction(@NonNull String selectedCard, @Nullable String amount) {
        this.selectedCard = selectedCard;
        this.amount = amount;
    }

    @Override
    public int getActionId() {
        return R.id.action_to_recharge_select_amount;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("selectedCard", selectedCard);
        if (amount != null) {
            arguments.putString("amount", amount);
        }
        return arguments;
    }
}
