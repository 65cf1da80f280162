/*
 * On each click, reads the phone number shown in one of the activity's text views and passes it to
 * the activity's dialNumber, wrapped in enter and exit click tracking.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintCreditCardClickListener implements View.OnClickListener {

    public final ComplaintCreditCardActivity activity;

    public ComplaintCreditCardClickListener(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickInstrumentation.onViewClicked(v);
        try {
            // The view is looked up on every click, so the number dialled is whatever the view
            // shows at tap time.
            TextView pNumTextView = (TextView) activity.findViewById(2131362831);
            String pNum = pNumTextView.getText().toString();
            activity.dialNumber(pNum);
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
        } catch (Throwable e) {
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
            throw e;
        }
    }
}
