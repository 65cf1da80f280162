package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;

/**
 * Confirmation step of the personal loan request (arguments "personalItem", "fundDestiny",
 * "insuranceCompany", "currencyCodeLongDesc", "interestVariableTypeShortDesc"): the host is asked
 * to confirm the loan and answers through the given action.
 */
public class PersonalLoansConfirmFragment extends Fragment {
    public Listener mListener;

    public PersonalLoansConfirmFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Listener)) {
            throw new RuntimeException(context + " must implement PersonalLoansConfirmFragment.Listener");
        }
        mListener = (Listener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface Listener {
        void onConfirmLoan(PersonalLoansItem personalItem, FundDestiny fundDestiny, MacroAppCompatActivity.Action2 confirmationListener);
    }
}
