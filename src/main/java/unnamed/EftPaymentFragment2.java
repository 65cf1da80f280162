/*
 * Fragment where the user picks a debit account, enters an amount and, when no invoice is passed
 * in, a card number, and then hands these to the host activity. onCreate reads the invoice, the
 * account list and the origin company from the arguments. onViewCreated wires the views and two
 * buttons to isCardNumberValid, isAccountSelected and isAmountValid, which show or clear inline
 * errors. onAttach requires the host to be an AccountItemClickListener, which receives both button
 * actions.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.pmc.model.ValidationAmounts;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class EftPaymentFragment2 extends Fragment
{
  /**
   * Argument keys: onCreate reads the invoice and the company as Parcelables, and the accounts as
   * a Parcelable list, under these names.
   */
  public static final String INVOICE = "invoice";
  public static final String DEBIT_ACCOUNTS = "debitAccounts";
  public static final String COMPANY = "company";

  public Invoice mInvoice;
  public ArrayList<AccountItem> mDebitAccounts;
  public MaterialSpinner accountsSpinner;
  public EftOriginCompany mEftOriginCompany;
  public AccountItemClickListener mListener;
  public ValidationAmounts validationAmounts;
  public CustomTextInputLayout amountTil;
  public CustomTextInputLayout cardNumberTil;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Without arguments the invoice, the accounts and the company stay null, and a null invoice
    // switches the screen to card-number entry.
    if (getArguments() != null)
    {
      mInvoice = getArguments().getParcelable(INVOICE);
      // The raw ArrayList cast lets the Parcelable list be treated as AccountItem elements. The
      // cast is unchecked, so a wrong element type only fails when an item is used.
      mDebitAccounts = (ArrayList<AccountItem>) (ArrayList) getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
      mEftOriginCompany = getArguments().getParcelable(COMPANY);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    ((MacroAppCompatActivity) getActivity()).setToolbarTitle(mEftOriginCompany.originCustomerName);
    return inflater.inflate(2131559073, container, false);
  }

  @Override
  public void onViewCreated(final View rootView, @Nullable Bundle savedInstanceStateoForSavingState)
  {
    // Loaded here, before any validation runs, because isAmountValid reads its busMin and busMax.
    validationAmounts = InvoiceHelper.loadValidationAmounts(((MacroAppCompatActivity) getActivity()).getFunctionality());
    // With an invoice, its identification number row is shown and the card number row is hidden.
    // Without one, the card input is looked up and its row is shown, so cardNumberTil is set only
    // in that case.
    if (mInvoice != null)
    {
      CustomFontTextView accountNumberTextView = rootView.findViewById(R.id.account_number);
      CommonHelpers.setTextAndVisibility(accountNumberTextView, mInvoice.identificationNumber, rootView, R.id.acc_rowType, View.VISIBLE);
      rootView.findViewById(R.id.acc_rowNumber).setVisibility(View.GONE);
    }
    else
    {
      cardNumberTil = rootView.findViewById(R.id.movii_card_input);
      CommonHelpers.setVisibilityPair(rootView, R.id.acc_rowType, View.GONE, R.id.acc_rowNumber, View.VISIBLE);
    }
    amountTil = rootView.findViewById(R.id.amount_input_layout);
    amountTil.setIntegerMaxLength(getResources().getInteger(2131427330));
    amountTil.setDecimalMaxLength(getResources().getInteger(2131427343));
    accountsSpinner = rootView.findViewById(R.id.accounts_spinner);
    // isAccountSelected treats index 0 of this list as no choice, so the list is expected to start
    // with a placeholder item.
    ArrayAdapter<AccountItem> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mDebitAccounts);
    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    accountsSpinner.setAdapter(arrayAdapter);
    Button addAccount = rootView.findViewById(R.id.add_account_bt);
    addAccount.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // The click is bracketed by tracker calls, and the exit call sits in finally so it is
        // recorded even when the listener throws.
        ClickTracker.onClickEnter(v);
        try
        {
          if(isAccountSelected())
          {
            mListener.onAccountSelected((AccountItem) accountsSpinner.getSelectedItem());
          }
        }
        finally
        {
          ActionTracker.onActionExit(ActionTracker.ActionType.Clicked);
        }
      }
    });
    Button confirmButton = rootView.findViewById(R.id.payment_bt);
    confirmButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        ClickTracker.onClickEnter(v);
        try
        {
          // All three checks run before any decision, not inside one short-circuit condition, so
          // every invalid field gets its error shown at once.
          boolean cardNumberValid = isCardNumberValid();
          boolean accountSelected = isAccountSelected();
          boolean amountValid = isAmountValid();
          // The button is disabled for submission and re-enabled only when validation fails. On
          // success it stays disabled and is passed to the listener.
          confirmButton.setEnabled(false);
          if (!cardNumberValid || !amountValid || !accountSelected)
          {
            confirmButton.setEnabled(true);
            return;
          }
          // In invoice mode cardNumberTil is null, so null is sent as the card number. A missing
          // amount EditText falls back to "0.0".
          mListener.onAccountButtonClicked(confirmButton, mInvoice, (AccountItem) accountsSpinner.getSelectedItem(),
              (amountTil == null || amountTil.getEditText() == null) ? "0.0" : amountTil.getEditText().getText().toString(), mEftOriginCompany,
              (cardNumberTil == null || cardNumberTil.getEditText() == null) ? null : cardNumberTil.getEditText().getText().toString());
        }
        finally
        {
          ActionTracker.onActionExit(ActionTracker.ActionType.Clicked);
        }
      }
    });
  }

  public boolean isCardNumberValid()
  {
    if (mInvoice == null)
    {
      // Accepts exactly 7 or 8 characters: 6 or 9 characters set the error and return false.
      if (cardNumberTil.getEditText() == null || !(CommonHelpers.getEditTextLength(cardNumberTil) == 7 || CommonHelpers.getEditTextLength(cardNumberTil) == 8))
      {
        cardNumberTil.setError(getString(2131955260));
        return false;
      }
      else
      {
        cardNumberTil.setError(null);
        return true;
      }
    }
    return true;
  }

  public boolean isAccountSelected()
  {
    // Position 0 counts as no account selected and sets an error on the spinner.
    if (accountsSpinner.getSelectedItemPosition() == 0)
    {
      accountsSpinner.setError(2131955092);
      return false;
    }
    accountsSpinner.setError(null);
    return true;
  }

  public boolean isAmountValid()
  {
    double  minAmount;
    double  maxAmount;
    // When the validation amounts give neither bound, the range falls back to 50 to 100.
    if(TextUtils.isEmpty(validationAmounts.busMin) && TextUtils.isEmpty(validationAmounts.busMax))
    {
      minAmount = 50.0;
      maxAmount = 100.0;
    }
    else
    {
      minAmount = Double.parseDouble(validationAmounts.busMin);
      maxAmount = Double.parseDouble(validationAmounts.busMax);

    }

    if(amountTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(amountTil))
    {
      amountTil.setError(getString(2131955237, MoneyFormat.formatWholeAmount(minAmount),
          MoneyFormat.formatWholeAmount(maxAmount)));
      return false;
    }
    double amount = CommonHelpers.getEditTextDouble(amountTil);
    // Bounds are inclusive: with the 50 to 100 fallback, 50 and 100 pass, while 49.99 or 120 set
    // the range error.
    if(amount < minAmount || amount > maxAmount)
    {
      amountTil.setError(getString(2131955237, MoneyFormat.formatWholeAmount(minAmount),
          MoneyFormat.formatWholeAmount(maxAmount)));
      return false;
    }
    amountTil.setError(null);
    return true;
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // The host context must implement AccountItemClickListener; any other host fails at once with
    // a RuntimeException.
    if (context instanceof AccountItemClickListener)
    {
      mListener = (AccountItemClickListener) context;
    }
    else
    {
      throw new RuntimeException(context + " must implement OnRechargeDirectTvFragmentInteractionListener");
    }
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    mListener = null;
  }
}
