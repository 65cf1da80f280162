/*
 * Drives a transfer form: it builds debit-account and concept choices from ConfigManager3 entries,
 * validates the amount, source account, concept and optional reference, and hands a confirmed
 * transfer to the host activity through OnTransferListener. Debit accounts appear only after the
 * amount field loses focus holding a valid amount, and they are filtered against the credit
 * account from the arguments. A concept that requires terms and conditions keeps the request
 * button disabled until a checkbox is ticked, and a ticked box also sends a statistic request on
 * confirm. A second link shows committed-days and amount limits for the customer's segment,
 * fetching string entries first when configuration lacks them. The host must implement
 * OnTransferListener, or onAttach throws.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;
import ar.bramevan.custom.transfers.TransfersGeneralActivity;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.CustomTextInputLayout;
import ar.bramevan.custom.widget.MaterialSpinner;
import ar.bramevan.model.Concept;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnTransferListener} interface
 * to handle interaction events.
 */
public class TransferFormFragment extends Fragment {
    // the fragment initialization parameters
    public static final String FUNCTIONALITY = "functionality";
    /**
     * Argument key for the terms-and-conditions document URL that the link in onCreateView opens.
     */
    public static final String URL_TYC_TRANSFERS = "urlTyCTransfers";

    /**
     * Every debit account read from configuration; onAmountFocusChanged filters this list on each
     * valid amount, so it is never shown unfiltered.
     */
    public ArrayList<AccountItem> mDebitAccounts;
    /**
     * Destination of the transfer, read from the "creditAccount" argument; it is used to filter
     * source accounts and is passed to the listener as toAccount.
     */
    public AccountItem mCreditAccount;
    /**
     * Functionality from the arguments; requestTransferOptions scopes its configuration key with
     * it, while onCreateView and showTransferSummary read the activity's functionality instead.
     */
    public String mFunctionality;
    public String mUrlTyCTransfers;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    public OnTransferListener mListener;

    public CustomTextInputLayout amountTil;
    public CustomTextInputLayout referenceTil;
    public MaterialSpinner fromAccountSpinner;
    public MaterialSpinner conceptSpinner;

    /**
     * Elapsed-realtime stamp of the last accepted tap, shared by the checkbox listener and
     * confirmTransfer; each ignores a tap within 1000 ms of the stamp, so a tick at 5000 ms makes
     * a confirm at 5600 ms do nothing.
     */
    public long mLastClickTime = 0L;

    /**
     * False means the next account-spinner selection callback comes from setting an adapter and is
     * skipped; it turns true after that first callback.
     */
    public boolean isLoaded;
    /**
     * Mirrors the terms checkbox; confirmTransfer sends the statistic request only when it is
     * true.
     */
    public boolean tycChecked;

    public TransferFormFragment() { /* Required empty public constructor */ }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them all three fields stay null, and a null
        // mCreditAccount then reaches the account filter and the listener.
        if (getArguments() != null) {
            mCreditAccount = getArguments().getParcelable("creditAccount");
            mFunctionality = getArguments().getString(FUNCTIONALITY);
            mUrlTyCTransfers = getArguments().getString(URL_TYC_TRANSFERS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_transfer_form, container, false);
        // This local shadows the field and takes the host activity's functionality, which needs
        // the host to be a MacroAppCompatActivity.
        String mFunctionality = ((MacroAppCompatActivity) getActivity()).getFunctionality();

        ArrayList<AccountItem> accountItemList = new ArrayList<>();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            // With a functionality the key is scoped through getScopedKey, otherwise the plain key
            // is read; the value must be a JSON array of account rules.
            JsonArray rules = (JsonArray) configManager.getValue(mFunctionality != null ? configManager.getScopedKey("wf.banelcoDebitAccounts", mFunctionality) :
                    "wf.banelcoDebitAccounts");
            for (int i = 0; i < rules.size(); i++) {
                JsonObject rule = rules.getJsonObject(i);
                accountItemList.add(AccountItem.fromJson(rule));
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Assigned even when empty, so the null check in onAmountFocusChanged passes once
        // onCreateView has run.
        mDebitAccounts = accountItemList;

        amountTil = rootView.findViewById(R.id.amount);
        // Integer and decimal digit limits come from integer resources, so each part of the amount
        // is capped separately.
        amountTil.setIntegerMaxLength(getResources().getInteger(R.integer.transaction_amount_max_int));
        amountTil.setDecimalMaxLength(getResources().getInteger(R.integer.transaction_amount_max_decimal));
        // Losing focus is what loads the account spinner; see onAmountFocusChanged.
        amountTil.setOnFocusChangeListener((view, hasFocus) -> onAmountFocusChanged(rootView, view, hasFocus));

        referenceTil = rootView.findViewById(R.id.reference);
        Button requestButton = rootView.findViewById(R.id.confirmation_request_tx);
        CheckBox checkbox = rootView.findViewById(R.id.checkbox_conditions);

        conceptSpinner = rootView.findViewById(R.id.transfer_concept);
        FragmentActivity activity = TransferFormFragment.this.getActivity();

        // Concepts use the same functionality-scoped lookup as debit accounts, under
        // "wf.reasonSents".
        String mFunctionalityConcepts = ((MacroAppCompatActivity) getActivity()).getFunctionality();
        ArrayList<Concept> concepts = new ArrayList<>();

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray rules = (JsonArray) configManager.getValue(mFunctionalityConcepts != null ? configManager.getScopedKey("wf.reasonSents", mFunctionalityConcepts)
                    : "wf.reasonSents");
            for (int i = 0; i < rules.size(); i++) {
                JsonObject rule = rules.getJsonObject(i);
                // Each array element wraps its concept under a "reasonSent" object.
                rule = rule.getJsonObject("reasonSent");
                Concept concept = new Concept(rule);
                concepts.add(concept);
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        // Sorting runs after parsing so the adapter gets the final order, which
        // TransferUtils.compareConcepts decides.
        Collections.sort(concepts, TransferUtils::compareConcepts);


        ArrayAdapter<Concept> conceptAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, concepts);
        conceptAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        conceptSpinner.setAdapter(conceptAdapter);
        conceptSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DynatraceInstrumentation.onItemSelected(view);
                try {
                    if (position > -1) {
                        // A concept that needs terms shows the box and disables the button until
                        // the box is ticked; any other concept hides the box and enables the
                        // button. Both branches untick the box, so a tick given for an earlier
                        // concept does not carry over.
                        if (((Concept) conceptSpinner.getSelectedItem()).isTermsAndConditionsRequired()) {
                            rootView.findViewById(R.id.terms_conditions_box).setVisibility(View.VISIBLE);
                            checkbox.setChecked(false);
                            requestButton.setEnabled(false);
                        } else {
                            rootView.findViewById(R.id.terms_conditions_box).setVisibility(View.GONE);
                            checkbox.setChecked(false);
                            requestButton.setEnabled(true);
                        }
                    }
                }
                finally {
                    // The finally closes the ClickTracker event even if the selection handling
                    // throws.
                    ClickTracker.onEventEnd(ClickTracker.EventType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        fromAccountSpinner = rootView.findViewById(R.id.from_account);
        // The spinner starts with an empty adapter; real accounts arrive only once a valid amount
        // loses focus.
        ArrayAdapter<AccountItem> adapter = new ArrayAdapter<>(TransferFormFragment.this.getActivity(), android.R.layout.simple_spinner_item,
                new ArrayList<>());
        fromAccountSpinner.setAdapter(adapter);
        fromAccountSpinner.setSelection(0);
        isLoaded = false;
        fromAccountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DynatraceInstrumentation.onItemSelected(view);
                try {
                    // The first callback after a fresh adapter is swallowed; later ones set an
                    // error when nothing is selected (position -1).
                    if (isLoaded) {
                        if (position == -1)
                            fromAccountSpinner.setError(R.string.property_from_account_error_init);
                    } else isLoaded = true;
                }
                finally {
                    ClickTracker.onEventEnd(ClickTracker.EventType.ItemSelected);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // A toggle within 1000 ms of the last accepted tap is reverted instead of accepted.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                compoundButton.setChecked(!isChecked);
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Ticking hides the keyboard, enables the button and records acceptance; unticking
            // disables the button again.
            if(isChecked){
                ((MacroAppCompatActivity)getActivity()).hideSoftInputKeyboard(requestButton);
                requestButton.setEnabled(true);
                tycChecked = true;
            }else{
                requestButton.setEnabled(false);
                tycChecked = false;
            }
        });

        ((CustomFontTextView) rootView.findViewById(R.id.tv_to_close)).setOnClickListener(v -> {
            DynatraceInstrumentation.onViewClicked(v);
            try {
                // Opens the document at the URL argument as a dialog fragment tagged "pdf"; the
                // URL is passed on unchanged, even when null.
                final String URL_PDF = mUrlTyCTransfers;
                TyCDialogFragment tycDialogFragment = TyCDialogFragment.newInstance(URL_PDF, "tyc-tranferencias", false, false, null);
                FragmentManager ft = requireActivity().getSupportFragmentManager();
                ft.beginTransaction().add(tycDialogFragment, "pdf").commit();
            } finally {
                ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
            }
        });

        requestButton.setOnClickListener(v -> {
            DynatraceInstrumentation.onViewClicked(v);
            try {
                // The wrapper closes the click event even if confirmTransfer throws.
                confirmTransfer(v);
            } finally {
                ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
            }
        });

        // The other-transaction link shows the segment's limits through requestTransferOptions.
        rootView.findViewById(R.id.request_other_transaction).setOnClickListener(v -> {
            DynatraceInstrumentation.onViewClicked(v);
            try {
                requestTransferOptions();
            } finally {
                ClickTracker.onEventEnd(ClickTracker.EventType.Clicked);
            }
        });

        return rootView;
    }

    /**
     * Runs every check before deciding, so all field errors appear at once instead of stopping at
     * the first; on success it may send a statistic, disables the button and hands the values to
     * the listener, whose callback re-enables the button.
     */
    private void confirmTransfer(View view) {
        // Evita la doble ejecución por doble clic rápido
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;
        mLastClickTime = SystemClock.elapsedRealtime();

        boolean amountValid = isAmountValid();
        boolean accountValid = true, reasonValid = true;

        // Position 0 counts as no choice, here and for the concept spinner below.
        if (fromAccountSpinner.getSelectedItemPosition() == 0) {
            fromAccountSpinner.setError(R.string.property_from_account_error_init);
            accountValid = false;
        } else
            fromAccountSpinner.setError(null);

        if (conceptSpinner.getSelectedItemPosition() == 0) {
            conceptSpinner.setError(R.string.property_reason_sent_error_init);
            reasonValid = false;
        } else
            conceptSpinner.setError(null);

        boolean referenceValid = true;
        // The reference is optional: a missing or empty field clears any error and counts as
        // valid.
        if (referenceTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(referenceTil))
            referenceTil.setError(null);
        else {
            String referenceTxt = CommonHelpers.getEditTextValue(referenceTil);
            // The first and last characters must come from letters, digits, underscore and the
            // listed non-ASCII letters, with spaces allowed only between them; "Pago 1" and "a"
            // match, while " Pago" and "Pago " fail.
            Pattern regex = Pattern.compile("^[a-zA-Z0-9_\u00c1\u00c9\u00cd\u00d3\u00da\u00e1\u00e9\u00ed\u00f3\u00fa\u00f1](?:[a-zA-Z0-9_\u00c1\u00c9\u00cd\u00d3\u00da\u00e1\u00e9\u00ed\u00f3\u00fa\u00f1 ]*[a-zA-Z0-9_\u00c1\u00c9\u00cd\u00d3\u00da\u00e1\u00e9\u00ed\u00f3\u00fa\u00f1])?$");
            // The pattern alone rejects an empty value, so the isEmpty check is what lets an empty
            // value pass.
            boolean matches = TextUtils.isEmpty(referenceTxt) || regex.matcher(referenceTxt).find();
            if (!matches) {
                referenceTil.setError(getString(R.string.property_reference_error_pattern));
                referenceValid = false;
            } else
                referenceTil.setError(null);
        }

        // The amount field must exist and all four checks must hold; otherwise nothing is sent and
        // the errors set above stay visible.
        if (amountTil.getEditText() != null && amountValid && accountValid && reasonValid && referenceValid) {
            AccountItem fromAccountItem = ((AccountItem) fromAccountSpinner.getSelectedItem());
            // The account's description, not the item, goes into the statistic below.
            String account = ((AccountItem) fromAccountSpinner.getSelectedItem()).getDescription();
            //Envia request si se solicito aprobacion TyC
                if (tycChecked){
                    String concept = ((Concept) conceptSpinner.getSelectedItem()).mnemonic;
                    TransfersGeneralActivity activity = (TransfersGeneralActivity) getActivity();
                    // Shows the progress dialog before sending; the host must be a
                    // TransfersGeneralActivity here.
                    ProgressDialogManager.getInstance().showDialog(activity);
                    NoOpCallback2 callback = new NoOpCallback2(TransferFormFragment.this);
                    // Fixed codes fill the record; the account description is stored under
                    // "account.operationId" and the concept's mnemonic as the card's operationId.
                    StatisticEntity entity = new StatisticEntity();
                    entity.currency = CommonHelpers.createCurrency("80");
                    entity.product = CommonHelpers.createProduct("18");
                    entity.lrtn = "17220";
                    entity.transactionValue = "0";
                    entity.error = "N";
                    entity.statusExecution = "EJ";
                    Account accountStatic = new Account();
                    accountStatic.putValue("account.operationId", account);
                    entity.account = accountStatic;
                    CreditCard creditCard = new CreditCard();
                    creditCard.operationId = concept;
                    entity.creditCard = creditCard;
                    InsertStatisticRequest request = new InsertStatisticRequest(null, entity);
                    request.execute(activity.getScreenTitle(), callback);
                }
            // Disabling the button blocks repeat confirms until the listener calls back.
            view.setEnabled(false); // Para evitar que quede con el botón habilitado

            // The amount is the raw field text, the reference becomes "" when empty, and the
            // callback re-enables the button whatever result it receives.
            mListener.onTransferConfirmed(fromAccountItem,
                            amountTil.getEditText()!=null?CommonHelpers.getEditTextValue(amountTil):"0",
                            (Concept) conceptSpinner.getSelectedItem(), referenceTil.getEditText()!=null &&
                            !CommonHelpers.isLayoutTextEmpty(referenceTil) ?
                            CommonHelpers.getEditTextValue(referenceTil) : "", mCreditAccount,
                            result -> view.setEnabled(true));
        }
    }

    /**
     * Shows the segment's transfer limits: if scoped "wf.stringEntries" configuration already
     * exists it calls showTransferSummary directly, otherwise it requests the entries and hands
     * the reply to ResultCallback10 together with the functionality and a TransferCallback.
     */
    private void requestTransferOptions() {
        String _mFunctionality = mFunctionality;
        TransfersGeneralActivity activity = (TransfersGeneralActivity) getActivity();
        boolean summaryPresent = false;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            Object summary = configManager.getValue(_mFunctionality != null ?
                    configManager.getScopedKey("wf.stringEntries", _mFunctionality) :
                    "wf.stringEntries");
            summaryPresent = summary != null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!summaryPresent) {
            ProgressDialogManager.getInstance().showDialog(activity);
            String screenTitle = activity.getScreenTitle();
            TransferCallback callback = new TransferCallback(this, activity);
            String segmento = "";
            int indexSegmento = -1;
            // The session's segment name picks an index and the index picks a pipe-joined key
            // pair, with unknown names taking the default pair. For every index the first key is
            // the one showTransferSummary reads as days and the second the one it reads as amount.
            switch (BanelcoSessionHelper.getSegmentName()){
                case "Segmento Selecta": indexSegmento = 0; break;
                case "Segmento Selecta Privado": indexSegmento = 1; break;
                case "Segmento Empresa Selecta": indexSegmento = 2; break;
                case "Segmento Agro": indexSegmento = 3; break;
                case "Segmento NyP": indexSegmento = 4; break;
                case "Segmento Jubilados": indexSegmento = 5; break;
                default: indexSegmento = -1; break;
            }
            switch (indexSegmento){
                case 0: segmento = "LTMPST|LTMDST"; break;
                case 1: segmento = "LTPTSP|LTDTSP"; break;
                case 2: segmento = "LTPTES|LTDTES"; break;
                case 3: segmento = "LTPTSA|LTDTSA"; break;
                case 4: segmento = "LTPTNP|LTDTNP"; break;
                case 5: segmento = "LTMPJT|LTMDGT"; break;
                default: segmento = "LTMPGT|LTMDGT";
            }
            MessageBuilder builder = new StringEntryParametersRequest("BVI", segmento, null, null);
            ResultCallback10 temp = new ResultCallback10(_mFunctionality, callback);
            // With a screen title the built message goes through BSRequestManager; without one the
            // builder sends it itself.
            if (screenTitle != null) {
                BSRequestManager.sendRequestAsync(builder.buildMessage(screenTitle), temp);
            } else {
                builder.send(temp);
            }
        } else {
            showTransferSummary(activity);
        }
    }

    /**
     * Loads source accounts when the field loses focus holding a valid amount; gaining focus, or
     * an invalid amount, empties them through resetAccounts. On focus loss isAmountValid also sets
     * or clears the field's error.
     */
    public void onAmountFocusChanged(View rootView, View view, boolean hasFocus) {
        if (!hasFocus && isAmountValid()) {
            rootView.findViewById(R.id.transfer_form_scroller).setVisibility(View.VISIBLE);

            double amount = amountTil.getEditText() != null ? CommonHelpers.getEditTextDouble(amountTil) : 0;
            // Reset before the new adapter is set, so its first selection callback is skipped.
            isLoaded = false;
            if (mDebitAccounts != null) {
                // Source accounts are filtered against the credit account and the entered amount
                // by TransferUtils.filterAccounts.
                ArrayList<AccountItem> filteredAccounts =
                        TransferUtils.filterAccounts(mCreditAccount, mDebitAccounts, amount, false);
                ArrayAdapter<AccountItem> accountAdapter = new ArrayAdapter<>(TransferFormFragment.this.getActivity(), android.R.layout.simple_spinner_item,
                        filteredAccounts);
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                fromAccountSpinner.setAdapter(accountAdapter);
            }
            // When configuration gave no debit accounts, the adapter from onCreateView stays in
            // place and is empty, so the empty-accounts notice shows.
            if (fromAccountSpinner.getAdapter() == null || fromAccountSpinner.getAdapter().isEmpty()) {
                rootView.findViewById(R.id.empty_accounts_layout).setVisibility(View.VISIBLE);
            } else
                rootView.findViewById(R.id.empty_accounts_layout).setVisibility(View.GONE);
        } else {
            resetAccounts();
        }
    }

    /**
     * Hides the account section and empties the current adapter so no account loaded for an
     * earlier amount stays selectable; getView may be null, but the spinner must already be bound.
     */
    public final void resetAccounts() {
        if (getView() != null)
            getView().findViewById(R.id.transfer_form_scroller).setVisibility(View.GONE);
        if (fromAccountSpinner.getAdapter() != null) {
            ArrayAdapter<AccountItem> accountAdapter = (ArrayAdapter<AccountItem>) fromAccountSpinner.getAdapter();
            accountAdapter.clear();
        }
    }

    /**
     * Reads the committed-days and amount values for the session's segment from
     * "wf.stringEntries", formats each with MoneyFormat and shows both in one message. Each lookup
     * stands alone: a missing key yields a formatted 0, while a missing array, a non-numeric value
     * or any other failure yields "0,0".
     */
    public final void showTransferSummary(MacroAppCompatActivity activity) {
        String _mFunctionality = activity.getFunctionality();
        String formattedDays;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray summary = (JsonArray) configManager.getValue(_mFunctionality != null ? configManager.getScopedKey("wf.stringEntries", _mFunctionality) : "wf.stringEntries");
            String segment = "";
            int indexSegment = -1;
            switch (BanelcoSessionHelper.getSegmentName()){
                case "Segmento Selecta": indexSegment = 0; break;
                case "Segmento Selecta Privado": indexSegment = 1; break;
                case "Segmento Empresa Selecta": indexSegment = 2; break;
                case "Segmento Agro": indexSegment = 3; break;
                case "Segmento NyP": indexSegment = 4; break;
                case "Segmento Jubilados": indexSegment = 5; break;
                default: indexSegment = -1; break;
            }
            switch (indexSegment){
                case 0: segment = "LTMPST"; break;
                case 1: segment = "LTPTSP"; break;
                case 2: segment = "LTPTES"; break;
                case 3: segment = "LTPTSA"; break;
                case 4: segment = "LTPTNP"; break;
                case 5: segment = "LTMPJT"; break;
                default: segment = "LTMPGT";
            }
            String days = "0";
            // Every entry is checked, so if a key repeats the last match wins.
            for (int i = 0; i < summary.size(); i++) {
                JsonObject stringEntry = summary.getJsonObject(i);
                stringEntry = stringEntry.getJsonObject("stringEntry");

                if (segment.equals(stringEntry.getString("key"))) {
                    days = stringEntry.getString("value");
                }
            }
            formattedDays = MoneyFormat.formatAmount(Double.parseDouble(days));
        } catch (Exception e) {
            e.printStackTrace();
            formattedDays = "0,0";
        }

        String _mFunctionalityAmount = activity.getFunctionality();
        String formattedAmount;
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            JsonArray summary = (JsonArray) configManager.getValue(_mFunctionalityAmount != null ? configManager.getScopedKey("wf.stringEntries", _mFunctionalityAmount) : "wf.stringEntries");
            String segment = "";
            int indexSegment = -1;
            switch (BanelcoSessionHelper.getSegmentName()){
                case "Segmento Selecta": indexSegment = 0; break;
                case "Segmento Selecta Privado": indexSegment = 1; break;
                case "Segmento Empresa Selecta": indexSegment = 2; break;
                case "Segmento Agro": indexSegment = 3; break;
                case "Segmento NyP": indexSegment = 4; break;
                case "Segmento Jubilados": indexSegment = 5; break;
                default: indexSegment = -1; break;
            }
            // Same name-to-index mapping, but to the amount keys; index 5 has no case and takes
            // the default key, which is also the second half of the pair requested for that
            // segment.
            switch (indexSegment){
                case 0: segment = "LTMDST"; break;
                case 1: segment = "LTDTSP"; break;
                case 2: segment = "LTDTES"; break;
                case 3: segment = "LTDTSA"; break;
                case 4: segment = "LTDTNP"; break;
                default: segment = "LTMDGT";
            }
            String amount = "0";
            for (int i = 0; i < summary.size(); i++) {
                JsonObject stringEntry = summary.getJsonObject(i);
                stringEntry = stringEntry.getJsonObject("stringEntry");

                if (segment.equals(stringEntry.getString("key"))) {
                    amount = stringEntry.getString("value");
                }
            }
            formattedAmount = MoneyFormat.formatAmount(Double.parseDouble(amount));
        } catch (Exception e) {
            e.printStackTrace();
            formattedAmount = "0,0";
        }
        // With touch exploration on, a separate string resource is used for screen readers; both
        // take days first, then amount.
        if (SpokenTextUtils.isTouchExplorationActive(activity)) {
            activity.showMessage(getString(R.string.transactions_summary_accessibility, formattedDays, formattedAmount), false);
        } else
            activity.showMessage(getString(R.string.transactions_summary_committed_days, formattedDays, formattedAmount), false);
    }

    /**
     * Returns whether the amount is present and above zero, setting the matching error on failure
     * and clearing it on success; an empty field gets the required error, while 0 or -5 get the
     * amount error.
     */
    public final boolean isAmountValid() {
        if (amountTil.getEditText() == null || CommonHelpers.isLayoutTextEmpty(amountTil)) {
            amountTil.setError(getString(R.string.property_amount_error_required));
            return false;
        }
        // Si amount es menor o igual a 0
        if (CommonHelpers.getEditTextDouble(amountTil) <= 0) {
            amountTil.setError(getString(R.string.property_amount_error));
            return false;
        }
        amountTil.setError(null);
        return true;
    }

    /**
     * Requires the host context to implement OnTransferListener and throws a RuntimeException
     * otherwise, so a wrong host fails at attach time rather than on the first confirm.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnTransferListener)
            mListener = (OnTransferListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnOpenCircuitFragmentInteractionListener");

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }

    /**
     * Implemented by the host; the callback lets it report completion, after which the form
     * re-enables its confirm button.
     */
    public interface OnTransferListener {
        void onTransferConfirmed(AccountItem fromAccount, String amount, Concept reason, String reference, AccountItem toAccount,
                                 MacroAppCompatActivity.ResultCallback2<Object> callback);
    }
}
