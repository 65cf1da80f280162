/*
 * When clicked, reads the text of the activity's whatsapp view, removes the "(cobro revertido)"
 * marker and dials what remains through the activity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.ComplaintCreditCardActivity;

public class ComplaintTextClickListener implements View.OnClickListener {

    public final ComplaintCreditCardActivity activity;

    public ComplaintTextClickListener(ComplaintCreditCardActivity complaintCreditCardActivity) {
        activity = complaintCreditCardActivity;
    }

    @Override
    public void onClick(View view) {
        String whatsapp = ((TextView) activity.findViewById(R.id.whatsapp)).getText().toString();
        // Only that exact text is removed, so any spaces around it stay in the number passed on.
        String phoneNumber = whatsapp.replace("(cobro revertido)", "");
        activity.dialNumber(phoneNumber);
    }
}
