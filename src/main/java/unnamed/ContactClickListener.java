/*
 * Handles a tap by reading the phone number shown in the activity's call_detail text view and
 * passing it to the activity's dialNumber method. The click tracker's exit callback runs in a
 * finally block, so it fires even when the lookup or the dialing throws.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

import com.qualevik.dmds.R;

public class ContactClickListener implements View.OnClickListener {

    public final ComplaintCreditCardActivity activity;

    public ContactClickListener(final ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            String phoneNumber;
            phoneNumber = ((TextView) activity.findViewById(R.id.call_detail)).getText().toString();
            activity.dialNumber(phoneNumber);
        } finally {
            ClickTracker.exitCallback(ClickTracker.CallbackState.Clicked);
        }
    }
}
