/*
 * Reads the phone number shown in the activity's tv_phone view when clicked and passes that text
 * to the activity's dialNumber.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintSubmitListener implements View.OnClickListener {
    public final ComplaintCreditCardActivity activity;

    public ComplaintSubmitListener(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.init(v);
        try {
            TextView callTextView = activity.findViewById(R.id.tv_phone);
            String phone = callTextView.getText().toString();
            activity.dialNumber(phone);
        } finally {
            // The finally block reports the click exit to InteractionTracker even when the view
            // lookup or dialNumber throws.
            InteractionTracker.onExit(InteractionTracker.ClickEvent.Clicked);
        }
    }
}
