/*
 * Shows a simulated personal loan from its arguments and lets the customer confirm it. onAttach
 * requires the host to implement Listener and onDetach drops it, so the host is reached only while
 * the fragment is attached. onCreateView fills the read-only fields and ties the confirm button to
 * the terms switch. A click disables the button and hands the loan, its destination and a
 * re-enable action to the host's onConfirmLoan.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;
import ar.bramevan.model.FundDestiny;
import ar.bramevan.model.InsuranceCompany;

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
        // Fails at attach time rather than at the first confirm click.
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

    /**
     * Shows the simulated loan (amount, installments, rates, total), its destination, insurance,
     * currency and interest type. Confirm is enabled once the terms are accepted; it is disabled
     * while the host confirms and the host's answer enables it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_loans_confirm, container, false);
        // requireArguments throws when the fragment has no arguments; personalItem must also be
        // present, because its fields are read without a null check.
        Bundle args = requireArguments();
        final PersonalLoansItem item = args.getParcelable("personalItem");
        final FundDestiny destiny = args.getParcelable("fundDestiny");
        // The destination and the insurance company may be absent; each then shows an empty text
        // instead of failing.
        InsuranceCompany company = args.getParcelable("insuranceCompany");

        ((TextView) view.findViewById(R.id.tv_import)).setText(item.loPrincipalAmount);
        ((TextView) view.findViewById(R.id.tv_quantity)).setText(item.totalTermDays);
        ((TextView) view.findViewById(R.id.tv_average)).setText(item.averageInstallment);
        ((TextView) view.findViewById(R.id.tv_first)).setText(item.amountInstallment);
        ((TextView) view.findViewById(R.id.tv_date_first)).setText(item.nextInstallmentDate);
        ((TextView) view.findViewById(R.id.tv_date_tna)).setText(item.annualInterestRate);
        ((TextView) view.findViewById(R.id.tv_date_tea)).setText(item.interestRateValue);
        ((TextView) view.findViewById(R.id.tv_date_cft)).setText(item.totalFinancialCost);
        ((TextView) view.findViewById(R.id.tv_expenses)).setText(item.totalExpenses);
        ((TextView) view.findViewById(R.id.tv_total)).setText(item.totalOperationAmount);
        ((TextView) view.findViewById(R.id.tv_destiny)).setText(destiny != null ? destiny.shortDesc : "");
        ((TextView) view.findViewById(R.id.tv_insurance)).setText(company != null ? company.shortDesc : "");
        ((TextView) view.findViewById(R.id.tv_currency)).setText(args.getString("currencyCodeLongDesc"));
        ((TextView) view.findViewById(R.id.tv_int_type)).setText(args.getString("interestVariableTypeShortDesc"));

        final View confirmButton = view.findViewById(R.id.btn_confirm_details);
        SwitchCompat acceptSwitch = view.findViewById(R.id.accept_tyc_switch);
        // The starting state mirrors the switch, and after that every toggle enables or disables
        // the button.
        confirmButton.setEnabled(acceptSwitch.isChecked());
        acceptSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> confirmButton.setEnabled(isChecked));
        confirmButton.setOnClickListener(v -> {
            // Disabled before the host is called, so a second tap can't send another confirmation
            // while one is running.
            confirmButton.setEnabled(false);
            mListener.onConfirmLoan(item, destiny, () -> confirmButton.setEnabled(true));
        });
        return view;
    }

    /**
     * Implemented by the host activity. Only running confirmationListener enables the confirm
     * button again; if the host never runs it, the button stays disabled.
     */
    public interface Listener {
        void onConfirmLoan(PersonalLoansItem personalItem, FundDestiny fundDestiny, MacroAppCompatActivity.Action2 confirmationListener);
    }
}
