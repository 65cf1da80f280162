/*
 * Fills the card spinner of the ticket filter screen after a receipt request succeeds. The credit
 * cards from the session are listed by display name, and the screen's flags are switched to
 * credit-card mode. The selection listener writes the chosen card's accountCustomerOpId into the
 * activity's targetAccountSelected, skipping the callback caused by the initial selection. Errors
 * are shown through the activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import ar.bramevan.R;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.myTickets.FilterTicketsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The class callback to Configure Cards
 */
public class FilterTicketsCallback2 implements ReceiptCallback {

    public final FilterTicketsActivity activity;

    public FilterTicketsCallback2(FilterTicketsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(JsonObject jsonObject) {
        activity.showApiError(jsonObject, true);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public void onReceiptReady(JsonObject jsonObject) {
        ProgressDialogManager.getInstance().dismissDialog();
        ProgressDialogManager.getInstance().dismissDialog();

        activity.findViewById(R.id.container_cards).setVisibility(View.VISIBLE);
        activity.cardsSpinner = activity.findViewById(R.id.spinnerAccounts);

        List<CardItem> cards = BanelcoSessionHelper.getCreditCardItems();
        List<String> spinnerItems = new ArrayList<>();
        for (CardItem card : cards) {
            spinnerItems.add(card.getDisplayName(activity.getApplicationContext()));
        }

        // Spinner positions match list indices, because the labels are built in the same order as
        // cards.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, spinnerItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.cardsSpinner.setAdapter(adapter);
        activity.cardsSpinner.setSelection(0);
        // isLoaded is reset before the listener is set, so the event from the initial selection is
        // ignored. isDestination and isLoan are cleared while isCreditCard is set.
        activity.isLoaded = false;
        activity.isDestination = false;
        activity.isLoan = false;
        activity.isCreditCard = true;
        activity.cardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DynatraceInstrumentation.onItemSelected(view);
                try {
                    // The first selection comes from setSelection(0) and is skipped
                    if (activity.isLoaded) {
                        // A negative position marks the spinner with an error. Otherwise, for
                        // example, position 2 takes its id from cards.get(2) of the list read when
                        // the response arrived.
                        if (position >= 0) {
                            activity.isCreditCard = true;
                            activity.cardsSpinner.setError(null);
                            activity.targetAccountSelected = (cards.get(position)).accountCustomerOpId;
                        } else {
                            activity.cardsSpinner.setError(R.string.card_valid_amount);
                        }
                    } else {
                        activity.isLoaded = true;
                    }
                } finally {
                    ClickTracker.track(ClickTracker.EventType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
