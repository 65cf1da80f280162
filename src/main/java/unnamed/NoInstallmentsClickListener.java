package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

/**
 * "Go back" of the dialog shown when the loan has no installments to pay: closes the dialog and
 * leaves the installments screen.
 */
public class NoInstallmentsClickListener implements DialogInterface.OnClickListener {
    public final LoanInstallmentsFragment2 fragment;

    public NoInstallmentsClickListener(LoanInstallmentsFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
