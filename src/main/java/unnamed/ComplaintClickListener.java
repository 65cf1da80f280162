/*
 * Click handler that reads the text of the activity's ccActionsBlockHead view and passes it to
 * dialNumber, inside click-tracking calls.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintClickListener implements View.OnClickListener {
    public final ComplaintCreditCardActivity activity;

    public ComplaintClickListener(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DynatraceInstrumentation.onViewClicked(view);
        try {
            TextView textView = activity.findViewById(R.id.ccActionsBlockHead);
            activity.dialNumber(textView.getText().toString());
        } finally {
            ActionTracker.endAction(ActionTracker.EventType.Clicked);
        }
    }
}
