/*
 * On click, reads the phone text from one of the complaint activity's views, removes the literal
 * "(sin cargo)" and hands the rest to the activity's dialNumber. Click instrumentation enter and
 * exit calls wrap this work.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintClickListener2 implements View.OnClickListener {

    public final ComplaintCreditCardActivity activity;

    public ComplaintClickListener2(ComplaintCreditCardActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClickInstrumentation.onClickEnter(v);
        try {
            // The activity's current layout must contain this view, otherwise getText fails with a
            // NullPointerException.
            TextView phoneNumberTv = activity.findViewById(2131362850);
            String phoneNumber = phoneNumberTv.getText().toString();
            // Only the literal text is removed and surrounding spaces are kept, e.g. "0800 123
            // (sin cargo)" becomes "0800 123 " with a trailing space.
            phoneNumber = phoneNumber.replace("(sin cargo)", "");
            activity.dialNumber(phoneNumber);
        } finally {
            // The exit event is recorded even when the lookup or the dialing throws.
            ClickTracker.exit(ClickTracker.EventType.Clicked);
        }
    }
}
