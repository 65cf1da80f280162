package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

/**
 * First step of the personal loan request: the host is told the chosen offer, destination of the
 * funds, insurance, amount and term.
 */
public class PersonalLoansFormFragment extends Fragment {
    public Listener mListener;

    public PersonalLoansFormFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof Listener)) {
            throw new RuntimeException(context + " must implement PersonalLoansFormFragment.Listener");
        }
        mListener = (Listener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface Listener {
        void onLoanFormContinue(PersonalLoansItem personalItem, FundDestiny fundDestiny, InsuranceCompany insuranceCompany,
                                String withdraw, String expiration, String interestFinancialRate, String currencyCodeLongDesc);
    }
}
