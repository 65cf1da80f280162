package ar.bramevan.custom.saeta.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ar.bramevan.R;
import unnamed.ActionRechargeSelectCardToRechargeSelectAmount;

/**
 * Safe-args directions of the SAETA card book screen (nav_graph): the amount screen for the
 * selected card, the recharge of a card typed in, and the screen that offers to request or tie
 * a card (with the message that led there).
 */
public class RechargeSelectCardFragmentDirections {
    private RechargeSelectCardFragmentDirections() {
    }

    @NonNull
    public static ActionRechargeSelectCardToRechargeSelectAmount actionRechargeSelectCardToRechargeSelectAmount(
            @NonNull String selectedCard) {
        return new ActionRechargeSelectCardToRechargeSelectAmount(selectedCard);
    }

    @NonNull
    public static NavDirections actionToShowVirtualCardGenerationCard() {
        return new ActionOnlyNavDirections(R.id.action_recharge_select_card_to_new_recharge);
    }

    @NonNull
    public static NavDirections actionToShowBelongingCardFragment() {
        return new ActionOnlyNavDirections(R.id.action_recharge_select_card_to_empty_book);
    }

    @NonNull
    public static NavDirections actionToMessage(int message) {
        Bundle arguments = new Bundle();
        arguments.putInt("message", message);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_recharge_select_card_to_empty_book;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
