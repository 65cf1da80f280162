/*
 * Shows a recharge form that takes an invoice or a phone number, an amount and a debit account,
 * validates them and hands the result to the host activity. onAttach requires the host to be an
 * AccountItemClickListener, and onCreate reads the invoice, accounts, amounts and company from the
 * arguments. onCreateView then picks the visible sections from those values and wires both
 * buttons. The presence of an invoice decides between showing its identification number and asking
 * for a phone number. isPim decides between a typed amount and a fixed amount list.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.pmc.model.EftOriginCompany;
import ar.bramevan.custom.pmc.model.Invoice;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;

public class RechargeFormFragment extends Fragment 
{

	// the fragment initialization parameters
	public static final String INVOICE = "invoice";
	/**
	 * These are the argument keys read in onCreate; each holds a Parcelable value or a list of
	 * them.
	 */
	public static final String DEBIT_ACCOUNTS = "debitAccounts";
	public static final String AMOUNTS = "amounts";
	public static final String COMPANY = "company";

	/**
	 * A null invoice switches the form to phone-number entry and turns on phone validation.
	 */
	public Invoice mInvoice;
	public ArrayList<AccountItem> mDebitAccounts;
	public EftOriginCompany mEftOriginCompany;
	public ArrayList<StringEntry> mAmounts;


	public MaterialSpinner amountSpinner;
	public MaterialSpinner accountsSpinner;

	/**
	 * Assigned only when there is no invoice, so they stay null in invoice mode;
	 * getCompletePhoneNumber checks areaCodeTil for this reason.
	 */
	public CustomTextInputLayout completeCellNumberTil;
	public CustomTextInputLayout areaCodeTil;
	public CustomTextInputLayout cellNumberTil;

	public CustomTextInputLayout mAmount;

	/**
	 * Set from the host in onAttach and cleared in onDetach, so it is null whenever the fragment
	 * is detached.
	 */
	public AccountItemClickListener mListener;


	public RechargeFormFragment() 
	{
		// Required empty public constructor
	}


	@Override
	public void onAttach(Context context) 
	{
		super.onAttach(context);
		// The host context must implement the listener, otherwise attaching fails with a
		// RuntimeException.
		if (context instanceof AccountItemClickListener) 
		{
			mListener = (AccountItemClickListener) context;
		}
		else
		{
			throw new RuntimeException(context + " must implement OnRechargeFragmentInteractionListener");
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Without arguments, every one of these fields stays null.
		if (getArguments() != null) 
		{
			mInvoice = getArguments().getParcelable(INVOICE);
			mDebitAccounts = getArguments().getParcelableArrayList(DEBIT_ACCOUNTS);
			mAmounts = getArguments().getParcelableArrayList(AMOUNTS);
			mEftOriginCompany = getArguments().getParcelable(COMPANY);
		}
	}


	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// The toolbar title is the company's originCustomerName, set only when getActivity returns
		// an activity.
		MacroAppCompatActivity activity = (MacroAppCompatActivity)getActivity();
		if(activity != null)
		{
			//Seteo el titulo del toolbar.
			activity.setToolbarTitle(mEftOriginCompany.originCustomerName);
		}


		View view = inflater.inflate(R.layout.fragment_mod_recharge_form, container, false);
		
		// Invoice mode shows the identification number with its title and hides the test123 group,
		// which only phone mode shows.
		if(mInvoice != null)
		{
			CommonHelpers.setTextAndVisibility(		//Setea el texto del view 
					(CustomFontTextView)view.findViewById(2131364968),				//View que setea el texto. 
					mInvoice.identificationNumber, 									//Texto.
					view,															//Layout a setearle la visibilidad. 
					R.id.tvTitleCellPhone, 											//Id del texto a setear visibility.
					View.VISIBLE													//Tipo de visibility.
					);

			view.findViewById(R.id.test123).setVisibility(View.GONE);
		}
		else	//Como el layout tiene ambas needs debo configurar la visibilidad de ambos layouts.
		{
			completeCellNumberTil = view.findViewById(R.id.completeCellNumberTil);
			areaCodeTil = view.findViewById(R.id.areaCodeTil);
			cellNumberTil = view.findViewById(R.id.cellNumberTil);

			CommonHelpers.setVisibilityPair(
											view,									//Layout a setearle la visibilidad.
											R.id.tvTitleCellPhone, View.GONE,		//Con el id del texto a setear el tipo de visibility.
											R.id.test123, View.VISIBLE				//Id del texto a setear visibility y la visibilidad.
											);
		}
		
		
		//Configuro el spinner del monto.
		amountSpinner = view.findViewById(R.id.spinnerAmount);
		mAmount = view.findViewById(R.id.inputPim);
		mAmount.setIntegerMaxLength(getResources().getInteger(R.integer.rechargeAmountLength));
		
		// When isPim is true, the amount is typed and the area-code key moves on to the next
		// input. Otherwise the amount comes from mAmounts in a spinner, which the isPim branch
		// never gives an adapter.
		if(mEftOriginCompany.isPim())
		{
			((EditText)view.findViewById(R.id.areaCodeInput)).setImeOptions(EditorInfo.IME_ACTION_NEXT);
			view.findViewById(R.id.linearLayoutPIM).setVisibility(View.VISIBLE);
			view.findViewById(R.id.linearLayoutServices).setVisibility(View.GONE);
		}
		else
		{
			view.findViewById(R.id.linearLayoutPIM).setVisibility(View.GONE);
			view.findViewById(R.id.linearLayoutServices).setVisibility(View.VISIBLE);
			ArrayAdapter<StringEntry> amountsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mAmounts);
			amountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			amountSpinner.setAdapter(amountsAdapter);
		}
		


		//Configuro el spinner de la accounts.
		accountsSpinner = view.findViewById(R.id.spinnerAccounts);
		// Account choices come straight from mDebitAccounts, and validateAccount rejects position
		// 0, so only later entries pass.
		ArrayAdapter<AccountItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mDebitAccounts);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		accountsSpinner.setAdapter(adapter);


		Button btnViewAccount = view.findViewById(R.id.btnViewAccount);
		btnViewAccount.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				if(validateAccount())
				{
					mListener.onAccountSelected((AccountItem)accountsSpinner.getSelectedItem());
				}
			}
		});


		Button continueButton = view.findViewById(R.id.button_continue);
		continueButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View view) 
			{
				// All three checks run before they are combined, so every invalid field shows its
				// error at once instead of stopping at the first failure.
				boolean validationPhoneResult = validatePhoneNumber();
				boolean validationAccountResult = validateAccount();
				boolean validationAmountResult = validateAmount();
				
				// Disabled to block repeat taps. It is re-enabled only when validation fails; on
				// success the button itself is handed to the listener.
				continueButton.setEnabled(false);
				
				if(validationPhoneResult && validationAmountResult && validationAccountResult)
				{
					String amount = "";
					
					if(mEftOriginCompany.isPim())
					{
						// With isPim, the amount is the raw typed text, or "0" if the layout has
						// no EditText. Otherwise it is the value of the chosen StringEntry.
						amount = mAmount.getEditText() != null ? mAmount.getEditText().getText().toString() : "0";
					}
					else
					{
						amount = ((StringEntry)amountSpinner.getSelectedItem()).value;
					}

					
					// In invoice mode the phone number passed here is null, because the phone
					// inputs were never looked up.
					mListener.onAccountButtonClicked(
													continueButton, 
													mInvoice, 
													(AccountItem)accountsSpinner.getSelectedItem(), 
													amount, 
													mEftOriginCompany, 
													getCompletePhoneNumber()
													);
					
				}
				else
				{	//Si alguna de las validaciones falla seteo el boton como habilitado.
					continueButton.setEnabled(true);
				}
			}
		});


		return view;
	}
	
	
	public boolean validateAmount()
	{
		boolean isValid = false;
		
		// With isPim, amounts must be whole numbers from 5 to 2000 inclusive: 4 or 2001 gets the
		// invalid message, while 5 and 2000 pass. Spinner amounts fail only at position 0.
		if(mEftOriginCompany.isPim())
		{
			if(mAmount.getEditText() == null || CommonHelpers.isLayoutTextEmpty(mAmount))
			{
				mAmount.setError(getString(R.string.lbl_recharge_amount_empty));
			}
			else
			{
				// The text is parsed as an int and widened to double for the range check.
				double amount = Integer.parseInt(mAmount.getEditText().getText().toString());
				
				if(amount < 5.0 || amount > 2000.0)
				{
					mAmount.setError(getString(R.string.lbl_recharge_amount_invalid));
				}
				else
				{
					mAmount.setError(null);
					isValid = true;
				}
			}
		}
		else
		{
			if(amountSpinner.getSelectedItemPosition() == 0)
			{
				amountSpinner.setError(2131955265);
			}
			else
			{
				amountSpinner.setError(null);
				isValid = true;
			}
		}
		
		
		return isValid;
	}


	public boolean validateAccount()
	{
		boolean isValid = false;
		
		if(accountsSpinner.getSelectedItemPosition() == 0)
		{
			accountsSpinner.setError(R.string.lbl_recharge_account_empty);
		}
		else
		{
			accountsSpinner.setError(null);
			isValid = true;
		}
		
		
		return isValid;
	}


	public boolean validatePhoneNumber()
	{
		boolean isValid = false;
		
		// Only phone mode validates. The area code needs 2 to 4 characters, and the cell number,
		// checked only after a valid area code, needs 6 to 8. For example, 11 with 1234567 passes,
		// while a one-digit area code fails without the cell number being looked at.
		if(mInvoice == null)
		{
			boolean completeAreaCode = false;
			boolean completeCellNumber = false;
			
			//Si el largo no está entre 2 y 4 se asume que no completó el input. 
			if(areaCodeTil.getEditText() != null && CommonHelpers.getEditTextLength(areaCodeTil) >= 2 && CommonHelpers.getEditTextLength(areaCodeTil) <= 4)
			{
				completeAreaCode = true;
				areaCodeTil.setError(null);
			}
			else
			{
				// A single space marks the field as in error without text of its own; the readable
				// message goes on completeCellNumberTil.
				areaCodeTil.setError(" ");
				//Oculto el icono de error del layout.
				if(areaCodeTil.getChildCount() == 2)
				{
					areaCodeTil.getChildAt(1).setVisibility(View.GONE);
				}
				
				completeCellNumberTil.setError(getString(R.string.span_make_phone_number_incomplete));
			}
			
			
			if(completeAreaCode)
			{
				if(cellNumberTil.getEditText() != null && cellNumberTil.getEditText().length() >= 6 && cellNumberTil.getEditText().length() <= 8)
				{
					completeCellNumber = true;
					cellNumberTil.setError(null);
				}
				else
				{
					//Oculto el icono de error del layout.
					cellNumberTil.setError(" ");
					if(cellNumberTil.getChildCount() == 2)
					{
						cellNumberTil.getChildAt(1).setVisibility(View.GONE);
					}
					
					completeCellNumberTil.setError(getString(R.string.span_make_phone_number_incomplete_zone));
				}
			}
			
			// The shared message is cleared only when both parts pass.
			if(completeAreaCode && completeCellNumber)
			{
				completeCellNumberTil.setError(null);
				isValid = true;
			}
		}
		else	//Con una invoice no se valida el teléfono.
		{
			isValid = true;
		}
		
		
		return isValid;
	}




	@Override
	public void onDetach() 
	{
		super.onDetach();
		// Dropping the reference stops the detached fragment from holding on to the host activity.
		mListener = null;
	}
	
	
	public String getCompletePhoneNumber()
	{
		String completePhoneNumber = null;
		
		// Returns null in invoice mode. Otherwise it passes the area code and then the cell number
		// text to concatTwoStrings.
		if(areaCodeTil != null && areaCodeTil.getEditText() != null && cellNumberTil.getEditText() != null)
		{
			completePhoneNumber = CommonHelpers.concatTwoStrings(
																CommonHelpers.getEditTextValue(areaCodeTil),
																CommonHelpers.getEditTextValue(cellNumberTil)
																);
		}
		
		return completePhoneNumber;
	}
}
