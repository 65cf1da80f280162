/*
 * Shows the installments due on the selected loan and lets the user pick a debit account to pay
 * them from. onCreate reads the installment list, debit accounts, total and loan number from the
 * arguments. onCreateView fills the header from LoanPaymentFlow's selected loan, lists the
 * installments and fills the account spinner. The confirm button then hands the chosen account to
 * the host activity, which onAttach requires to implement the listener interface and onDetach
 * releases.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.custom.loan.payment.LoanInstallmentItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 还贷页面
 */
public class LoanInstallmentsFragment extends Fragment {

    /**
     * Bundle keys read in onCreate; callers must store the arguments under these same keys.
     */
    public static final String INSTALLMENTS = "installments";
    public static final String DEBIT_ACCOUNTS = "debitAccounts";
    public static final String TOTAL_AMOUNT = "totalAmount";
    public static final String LOAN_NUMBER = "loanNumber";

    /**
     * Set in onCreateView and read later by the confirm button's listener.
     */
    public MaterialSpinner mDebitAccountsSpinner;
    public ArrayList<LoanInstallmentItem> mInstallments;
    public List<AccountItem> mAccountItems;
    public OnLoanPaymentSelectInstallmentsFragmentInteractionListener mListener;
    /**
     * Without an arguments bundle this stays 0.0 and the list and loan-number fields stay null.
     */
    public double mTotalAmount;
    public String mLoanNumber;

    public LoanInstallmentsFragment() {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof OnLoanPaymentSelectInstallmentsFragmentInteractionListener) {
            mListener = (OnLoanPaymentSelectInstallmentsFragmentInteractionListener) context;
        } else {
            // Fails at attach time, so the confirm button never runs without a listener to receive
            // the account.
            throw new RuntimeException(context.toString() +
                    " must implement OnLoanPaymentSelectInstallmentsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // These are read only when arguments exist, yet onCreateView uses mAccountItems
            // directly, so the accounts list must be supplied.
            mInstallments = getArguments().getParcelableArrayList(INSTALLMENTS);
            mAccountItems = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
            mTotalAmount = getArguments().getDouble(TOTAL_AMOUNT);
            mLoanNumber = getArguments().getString(LOAN_NUMBER);
        }
    }

    @SuppressLint({"InflateParams"})
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // getActivity can return null when the fragment is not attached; the toolbar updates are
        // then skipped.
        final MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();

        if (activity != null) {
            activity.setToolbarTitleRes(R.string.loan_payment_official_name);
            final Toolbar toolbar = activity.findViewById(R.id.toolbar);
            if (toolbar != null) {
                // Blanks the toolbar subtitle, so only the title set above is shown.
                toolbar.setSubtitle("");
            }
        }

        final View view = inflater.inflate(R.layout.fragment_loan_installments, container, false);
        // The loan comes from shared flow state rather than from the arguments, so it must be
        // selected before this view is created.
        final LoanItem loanItem = LoanPaymentFlow.getSelectedLoan();

        // If the loan is a UVA loan a label is displayed in the UI.
        if (loanItem.isItUvaLoan) {
            view.findViewById(R.id.indexedTitleText).setVisibility(View.VISIBLE);
        }

        // The alias and its title are set and shown only for a non-empty alias; otherwise they
        // keep the layout's own settings.
        if (!TextUtils.isEmpty(loanItem.alias)) {
            CommonHelpers.setTextAndVisibility(view.findViewById(R.id.alias),
                    loanItem.alias, view, R.id.aliasTitle, View.VISIBLE);
        }
        ((CustomFontTextView) view.findViewById(R.id.selectedCreditName))
                .setText(loanItem.name);
        ((CustomFontTextView) view.findViewById(R.id.actual_outstanding_balance))
                .setText(loanItem.formatDueCapitalBalance());

        final RecyclerView installmentsRecyclerView = view.findViewById(R.id.installments_list);
        final Context context = installmentsRecyclerView.getContext();
        installmentsRecyclerView.setLayoutManager(new ScrollLinearLayoutManager(context));
        // The adapter gets the installment list and loan number read in onCreate.
        LoanInstallmentAdapter3 installmentsAdapter = new LoanInstallmentAdapter3(mInstallments, mLoanNumber);
        installmentsRecyclerView.setAdapter(installmentsAdapter);

        // fill the debit accounts spinner.
        mDebitAccountsSpinner = view.findViewById(R.id.debit_accounts_spinner);
        final ArrayAdapter<AccountItem> debitAccountsAdapter =
                new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mAccountItems);
        // An empty list still gets an adapter; only the visibility of the no-accounts message
        // changes.
        if (mAccountItems.isEmpty()) {
            view.findViewById(R.id.NoAccountsRegisteredMessage).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.NoAccountsRegisteredMessage).setVisibility(View.GONE);
        }
        debitAccountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mDebitAccountsSpinner.setAdapter(debitAccountsAdapter);
        // Position 0 starts selected and counts as no account chosen, which the confirm handler
        // below rejects.
        mDebitAccountsSpinner.setSelection(0);

        // set total amount.
        final CustomFontTextView installmentsTotalTextView =
                view.findViewById(R.id.installmentsTotalTextView);
        installmentsTotalTextView.setText(LoanPaymentFlow.formatLoanAmount(mTotalAmount));

        final Button confirmButton = view.findViewById(R.id.loan_payment_confirm_installments);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DynatraceInstrumentation.onViewClicked(v);
                try {
                    // With three items, positions 1 and 2 pass and position 0 shows the
                    // required-account error, so the item at position 0 is never passed to the
                    // listener.
                    boolean accountSelected = mDebitAccountsSpinner.getSelectedItemPosition() != 0;
                    if (!accountSelected) {
                        mDebitAccountsSpinner.setError(R.string.loan_pay_installments_account_required);
                    } else {
                        // Clearing the error after a valid pick removes the message left by an
                        // earlier rejected tap.
                        mDebitAccountsSpinner.setError(null);
                    }

                    if (accountSelected) {
                        mListener.onAccountSelected((AccountItem) mDebitAccountsSpinner.getSelectedItem());
                    }
                } finally {
                    // Runs in finally, so the tracker exit happens even if the listener throws.
                    ClickTracker.exitCallback(ClickTracker.CallbackState.Clicked);
                }
            }
        });

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to a detached activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnLoanPaymentSelectInstallmentsFragmentInteractionListener {
        /**
         * Receives the spinner item the user confirmed; it is never called for position 0.
         */
        void onAccountSelected(AccountItem debitAccount);
    }
}
