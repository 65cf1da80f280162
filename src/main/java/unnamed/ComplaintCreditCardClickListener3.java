/*
 * Handles a click by dialing whatever number the activity's number_to_call_tv view shows, wrapping
 * the work in click-start and interaction-end tracking calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintCreditCardClickListener3 implements View.OnClickListener {
    public final ComplaintCreditCardActivity activity;

    public ComplaintCreditCardClickListener3(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.onClickStart(v);
        try {
            // The view is looked up and read at click time, so the current text is what gets
            // dialed.
            TextView phoneDataNumberTV = activity.findViewById(R.id.number_to_call_tv);
            activity.dialNumber(phoneDataNumberTV.getText().toString());
            InteractionTracker.onInteractionEnd(InteractionTracker.Type.Clicked);
        } catch (Throwable e) {
            InteractionTracker.onInteractionEnd(InteractionTracker.Type.Clicked);
            throw e;
        }
    }
}
