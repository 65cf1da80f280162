/*
 * Click listener that reports the click to ClickInstrumentation, then reads the text in the
 * activity's personalisedLineTextView and passes it to the activity's dialNumber, with
 * ClickTracker.trackExit run afterwards in every case.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintCreditCardClickListener2 implements View.OnClickListener {

    public final ComplaintCreditCardActivity activity;

    public ComplaintCreditCardClickListener2(ComplaintCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickInstrumentation.onViewClicked(v);
        // The finally block records the click exit even if the view lookup or dialNumber
        // throws.
        try {
            // The view is looked up on each click, so the number dialled is what the view shows at
            // that moment.
            TextView line = activity.findViewById(R.id.personalisedLineTextView);
            activity.dialNumber(line.getText().toString());
        } finally {
            ClickTracker.trackExit(ClickTracker.onClickViews.Clicked);
        }
    }
}
