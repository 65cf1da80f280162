/*
 * Drives a fixed-term deposit form: the user picks a deposit type, then enters an amount and a
 * period. When a field loses focus with both values filled, the fragment may first ask for
 * confirmation and then hands off to ViewResultBinder. requestRangeTerm sends the amount, period
 * and the type's range terms, and stores the returned subproduct and suggested values. It then
 * either requests a quotation index for the two special type families or calls
 * bindFixedTermResults directly. Binding fills the result panel, filters the debit accounts and
 * wires the submit button, whose validated values go to the host activity through
 * FixedTermListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.ScrollLinearLayoutManager;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;
import ar.bramevan.custom.fixedTerm.model.SuggestedValue;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FixedTermFragment extends Fragment {

	/**
	 * Argument key under which onCreate reads the parcelable list of deposit types.
	 */
	public final static String FIXED_TERM_TYPES = "fixedTermTypes";
	/**
	 * Deposit types taken from the arguments; stays null when the fragment was created without
	 * arguments. Position 0 of the spinner built from it is treated as no choice.
	 */
	public ArrayList<FixedTermTypeItem> mFixedTermTypes;
	public MaterialSpinner mFixedTermTypesSpinner;
	public FixedTermListener mListener;
	public CustomTextInputLayout mAmountTil;
	public CustomTextInputLayout mPeriodTil;
	/**
	 * Last subproduct set by requestRangeTerm's callback; bindFixedTermResults reads its rate and
	 * interest strings.
	 */
	public FixedTermSubproduct mSubproductRangeTerm;
	/**
	 * Assigned only in bindFixedTermResults, so it is null until a result has been bound.
	 */
	public MaterialSpinner mDebitAccountsSpinner;
	/**
	 * Suggested values from the last range response; once a response has arrived this is an empty
	 * list rather than null.
	 */
	public ArrayList<SuggestedValue> mSuggestedValues;
	/**
	 * Quotation index string set by loadUvaQuotationIndex; showUvaResult parses it as a double.
	 */
	public String mUVAQuotationIndex;
	/**
	 * Reset in each onCreateView so that the next selection event only sets it instead of
	 * validating and clearing the form.
	 */
	public boolean mFixedTermTypesLoaded;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mFixedTermTypesLoaded = false;
		return inflater.inflate(R.layout.rf_06_13_fixed_term_fragment, container, false);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {

		final Button btnCancel = view.findViewById(R.id.cancel_button);
		btnCancel.setOnClickListener((btn) -> onCancelClick(this, btn));

		// The catalog response goes to uvaCallback asynchronously; the rest of the setup does not
		// wait for it.
		MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
		ActivityCallbacks2 uvaCallback = new ActivityCallbacks2(activity);
		GenericParamsBuilder uvaParamsBuilder = new GenericParamsBuilder();
		uvaParamsBuilder.setQueryType("A");
		uvaParamsBuilder.setTableName("pf_tipodep_uva_precancelable");
		SelectStringEntryCatalogRequest typesParams = new SelectStringEntryCatalogRequest(uvaParamsBuilder);
		BSRequestManager.sendRequestAsync(typesParams.createRequest("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI"), uvaCallback);

		mFixedTermTypesSpinner = view.findViewById(R.id.fixed_term_type_spinner);
		ArrayAdapter<FixedTermTypeItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mFixedTermTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mFixedTermTypesSpinner.setAdapter(adapter);
		mFixedTermTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View selectedView, int pos, long id) {
				ClickTracker.onItemSelected(selectedView);
				try {
					// The first event after onCreateView only sets the flag. Later events
					// validate: position 0 is flagged as no currency chosen, and a real choice
					// clears both fields and the result panel.
					if (mFixedTermTypesLoaded) {
						boolean isInputValid = true;
						if (mFixedTermTypesSpinner.getSelectedItemPosition() == 0) {
							mFixedTermTypesSpinner.setError(R.string.rf_06_13_fixed_term_error_select_currency);
							isInputValid = false;
						} else {
							mFixedTermTypesSpinner.setError(null);
						}
						if (isInputValid) {
							clearFormState(FixedTermFragment.this, view);
						} else {
							// On an invalid choice only the initial hint is hidden; the entered
							// values stay as they are.
							view.findViewById(R.id.initial_message_text_view).setVisibility(View.GONE);
						}
					} else {
						mFixedTermTypesLoaded = true;
					}
				} finally {
					ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.ItemSelected);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});


		View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> onFocusChanged(view, v, hasFocus);

		// Any touch on a field hides the result panel; returning false leaves the event unconsumed
		// so the field still handles it.
		View.OnTouchListener touchListener = (v, e) -> {
			hideResultPanel(view);
			// Calling performClick keeps click handling and accessibility services informed, which
			// is what the suppressed lint warning asks for.
			v.performClick();
			return false;
		};

		mAmountTil = view.findViewById(R.id.amount_text_input_layout);
		mAmountTil.setOnTouchListener(touchListener);
		// Caps the number of decimals accepted in the amount at the value of the shared integer
		// resource.
		mAmountTil.setDecimalMaxLength(getResources().getInteger(R.integer.default_max_decimals_length));
		mAmountTil.setOnFocusChangeListener(focusChangeListener);
		mPeriodTil = view.findViewById(R.id.term_text_input_layout);
		mPeriodTil.setOnFocusChangeListener(focusChangeListener);
		mPeriodTil.setOnTouchListener(touchListener);

	}

	/**
	 * Static helper used by listeners and callbacks to reset the form: it hides results, empties
	 * each field that has an EditText and shows the initial hint again.
	 */
	public static void clearFormState(FixedTermFragment fragment, View v) {
		fragment.hideResultPanel(v);
		if (fragment.mAmountTil.getEditText() != null) {
			CommonHelpers.clearText(fragment.mAmountTil);
		}
		if (fragment.mPeriodTil.getEditText() != null) {
			CommonHelpers.clearText(fragment.mPeriodTil);
		}
		v.findViewById(R.id.initial_message_text_view).setVisibility(View.VISIBLE);
	}

	/**
	 * ClickTracker is told of the click, and the finally block closes the callback through
	 * ClickTracker2 even if the listener throws.
	 */
	public static void onCancelClick(FixedTermFragment fragment, View v) {
		ClickTracker.onViewClicked(v);
		try {
			fragment.mListener.onCancel();
		} finally {
			ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.Clicked);
		}
	}


	/**
	 * Required-field check in which a missing EditText counts as empty. It also sets or clears the
	 * error on the layout, so calling it changes what the user sees.
	 */
	public final boolean validateInput(CustomTextInputLayout til) {
		boolean isInputValid = true;
		if (til.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(til)) {
			til.setError(null);
		} else {
			til.setError(getString(R.string.rf_general_data_is_required));
			isInputValid = false;
		}
		return isInputValid;
	}

	/**
	 * Same ClickTracker bracketing as onCancelClick, here around the submit.
	 */
	public static void onSubmitClick(FixedTermFragment fragment, Button btnSubmit, View v) {
		ClickTracker.onViewClicked(v);
		try {
			fragment.submitFixedTerm(btnSubmit);
		} finally {
			ClickTracker2.onCallbackExit(ClickTracker2.CallbackType.Clicked);
		}
	}

	private void submitFixedTerm(Button btnSubmit) {
		boolean isInputValid = true;
		// Each check runs even after an earlier one fails, so all three errors appear at once.
		if (!validateInput(mAmountTil)) {
			isInputValid = false;
		}
		if (!validateInput(mPeriodTil)) {
			isInputValid = false;
		}
		// Position 0 of the debit spinner is treated as no account chosen.
		if (mDebitAccountsSpinner.getSelectedItemPosition() == 0) {
			mDebitAccountsSpinner.setError(R.string.rf_06_13_error_no_debit_accounts);
			isInputValid = false;
		} else {
			mDebitAccountsSpinner.setError(null);
		}
		if (!isInputValid) {
			return;
		}
		// The button stays disabled until the listener invokes the callback, which re-enables it,
		// so repeat taps do nothing meanwhile.
		btnSubmit.setEnabled(false);
		mListener.onFixedTermSubmit(
				input -> btnSubmit.setEnabled(true),
				(AccountItem) mDebitAccountsSpinner.getSelectedItem(),
				(FixedTermTypeItem) mFixedTermTypesSpinner.getSelectedItem(),
				getAmount(),
				getPeriod(),
				mUVAQuotationIndex
		);

	}

	public final String getAmount() {
		// Falls back to "0.0" when the layout has no EditText, so callers that parse the amount
		// get zero.
		return mAmountTil.getEditText() != null ? CommonHelpers.getEditTextValue(mAmountTil) : "0.0";
	}

	public final String getPeriod() {
		// Same fallback for the period, "0"; callers parse it with Integer.parseInt.
		return mPeriodTil.getEditText() != null ? CommonHelpers.getEditTextValue(mPeriodTil) : "0";
	}

	/**
	 * Returns before showing the progress dialog when no activity is attached. Amount, period and
	 * type are read now, before the asynchronous call, so later edits do not change this request.
	 */
	public final void requestRangeTerm(View view) {
		MacroAppCompatActivity currentActivity = (MacroAppCompatActivity) getActivity();
		if (currentActivity == null) {
			return;
		}
		currentActivity.hideSoftInputKeyboard(view);
		ProgressDialogManager.getInstance().showDialog(currentActivity);
		// Both strings must be numeric here; this parsing sits outside the try block below.
		double amount = Double.parseDouble(getAmount());
		int period = Integer.parseInt(getPeriod());
		FixedTermTypeItem type = (FixedTermTypeItem) mFixedTermTypesSpinner.getSelectedItem();
		ReceiptCallback subproductFixedTermCallback = new ReceiptCallback() {
			@Override
			public void onReceiptReady(JsonObject response) {
				// An empty subproduct is the fallback when subproductRangeTerm is missing or
				// unparsable, so this callback never stores null.
				FixedTermSubproduct responseContainer = new FixedTermSubproduct();
				try {
					responseContainer = new FixedTermSubproduct(response.getObject("subproductRangeTerm"));
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
				mSubproductRangeTerm = responseContainer;
				ArrayList<SuggestedValue> suggestedValues = new ArrayList<>();
				try {
					JsonArray arrSuggestedValues = response.getArray("suggestedValues");
					// A null array yields an empty list; a bad entry ends the loop but keeps the
					// entries parsed before it.
					for (int i = 0; arrSuggestedValues != null && i < arrSuggestedValues.length(); i++) {
						suggestedValues.add(new SuggestedValue(arrSuggestedValues.getObject(i).getObject("suggestedValue")));
					}
				} catch (Exception ignored) {
					ignored.printStackTrace();
				}
				mSuggestedValues = suggestedValues;

				// For these two type families the progress dialog stays open while a second
				// request fetches the quotation index through ScreenResultCallback; other types
				// close the dialog and bind the results at once.
				if (FixedTermUtils.isSpecialBank(type) || FixedTermUtils.isUvaPreCancelled(type)) {
					MacroAppCompatActivity activity = (MacroAppCompatActivity) getActivity();
					if (activity == null) {
						return;
					}
					ScreenResultCallback uvaQuotationIndexCallback = new ScreenResultCallback(FixedTermFragment.this, view, activity);
					SingleSelectLoanFixedTermQuotationService service = new SingleSelectLoanFixedTermQuotationService();
					BSRequestManager.sendRequestAsync(service.createRequest("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI"), uvaQuotationIndexCallback);
				} else {
					ProgressDialogManager.getInstance().dismissDialog();
					bindFixedTermResults(FixedTermFragment.this, view);
				}
			}
			@Override
			public void onError(JsonObject response) {
				String cmmCode = MacroUtils.getErrorCmmCode(response);
				ProgressDialogManager.getInstance().dismissDialog();
				// Code AMOUNT_OR_PAID_DAYS_OUTSIDE_RANGE resets the form and shows the
				// out-of-bounds string; any other code shows the API error.
				if ("AMOUNT_OR_PAID_DAYS_OUTSIDE_RANGE".equals(cmmCode)) {
					clearFormState(FixedTermFragment.this, view);
					currentActivity.showMessage(getString(R.string.rf_06_13_error_out_of_bounds), false);
				} else {
					currentActivity.showApiError(response, false);
				}
			}
		};
		// A failure while building or sending the request goes through onError with an empty
		// object, so the progress dialog is still dismissed.
		try {
			SelectLoanTermRequest request = new SelectLoanTermRequest(
					amount, 
					period, 
					type.rangeTerms
			);
			BSRequestManager.sendRequestAsync(request.createRequest("node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI"), subproductFixedTermCallback);
		} catch (Exception e) {
			e.printStackTrace();
			subproductFixedTermCallback.onError(new JsonObject());
		}
	}

	public final void hideResultPanel(View v) {
		v.findViewById(R.id.result_container).setVisibility(View.GONE);
	}

	/**
	 * Runs requestRangeTerm again on the given root view; input is not used.
	 */
	public void retryLoad(View v, Object input) {
		requestRangeTerm(v);
	}

	/**
	 * v is the fragment root and viewReached is the field whose focus changed. Gaining focus hides
	 * the result, while losing it with both fields valid and no result shown starts the
	 * computation.
	 */
	public void onFocusChanged(View v, View viewReached, boolean isFocused) {
		if (!isFocused) {
			// The && short-circuits, so an empty amount leaves the period's error state untouched.
			if (validateInput(mAmountTil) && validateInput(mPeriodTil)) {
				// Runs only while the result panel is hidden, so leaving a field while a result is
				// on screen requests nothing.
				if (View.GONE == v.findViewById(R.id.result_container).getVisibility()) {
					ViewResultBinder resultBinder = new ViewResultBinder(this, v);
					int period = Integer.parseInt(getPeriod());

					FixedTermTypeItem type = (FixedTermTypeItem) mFixedTermTypesSpinner.getSelectedItem();
					// Periods in these ranges ask for confirmation before the result is requested
					if (FixedTermUtils.isSpecialBank(type) || FixedTermUtils.isUvaPreCancelled(type)) {
						// Example: a period of 368 asks for confirmation for the two special
						// families but goes straight to the binder for other types; 299 and 371
						// never ask.
						if (period >= 300 && period <= 370) {
							showConfirmDialog(resultBinder);
						} else {
							resultBinder.onResult(null);
						}
					} else {
						if (period >= 300 && period <= 365) {
							showConfirmDialog(resultBinder);
						} else {
							resultBinder.onResult(null);
						}
					}
				}
			} else {
				hideResultPanel(v);
			}
		} else {
			hideResultPanel(v);
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		// The host activity must implement FixedTermListener; otherwise attaching fails with a
		// RuntimeException naming the context.
		if (context instanceof FixedTermListener) {
			mListener = (FixedTermListener) context;
		} else {
			throw new RuntimeException(CommonHelpers.appendObjectAndGet(context, new StringBuilder(),
					" must implement OnFixedTermDataInputFragmentInteractionListener"));
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to the host after detach.
		mListener = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			// Without arguments mFixedTermTypes stays null.
			mFixedTermTypes = getArguments().getParcelableArrayList(FIXED_TERM_TYPES);
		}
	}

	/**
	 * Switches the result panel from suggested values to the UVA view, showing the quotation index
	 * and the ratio that FixedTermUtils computes from it and the amount; mUVAQuotationIndex must
	 * hold a numeric string.
	 */
	public final void showUvaResult(View v) {
		CommonHelpers.setVisibilityPair(v, R.id.suggested_values_layout, View.GONE, R.id.uva_result_container, View.VISIBLE);
		((CustomFontTextView) v.findViewById(R.id.quotation_index_value_text_view)).setText(MoneyFormat.formatAmount(Double.parseDouble(mUVAQuotationIndex)));
		String ratio = FixedTermUtils.computeRatio(mUVAQuotationIndex, getAmount());
		((CustomFontTextView) v.findViewById(R.id.uva_equivalent_value_text_view)).setText(MoneyFormat.formatAmount(Double.parseDouble(ratio)));
	}

	public static void loadUvaQuotationIndex(FixedTermFragment fragment, JsonObject response) {
		try {
			// Reads loanFixedTerm.equivalentCapital from the response; on any failure the previous
			// index is kept.
			fragment.mUVAQuotationIndex = (String) JsonUtils.getByPath("loanFixedTerm.equivalentCapital", response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


    /**
     * Fills the result panel from mSubproductRangeTerm, mSuggestedValues and the selected type,
     * then loads the debit accounts and wires the submit button; requestRangeTerm's callback must
     * have stored both fields first.
     */
    public static void bindFixedTermResults(FixedTermFragment fragment, View view) {
        ((CustomFontTextView) view.findViewById(R.id.result_rate_text_view)).setText(fragment.getString(R.string.rubik_format_fixed_term_rate, MoneyFormat.formatAmount(Double.parseDouble(fragment.mSubproductRangeTerm.subproductRangeAmount.rateValue))));
        CustomFontTextView resultInterestTextView = view.findViewById(R.id.result_interest_text_view);
        // An empty interest string is shown as 0. Special-bank types show the bare formatted
        // amount, while other types get the currency, a space, then the amount.
        String amount = MoneyFormat.formatAmount(Double.parseDouble(!TextUtils.isEmpty(fragment.mSubproductRangeTerm.subproductRangeAmount.insterestRate) ? fragment.mSubproductRangeTerm.subproductRangeAmount.insterestRate : "0"));
        String formatted = CommonHelpers.appendThreeStringsAndGet(new StringBuilder(), ((FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem()).currency, " ", amount);
        if (FixedTermUtils.isSpecialBank((FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem())) {
            resultInterestTextView.setText(amount);
        } else {
            resultInterestTextView.setText(formatted);
        }
        String currency = ((FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem()).currency;
        // Special-bank types show the UVA view; other types show the suggested values and hide the
        // UVA view. UVA pre-cancelled types also show the notice and the UVA view.
        if (FixedTermUtils.isSpecialBank((FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem())) {
            fragment.showUvaResult(view);
        } else {
            CommonHelpers.setVisibilityPair(view, R.id.suggested_values_layout, View.VISIBLE, R.id.uva_result_container, View.GONE);
        }
        if (FixedTermUtils.isUvaPreCancelled((FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem())) {
            view.findViewById(R.id.uva_product_notice).setVisibility(View.VISIBLE);
            fragment.showUvaResult(view);
        } else {
            view.findViewById(R.id.uva_product_notice).setVisibility(View.GONE);
        }
        RecyclerView suggestedValuesList = view.findViewById(R.id.suggested_values_list);
        suggestedValuesList.setAdapter(new SuggestedValueAdapter(fragment.mSuggestedValues, currency));
        // An empty list hides the suggested-values block even if it was just made visible above.
        if (fragment.mSuggestedValues.isEmpty()) {
            view.findViewById(R.id.suggested_values_layout).setVisibility(View.GONE);
        }
        suggestedValuesList.setLayoutManager(new ScrollLinearLayoutManager(fragment.getContext()));
        // The divider is added only once, so binding again does not stack decorations.
        if (suggestedValuesList.getItemDecorationCount() == 0) {
            suggestedValuesList.addItemDecoration(new DividerItemDecoration(fragment.getContext(), 0, 0));
        }
        view.findViewById(R.id.result_container).setVisibility(View.VISIBLE);
        fragment.mDebitAccountsSpinner = view.findViewById(R.id.debit_accounts_spinner);
        FixedTermTypeItem selectedItem = (FixedTermTypeItem) fragment.mFixedTermTypesSpinner.getSelectedItem();
        String amount2 = fragment.getAmount();
        List<AccountItem> accounts = (ArrayList<AccountItem>) MacroUtils.getDebitAccounts("RF-06-13");
        ArrayList<AccountItem> filteredAccounts = new ArrayList<>();
        Iterator<AccountItem> it = accounts.iterator();
        while (it.hasNext()) {
            AccountItem account = it.next();
            // Keeps accounts in the deposit's currency whose overdraftAmount covers the amount,
            // and drops only those that are both CURRENT_ACCOUNT and CURRENT_ACCOUNT_5. Example:
            // with an amount of 1000, an overdraft of 800 excludes the account and an overdraft of
            // 1000 keeps it.
            if (account.currencyMnemonic.equals(selectedItem.currencyMnemonic) && Double.parseDouble(account.overdraftAmount) >= Double.parseDouble(amount2) && (!"CURRENT_ACCOUNT".equals(account.productMnemonic) || !"CURRENT_ACCOUNT_5".equals(account.subProductMnemonic))) {
                filteredAccounts.add(account);
            }
        }
        ArrayAdapter<AccountItem> debitAccountsAdapter = new ArrayAdapter<>(fragment.getContext(), android.R.layout.simple_spinner_item, filteredAccounts);
        // With no matching account a notice is shown, and the spinner still gets the empty
        // adapter.
        if (filteredAccounts.isEmpty()) {
            view.findViewById(R.id.no_accounts_result_text_view).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.no_accounts_result_text_view).setVisibility(View.GONE);
        }
        debitAccountsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fragment.mDebitAccountsSpinner.setAdapter(debitAccountsAdapter);
        // The selection is reset to the first entry on every bind.
        fragment.mDebitAccountsSpinner.setSelection(0);
        Button submitButton = view.findViewById(R.id.submit_button);
        // Each bind replaces the submit listener, which captures this fragment and this button.
        submitButton.setOnClickListener((Clicked) -> {
            onSubmitClick(fragment, submitButton, Clicked);
        });
    }

    @SuppressLint("InflateParams")
	public final void showConfirmDialog(MacroAppCompatActivity.ResultCallback2<Object> resultListener) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.rf_06_13_not_available_dialog, null);
		CustomFontTextView textViewMessage = view.findViewById(R.id.nad_message_text_view);
		textViewMessage.setText(getString(R.string.rf_06_13_not_available_days_dialog_message));

		new AlertDialog.Builder(getContext()).setView(view).setCancelable(false)
				.setPositiveButton(R.string.continuar, (dialog, id) -> {
					dialog.dismiss();
					resultListener.onResult(null);
				})
				.setNegativeButton(R.string.cancelar, (dialog, id) -> {
					dialog.dismiss();
				}).show();
	}

	/**
	 * Contract the host activity must fulfil; the callback passed to onFixedTermSubmit re-enables
	 * the submit button when invoked.
	 */
	public interface FixedTermListener {
		void onCancel();

		void onFixedTermSubmit(MacroAppCompatActivity.ResultCallback2<Object> callBack, AccountItem account, FixedTermTypeItem type, String amount, String period, String uvaQuotationIndex);
	}
}
