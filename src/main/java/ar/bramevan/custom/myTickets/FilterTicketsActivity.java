/*
 * Runs a filter form for a movements query: the user picks a channel, an operation type, an
 * operation and a date range, plus an extra target for some operations (destination account, card,
 * loan or typed CBU), and the choices are sent through BankRequests.requestLogMovs. The spinners
 * cascade: onChannelSelected resets the later spinners and sends a
 * MassiveSelectTransactionTypeBankRequest, an operation-type choice requests operations, and an
 * operation choice may fetch account books or refresh card or loan products. Each adapter starts
 * with a prompt at position 0, so selections are kept as pos - 1 indices into mChannels,
 * mOperationTypes and mOperations. Boolean mode flags decide which extra field validateFields
 * checks. On success, descriptions and display dates go back to the caller in a result Intent and
 * the activity finishes.
 */
package ar.bramevan.custom.myTickets;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.custom.common.AccountBook;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.SelectTransactionBankRequest;
import unnamed.ConfigManager3;
import unnamed.DateUtils;
import unnamed.ReceiptCallback;
import unnamed.MassiveSelectTransactionTypeBankRequest;
import unnamed.CommonHelpers;
import unnamed.AppUtils2;
import unnamed.FilterSpinnerListener;
import unnamed.FilterTicketsCallback;
import unnamed.DestinationSelectedListener;
import unnamed.FilterTicketsCallback2;
import unnamed.LoanFilterCallback;
import unnamed.TicketFilterCallback;
import unnamed.ProgressDialogManager;
import unnamed.BankRequests;
import unnamed.MessageBuilder;
import unnamed.BSRequestManager;
import unnamed.JsonArray;
import unnamed.BankTransactionsTracker;
import unnamed.BankTransactionsTracker;
import unnamed.JsonObject;
import unnamed.DatePickerFragment;
import unnamed.AccountBooksSyncWrapper;
import unnamed.BanelcoSessionHelper;
import unnamed.AccountBookRequest;

public class FilterTicketsActivity extends MacroAppCompatActivity {

    /**
     * Config key suffix for this screen: onCreate, loadOperationTypes and populateDestinations
     * read their lists from ConfigManager3 under it.
     */
    public static final String FUNCTIONALITY = "RF-02-30";
    /**
     * Passed to buildMessage in onChannelSelected, loadOperationsByType and fetchAccountBooks.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.02.30@PR.58@DB-MB-BI";

    /**
     * Backing lists for the operation-type and operation spinners; adapter position p maps to
     * index p - 1 because of the prompt entry. mOperations is replaced from
     * BankRequests.getTransactionsBank() on every load and on every operation selection.
     */
    public List<TransactionBank> mOperationTypes, mOperations;
    public List<ChannelItem> mChannels;
    /**
     * elapsedRealtime stamps of the last accepted tap on each date field, used to ignore taps less
     * than 1000 ms apart; the starting 0 lets the first tap through.
     */
    public long mLastClickDateFromTime = 0, mLastClickDateToTime = 0;
    /**
     * Indices into mChannels, mOperationTypes and mOperations, stored as spinner position minus
     * one; -1 means nothing chosen yet. submitFilter reads all three, so they must be 0 or above
     * before a search.
     */
    public int channelPosSelected = -1, opTypePosSelected = -1, opPosSelected = -1;

    public CustomTextInputLayout dateFromTil, dateToTil;
    public MaterialSpinner opTypesSpinner, operationsSpinner, channelSpinner, cardsSpinner, loansSpinner,
            destinationsSpinner;
    // Custom CBU text input layout
    public CustomTextInputLayout cbuInput;
    public EditText editTextDateFrom, editTextDateTo;
    public Button search;
    /**
     * Mode flags naming the extra field the current operation needs; validateFields tests them in
     * the order isDestination, isCreditCard, isLoan, isCBU and uses only the first one that is
     * set.
     */
    public boolean isCreditCard, isLoan, isDestination, isCBU, isLoaded;
    /**
     * Passed to requestLogMovs as its cbu argument; it stays null until assigned, and in CBU mode
     * the search button copies the typed text here before submitting.
     */
    public String targetAccountSelected;
    /**
     * Account books kept by populateDestinations for the current opCode, sorted by name.
     */
    public List<AccountBook> accountsBookList;

    @Override
    public String getFunctionality() {
        return null;
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    /**
     * Builds the form in dependency order: the two later spinners are reset (selection 0,
     * disabled) before anything loads, channels come from config, then operation types and
     * operations are loaded, and the dates default to a six-month window ending today. Search
     * starts disabled and is enabled only by choosing an operation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_tickets);
        
        // Initialize the toolbar for the MacroAppCompatActivity
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_mi_movimiento);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
               
        // Initialize UI

        // Custom CBU Text input Layout
        cbuInput = (CustomTextInputLayout) findViewById(R.id.cbuTIL);
        // Custom “opType” spinner
        resetOpTypesSpinner();
        // Custom “operations” spinner
        resetOperationsSpinner();

        //<-- channel spinner -->
        channelSpinner = (MaterialSpinner) findViewById(R.id.channel_spinner);
        mChannels = new ArrayList<ChannelItem>();

        // A missing or malformed config entry is only logged; channels parsed before the failure
        // are kept, so the spinner may hold just the prompt.
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray channels = (JsonArray) config.getValue(config.buildKey("wf.channels", FUNCTIONALITY));
            for (int i = 0; i < channels.size(); i++) {
                JsonObject channelJson = channels.getJsonObject(i);
                mChannels.add(new ChannelItem(channelJson.getJsonObject("enum")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> channelsDesc = new ArrayList<String>();
        if(mChannels != null) for (ChannelItem item : mChannels) {
            channelsDesc.add(item.longDesc);
        }

        // The prompt goes at position 0, so channel position p refers to mChannels.get(p - 1).
        List<String> channelsList = getListWithFirstItemSelect(channelsDesc, R.string.select_channel);
        ArrayAdapter<String> channelAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, channelsList);

        channelSpinner.setAdapter(channelAdapter);
        channelSpinner.setOnItemSelectedListener(new FilterSpinnerListener(this));

        //<-- end channel spinner -->

        //<-- operation types spinner -->

        loadOperationTypes();

        //<-- end operation types spinner -->

        //<-- operation spinner -->

        loadOperations();

        //<-- end operation spinner -->

        //<-- date pickers and buttons -->
        dateFromTil = (CustomTextInputLayout) findViewById(R.id.til_datefrom);
        // The start date defaults to six months back, the same window validateFields enforces with
        // numOfMonths.
        java.util.Date systemDate = DateUtils.addMonths(-6);
        editTextDateFrom = (EditText) findViewById(R.id.edittext_datefrom);
        editTextDateFrom.setText(DateUtils.formatDisplayDate(systemDate));
        if(dateFromTil.getEditText() != null) {
            final DatePickerDialog.OnDateSetListener ondate = (view, year, month, dayOfMonth) -> {
                updateDateText(editTextDateFrom, year, month, dayOfMonth);
            };
            dateFromTil.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps within 1000 ms of the last accepted one are dropped, so a quick double
                    // tap does not open two pickers; elapsedRealtime is not affected by wall-clock
                    // changes.
                    if (SystemClock.elapsedRealtime() - mLastClickDateFromTime < 1000){
                        return;
                    }
                    mLastClickDateFromTime = SystemClock.elapsedRealtime();
                    showDatePicker(dateFromTil.getEditText(), ondate);
                }
            });
            // Long press opens the picker without the debounce check.
            dateFromTil.getEditText().setOnLongClickListener(view -> {
                showDatePicker(dateFromTil.getEditText(), ondate);
                return true;
            });

            //Add listener to show calendar if user want to input from keyboard
            dateFromTil.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                // Only gaining focus (b true) opens the picker; losing focus does nothing.
                public void onFocusChange(View view, boolean b) {
                    if(b){
                        showDatePicker(dateFromTil.getEditText(), ondate);
                    }
                }
            });
        }

        dateToTil = (CustomTextInputLayout) findViewById(R.id.til_dateto);
        // The end date defaults to today, a zero-month offset.
        systemDate = DateUtils.addMonths(0);
        editTextDateTo = (EditText) findViewById(R.id.edittext_dateto);
        editTextDateTo.setText(DateUtils.formatDisplayDate(systemDate));
        if(dateToTil.getEditText() != null) {
            final DatePickerDialog.OnDateSetListener ondate = (view, year, month, dayOfMonth) -> {
                updateDateText(editTextDateTo, year, month, dayOfMonth);
            };
            dateToTil.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same 1000 ms debounce as the start field, with its own timestamp so the two
                    // fields do not block each other.
                    if (SystemClock.elapsedRealtime() - mLastClickDateToTime < 1000){
                        return;
                    }
                    mLastClickDateToTime = SystemClock.elapsedRealtime();
                    showDatePicker(dateToTil.getEditText(), ondate);
                }
            });

            dateToTil.getEditText().setOnLongClickListener(view -> {
                showDatePicker(dateToTil.getEditText(), ondate);
                return true;
            });

            //Add listener to show calendar if user want to input from keyboard
            dateToTil.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View view, boolean b) {
                    if(b){
                        showDatePicker(dateToTil.getEditText(), ondate);
                    }
                }
            });
        }

        search = (Button) findViewById(R.id.search_button);
        // Kept disabled until an operation is chosen; the operations listener enables it and
        // disables it again when the prompt is reselected.
        search.setEnabled(false);
        search.setOnClickListener(view-> {
            // In CBU mode the target account is taken from the typed text, and only after it
            // passes validation. isCBU is cleared once the search succeeds, so a failed search
            // can be retried with an edited CBU.
            if (isCBU) {
                if (validateFields()) {
                    if (cbuInput.getEditText() != null) {
                        targetAccountSelected = cbuInput.getEditText().getText().toString();
                    }
                    submitFilter();
                }
            } else {
                // Outside CBU mode targetAccountSelected keeps whatever value it already has, and
                // submitFilter sends it unchanged.
                if(validateFields()) {
                    isCBU = false;
                    submitFilter();
                }
            }
        });
        //<-- end date pickers and buttons -->
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like back; super is still called for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks the spinner up by id instead of using opTypesSpinner, so it works in onCreate before
     * loadOperationTypes has assigned the field.
     */
    public final void resetOpTypesSpinner() {
        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.optype_spinner);
        spinner.setSelection(0);
        spinner.setEnabled(false);
    }

    /**
     * Same as resetOpTypesSpinner for the operations spinner: selection 0 returns it to the
     * prompt, and disabling blocks a choice until operations are reloaded.
     */
    public final void resetOperationsSpinner() {
        MaterialSpinner spinner = (MaterialSpinner) findViewById(R.id.operation_spinner);
        spinner.setSelection(0);
        spinner.setEnabled(false);
    }

    // Entry points used by the spinner listeners and request callbacks
    public static void reloadOperationTypes(FilterTicketsActivity activity) {
        activity.loadOperationTypes();
    }

    public static void reloadOperations(FilterTicketsActivity activity) {
        activity.loadOperations();
    }

    public static void resetOpTypes(FilterTicketsActivity activity) {
        activity.resetOpTypesSpinner();
    }

    public static void resetOperations(FilterTicketsActivity activity) {
        activity.resetOperationsSpinner();
    }

    /**
     * Stores pos - 1 as channelPosSelected and uses it to index mChannels, so pos must be at least
     * 1. When the check passes, both later spinners are reset, a progress dialog is shown and a
     * MassiveSelectTransactionTypeBankRequest for the channel mnemonic with "P" is sent;
     * TicketFilterCallback gets the reply through BankTransactionsTracker.
     */
    public static void onChannelSelected(FilterTicketsActivity activity, int pos) {
        if (pos != activity.channelPosSelected - 1) {
            activity.channelPosSelected = pos - 1;
            activity.resetOpTypesSpinner();
            activity.resetOperationsSpinner();
            ProgressDialogManager.getInstance().showDialog(activity);
            String channelCode = activity.mChannels.get(activity.channelPosSelected).mnemonic;
            TicketFilterCallback callback = new TicketFilterCallback(activity);
            MessageBuilder builder = new MassiveSelectTransactionTypeBankRequest(channelCode, "P");
            BankTransactionsTracker requestManager = new BankTransactionsTracker(callback);
            BSRequestManager.sendRequestAsync(builder.buildMessage(CHANNEL), requestManager);
        }
    }

    /**
     * Rebuilds mOperationTypes from the wf.transactionsTypeBank config entry and replaces the
     * adapter and listener on each call. The list is recreated first, so a failed read leaves only
     * the entries parsed before the error.
     */
    public final void loadOperationTypes() {
        opTypesSpinner = (MaterialSpinner) findViewById(R.id.optype_spinner);
        mOperationTypes = new ArrayList<TransactionBank>();

        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            JsonArray opTypes = (JsonArray) config.getValue(config.buildKey("wf.transactionsTypeBank", FUNCTIONALITY));
            for (int i = 0; i < opTypes.size(); i++) {
                JsonObject opTypeJson = opTypes.getJsonObject(i);
                mOperationTypes.add(new TransactionBank(opTypeJson.getJsonObject("transactionTypeBank")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<String> operationTypesDesc = new ArrayList<String>();
        for (TransactionBank item : mOperationTypes) {
            operationTypesDesc.add(item.description);
        }

        List<String> operationTypesList = getListWithFirstItemSelect(operationTypesDesc,
            R.string.select_operation_type);
        ArrayAdapter<String> operationsTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, operationTypesList);
        opTypesSpinner.setAdapter(operationsTypeAdapter);

        // Position 0 is the prompt and resets the operations spinner; any other position hides
        // earlier results, clears the error and requests operations for that type.
        opTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos > 0) {
                    hideResults(FilterTicketsActivity.this);
                    opTypesSpinner.setError(null); //Clear operation type error

                    // Both comparisons lead to loadOperationsByType(pos), so reselecting the same
                    // type sends the request again.
                    if((pos != (opTypePosSelected - 1))) {
                        loadOperationsByType(pos);
                    }
                    else if ((pos == (opTypePosSelected - 1))) {
                        loadOperationsByType(pos);
                    }
                } else {
                    resetOperations(FilterTicketsActivity.this);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fills the operations spinner from BankRequests.getTransactionsBank(); OperationCallback
     * calls this again after an operations reply, so the adapter reflects that list at the time of
     * each call.
     */
    public final void loadOperations() {
        operationsSpinner = (MaterialSpinner) findViewById(R.id.operation_spinner);
        // Default operations list

        mOperations = BankRequests.getTransactionsBank();
        ArrayList<String> operationsDesc = new ArrayList<String>();
        for (TransactionBank item : mOperations) {
            operationsDesc.add(item.description);
        }
        List<String> operationsList = getListWithFirstItemSelect(operationsDesc, R.string.select_operation);
        ArrayAdapter<String> operationsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, operationsList);
        operationsSpinner.setAdapter(operationsAdapter);
        operationsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // A real operation (pos above 0) unlocks the date fields and search, and the
                // operation code then picks any extra lookup.
                if (pos > 0) {
                    hideResults(FilterTicketsActivity.this);
                    operationsSpinner.setError(null); //Clear operation error
                    opPosSelected = pos - 1;
                    dateFromTil.setEnabled(true);
                    dateToTil.setEnabled(true);
                    dateToTil.setError(null);
                    dateFromTil.setError(null);
                    search.setEnabled(true);
                    // The list is fetched again so opPosSelected indexes the same list that the
                    // switch below and submitFilter read.
                    mOperations = BankRequests.getTransactionsBank();

                    // The code must be numeric, or Integer.parseInt throws NumberFormatException.
                    // Codes other than 0, 5, 6, 11 and 12 change nothing here.
                    switch (Integer.parseInt(mOperations.get(opPosSelected).code)) {
                        // Own or third-party account books
                        case 11:
                        // Codes 11 and 12 share the account-book fetch; the code is handed to
                        // fetchAccountBooks, which passes it to FilterTicketsCallback.
                        case 12:
                            int opCode = Integer.parseInt(mOperations.get(opPosSelected).code);
                            fetchAccountBooks(FilterTicketsActivity.this, opCode);
                            break;

                        // Credit cards
                        case 5:
                            // Card products are refreshed only when the session reports at least
                            // one; with none, nothing is requested and no dialog is shown.
                            if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.CREDIT_CARD) >  0) {
                                ProgressDialogManager.getInstance().showDialog(FilterTicketsActivity.this);
                                FilterTicketsCallback2 cardsCallback = new FilterTicketsCallback2(FilterTicketsActivity.this);
                                String userId = BanelcoSessionHelper.getUserId();
                                BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.CREDIT_CARD, userId, "ROL@ConfiguracionAlertas", cardsCallback);
                            }
                            break;

                        // Loans
                        case 6:
                            // Same as the card case, for loans, with LoanFilterCallback receiving
                            // the reply.
                            if (BanelcoSessionHelper.getOperationQuantity(BanelcoSessionHelper.ProductType2.LOAN) > 0) {
                                ProgressDialogManager.getInstance().showDialog(FilterTicketsActivity.this);
                                LoanFilterCallback loanCallback = new LoanFilterCallback(FilterTicketsActivity.this);
                                String userId = BanelcoSessionHelper.getUserId();
                                BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.LOAN, userId, "ROL@ConfiguracionAlertas", loanCallback);
                            }
                            break;

                        // A plain operation clears every extra-field flag.
                        case 0:
                            isCreditCard = false;
                            isDestination = false;
                            isLoan = false;
                            isCBU = false;
                            break;
                        default:
                            break;
                    }
                } else {
                    // Back on the prompt: dates and search are locked again and old results
                    // hidden, while the mode flags and opPosSelected keep their earlier values.
                    dateFromTil.setEnabled(false);
                    dateToTil.setEnabled(false);
                    search.setEnabled(false);
                    hideResults(FilterTicketsActivity.this);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns a new list with the string resource first and the items after it; this prompt is
     * what makes every spinner index off by one. Example: items [A, B] give [prompt, A, B], so
     * position 2 is items.get(1). The input list is not changed.
     */
    public final List<String> getListWithFirstItemSelect(List<String> items, int firstItem) {
        List<String> aux = new ArrayList<String>();
        aux.add(getString(firstItem));
        aux.addAll(items);
        return aux;
    }

    /**
     * Hides the movements list, bottom sheet, destinations and loans sections; each selection
     * change calls it so results from an earlier filter are not shown beside new choices.
     */
    public static void hideResults(FilterTicketsActivity activity) {
        View movements = activity.findViewById(R.id.movements);
        View bottomSheet = activity.findViewById(R.id.design_bottom_sheet);
        View destinations = activity.findViewById(R.id.destinations_layout);
        View loans = activity.findViewById(R.id.loans_layout);

        movements.setVisibility(View.GONE);
        bottomSheet.setVisibility(View.GONE);
        destinations.setVisibility(View.GONE);
        loans.setVisibility(View.GONE);
    }

    /**
     * Shows a date picker initialized with the date of the given field, or today if it has none.
     */
    public void showDatePicker(EditText editText, DatePickerDialog.OnDateSetListener ondate) {
        // The month handed to DatePickerFragment is Calendar's zero-based month, the same scale
        // updateDateText receives back.
        Calendar newCalendar = Calendar.getInstance();

        if (!TextUtils.isEmpty(editText.getText())) {
            Date fromDate = CommonHelpers.parseEditTextDate(editText);
            if (fromDate != null) {
                newCalendar.setTime(fromDate);
            }
        }

        DatePickerFragment.newInstance(ondate,
            newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH),
            newCalendar.get(Calendar.DAY_OF_MONTH))
                .show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Writes the picked date into the field through R.string.date_format, with day, month and year
     * as strings and day and month zero-padded. The picker's month is zero-based, so it is shifted
     * by one before display.
     */
    public void updateDateText(EditText editText, int year, int month, int dayOfMonth) {
        String day, sMonth, sYear;
        sYear = String.valueOf(year);
        // month < 9 covers January to September (0 to 8), which need a leading zero after the +1.
        // Example: month 8 gives "09", month 9 gives "10".
        sMonth = (month < 9) ? "0" + (month + 1) : String.valueOf(month + 1);
        // Days 1 to 9 are padded, so 5 becomes "05".
        day = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
        editText.setText(getString(R.string.date_format, day, sMonth, sYear));
    }

    /**
     * Checks every rule without stopping at the first failure, so each invalid field shows its
     * error in one pass and fields that now pass have theirs cleared. Returns true only when the
     * base checks and the check for the active mode flag all pass.
     */
    public final boolean validateFields() {
        boolean validCombo = true, validDateFrom = true, validDateTo = true, validCreditCard = true,
            validDestination = true, validOpType = true, validOperations = true, validChannel = true,
            validLoan = true, validCBU = true;

        // An unset channel also resets and disables the two later spinners, since their contents
        // depend on the channel.
        if (channelSpinner.getSelectedItemPosition() == 0) {
            channelSpinner.setError(R.string.select_channel_error);
            resetOpTypesSpinner();
            resetOperationsSpinner();
            validChannel = false;
        } else {
            channelSpinner.setError(null); //Clear error
        }

        // An unset operation type also resets the operations spinner.
        if (opTypesSpinner.getSelectedItemPosition() == 0) {
            opTypesSpinner.setError(R.string.select_opType_error);
            resetOperationsSpinner();
            validOpType = false;
        } else {
            opTypesSpinner.setError(null); //Clear operations error
        }

        if (operationsSpinner.getSelectedItemPosition() == 0) {
            operationsSpinner.setError(R.string.select_operation_error);
            validOperations = false;
        } else {
            operationsSpinner.setError(null); //Clear operation error
        }

        // A start date more than six months before now fails with min_date_error.
        int numOfMonths = 6; //Min date should be less than numOfMonths months
        double monthsDiff = DateUtils.monthsBetween(CommonHelpers.parseEditTextDate(editTextDateFrom), Calendar.getInstance().getTime());
        if (monthsDiff > numOfMonths) {
            validDateFrom = false;
            dateFromTil.setError(getString(R.string.min_date_error));
        } else {
            dateFromTil.setError(null); // Clear errors.
        }

        Date dateFrom;
        // The end-date checks run only when the end text parses; otherwise validDateTo stays true
        // and the field's error is left as it was.
        Date dateTo = CommonHelpers.parseEditTextDate(editTextDateTo);
        if (dateTo != null) {
            // A positive daysBetween(today, dateTo) fails with max_date_add_error, and the
            // start-versus-end comparison is then skipped.
            double daysDiffIfNegative = DateUtils.daysBetween(Calendar.getInstance().getTime(), dateTo);
            if (daysDiffIfNegative > 0) {
                validDateTo = false;
                dateToTil.setError(getString(R.string.max_date_add_error));
            } else {
                dateFrom = CommonHelpers.parseEditTextDate(editTextDateFrom);
                if (dateFrom != null) {
                    // A positive daysBetween(dateTo, dateFrom) fails with max_date_error; it runs
                    // only when the start text also parses.
                    double daysDiffIfPositive = DateUtils.daysBetween(dateTo, dateFrom);
                    if (daysDiffIfPositive > 0) {
                        validDateTo = false;
                        dateToTil.setError(getString(R.string.max_date_error));
                    } else {
                        dateToTil.setError(null); // Clear errors.
                    }
                }
            }
        }

        // The mode checks form an else-if chain, so with several flags set only the first in this
        // order is validated. The matching view must already exist, because destinationsSpinner,
        // cardsSpinner and loansSpinner are not assigned in onCreate.
        if (isDestination) {
            if (destinationsSpinner.getSelectedItemPosition() == 0) {
                destinationsSpinner.setError(R.string.select_destination_error);
                validDestination = false;
            } else {
                destinationsSpinner.setError(null); //Clear destination error
            }

            validCombo = validChannel && validOpType && validOperations && validDateFrom &&
                    validDateTo && validDestination;

        } else if (isCreditCard) {
            if (cardsSpinner.getSelectedItemPosition() == 0) {
                cardsSpinner.setError(R.string.select_card_error);
                validCreditCard = false;
            } else {
                cardsSpinner.setError(null); //Clear card error
            }

            validCombo = validChannel && validOpType && validOperations && validDateFrom &&
                    validDateTo && validCreditCard;

        } else if (isLoan) {
            if (loansSpinner.getSelectedItemPosition() == 0) {
                loansSpinner.setError(R.string.select_loan_error);
                validLoan = false;
            } else {
                loansSpinner.setError(null); //Clear loan error
            }

            validCombo = validChannel && validOpType && validOperations && validDateFrom &&
                    validDateTo && validLoan;

        }  else if (isCBU) {
            // An empty or absent CBU field fails with invalid_cbu_alias; non-empty text must pass
            // AppUtils2.isValidIdentifier or it fails with cbu_input_code_error.
            if (cbuInput.getEditText() != null && !CommonHelpers.isLayoutTextEmpty(cbuInput)) {
                String enteredCBU = cbuInput.getEditText().getText().toString();
                if (!AppUtils2.isValidIdentifier(enteredCBU)) {
                    cbuInput.setError(getString(R.string.cbu_input_code_error));
                    validCBU = false;
                } else {
                    cbuInput.setError(null);
                }
            } else {
                cbuInput.setError(getString(R.string.invalid_cbu_alias));
                validCBU = false;
            }

            validCombo = validChannel && validOpType && validOperations && validDateFrom &&
                    validDateTo && validCBU;

        } else {
            validCombo = validChannel && validOpType && validOperations && validDateFrom && validDateTo;
        }

        return validCombo;
    }

    /**
     * Shows the destinations section, fills its spinner with "CBU" first and then entries that
     * depend on opCode and hasAccounts, and switches the screen into destination mode. From the
     * accountBooks config, opCode 11 keeps own-account books and 12 keeps third-party books; any
     * other code leaves the book list empty.
     */
    public static void populateDestinations(FilterTicketsActivity activity, int opCode, boolean hasAccounts) {
        View destinations = activity.findViewById(R.id.destinations_layout);
        destinations.setVisibility(View.VISIBLE);
        activity.destinationsSpinner = (MaterialSpinner) activity.findViewById(R.id.destinations_spinner);
        activity.destinationsSpinner.setError(null);

        // Session accounts sorted by description; this same list goes to
        // DestinationSelectedListener at the end.
        final List<AccountItem> accounts = BanelcoSessionHelper.getAccountItems();
        Collections.sort(accounts, AccountItem.COMPARE_BY_DESCRIPTION);

        // Keep own accounts for code 11 and third-party accounts for code 12
        List<AccountBook> filteredBooks = new ArrayList<>();
        try {
            // A read failure is only logged, leaving the books matched before it.
            JsonArray bookArray = ConfigManager3.getInstance().getFunctionalityConfig(FUNCTIONALITY).getJsonArray("accountBooks");
            for (int i = 0; i < bookArray.size(); i++) {
                AccountBook book = new AccountBook(bookArray.getJsonObject(i).getJsonObject("accountBook"));
                // Books are chosen by characteristicOfAccount.mnemonic: three own-account
                // mnemonics for code 11 and three not-own mnemonics for code 12.
                if (opCode == 11 && (book.account.characteristicOfAccount.mnemonic.equals("OTHER_OWN_ACCOUNT")
                        || book.account.characteristicOfAccount.mnemonic.equals("OWN_CURRENT_ACCOUNT")
                        || book.account.characteristicOfAccount.mnemonic.equals("PARTIALLY_OWN_CURRENT_ACCOUNT"))) {
                    filteredBooks.add(book);
                } else if (opCode == 12 && (book.account.characteristicOfAccount.mnemonic.equals("OTHER_NOT_OWN_ACCOUNT")
                        || book.account.characteristicOfAccount.mnemonic.equals("NOT_OWN_CURRENT_ACCOUNT")
                        || book.account.characteristicOfAccount.mnemonic.equals("OTHER_PARTIALLY_NOT_OWN_ACCOUNT"))) {
                    filteredBooks.add(book);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field and filteredBooks are the same list, so the sort on the next line also orders
        // accountsBookList.
        activity.accountsBookList = filteredBooks;
        Collections.sort(filteredBooks, AccountBook.COMPARE_BY_NAME);

        // Code 11 with books: book accounts and session accounts merge into one list sorted by
        // description, listed after "CBU". Example: two books and three session accounts give six
        // entries.
        if (hasAccounts && opCode == 11) {
            if (activity.accountsBookList != null) {
                List<AccountBook> books = activity.accountsBookList;
                List<String> destList = new ArrayList<>();
                List<AccountItem> items = new ArrayList<>();
                for (int i = 0; i < books.size(); i++) {
                    items.add(books.get(i).account);
                }

                for (int i = 0; i < accounts.size(); i++) {
                    items.add(accounts.get(i));
                }

                Collections.sort(items, AccountItem.COMPARE_BY_DESCRIPTION);
                destList.add("CBU");

                for (int i = 0; i < items.size(); i++) {
                    destList.add(items.get(i).getDescription());
                }

                ArrayAdapter<String> destAdapter = new ArrayAdapter<>(activity,
                        android.R.layout.simple_spinner_item, destList);
                // Specify the layout to use when the list of choices appears
                destAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Apply the adapter to the spinner
                activity.destinationsSpinner.setAdapter(destAdapter);
            }
        } else if (!hasAccounts && opCode == 11){
            // Code 11 without books: "CBU" followed by the session accounts in description order.
            List<String> destList = new ArrayList<>();
            destList.add("CBU");

            for (int i = 0; i < accounts.size(); i++) {
                destList.add(accounts.get(i).getDescription());
            }

            ArrayAdapter<String> destAdapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, destList);
            // Specify the layout to use when the list of choices appears
            destAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            activity.destinationsSpinner.setAdapter(destAdapter);

        } else if (hasAccounts && opCode == 12){
            // Code 12 with books: each book is listed by nickname, or by bukNumber when it has no
            // nickname; a book with neither adds no entry.
            List<AccountBook> books = activity.accountsBookList;
            List<String> destList = new ArrayList<>();
            destList.add("CBU");

            for (int i = 0; i < books.size(); i++) {
                // Show the nickname of the account (if it has).
                if (!TextUtils.isEmpty(books.get(i).account.nickName)) {
                    destList.add(books.get(i).account.nickName);
                }  else if (!TextUtils.isEmpty(books.get(i).account.bukNumber)) { //Show CBU if it has no nickname.
                    destList.add(books.get(i).account.bukNumber);
                }
            }

            ArrayAdapter<String> destAdapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, destList);
            // Specify the layout to use when the list of choices appears
            destAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            activity.destinationsSpinner.setAdapter(destAdapter);
        } else {
            // Any other combination, such as code 12 without books, offers only "CBU".
            List<String> destList = new ArrayList<>();
            destList.add("CBU");

            ArrayAdapter<String> destAdapter = new ArrayAdapter<>(activity,
                    android.R.layout.simple_spinner_item, destList);
            // Specify the layout to use when the list of choices appears
            destAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            activity.destinationsSpinner.setAdapter(destAdapter);
        }
        // Position 0, the "CBU" entry, is selected first. The flags below clear the card and loan
        // modes and set destination mode, so validateFields checks destinationsSpinner next; isCBU
        // is not changed here.
        activity.destinationsSpinner.setSelection(0);
        activity.isLoaded = false;
        activity.isCreditCard = false;
        activity.isLoan = false;
        activity.isDestination = true;

        activity.destinationsSpinner.setOnItemSelectedListener(new DestinationSelectedListener(activity, accounts));
    }

    /**
     * Shows a progress dialog and requests the customer's account books asynchronously,
     * identifying the customer by the session's identification type and number. The reply goes
     * through AccountBooksSyncWrapper to a FilterTicketsCallback built with opCode, so the code is
     * still at hand when the response arrives.
     */
    public static void fetchAccountBooks(FilterTicketsActivity activity, int opCode) {
        ProgressDialogManager.getInstance().showDialog(activity);
        FilterTicketsCallback filterTicketsCallback = new FilterTicketsCallback(activity, opCode);

        final Customer customer = new Customer();
        customer.setIdentificationTypeMnemonic(BanelcoSessionHelper.getIdentificationTypeMnemonic());
        customer.identificationNumber = BanelcoSessionHelper.getIdentificationNumber();

        AccountBookRequest request = new AccountBookRequest(customer);
        ApiRequest message = request.buildMessage(CHANNEL);
        AccountBooksSyncWrapper sync =  new AccountBooksSyncWrapper(filterTicketsCallback);
        BSRequestManager.sendRequestAsync(message, sync);
    }

    /**
     * Sends the movements query built from the current selections. It reads mOperations,
     * mOperationTypes and mChannels at the stored indices, so validateFields must pass first, and
     * the search button calls it only then.
     */
    public final void submitFilter(){
        ProgressDialogManager.getInstance().showDialog(FilterTicketsActivity.this);

        String operation = mOperations.get(opPosSelected).code;
        String optType = mOperationTypes.get(opTypePosSelected).code;
        // The fields hold display-format dates, converted here to the service format for the
        // request.
        String dateFrom = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateFrom.getText().toString()));
        String dateTo = DateUtils.formatServiceDate(DateUtils.parseDisplayDate(editTextDateTo.getText().toString()));
        String channel = mChannels.get(channelPosSelected).mnemonic;
        // May still be null when no target has been assigned.
        String cbu = targetAccountSelected;

        // Request movements and fetch results.
        BankRequests.requestLogMovs(this, new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                // On success the dialog is closed and CBU mode cleared before the result is built.
                ProgressDialogManager.getInstance().dismissDialog();
                isCBU = false;

                // The caller gets display descriptions and the displayed date strings under
                // "filterData", not the codes sent in the request.
                Intent resultIntent = new Intent();
                Bundle extras = new Bundle();
                extras.putString("channelDesc", mChannels.get(channelPosSelected).longDesc);
                extras.putString("opTypDesc", mOperationTypes.get(opTypePosSelected).description);
                extras.putString("operationDesc", mOperations.get(opPosSelected).description);
                extras.putString("dateFrom", editTextDateFrom.getText().toString());
                extras.putString("dateTo", editTextDateTo.getText().toString());
                resultIntent.putExtra("filterData", extras);

                setResult(RESULT_OK, resultIntent);
                finish();
            }

            @Override
            public void onError(JsonObject error) {
                // On failure the error is shown and the activity stays open with its selections,
                // so the search can be retried.
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(error, false);
            }
        }, operation, optType, dateFrom, dateTo, channel, cbu);
    }

    /**
     * Stores pos - 1 as opTypePosSelected, disables the operations spinner and requests the
     * operations for this type on the current channel. A channel must already be chosen, because
     * mChannels is read at channelPosSelected.
     */
    public final void loadOperationsByType(int pos) {
        opTypePosSelected = pos - 1;
        resetOperationsSpinner();
        ProgressDialogManager.getInstance().showDialog(FilterTicketsActivity.this);
        ChannelItem channelItem = mChannels.get(channelPosSelected); // Get the current item selected.
        String opTypeCode = mOperationTypes.get(opTypePosSelected).code;
        // A type code of "0" is sent as "1" in the fourth argument, while the code itself is still
        // passed third. Example: code "0" sends ("0", "1"); code "3" sends ("3", "3").
        String opType = "0".equals(opTypeCode) ? "1" : opTypeCode;
        String channelCode = channelItem.mnemonic;
        OperationCallback callback = new OperationCallback();
        MessageBuilder builder;
        builder = new SelectTransactionBankRequest(channelCode, "P", opTypeCode, opType);
        BankTransactionsTracker requestManager = new BankTransactionsTracker(callback);
        ApiRequest msg = builder.buildMessage(CHANNEL);
        BSRequestManager.sendRequestAsync(msg, requestManager);
    }

    /**
     * Receives the operations reply. Success closes the dialog, rebuilds the spinner through
     * loadOperations and only then enables it; the response object itself is not read. Failure
     * shows the error and leaves the operations spinner on its prompt and disabled.
     */
    private class OperationCallback implements ReceiptCallback {
        @Override
        public void onReceiptReady(JsonObject response) {
            ProgressDialogManager.getInstance().dismissDialog();
            reloadOperations(FilterTicketsActivity.this);
            findViewById(R.id.operation_spinner).setEnabled(true);
        }

        @Override
        public void onError(JsonObject error) {
            ProgressDialogManager.getInstance().dismissDialog();
            showApiError(error, false);
            resetOperations(FilterTicketsActivity.this);
        }
    }
}
