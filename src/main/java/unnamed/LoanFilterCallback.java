/*
 * Handles the loan list response for the ticket filter screen. On success it shows the filter
 * section, fills the loans spinner with the session's loan items and marks the activity as
 * filtering by loan. The spinner's selection listener then copies the chosen loan's number into
 * the activity's target account. The activity's isLoaded flag makes the listener ignore its first
 * callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.myTickets.FilterTicketsActivity;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class LoanFilterCallback implements ReceiptCallback {
  public final FilterTicketsActivity activity;

  public LoanFilterCallback(FilterTicketsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(JsonObject error) {
    // Errors are passed to the activity's API error display with true as the second argument.
    activity.showApiError(error, true);
  }

  @Override
  @SuppressLint("WrongViewCast")
  public void onReceiptReady(JsonObject result) {
    ProgressDialogManager.getInstance().dismissDialog();
    ProgressDialogManager.getInstance().dismissDialog();
    activity.findViewById(R.id.include).setVisibility(View.VISIBLE);
    activity.loansSpinner = (MaterialSpinner) activity.findViewById(R.id.loans_spinner);
    // Each entry is displayed through ArrayAdapter's default text rendering of the LoanItem.
    ArrayList<LoanItem> loans = BanelcoSessionHelper.getLoanItems();
    ArrayAdapter<LoanItem> dataAdapter =
            new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, loans);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    activity.loansSpinner.setAdapter(dataAdapter);
    activity.loansSpinner.setSelection(0);
    // isLoaded starts false so that the listener's first callback only flips it to true; the
    // destination and credit card flags are cleared so that only isLoan marks the filter type.
    activity.isLoaded = false;
    activity.isDestination = false;
    activity.isCreditCard = false;
    activity.isLoan = true;
    activity.loansSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.enterItemSelected(view);
        try {
          if (activity.isLoaded) {
            // A negative position leaves the target account unchanged and flags the spinner with
            // the required-field error instead.
            if (position >= 0) {
              activity.isLoan = true;
              activity.loansSpinner.setError(null);
              // The cast to LoanItem holds because the adapter was built from the session's
              // LoanItem list.
              activity.targetAccountSelected = ((LoanItem) activity.loansSpinner.getSelectedItem()).number;
            } else {
              activity.loansSpinner.setError(R.string.lending_list_required_field);
            }
          } else {
            // The first selection comes from setting up the spinner, not from the user
            activity.isLoaded = true;
          }
        } finally {
          ClickTracker.exit(ClickTracker.ClickEvent.ItemSelected);
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }

    });
  }
}
