/*
 * Collects how much of a fund to redeem for the selected account, either as a money amount or as a
 * number of shares, checks it against the fund's holding and then runs the redemption request. The
 * fund and account come in as fragment arguments in onCreate, and the host activity must implement
 * the rescue listener or onAttach throws. A tap on continue goes through validateAmount and
 * confirmRescue, which sets mTotalRescueSel and calls RescueStep2Callback; onRescueConfirmed then
 * starts executeRescue. The receipt handler builds a TOTAL or PARTIAL RescueType and passes it,
 * with the entered text and the mode flag, to the listener.
 */
package ar.bramevan.custom.fci;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.widget.CustomFontButton;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.ConfigManager3;
import unnamed.ReceiptCallback;
import unnamed.FciFlows;
import unnamed.CommonHelpers;
import unnamed.RescueStep2Callback;
import unnamed.ContentStateFragment;
import unnamed.MoneyFormat;
import unnamed.ProgressDialogManager;
import unnamed.JsonObject;
import unnamed.BanelcoSessionHelper;

public class RescueStep2Fragment extends ContentStateFragment {
    /**
     * Argument key for the AccountItem read in onCreate and later turned into an Account for the
     * request.
     */
    public static final String ACCOUNT_SEL = "accountSel";
    /**
     * Argument key for the Fund whose holding bounds the entered value and whose mutualFund is
     * filled in executeRescue.
     */
    public static final String FUND = "fund";
    @BindView(R.id.customAmountLayoutCuotas)
    public CustomTextInputLayout fciAmountCuotapartista;
    @BindView(R.id.radioRescueMountToRescate)
    public RadioButton radiobuttonRescueAmount;
    @BindView(R.id.radioRescueCountToRescate)
    public RadioButton radiobuttonRescueCountToRescue;
    @BindView(R.id.btnTyc2)
    public CustomFontTextView tyc2;
    @BindView(R.id.btnContinue2)
    public CustomFontButton btnContinue2;
    @BindView(R.id.accept_check_partial)
    public CheckBox accept_check_partial;
    /**
     * Set in onAttach and cleared in onDetach, so the receipt handler checks it for null before
     * reporting.
     */
    public RescueFragment.OnRescueFragmentInteractionListener mListener;
    /**
     * Raw text of the input, refreshed on focus and in validateAmount, then parsed in
     * confirmRescue and passed to the listener as typed.
     */
    public String mAmountToRescue;
    /**
     * True for a money amount, false for a share count; it picks the length limits, the error
     * messages and which fund value the input is compared against.
     */
    public boolean mByAmount = true;
    public AccountItem mAccountSel;
    /**
     * Written by confirmRescue before the callback runs and read when the receipt arrives to
     * choose TOTAL or PARTIAL.
     */
    public boolean mTotalRescueSel;
    public Fund mFund;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RescueFragment.OnRescueFragmentInteractionListener) {
            mListener = (RescueFragment.OnRescueFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnRescueFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null; validateAmount reads mFund inside its try
        // block, so a missing fund there just fails validation.
        if (getArguments() != null) {
            mFund = getArguments().getParcelable(FUND);
            mAccountSel = getArguments().getParcelable(ACCOUNT_SEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fci_fragment_fci_rescue2a, container, false);
        // Binding has to come first because every view field used by the listeners below is filled
        // by the generated binding.
        ButterKnife.bind(this, view);
        // Amount mode is the default, so start with the money length limits
        fciAmountCuotapartista.setIntegerMaxLength(getResources().getInteger(R.integer.max_integer_money));
        fciAmountCuotapartista.setDecimalMaxLength(getResources().getInteger(R.integer.max_float_money));

        radiobuttonRescueAmount.setOnClickListener(v -> selectAmountMode());
        radiobuttonRescueCountToRescue.setOnClickListener(v -> selectCountMode());
        // The terms text is read from the shared configuration by its two keys and shown without a
        // header; nothing is shown when there is no fragment manager.
        tyc2.setOnClickListener(v -> {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String text = (String) configManager.getValue(configManager.getEntry("wf.SMT-654", "RF-81-00"));
            DialogFragment newFragment = TyCDialogFragment.newInstanceWithoutHeader(text, "fci-rescate", true, true, null);
            if (getFragmentManager() != null) {
                newFragment.show(getFragmentManager(), "TYC");
            }
        });

        // Checking the box runs the full check before enabling, while unchecking disables at once;
        // together with onRescueConfirmed these are the only places that disable the button.
        accept_check_partial.setOnClickListener(v -> {
            if (accept_check_partial.isChecked()) {
                updateContinueButton();
            } else {
                btnContinue2.setEnabled(false);
            }
        });

        // Losing focus runs full validation, which can put an error on the field; gaining focus
        // only records the current text.
        fciAmountCuotapartista.setOnFocusChangeListener((focusView, hasFocus) -> {
            if (!hasFocus) {
                updateContinueButton();
            } else if (fciAmountCuotapartista.getEditText() != null) {
                mAmountToRescue = CommonHelpers.getEditTextValue(fciAmountCuotapartista);
            }
        });

        btnContinue2.setOnClickListener(v -> {
            confirmRescue();
        });

        return view;
    }

    /**
     * Switching mode clears the typed value and any error, since an amount and a share count are
     * not comparable, and restores the money limits.
     */
    private void selectAmountMode() {
        if (fciAmountCuotapartista.getEditText() != null) {
            fciAmountCuotapartista.getEditText().setHint(getString(R.string.glb_informar_monto));
            CommonHelpers.resetInput(fciAmountCuotapartista);
            fciAmountCuotapartista.setIntegerMaxLength(getResources().getInteger(R.integer.max_integer_money));
            fciAmountCuotapartista.setDecimalMaxLength(getResources().getInteger(R.integer.max_float_money));
            fciAmountCuotapartista.setError(null);
        }
        mByAmount = true;
        radiobuttonRescueAmount.setChecked(true);
        radiobuttonRescueCountToRescue.setChecked(false);
    }

    private void selectCountMode() {
        if (fciAmountCuotapartista.getEditText() != null) {
            fciAmountCuotapartista.getEditText().setHint(R.string.glb_informar_cantidad);
            CommonHelpers.resetInput(fciAmountCuotapartista);
            fciAmountCuotapartista.setIntegerMaxLength(getResources().getInteger(R.integer.max_integer_money));
            // Share counts get the longer decimal limit while the integer part keeps the money
            // limit.
            fciAmountCuotapartista.setDecimalMaxLength(getResources().getInteger(R.integer.max_float_to_five_amount));
            fciAmountCuotapartista.setError(null);
            mByAmount = false;
            radiobuttonRescueAmount.setChecked(false);
            radiobuttonRescueCountToRescue.setChecked(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener here is why the receipt handler guards against null.
        mListener = null;
    }

    /**
     * Returns true only when the text is non-empty, parses, is not zero and does not exceed the
     * holding for the current mode; each of these failures sets its own error. When the input has
     * no EditText nothing is checked and the result is true.
     */
    public final boolean validateAmount() {
        boolean isOk = true;
        if (fciAmountCuotapartista.getEditText() != null) {
            mAmountToRescue = CommonHelpers.getEditTextValue(fciAmountCuotapartista);
            if (TextUtils.isEmpty(mAmountToRescue)) {
                fciAmountCuotapartista.setError(getString(R.string.fci_error_not_input_amount_rescue));
                isOk = false;
            } else {
                try {
                    double amount = Double.parseDouble(mAmountToRescue);
                    if (mByAmount) {
                        if (amount == 0) {
                            fciAmountCuotapartista.setError(getString(R.string.fci_error_not_invalid_amount_rescue));
                            isOk = false;
                        } else {
                            // The valuation is formatted and then normalized back to parseable
                            // text before comparing; if it normalizes to 1200.00, typing 1500 gets
                            // the bigger-than error while 1200 passes.
                            String strInitial = MoneyFormat.formatStringAmount(mFund.fairShareValuation);
                            String strAmount = MoneyFormat.normalizeAmount(strInitial);
                            double amountOriginal = Double.parseDouble(strAmount);
                            if (amount > amountOriginal) {
                                fciAmountCuotapartista.setError(getString(R.string.fci_error_amount_rescue_bigger));
                                isOk = false;
                            }
                        }
                    } else {
                        if (amount == 0) {
                            fciAmountCuotapartista.setError(getString(R.string.fci_error_not_invalid_cuotas_rescue));
                            isOk = false;
                        } else {
                            // Share mode compares against fairShareAmount as the share formatter
                            // renders it; a holding normalizing to 10.5 rejects 11 and accepts
                            // 10.5.
                            String strInitial = FciFlows.formatShareValue(mFund.fairShareAmount);
                            String strAmount = MoneyFormat.normalizeAmount(strInitial);
                            double amountOriginal = Double.parseDouble(strAmount);
                            if (amount > amountOriginal) {
                                fciAmountCuotapartista.setError(getString(R.string.fci_error_cuotas_rescue_bigger));
                                isOk = false;
                            }
                        }
                    }

                } catch (Exception ex) {
                    // Any parse or formatting failure, including a null fund, ends as invalid
                    // without setting a field error, so an earlier error stays shown.
                    ex.printStackTrace();
                    isOk = false;
                }
            }
        }
        // Clearing only on success keeps the latest specific error visible after a failed check.
        if (isOk) {
            fciAmountCuotapartista.setError(null);
        }
        return isOk;
    }

    /**
     * Decides whether the validated value equals the whole holding and reports through the
     * callback: true at once for a partial rescue, or the user's answer from a non-cancelable
     * dialog for a total one.
     */
    private void confirmRescue() {
        if (validateAmount()) {
            final MacroAppCompatActivity.ResultCallback2<Boolean> callback = new RescueStep2Callback(RescueStep2Fragment.this);
            boolean isTotalRescue = false;
            try {
                double val = Double.parseDouble(mAmountToRescue);
                if (mByAmount) {
                    // Both values go through formatAmount before comparing, so a total means they
                    // format identically, not that the doubles are equal.
                    String strTotalAmount = MoneyFormat.formatAmount(Double.parseDouble(mFund.fairShareValuation));
                    String strTotalRescue = MoneyFormat.formatAmount(val);
                    if (strTotalRescue.equals(strTotalAmount)) {
                        isTotalRescue = true;
                    }
                } else {
                    // Share mode runs the raw input text and the holding through the same share
                    // formatter before comparing.
                    String strTotalRescue = FciFlows.formatShareValue(mAmountToRescue);
                    String strMaxRescue = FciFlows.formatShareValue(mFund.fairShareAmount);
                    if (strTotalRescue.equals(strMaxRescue)) {
                        isTotalRescue = true;
                    }
                }
            } catch (Exception e) {
                // A failure here leaves isTotalRescue false, so the flow goes on as a partial
                // rescue.
                e.printStackTrace();
            }
            if (isTotalRescue) {
                // Without an activity no dialog appears and the callback is not called.
                if (getActivity() != null) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage(getString(R.string.fci_dialog_rescue_total))
                            .setCancelable(false)
                            .setPositiveButton(R.string.fci_dialog_accept, (dialogInterface, which) -> {
                                // Si - call back
                                dialogInterface.dismiss();
                                // Set before the callback so the receipt handler sees the user's
                                // choice.
                                mTotalRescueSel = true;
                                callback.onResult(true);
                            })
                            .setNegativeButton(R.string.glb_cancelar, (dialogInterface, which) -> {
                                // No - call back
                                dialogInterface.dismiss();
                                mTotalRescueSel = false;
                                callback.onResult(false);
                            })
                            .show();
                }
            } else {
                mTotalRescueSel = false;
                callback.onResult(true);
            }
        }
    }

    @Override
    public void loadContent() {
        // NOP
    }

    /**
     * False leaves the button and state as they are; on true the button is disabled first so
     * another tap cannot start a second request.
     */
    public void onRescueConfirmed(Boolean isConfirmed) {
        if (isConfirmed) {
            btnContinue2.setEnabled(false);
            executeRescue();
        }
    }
    /**
     * Requires the fund to be within operating hours and a matching mutual fund in the session
     * list; the request runs under a progress dialog, and the button is re-enabled 2000 ms after
     * an error, a receipt or the after-hours message.
     */
    public final void executeRescue() {
        if (FciFlows.isWithinOperatingHours(mFund)) {
            final MutualFund mutualFund = FciFlows.findMutualFundFor(BanelcoSessionHelper.getMutualFunds(), mFund);
            if (mutualFund != null) {
                // The matched mutual fund is stored on the fund before the request, which also
                // receives it as its own argument.
                mFund.mutualFund = mutualFund;
                Account acct = mAccountSel.toAccount();
                // Whether the account counts as new is decided from the mutual fund and the
                // account's operationId.
                boolean isNewAccount = FciFlows.isNewAccount(mutualFund, mAccountSel.operationId);
                ProgressDialogManager.getInstance().showDialog(getContext());
                FciFlows.fetchFundProcess(acct, mFund, mFund.mutualFund, isNewAccount,
                        new ReceiptCallback() {
                            @Override
                            public void onError(JsonObject response) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                RescueStep2Fragment.this.showFailure(response);
                                FciFlows.enableButtonDelayed(btnContinue2, 2000);
                            }

                            @Override
                            public void onReceiptReady(JsonObject response) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                RescueType rescueType;
                                // The type is built here from mTotalRescueSel, with fixed
                                // descriptions for each case.
                                if (mTotalRescueSel) {
                                    rescueType = new RescueType();
                                    rescueType.setMnemonic("TOTAL");
                                    rescueType.setShortDesc("Rescate Total");
                                    rescueType.setLongDesc("Rescate Total");
                                } else {
                                    rescueType = new RescueType();
                                    rescueType.setMnemonic("PARTIAL");
                                    rescueType.setShortDesc("Rescate Parcial");
                                    rescueType.setLongDesc("Rescate Parcial");
                                }
                                if (mListener != null) {
                                    // The listener gets the raw entered text plus mByAmount, so it
                                    // must read the value as money or shares from that flag.
                                    mListener.onRescueTypeSelected(rescueType, mAccountSel, mAmountToRescue, mByAmount);
                                }
                                FciFlows.enableButtonDelayed(btnContinue2, 2000);
                            }
                        });
            }
        } else {
            // The after-hours message and the delayed re-enable both happen only when an activity
            // is present.
            if (getActivity() != null) {
                ((MacroAppCompatActivity) getActivity()).showErrorMessage(getString(R.string.error_after_hours_operations), false);
                FciFlows.enableButtonDelayed(btnContinue2, 2000);
            }
        }
    }

    /**
     * Enables continue when a mode is selected, the value validates and the terms box is checked;
     * it never disables, so a failing check leaves the button as it was.
     */
    public final void updateContinueButton() {
        boolean areElementsValid = true;

        // Later checks are skipped once an earlier one fails
        if (!(radiobuttonRescueCountToRescue.isChecked() || radiobuttonRescueAmount.isChecked())) {
            areElementsValid = false;
        } else if (!validateAmount()) {
            areElementsValid = false;
        } else if (!accept_check_partial.isChecked()) {
            areElementsValid = false;
        }

        if (areElementsValid) {
            btnContinue2.setEnabled(true);
        }
    }
}
