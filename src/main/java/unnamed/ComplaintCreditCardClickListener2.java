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
        TrackerHelper.onViewClicked(v);
        // The finally block records the click with Flog even if the view lookup or dialNumber
        // throws.
        try {
            TextView line = activity.findViewById(R.id.personalisedLineTextView);
            activity.dialNumber(line.getText().toString());
        } finally {
            Flog.track(FlogCategoryEnum.Clicked);
        }
    }
}
