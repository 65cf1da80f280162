/*
 * Drives an e-check emission form inside a Fragment by observing view-model LiveData and turning
 * user input into an EmitCheckFormData request. onCreateView builds the dialogs, binding and view
 * model, then registers observers. An AccountsState fills the spinners and wires the buttons, and
 * the continue button runs submitForm, then buildFormData, then viewModel.emitCheck. ControlState
 * updates set emissionControl and availableEcheck, which validation and the check-count spinner
 * read later. Spinner positions map to the shared static lists at index position minus one because
 * position 0 is always a placeholder, and each reference row is stored as four consecutive child
 * views.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.custom.echeck.ui.emit_check.BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * refresh and onToggled only forward to the view model; all other behaviour comes from the
 * LiveData observers registered in onCreateView.
 */
public class EmitCheckFragment extends Fragment implements Refreshable2, BooleanCallback2 {

    /**
     * These three lists are static, so every instance shares them; buildFormData and the
     * check-type listener index them with spinner position minus one, which only lines up because
     * the spinners are filled from the same AccountsState lists.
     */
    public static List<BSEnum> checkTypes = new ArrayList<>();
    public static List<BSEnum> conceptTypes = new ArrayList<>();
    public static List<BSEnum> caracterTypes = new ArrayList<>();
    /**
     * Caps the reference rows; hasReferenceRoom compares against this times four views, so 5 rows
     * means 20 child views.
     */
    public static final int MAX_REFERENCES = 5;
    public static final String ACCOUNTS_KEY = "accounts";

    public static final String ENUM_TYPE_CHECK = "checkType";
    public static final String ENUM_TYPE_CHARACTER = "CharacterType";
    public static final String ENUM_REASON_SENT_CHECK = "eCheckReasonSent";
    /**
     * Fixed list of beneficiary id types; spinner positions 1 to 3 map to indices 0 to 2 here, and
     * Arrays.asList gives a fixed-size list.
     */
    public static List<BSEnum> beneficiaryIdTypes = Arrays.asList(BSEnum.create("CUIT", "CUIT"),
            BSEnum.create("CUIL", "CUIL"),BSEnum.create("CDI", "CDI"));
    /**
     * Options for the multi-check count; spinner position 1 maps to "2" and position 9 to "10",
     * and buildFormData divides the amount by the chosen value.
     */
    public static List<String> cantOptionsChecks = Arrays.asList("2","3","4","5","6","7","8","9","10");

    public EmitCheckViewModel viewModel;
    public ChequeFormBinding binding;
    /**
     * Set to false after the first AccountsState so the static lists are copied once per fragment
     * instance.
     */
    public boolean firstLoad = true;
    /**
     * True whenever the last control state had issue control enabled; buildFormData then rejects
     * the account when availableEcheck is below 1, and setupCantChequesAdapter passes
     * availableEcheck instead of 10.
     */
    public boolean emissionControl;
    /**
     * Parsed from the control state in handleControlState; stays 0 until a control state arrives.
     */
    public int availableEcheck;
    /**
     * Cached from the view model; buildFormData compares it numerically against the entered
     * amount.
     */
    public String amountAvailable;
    /**
     * Boxed so the LiveData value can be stored as-is; it is read through Boolean.TRUE.equals, so
     * a null value counts as false.
     */
    public Boolean amountControlAvailable = false;


    public ConfirmDialogHelper.ConfirmDialog confirmDialog;
    public ErrorDialogHelper.ErrorDialogPresenter errorDialog;

    /**
     * Dispatches on the concrete ECheckEmitState subclass; every state except EmptyState first
     * dismisses the progress dialog shown while loading.
     */
    public Observer<ECheckEmitState> depositStepObserver = (ECheckEmitState model) -> {

        if (model instanceof ECheckEmitState.EmptyState) {

            ProgressDialogManager.getInstance().showDialog(getContext());
            // Removing the listener while loading means the continue button does nothing until the
            // next AccountsState sets a new listener.
            binding.continuarBtn.setOnClickListener(null);

        } else if (model instanceof ECheckEmitState.ErrorState) {

            ProgressDialogManager.getInstance().dismissDialog();

            ECheckEmitState.ErrorState errorState = (ECheckEmitState.ErrorState) model;
            errorDialog.showError(getContext(), errorState.getError());

        } else if (model instanceof ECheckEmitState.AccountsState) {

            ProgressDialogManager.getInstance().dismissDialog();

            ECheckEmitState.AccountsState accountsState = (ECheckEmitState.AccountsState) model;

            // fillSpinner returns early once a spinner has an adapter, so a repeated AccountsState
            // keeps the first items and the user's selections.
            fillSpinner(binding.cuentaSpinner, accountsState.getAccountIds());

            fillSpinnerFromEnums(binding.beneficiaryIdtypeSpinner, beneficiaryIdTypes);

            fillSpinnerFromEnums(binding.tipoChequeSpinner, accountsState.getCheckTypes());

            fillSpinnerFromEnums(binding.conceptoSpinner, accountsState.getReasons());

            fillSpinnerFromEnums(binding.caracterSpinner, accountsState.getCharacters());

            // Copied only once, matching fillSpinner filling each spinner only once, so positions
            // and list indices stay aligned.
            if (firstLoad) {
                checkTypes = accountsState.getCheckTypes();
                conceptTypes = accountsState.getReasons();
                caracterTypes = accountsState.getCharacters();
                firstLoad = false;
            }

            // INVISIBLE rather than GONE keeps the button's space in the layout once five
            // references exist.
            binding.agregarBtn.setVisibility(hasReferenceRoom() ? View.VISIBLE : View.INVISIBLE);
            binding.agregarBtn.setOnClickListener(v -> addReferenceFields());

            setupTipoChequeListener();

            // The account listener gets this AccountsState so it can act on the selected account.
            binding.cuentaSpinner.setOnItemSelectedListener(new AccountSpinnerListener(this, accountsState));

            binding.fechaPagoButton.setOnClickListener(v -> showDatePicker());

            // The listener captures this AccountsState; buildFormData reads its account list by
            // the account spinner position.
            binding.continuarBtn.setOnClickListener(v -> submitForm(accountsState));

        } else if (model instanceof ECheckEmitState.ParamsState) {

            ProgressDialogManager.getInstance().dismissDialog();

            ECheckEmitState.ParamsState paramsState = (ECheckEmitState.ParamsState) model;

            // ParamsState shows a confirmation dialog with the parameters returned by the view
            // model.
            confirmDialog.show(paramsState.getParams());

        } else if (model instanceof ECheckEmitState.BooleanState) {

            ProgressDialogManager.getInstance().dismissDialog();

            ECheckEmitState.BooleanState booleanState = (ECheckEmitState.BooleanState) model;

            // On success, the result screen replaces the container, with a different title when
            // multicheque is on; on failure, the hosting activity is finished.
            if (booleanState.isValid()) {

                String title = getString(R.string.deposit_success_title);

                if (binding.multichequeSwitch.isChecked()) {
                    title = getString(R.string.echeck_received_email);
                }
                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.webview_container, ResultFragment.newInstance(title, getString(R.string.ir_a_cheques_electronicos)))
                        .commit();

            } else {

                getActivity().finish();
            }
        }
    };

    /**
     * Available control states are applied through handleControlState; on Failure a retry error is
     * shown and the account spinner goes back to the placeholder at position 0.
     */
    public Observer<ControlState> controlObserver = controlState -> {

        if(controlState instanceof ControlState.Available){
            ControlState.Available controlAvailable = (ControlState.Available) controlState;
            handleControlState(controlAvailable);

        }else if(controlState instanceof ControlState.Failure){
            CMMError error = CommonHelpers.buildCMMError(R.string.retryMessgge);
            errorDialog.showError(getContext(), error);
            binding.cuentaSpinner.setSelection(0, false);
        }

    };

    @Override
    public void refresh() {
        // Delegates reloading to the view model, whose new emit state then reaches
        // depositStepObserver.
        viewModel.refresh();
    }

    @Override
    public void onToggled(boolean value) {

        // Passes the toggle value straight to the view model.
        viewModel.onToggled(value);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialogs and the binding are created before the observers are registered, because
        // every observer callback uses them.
        errorDialog = new ErrorDialogHelper.ErrorDialogPresenter(this);
        confirmDialog = new ConfirmDialogHelper.ConfirmDialog(this);

        binding = (ChequeFormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_emit_check, container, false);

        // The view model is scoped to this fragment and built through AccountsViewModelFactory;
        // observers use the view lifecycle owner so they stop when the view is destroyed.
        viewModel = ViewModelProviders.of(this, new AccountsViewModelFactory(this)).get(EmitCheckViewModel.class);

        viewModel.emitStepLD.observe(getViewLifecycleOwner(), depositStepObserver);

        // These two cached values feed the amount-limit check in buildFormData.
        viewModel.amountAvailable.observe(getViewLifecycleOwner(), value -> amountAvailable = value);
        viewModel.amountControlAvailable.observe(getViewLifecycleOwner(), value -> amountControlAvailable = value);

        viewModel.controls.observe(getViewLifecycleOwner(), controlObserver);

        binding.infoTip.setOnClickListener(v -> showInfoDialog(false, getString(R.string.echeck_info_tip_title),
                getString(R.string.echeck_info_tip_body)));
        // Turning multicheque on shows the count row; buildFormData only requires a count when the
        // switch is checked.
        binding.multichequeSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if(isChecked){
                binding.linearCantCheques.setVisibility(View.VISIBLE);
            }else{
                binding.linearCantCheques.setVisibility(View.GONE);
            }
        });
        // The filter limits decimal places while typing, and the watcher flags amounts above
        // 999999999 after each change.
        binding.etImporte.setFilters(new InputFilter[]{ new AmountInputFilter()});
        binding.etImporte.addTextChangedListener(new AmountTextWatcher());

        return binding.getRoot();
    }

    /**
     * When the selected check type has no date choice, the payment date is set to today; position
     * 0 is the placeholder and is passed to isCheckDateEnabled as null.
     */
    public final void setupTipoChequeListener() {
        binding.tipoChequeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BSEnum checkType = null;
                if (position >= 1) {
                    // Position minus one skips the placeholder, for example position 2 reads
                    // checkTypes index 1.
                    checkType = checkTypes.get(position-1);
                }

                // a common check is paid today
                if (!viewModel.isCheckDateEnabled(checkType)) {
                    // The Calendar is set to the current moment, and its year, zero-based month
                    // and day are passed to setDateText.
                    Calendar calendar = Calendar.getInstance();
                    Date now = new Date();
                    calendar.setTime(now);
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    setDateText(binding.fechaPagoText.getEditText(), year, month, day);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens the date picker only when the selected check type allows a date; it starts on the date
     * already in the field if CommonHelpers can parse it, otherwise on today.
     */
    private void showDatePicker() {
        int checkTypePos = binding.tipoChequeSpinner.getSelectedItemPosition();
        BSEnum checkType = null;
        if (checkTypePos >= 1) {
            checkType = checkTypes.get(checkTypePos-1);
        }

        if (viewModel.isCheckDateEnabled(checkType)) {
            EditText etPaymentDate = binding.fechaPagoText.getEditText();
            // The picker's callback writes the chosen date back into the same payment-date field.
            DatePickerDialog.OnDateSetListener callback =

                    (DatePicker datePicker, int year, int month, int day) -> setDateText(etPaymentDate, year, month, day);

            Calendar calendar = Calendar.getInstance();
            Date paymentDate = CommonHelpers.parseEditTextDate(etPaymentDate);
            if (paymentDate != null) {
                calendar.setTime(paymentDate);
            }

            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerFragment.newInstance(callback, year, month, day).show(getFragmentManager(), "datePicker");
        }
    }

    /**
     * month is zero-based as in Calendar, so 0 becomes "01", 8 becomes "09" and 9 becomes "10";
     * day 5 becomes "05"; the resource string receives day, month and year in that order.
     */
    public final void setDateText(EditText text, int year, int month, int day) {
        String yearText = String.valueOf(year);
        String monthText = month < 9 ? "0" + (month + 1) : String.valueOf(month + 1);
        String dayText = day < 10 ? "0" + day : String.valueOf(day);
        text.setText(getString(R.string.field_payment_date_input_text, dayText, monthText, yearText));
    }

    public final void setSpinnerError(MaterialSpinner spinner, String error) {
        // buildFormData starts each message as "", so a field that passes validation clears its
        // spinner error here.
        if (error.isEmpty()) {
            spinner.setError(null);
        } else {
            spinner.setError(error);
        }
    }

    /**
     * Reads shortDesc through a cast to $AutoValue_BSEnum and keeps the collection's iteration
     * order, so spinner position p shows values element p minus one.
     */
    public final void fillSpinnerFromEnums(MaterialSpinner spinner, Collection<BSEnum> values){
        ArrayList<String> items = new ArrayList<>(values.size());
        for(BSEnum bsEnum: values){
            items.add((($AutoValue_BSEnum) bsEnum).shortDesc);
        }
        fillSpinner(spinner, items);
    }

    public final void fillSpinner(MaterialSpinner spinner, Collection<String> items) {
        // Returning early makes filling idempotent: later calls never replace items or reset the
        // selection.
        if (spinner.getAdapter() != null)
            return;

        // The placeholder is inserted into a copy, so the caller's collection is left unchanged
        // and every item moves up by one position.
        ArrayList<String> aux = new ArrayList<>(items);
        aux.add(0, getString(R.string.field_account_placeholder));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, aux);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0, false);
    }

    /**
     * Rebuilt on each control state that keeps the multicheque switch enabled; the third adapter
     * argument is availableEcheck under emission control, otherwise 10, which matches the largest
     * entry in cantOptionsChecks.
     */
    public final void setupCantChequesAdapter(){
        ArrayList<String> opt = new ArrayList<>(cantOptionsChecks);
        opt.add(0, getString(R.string.field_account_placeholder));

        ArrayAdapter<String> cAdapter;
        if (emissionControl){
            cAdapter = new DisabledItemSpinnerAdapter(getContext(), opt, availableEcheck);
        }else{
            cAdapter = new DisabledItemSpinnerAdapter(getContext(), opt, 10);
        }
        cAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.cantChequeSpinner.setAdapter(cAdapter);
    }

    public final void showForm(){
        binding.form.setVisibility(View.VISIBLE);
    }

    /**
     * Branches on issueControlAvailable, amountControlAvailable and availableEcheck, and each
     * branch sets emissionControl, the form visibility, the switch and the info text. Both numbers
     * are parsed first, so a non-numeric amount fails even in branches that never show it; any
     * exception leads to the same retry error as a Failure state.
     */
    public final void handleControlState(ControlState.Available controlAvailable){
        CharSequence info = "";
        try {
            double amount = Double.parseDouble(controlAvailable.amountAvailable);
            availableEcheck = Integer.parseInt(controlAvailable.availableEcheck);

            // With issue control on and no checks left, the form is hidden, and buildFormData then
            // sets only the account error because the other errors are applied only to a visible
            // form.
            if (controlAvailable.issueControlAvailable && availableEcheck <= 0){
                emissionControl = true;
                binding.cuentaSpinner.setError(AppUtils.fromHtmlCompat(getString(R.string.available_echeq_err_msg)));
                binding.form.setVisibility(View.GONE);
            }else if (controlAvailable.issueControlAvailable && !controlAvailable.amountControlAvailable) {
                emissionControl = true;
                showForm();
                binding.cuentaSpinner.setError(null);
                binding.maxEcheqMessage.setText(
                        AppUtils.fromHtmlCompat(getString(R.string.echeque_amount_message,controlAvailable.availableEcheck)));

                info = AppUtils.fromHtmlCompat(getString(R.string.echeque_amount_message,controlAvailable.availableEcheck));
                binding.cantChequeSpinner.setSelection(0);
                binding.multichequeSwitch.setChecked(false);
                // With exactly one check left, multicheque is disabled, since the smallest count
                // option is 2.
                if ( availableEcheck == 1){
                    binding.multichequeSwitch.setEnabled(false);
                }else{
                    binding.multichequeSwitch.setEnabled(true);
                    setupCantChequesAdapter();
                }

            } else if (!controlAvailable.issueControlAvailable && controlAvailable.amountControlAvailable) {
                emissionControl = false;
                binding.maxEcheqMessage.setText(
                        AppUtils.fromHtmlCompat(getString(R.string.echeque_available_message, MoneyFormat.formatAmount(amount))));
                info = AppUtils.fromHtmlCompat(getString(R.string.echeque_available_message, MoneyFormat.formatAmount(amount)));
                showForm();
                binding.multichequeSwitch.setEnabled(true);
                setupCantChequesAdapter();

            } else if (controlAvailable.issueControlAvailable && controlAvailable.amountControlAvailable) {
                emissionControl = true;
                showForm();
                binding.cuentaSpinner.setError(null);
                binding.maxEcheqMessage.setText(
                        AppUtils.fromHtmlCompat(getString(R.string.max_echeque_avaliable_message,controlAvailable.availableEcheck, MoneyFormat.formatAmount(amount))));
                info = AppUtils.fromHtmlCompat(getString(R.string.max_echeque_avaliable_message,controlAvailable.availableEcheck, MoneyFormat.formatAmount(amount)));
                binding.cantChequeSpinner.setSelection(0);
                binding.multichequeSwitch.setChecked(false);
                if ( availableEcheck == 1){
                    binding.multichequeSwitch.setEnabled(false);
                }else{
                    binding.multichequeSwitch.setEnabled(true);
                    setupCantChequesAdapter();
                }

            } else if (!controlAvailable.issueControlAvailable) {
                emissionControl = false;
                binding.maxEcheqTag.setVisibility(View.GONE);
                binding.infoAcount.setVisibility(View.GONE);
                showForm();
                binding.multichequeSwitch.setEnabled(true);
                setupCantChequesAdapter();
            }

            // The lambda needs an effectively final copy; info stays "" in the no-checks-left
            // branch and in the no-control branch.
            final CharSequence finalInfo = info;

            binding.infoAcount.setOnClickListener(v -> showInfoDialog(false,
                    getString(2131952133), String.valueOf(finalInfo)));

        } catch (Exception e) {

            CMMError error = CommonHelpers.buildCMMError(R.string.retryMessgge);
            errorDialog.showError(getContext(), error);
            binding.cuentaSpinner.setSelection(0, false);
        }
    }


    /**
     * Shows a non-cancelable dialog that can only be closed with its OK button, and optionally
     * finishes the activity then; nothing is shown if the activity is already finishing.
     */
    public final void showInfoDialog(boolean finishActivityOnDismissal, String title, String body){
        View customView = View.inflate(getActivity(), R.layout.dialog_info_echeck, null);
        ((CustomFontTextView) customView.findViewById(R.id.title_info)).setText(title);
        ((CustomFontTextView) customView.findViewById(R.id.body_info)).setText(body);

        if (!getActivity().isFinishing()) {
            new AlertDialog.Builder(getActivity())
                    .setView(customView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.ok, (dialogInterface, i)
                            -> {
                        dialogInterface.dismiss();
                        if(finishActivityOnDismissal)
                        getActivity().finish();
                    })
                    .show();
        }
    }

    /**
     * Appends one reference row as four views in fixed order: code label, code input, value label,
     * value input. collectReferences relies on this order when it reads children at offsets 1 and
     * 3.
     */
    private void addReferenceFields() {
        if (hasReferenceRoom()) {
            Context context = getContext();
            int textColor = ContextCompat.getColor(context, R.color.black_custom);
            int maxLenght = getResources().getInteger(R.integer.maxLenghtReference);

            TextView tvReferenceCode = new TextView(context);
            tvReferenceCode.setTextColor(textColor);
            tvReferenceCode.setText(R.string.field_reference_code);
            EditText etReferenceCode = new EditText(context);
            etReferenceCode.setMaxLines(1);
            etReferenceCode.setInputType(InputType.TYPE_CLASS_TEXT);
            // only text contained in the allowed pattern is accepted
            InputFilter filter = (CharSequence src, int start, int end, Spanned dst, int dstart, int  dend) -> {
                String pattern = getString(R.string.checkPattern);
                if (src != null && pattern.contains("" + src)) {
                    return null;
                }
                return "";
            };
            // Both inputs share the same length limit from resources and the same pattern filter
            // instance.
            etReferenceCode.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLenght), filter});
            TextInputLayout tivReferenceCode = new CustomTextInputLayout(context);
            tivReferenceCode.addView(etReferenceCode);

            TextView tvReferenceValue = new TextView(context);
            tvReferenceValue.setTextColor(textColor);
            tvReferenceValue.setText(R.string.field_reference_value);
            EditText etReferenceValue = new EditText(context);
            etReferenceValue.setMaxLines(1);
            etReferenceValue.setInputType(InputType.TYPE_CLASS_TEXT);
            etReferenceValue.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLenght),filter});
            TextInputLayout tivReferenceValue = new CustomTextInputLayout(context);
            tivReferenceValue.addView(etReferenceValue);

            binding.referenciasLayout.addView(tvReferenceCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.referenciasLayout.addView(tivReferenceCode, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.referenciasLayout.addView(tvReferenceValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.referenciasLayout.addView(tivReferenceValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // Recomputed after adding, so the button disappears once the fifth row is added.
            binding.agregarBtn.setVisibility(hasReferenceRoom() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    // each reference takes four views: code label, code field, value label, value field
    public final boolean hasReferenceRoom() {
        // With 20 children, which is five rows, this returns false and addReferenceFields adds
        // nothing.
        return binding.referenciasLayout.getChildCount() < (MAX_REFERENCES * 4);
    }

    /**
     * The button is disabled during emission to block repeat submissions; it is re-enabled either
     * in the emitCheck callback or right away on a validation error.
     */
    private void submitForm(ECheckEmitState.AccountsState accountsState) {
        try {
            binding.continuarBtn.setEnabled(false);

            EmitCheckFormData formData = buildFormData(accountsState);

            // Errors are cleared only after validation succeeds; on failure each field is set
            // explicitly from the exception's messages instead.
            clearFormErrors();

            viewModel.emitCheck(formData, success -> {
                binding.continuarBtn.setEnabled(true);
            });

        } catch (InvalidFormException e) {

            binding.continuarBtn.setEnabled(true);

            // The exception carries one message per field, where "" means that field passed.
            CheckFormValues values = (CheckFormValues) e.errors;

            CharSequence cuentaText = AppUtils.fromHtmlCompat(values.cuenta);

            if (cuentaText.toString().equals("")) {
                binding.cuentaSpinner.setError(null);
            } else {
                binding.cuentaSpinner.setError(cuentaText);
            }

            // Field errors other than the account are applied only while the form is shown, since
            // handleControlState may hide it.
            if (binding.form.getVisibility() == View.VISIBLE) {
                setSpinnerError(binding.beneficiaryIdtypeSpinner, values.beneficiaryIdType);
                binding.beneficiaryIdnumberText.setError(values.beneficiaryIdNumber);
                setSpinnerError(binding.tipoChequeSpinner, values.tipoCheque);
                setSpinnerError(binding.caracterSpinner, values.caracter);
                setSpinnerError(binding.conceptoSpinner, values.concepto);
                binding.importeText.setError(values.importe);
                binding.fechaPagoText.setError(values.fechaDePago);
                setSpinnerError(binding.cantChequeSpinner, values.cantidadCheques);
            }
        }
    }

    public final void clearFormErrors() {
        binding.cuentaSpinner.setError(null);
        if (binding.form.getVisibility() == View.VISIBLE) {
            binding.beneficiaryIdtypeSpinner.setError(null);
            binding.beneficiaryIdnumberText.setError(null);
            binding.tipoChequeSpinner.setError(null);
            binding.caracterSpinner.setError(null);
            binding.conceptoSpinner.setError(null);
            binding.importeText.setError(null);
            binding.fechaPagoText.setError(null);
            binding.cantChequeSpinner.setError(null);
        }
    }

    /**
     * Returns true for any string that Double.parseDouble accepts, and false only on
     * NumberFormatException.
     */
    private static boolean isParsableAmount(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Each builder field starts as "" and receives a message when its input is invalid. If any
     * message is non-empty, all messages are thrown together so every field updates at once.
     * Otherwise each spinner position minus one picks the matching list entry.
     */
    public final EmitCheckFormData buildFormData(ECheckEmitState.AccountsState accountsState) throws InvalidFormException {
        EmitCheckFormData formData;
        CheckFormValues.FormDataBuilder values = new CheckFormValues.FormDataBuilder();

        values.setCuenta("");
        values.setBeneficiaryIdType("");
        values.setBeneficiaryIdNumber("");
        values.setTipoCheque("");
        values.setCaracter("");
        values.setFechaDePago("");
        values.setImporte("");
        values.setConcepto("");
        values.setCantidadCheques("");

        int accountPos = binding.cuentaSpinner.getSelectedItemPosition();
        int benTypePos = binding.beneficiaryIdtypeSpinner.getSelectedItemPosition();
        final String benIdNumberText = CommonHelpers.getEditTextValue(binding.beneficiaryIdnumberText);
        int checkTypePos = binding.tipoChequeSpinner.getSelectedItemPosition();
        int chequeCharPos = binding.caracterSpinner.getSelectedItemPosition();

        int conceptPos = binding.conceptoSpinner.getSelectedItemPosition();
        int cantPos = binding.cantChequeSpinner.getSelectedItemPosition();
        // The comma becomes a dot before parsing, so "12,50" is read as 12.5 and sent as "12.50".
        final String amountText = CommonHelpers.getEditTextValue(binding.importeText).replace(",", ".");
        String paymentDateText = binding.fechaPagoText.getEditText().getText().toString();

        // Position 0 is the placeholder; the remaining-check rule applies only when a real account
        // is selected.
        if (accountPos < 1) {
            values.setCuenta(getString(R.string.field_account_input_error));
        } else if (emissionControl && availableEcheck < 1){
            values.setCuenta(getString(R.string.available_echeq_err_msg));
        }

        if (benTypePos < 1) {
            values.setBeneficiaryIdType(getString(R.string.field_ben_id_type_input_error));
        }

        if (benIdNumberText.isEmpty()) {
            values.setBeneficiaryIdNumber(getString(R.string.field_ben_id_number_input_error));
        }

        if (checkTypePos < 1) {
            values.setTipoCheque(getString(R.string.field_ben_id_number_input_error));
        }

        if (chequeCharPos < 1) {
            values.setCaracter(getString(R.string.field_ben_id_number_input_error));
        }

        if (conceptPos < 1) {
            values.setConcepto(getString(R.string.field_concept_err));
        }

        // The count is required only when multicheque is on; with the switch off, position 0 is
        // accepted.
        if (cantPos < 1 && binding.multichequeSwitch.isChecked()) {
            values.setCantidadCheques(getString(R.string.echeque_cant_con_err));
        }

        // Checked in order: empty, unparsable, zero, then the limits. The two limit checks both
        // run, so an amount over both the available amount and 999999999 ends with the max_amount
        // message.
        if (amountText.isEmpty()) {
            values.setImporte(getString(R.string.field_payment_date_input_error));

        } else if (!isParsableAmount(amountText)) {
            values.setImporte(getString(R.string.field_payment_date_input_error));

        } else if (Double.parseDouble(amountText) == 0) {
            values.setImporte(getString(R.string.field_amount_input_error));
        } else {
            // Applies only when amount control is on and a limit was received; for example,
            // available "5000" and amount "6000" produce the amount_available message.
            if (Boolean.TRUE.equals(amountControlAvailable) && !amountAvailable.isEmpty()
                    && Double.parseDouble(amountText) > Double.parseDouble(amountAvailable)) {
                values.setImporte(getString(R.string.amount_available));
            }
            if ( Double.parseDouble(amountText) > 999999999){
                values.setImporte(getString(R.string.max_amount));
            }
        }

        if (paymentDateText.isEmpty()) {
            values.setFechaDePago(getString(R.string.field_payment_date_input_error));
        }

        // dd/MM/yyyy becomes yyyyMMdd followed by the time and zone suffix
        String[] split = paymentDateText.split("/");
        // Text with fewer than three slash-separated parts yields an empty date string rather than
        // an exception.
        String paymentDate = split.length < 3 ? "" : split[2] + split[1] + split[0] + "000000000-0300";

        CheckFormValues formValues = values.build();

        // Any non-empty message means at least one field failed, so nothing is built.
        if (!(formValues.cuenta.isEmpty() && formValues.beneficiaryIdNumber.isEmpty()
                && formValues.beneficiaryIdType.isEmpty() && formValues.tipoCheque.isEmpty()
                && formValues.caracter.isEmpty() && formValues.fechaDePago.isEmpty()
                && formValues.importe.isEmpty() && formValues.concepto.isEmpty()
                && formValues.cantidadCheques.isEmpty())) {
            throw new InvalidFormException(formValues);
        }

        if(!binding.multichequeSwitch.isChecked()){
            // The AccountsState is cast to CheckFormData to reach its account list, and account
            // spinner position p reads index p minus one.
            formData = EmitCheckFormData.builder()
                    .setCuenta(((CheckFormData) accountsState).accounts.get(accountPos - 1))
                    .setBeneficiaryIdType(beneficiaryIdTypes.get(benTypePos - 1))
                    .setBeneficiaryIdNumber(benIdNumberText)
                    .setTipoCheque(checkTypes.get(checkTypePos-1))
                    .setCaracter(caracterTypes.get(chequeCharPos-1))
                    .setConcepto(conceptTypes.get(conceptPos - 1))
                    .setFechaDePago(paymentDate)
                    .setImporte(amountText)
                    .setReferencias(collectReferences())
                    .setImporteChequeElectronico(amountText)
                    .build();
        }else{
            // The per-check amount is the total divided by the chosen count, for example "1000"
            // over "4" gives 250 formatted by MoneyFormat; the total amount is still sent as
            // importe.
            final String cantidadCheques = cantOptionsChecks.get(cantPos-1);
            final String importeChequesElec = MoneyFormat.formatAmount(Double.parseDouble(amountText) / Double.parseDouble(cantidadCheques));

            formData = EmitCheckFormData.builder()
                    .setCuenta(((CheckFormData) accountsState).accounts.get(accountPos - 1))
                    .setBeneficiaryIdType(beneficiaryIdTypes.get(benTypePos - 1))
                    .setBeneficiaryIdNumber(benIdNumberText)
                    .setTipoCheque(checkTypes.get(checkTypePos-1))
                    .setCaracter(caracterTypes.get(chequeCharPos-1))
                    .setConcepto(conceptTypes.get(conceptPos - 1))
                    .setCantidadCheques(cantOptionsChecks.get(cantPos-1))
                    .setFechaDePago(paymentDate)
                    .setImporte(amountText)
                    .setReferencias(collectReferences())
                    .setImporteChequeElectronico(importeChequesElec)
                    .build();
        }

        return formData;
    }

    /**
     * Walks the reference rows four children at a time and reads the inputs at offsets 1 and 3. A
     * row is kept only if both its code and value are non-empty, so two rows where the second has
     * an empty value give one reference.
     */
    public final List<Reference> collectReferences() {
        LinkedList<Reference> references = new LinkedList<>();
        LinearLayout root = binding.referenciasLayout;

        for (int i = 0; i < root.getChildCount(); i += 4) {
            TextInputLayout codeLayout = (TextInputLayout) root.getChildAt(i + 1);
            TextInputLayout valueLayout = (TextInputLayout) root.getChildAt(i + 3);
            Reference reference = new Reference();
            reference.code = codeLayout.getEditText().getText().toString();
            reference.value = valueLayout.getEditText().getText().toString();

            if (!reference.code.isEmpty() && !reference.value.isEmpty())
                references.add(reference);
        }

        return references;
    }

    /**
     * Rejects every insertion once the field already holds more than 12 characters. Otherwise it
     * allows at most two digits after the decimal separator, and the integer part is left
     * unrestricted.
     */
    public class AmountInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (dest.length() > 12)
                return "";

            try {
                int selection = 0;
                if (source.equals(".") || source.equals(",")) {
                    // When a separator is typed, selection is the number of characters after the
                    // cursor, which would become decimals; for "12345" with the cursor after "1",
                    // that is 4, so the separator is rejected.
                    selection = dest.length() - dstart;
                } else {
                    int dot = dest.toString().indexOf(".");

                    // Either separator counts, with a dot taking precedence when both are present.
                    if (dot < 0)
                        dot = dest.toString().indexOf(",");

                    if (dot == -1)
                        return source;

                    // Typing at or before the separator only changes the integer part, so it is
                    // always allowed.
                    if (dstart <= dot)
                        return source;

                    // selection is the separator plus its current decimals: "12.5" gives 2, so a
                    // digit is allowed, while "12.50" gives 3, so it is rejected.
                    selection = dest.length() - dot;
                }

                // at most two decimal places
                if (selection > 2)
                    source = "";

            } catch (Exception e) {
            }

            return source;
        }
    }

    /**
     * Only afterTextChanged does work: after each edit it shows max_amount above 999999999 and
     * clears the error otherwise. Empty text and a lone "." are skipped, and text that fails to
     * parse, such as one containing a comma, leaves the current error as it is.
     */
    public class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        }

        @Override
        public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

        }

        @Override
        public void afterTextChanged(Editable paramEditable) {
            if (!paramEditable.toString().equals("") && !paramEditable.toString().equals(".")) {
                try {
                    if (Double.parseDouble(paramEditable.toString()) > 999999999) {
                        binding.importeText.setError(getString(R.string.max_amount));
                    } else {
                        binding.importeText.setError(null);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
    }
}
