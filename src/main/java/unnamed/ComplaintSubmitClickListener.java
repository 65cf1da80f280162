/*
 * On a click, reads the text of the autJumpOutText view in the complaint activity and passes it to
 * the activity's dialNumber. The finally block records the click with ClickTracker even when
 * reading or dialing throws.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintSubmitClickListener implements View.OnClickListener {
    public final ComplaintCreditCardActivity activity;

    public ComplaintSubmitClickListener(ComplaintCreditCardActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {
        DynatraceInstrumentation.onViewClicked(v);
        try {
            this.activity.dialNumber(((TextView) this.activity.findViewById(R.id.autJumpOutText)).getText().toString());
        } finally {
            ClickTracker.track(ClickTracker.ActionType.Clicked);
        }
    }
}
