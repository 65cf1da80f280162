/*
 * Selection listener for the destinations spinner of FilterTicketsActivity. It switches the screen
 * between manual CBU entry and a chosen saved destination. It writes isCBU, isDestination and
 * targetAccountSelected directly into the activity's fields. The first call only sets isLoaded, so
 * the automatic selection that a spinner reports when it is set up is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ar.bramevan.R;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.myTickets.FilterTicketsActivity;

import java.util.List;

public class DestinationSelectedListener implements AdapterView.OnItemSelectedListener {

    public final FilterTicketsActivity activity;

    /**
     * List of AccountItem entries, searched after the activity's account book. When it is null,
     * both searches are skipped.
     */
    public final List list;

    public DestinationSelectedListener(FilterTicketsActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.enterItemSelected(view);
        try {
            if (activity.isLoaded) {
                // Position 0 shows the CBU section with a cleared input. isCBU is set only when
                // that entry's text is exactly "CBU". Otherwise the flags keep their previous
                // values.
                if (position == 0) {
                    activity.cbuInput.clearInput();
                    activity.cbuInput.setError(null);
                    activity.destinationsSpinner.setError(null);
                    activity.findViewById(R.id.cslCBU).setVisibility(View.VISIBLE);
                    if (activity.destinationsSpinner.getSelectedItem().toString().equals("CBU")) {
                        activity.isCBU = true;
                        activity.isDestination = false;
                    }
                } else if (position > 0) {
                    activity.cbuInput.clearInput();
                    activity.cbuInput.setError(null);
                    activity.isCBU = false;
                    activity.isDestination = true;
                    activity.destinationsSpinner.setError(null);
                    // Both lists are matched by comparing the spinner text with each entry's text.
                    // A match in the AccountItem list overwrites one found in the account book.
                    // Example: if the same label is in both, targetAccountSelected ends up as the
                    // item's operationId.
                    if (list != null) {
                        List<AccountBook> accountsBookList = activity.accountsBookList;
                        int index = 0;
                        for (AccountBook accountBook : accountsBookList) {
                            boolean isSelected = activity.destinationsSpinner.getSelectedItem().toString().equals(accountBook.toString());
                            if (index < accountsBookList.size()) {
                                if (isSelected) {
                                    activity.targetAccountSelected = accountBook.account.bukNumber;
                                    break;
                                }
                                index++;
                            }
                        }
                        int itemIndex = 0;
                        for (Object element : list) {
                            AccountItem item = (AccountItem) element;
                            boolean isSelected = activity.destinationsSpinner.getSelectedItem().toString().equals(item.getDescription());
                            if (itemIndex < list.size()) {
                                if (isSelected) {
                                    activity.targetAccountSelected = item.operationId;
                                    break;
                                }
                                itemIndex++;
                            }
                        }
                    }
                    // Once a saved destination is chosen, the CBU section is hidden.
                    activity.findViewById(R.id.cslCBU).setVisibility(View.GONE);
                } else {
                    // A negative position, such as AdapterView.INVALID_POSITION (-1), puts an
                    // error on the spinner.
                    activity.destinationsSpinner.setError(2131955884);
                }
            } else {
                activity.isLoaded = true;
            }
        } finally {
            ClickTracker.exit(ClickTracker.ClickEvent.ItemSelected);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
