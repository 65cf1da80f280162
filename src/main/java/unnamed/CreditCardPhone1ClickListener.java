/*
 * Click handler for the complaint screen's first phone number. It reads the view's text on each
 * click, so a number set after the listener was attached is the one dialed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.R;
import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

/**
 * Dials the number that credit_card_phone_1 shows at click time.
 */
public class CreditCardPhone1ClickListener implements View.OnClickListener {
    public final ComplaintCreditCardActivity activity;

    public CreditCardPhone1ClickListener(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view is looked up on every click rather than cached, so the handler follows the
        // activity's current layout.
        TextView phone = activity.findViewById(R.id.credit_card_phone_1);
        activity.dialNumber(phone.getText().toString());
    }
}
