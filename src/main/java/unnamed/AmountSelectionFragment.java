/*
 * Confirmation step shown when a card payment amount is above the debt. The constructor's values
 * pick the warning text, and confirming passes them to the host activity unchanged. The host must
 * implement the listener; onAttach enforces this, and the reference is held only while the
 * fragment is attached.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;

/**
 * Warns that the amount typed for a credit card payment is above what is due: "TOTAL" (both
 * currencies), "ARG" (pesos) or "DOLLAR" (dollars). Confirming hands the unchanged payment back to
 * the host; cancelling returns to the amount entry.
 */
public class AmountSelectionFragment extends Fragment {

    /**
     * The host gets back every constructor value except exceeded, which only chooses the message.
     */
    public interface AmountSelectionListener {
        void onAmountConfirmed(Button confirmButton, CardItem cardItem, AccountItem debitAccountArs, AccountItem debitAccountUsd,
                               String amountSelection, String amountArgStr, String amountUsdStr);
    }

    public final String exceeded;
    public final CardItem cardItem;
    public final AccountItem debitAccountArs;
    public final AccountItem debitAccountUsd;
    public final String amountSelection;
    public final String amountArgStr;
    public final String amountUsdStr;
    public final Button confirmButton;
    /**
     * Set in onAttach and cleared in onDetach. It is null whenever the fragment is not attached.
     */
    public AmountSelectionListener mListener;

    public AmountSelectionFragment(String exceeded, CardItem cardItem, AccountItem debitAccountArs, AccountItem debitAccountUsd,
                                   String amountSelection, String amountArgStr, String amountUsdStr, Button confirmButton) {
        this.exceeded = exceeded;
        this.cardItem = cardItem;
        this.debitAccountArs = debitAccountArs;
        this.debitAccountUsd = debitAccountUsd;
        this.amountSelection = amountSelection;
        this.amountArgStr = amountArgStr;
        this.amountUsdStr = amountUsdStr;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host without the listener fails at attach time instead of at the first confirm click.
        if (context instanceof AmountSelectionListener) {
            mListener = (AmountSelectionListener) context;
        } else {
            throw new RuntimeException(context + " must implement AmountSelectionListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_amount_selection, container, false);
        TextView message = root.findViewById(R.id.amount_selection_message);
        // Only "TOTAL" and "ARG" are matched. Any other value, null included, falls to the dollar
        // message. For example, "ARG" with amountArgStr "1500,00" fills only the pesos string.
        if ("TOTAL".equals(exceeded)) {
            // The pesos amount is the first format argument and the dollars amount the second.
            message.setText(getString(R.string.amount_selection_exceeds_total, amountArgStr, amountUsdStr));
        } else if ("ARG".equals(exceeded)) {
            message.setText(getString(R.string.amount_selection_exceeds_ars, amountArgStr));
        } else {
            message.setText(getString(R.string.amount_selection_exceeds_usd, amountUsdStr));
        }
        // The host's own button is passed back so the host can act on it while handling the
        // confirmed payment.
        root.findViewById(R.id.amount_selection_confirm).setOnClickListener(v ->
                mListener.onAmountConfirmed(confirmButton, cardItem, debitAccountArs, debitAccountUsd, amountSelection, amountArgStr, amountUsdStr));
        // Pops the parent manager's back stack, so nothing is sent to the host on cancel.
        root.findViewById(R.id.amount_selection_cancel).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the activity.
        mListener = null;
    }
}
