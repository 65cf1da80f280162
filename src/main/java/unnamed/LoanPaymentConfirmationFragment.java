package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Confirmation step of the loan payment: the host is asked to confirm the payment of the selected
 * installments.
 */
public class LoanPaymentConfirmationFragment extends Fragment {
    public OnLoanPaymentConfirmationListener mListener;

    public LoanPaymentConfirmationFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnLoanPaymentConfirmationListener)) {
            throw new RuntimeException(context + " must implement LoanPaymentConfirmationFragment.OnLoanPaymentConfirmationListener");
        }
        mListener = (OnLoanPaymentConfirmationListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnLoanPaymentConfirmationListener {
        void onPaymentConfirm();
    }
}
