/*
 * Collects a transfer amount and a source account for the credit account given in the arguments,
 * then reports both to the host's OnTransferListener. The source spinner starts with an empty
 * list. When the amount field loses focus holding a valid amount, the debit accounts are filtered
 * by that amount and the credit account and loaded into the spinner. If none remain, a panel
 * explains whether any account would have matched without the amount filter. An invalid amount or
 * regaining focus empties the spinner. The transfer button ignores rapid repeat taps, revalidates
 * both fields and calls the listener only when both pass.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class TransferAmountFragment extends Fragment
{
    /**
     * Non-null only between onAttach and onDetach.
     */
    public OnTransferListener mListener;


    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds. Starting at 0 lets the
     * first click through.
     */
    public long mLastClickTime = 0;

    public AccountItem mCreditAccount;
    public CustomTextInputLayout mAmountTil;
    public MaterialSpinner mFromAccountSpinner;
    public ArrayList<AccountItem> mDebitAccounts;

    public TransferAmountFragment()
    {
        // Required empty public constructor
    }

    /**
     * Set to false right before an adapter is installed. The next selection event only flips it
     * back, so the spinner's automatic initial selection raises no error; later user selections
     * update the error.
     */
    public boolean isLoaded;
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host context must implement OnTransferListener; otherwise attaching throws a
        // RuntimeException.
        if(context instanceof OnTransferListener)
        {
            mListener = (OnTransferListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString()+ " must implement OnClosedCircuitFragmentInteraction");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Without arguments mCreditAccount stays null, which the no-accounts check at focus
            // loss treats as no credit-account restriction.
            mCreditAccount = getArguments().getParcelable("creditAccount");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_transfer_amount, container, false);

        // The host must be a MacroAppCompatActivity, and the returned list must be an ArrayList
        // for this cast to succeed.
        mDebitAccounts = (ArrayList<AccountItem>) MacroUtils.getDebitAccounts(((MacroAppCompatActivity) getActivity()).getFunctionality());

        mAmountTil = view.findViewById(R.id.transfer_amount_til);
        // Digit limits for the integer and decimal parts of the amount come from integer
        // resources.
        mAmountTil.setIntegerMaxLength(getResources().getInteger(R.integer.transfer_integer_length));
        mAmountTil.setDecimalMaxLength(getResources().getInteger(R.integer.transfer_decimal_length));

        mFromAccountSpinner = view.findViewById(R.id.transfer_from_account_spinner);

        Button doTransferButton = view.findViewById(R.id.transfer_do_transfer);

        doTransferButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Example: a click 500 ms after the last accepted one is dropped. The timestamp
                // moves only on accepted clicks, so a burst of taps cannot extend the window.
                if(SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // Both fields are validated before the final check, so each shows its own error in
                // the same click.
                boolean amountIsValid = validateAmount(TransferAmountFragment.this);

                boolean fromAccountIsValid = false;

                // Position 0 is treated as no account chosen; any other position is accepted.
                if(mFromAccountSpinner.getSelectedItemPosition() == 0)
                {
                    mFromAccountSpinner.setError(R.string.to_be_filled);
                }
                else
                {
                    mFromAccountSpinner.setError(null);
                    fromAccountIsValid = true;
                }

                if (mAmountTil.getEditText() != null && amountIsValid && fromAccountIsValid)
                {
                    // The amount goes to the listener as the raw entered text, not as the parsed
                    // number.
                    mListener.onTransferRequested((AccountItem) mFromAccountSpinner.getSelectedItem(), mCreditAccount, mAmountTil.getEditText().getText().toString());
                }
            }
        });

        // A placeholder empty adapter keeps getAdapter non-null before any accounts load, so
        // clearAccountSpinner and the focus handler can inspect it.
        mFromAccountSpinner.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<String>()));
        mFromAccountSpinner.setSelection(0);
        isLoaded = false;

        mFromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                if(isLoaded)
                {
                    // Only an invalid position marks the spinner as unfilled once loading is done.
                    if (position == -1) {
                        mFromAccountSpinner.setError(R.string.to_be_filled);
                    } else {
                        mFromAccountSpinner.setError(null);
                    }
                }
                else
                {
                    isLoaded = true;
                }

            }

            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });

        mAmountTil.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // All filtering happens when the field loses focus; gaining focus just clears the
                // spinner.
                if(!hasFocus)
                {
                    boolean amountIsValid = validateAmount(TransferAmountFragment.this);

                    if(amountIsValid)
                    {
                        // load debit accounts to debin from
                        view.findViewById(R.id.transfer_from_loading_layout).setVisibility(View.VISIBLE);

                        double amount = 0;
                        if (mAmountTil.getEditText()!= null)
                        {
                            amount = CommonHelpers.getEditTextDouble(mAmountTil);
                        }

                        // Reset before the new adapter is installed, so its initial selection
                        // event is absorbed.
                        isLoaded = false;

                        if(mDebitAccounts != null)
                        {
                            // Accounts are filtered against the credit account and the entered
                            // amount; the result becomes the spinner's new adapter.
                            ArrayList<AccountItem> filteredAccounts = TransferUtils.filterAccounts(mCreditAccount, mDebitAccounts, amount, true);

                            ArrayAdapter<AccountItem> spinnerArrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, filteredAccounts);
                            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            mFromAccountSpinner.setAdapter(spinnerArrayAdapter);
                        }

                        // Runs when filtering left nothing to choose, and picks the message that
                        // explains why.
                        if(mFromAccountSpinner.getAdapter() == null || mFromAccountSpinner.getAdapter().isEmpty())
                        {
                            CustomFontTextView infoText = view.findViewById(R.id.transfer_info_message);
                            AccountItem credit = mCreditAccount;

                            List<AccountItem> filteredAccounts = new ArrayList<>();

                            for(AccountItem item : mDebitAccounts)
                            {
                                // Keeps accounts that differ from the credit account and share its
                                // currency, and drops any CURRENT_ACCOUNT with sub-product
                                // CURRENT_ACCOUNT_5. With no credit account, only that exclusion
                                // applies.
                                if((credit == null || (!credit.customerOperationId.equals(item.customerOperationId) && credit.currencyMnemonic.equals(item.currencyMnemonic))) && !("CURRENT_ACCOUNT".equals(item.productMnemonic) && "CURRENT_ACCOUNT_5".equals(item.subProductMnemonic)))
                                {
                                    filteredAccounts.add(item);
                                }
                            }

                            // An empty list here means no account passes even these checks. A
                            // non-empty one means some do, but filterAccounts still returned none
                            // for this amount.
                            if(filteredAccounts.isEmpty())
                            {
                                infoText.setText(R.string.transfer_accounts_no_amount);
                            }
                            else
                            {
                                infoText.setText(R.string.transfer_accounts_amount_empty);
                            }

                            view.findViewById(R.id.transfer_no_accounts_layout).setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            view.findViewById(R.id.transfer_no_accounts_layout).setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        clearAccountSpinner(TransferAmountFragment.this);
                    }
                }
                else
                {
                    // Focus returning to the field drops the loaded accounts, so the user must
                    // leave the field again to reload them.
                    clearAccountSpinner(TransferAmountFragment.this);
                }
            }
        });

        return view;
    }

    /**
     * Returns false with a "required" error when the field is missing or empty, false with a
     * "wrong" error for amounts ≤ 0, and otherwise clears the error. Example: "0" fails as wrong,
     * "150.5" passes.
     */
    public static boolean validateAmount(TransferAmountFragment fragment)
    {
        if(fragment.mAmountTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(fragment.mAmountTil))
        {
            fragment.mAmountTil.setError(fragment.getString(R.string.transfer_amount_required));
            return false;
        }

        double amount = CommonHelpers.getEditTextDouble(fragment.mAmountTil);

        if(amount <= 0)
        {
            //No amount to be transferred
            fragment.mAmountTil.setError(fragment.getString(R.string.transfer_amount_wrong));
            return false;
        }

        fragment.mAmountTil.setError(null);
        return true;
    }

    /**
     * Hides the loading panel and empties the current adapter in place, keeping the same adapter
     * object. The cast holds because both adapters this fragment installs are ArrayAdapters.
     */
    public static void clearAccountSpinner(TransferAmountFragment fragment)
    {
        // The view can already be gone here, so only the adapter is cleared then.
        if (fragment.getView() != null)
        {
            fragment.getView().findViewById(R.id.transfer_from_loading_layout).setVisibility(View.GONE);
        }
        if(fragment.mFromAccountSpinner.getAdapter() != null)
        {
            ((ArrayAdapter<?>) fragment.mFromAccountSpinner.getAdapter()).clear();
        }
    }

    /**
     * Implemented by the host activity, which receives the chosen debit account, the credit
     * account from the arguments, and the amount as entered text.
     */
    public interface OnTransferListener
    {
        void onTransferRequested(AccountItem fromAccount, AccountItem toAccount, String amount);
    }

}
