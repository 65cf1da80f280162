/*
 * Screen for requesting a rescue of a mutual fund holding. It takes the Fund from its arguments
 * and loads its data through a chain of async requests in loadContent. First it refreshes the
 * fund's operating hours and terms from the stored funds list. Then it fetches the rescue enums,
 * refreshes account operations, loads the personal data and the stored credit accounts, and keeps
 * only the accounts in the fund's currency. If any remain, it sends the rescue request with a
 * RescueCallback bound to this fragment. The static helpers let that callback fill the form,
 * validate the spinner choices and route service replies to the failure, warning or error states.
 */
package ar.bramevan.custom.fci;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.widget.CustomFontTextView;
import ar.bramevan.custom.widget.MaterialSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.ConfigManager3;
import unnamed.ContentStateFragment;
import unnamed.CreditAccountsCallback;
import unnamed.EmailMasker;
import unnamed.FciFlows;
import unnamed.FinPersSequenceSelect;
import unnamed.FundRescueRequest2;
import unnamed.ImmediateRescueCallback;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.JsonUtils;
import unnamed.KeysMapping;
import unnamed.MoneyFormat;
import unnamed.RescueCallback;
import unnamed.ReceiptCallback;
import unnamed.WrappedException2;

public class RescueFragment extends ContentStateFragment {

    /**
     * Argument key under which onCreate expects the Parcelable Fund; loadContent and
     * populateFields read mFund, so the fund must be supplied this way.
     */
    public static final String FUND = "fund";

    /**
     * Key resolved through ConfigManager3 to read the credit accounts stored after the account
     * operations are refreshed.
     */
    public static final String WF_CREDIT_ACCOUNTS = "wf.creditAccounts";

    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    public OnRescueFragmentInteractionListener mListener;

    @BindView(R.id.fci_rescue_cc) public CustomFontTextView fciRescueCC;
    @BindView(R.id.spinner_rescue_type) public MaterialSpinner spinnerRescueType;
    @BindView(R.id.spinner_credit_account) public MaterialSpinner spinnerCreditAccount;
    @BindView(R.id.check_terms_layout) public LinearLayout checkTermsLayout;
    @BindView(R.id.accept_check) public CheckBox acceptCheck;
    @BindView(R.id.btn_rescue_continue) public Button btnRescueContinue;

    @BindView(R.id.tyc1) public CustomFontTextView tyc1;

    @BindView(R.id.step1) public LinearLayout step1;

    /**
     * Credit account chosen in the spinner, set only by validateSelections when both selections
     * pass.
     */
    public AccountItem mAccountSel;
    public Fund mFund;
    /**
     * Credit accounts whose currency matches the fund's, set in loadContent's innermost callback
     * and read by populateFields.
     */
    public JsonArray mCreditAccountsFiltered;
    public RescueType mRescueType;
    public boolean mTotalRescueSel;
    public String messageMnemonicForFCI = "";

    /**
     * Contract the host must implement; onAttach throws if it does not.
     */
    public interface OnRescueFragmentInteractionListener {
        void onRescueRequested(MacroAppCompatActivity.ResultCallback2<Object> resultCallback, Fund fund, AccountItem accountItem);

        void onRescueTypeSelected(RescueType rescueType, AccountItem accountItem, String amount, boolean percentage);

    }

    /**
     * Fills the form once data is loaded: shows step1 and hides the progress layout, then writes
     * the fund fields and fills both spinners. It returns early when the fragment has no view. It
     * needs mCreditAccountsFiltered from loadContent's chain and calls requireContext, so the
     * fragment must be attached.
     */
    public static void populateFields(RescueFragment fragment) {

        View root = fragment.getView();
        if (root == null) return;

        fragment.step1.setVisibility(View.VISIBLE);
        View mainProgress = root.findViewById(R.id.main_layout_progress);
        mainProgress.setVisibility(View.GONE);

        ((CustomFontTextView)root.findViewById(R.id.fci_rescue_cc)).setText(fragment.mFund.mutualFund.referenceNumber);
        try {
            String identificationNumber = "";
            // The identification number is read only with a logged-in system user. It comes from
            // the value stored under "us.basicIndividualData", which dispatchBasicIndividualData
            // writes. Otherwise the masked text is built from the empty string.
            if (BanelcoSessionHelper.getSystemUser() != null) {
                JsonObject basicData =
                        (JsonObject)JsonUtils.loadValue("us.basicIndividualData", ConfigManager3.getInstance().context);
                identificationNumber = basicData.getObject("customer").getString("identificationNumber");
            }

            ((CustomFontTextView)root.findViewById(R.id.fci_rescue_cuil_cuit))
                    .setText(EmailMasker.mask(identificationNumber));

        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        ((CustomFontTextView)root.findViewById(R.id.fci_rescue_name)).setText(fragment.mFund.fundName);
        ((CustomFontTextView)root.findViewById(R.id.fci_rescue_type_operation)).setText(fragment.getString(R.string.rescue));
        ((CustomFontTextView)root.findViewById(R.id.fci_rescue_amount_cc)).setText(FciFlows.formatShareValue(fragment.mFund.fairShareAmount));
        ((CustomFontTextView)root.findViewById(R.id.fci_rescue_holding_to_date)).setText(fragment.mFund.currency.shortDesc + MoneyFormat.formatStringAmount(fragment.mFund.fairShareValuation));

        JsonArray list = fragment.mCreditAccountsFiltered;
        List<AccountItem> dropdownItems = new ArrayList<>();
        // One try spans the whole loop, so a bad entry stops the conversion and keeps the items
        // already added. A null array is also caught here and leaves the dropdown empty.
        try {
            for (int i = 0; i < list.length(); i += 1) {
                dropdownItems.add(AccountItem.fromJson(list.getObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayAdapter<AccountItem> accountAdapter = new ArrayAdapter<AccountItem>(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, dropdownItems);
        fragment.spinnerCreditAccount.setAdapter(accountAdapter);

        // The rescue types are loaded through the host activity, which must be a
        // MacroAppCompatActivity.
        List<RescueType> rescueTypes = FciFlows.loadRescueTypes((MacroAppCompatActivity)fragment.getActivity());
        ArrayAdapter<RescueType> rescueTypeAdapter = new ArrayAdapter<RescueType>(fragment.requireContext(), android.R.layout.simple_dropdown_item_1line, rescueTypes);
        fragment.spinnerRescueType.setAdapter(rescueTypeAdapter);
    }


    /**
     * Returns false and marks the first spinner still at position 0, checking the credit account
     * before the rescue type, so only one error shows at a time. With no activity it returns true
     * without setting mAccountSel.
     */
    public static boolean validateSelections(RescueFragment fragment) {
        if (fragment.getActivity() != null) {
            if (fragment.spinnerCreditAccount.getSelectedItemPosition() == 0) {
                fragment.spinnerCreditAccount.setError(fragment.getString(R.string.select_credit_account));
                return false;

            } else if (fragment.spinnerRescueType.getSelectedItemPosition() == 0) {
                fragment.spinnerRescueType.setError(R.string.select_rescue_type);

                return false;
            }

            // Reached only when both spinners are past position 0.
            fragment.mAccountSel = (AccountItem)fragment.spinnerCreditAccount.getSelectedItem();

        }
        return true;
    }


    /** A failed service reply (quote, rescue, generic info) takes the failure screen. */
    public static void showQuoteError(RescueFragment fragment, JsonObject response) {
        fragment.showFailure(response);
    }

    public static void onRescueError(RescueFragment fragment, JsonObject response) {
        fragment.showFailure(response);
    }

    public static void onGenericInfoError(RescueFragment fragment, JsonObject response) {
        fragment.showFailure(response);
    }

    /** Hours texts (range, out of hours) are warnings: the rescue may be tried later. */
    public static void showHoursRange(RescueFragment fragment, String text) {
        fragment.showWarning(text);
    }

    public static void showOutOfHoursMessage(RescueFragment fragment, String text) {
        fragment.showWarning(text);
    }

    /** Missing acceptance, unreadable data or no rescue mode are errors. */
    public static void showNoAcceptanceError(RescueFragment fragment, String text) {
        fragment.showError(text);
    }

    public static void showDataError(RescueFragment fragment, String text) {
        fragment.showError(text);
    }

    public static void showRescueUnavailable(RescueFragment fragment, String text) {
        fragment.showError(text);
    }

    /**
     * Copies the "basicIndividualData" entry of the reply into the stored key
     * "us.basicIndividualData", which populateFields reads. Any failure is only logged.
     */
    public static void dispatchBasicIndividualData(JsonObject msg) {
        try {

            KeysMapping basicData = new KeysMapping();
            basicData.keysMapping.put("basicIndividualData", "us.basicIndividualData");
            ConfigManager3.getInstance().applyKeysMapping(basicData.keysMapping, msg, null);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Runs only when the session holds the rescue security item; otherwise it shows the
     * not-authorized warning. Each step starts the next from its success callback, and any onError
     * shows the failure state, so a failure stops the chain at that step.
     */
    @Override
    public void loadContent() {

        if (BanelcoSessionHelper.hasSecurityItem(getString(R.string.fci_executeRescueRequest_ids))) {

            FciFlows.fetchFundList(this.mFund.mutualFund.operationId, "RESCUE_REQUEST", new ReceiptCallback() {
                public void onReceiptReady(JsonObject receiptResponse) {

                    // The funds list is scanned for the entry with the same operationId and share
                    // value type identification number. If nothing matches, or reading the list
                    // throws, fundResponse stays null and mFund keeps its current hours and terms.
                    Fund fundResponse = null;
                    Fund fund = RescueFragment.this.mFund;

                    try {
                        ConfigManager3 configManager = ConfigManager3.getInstance();
                        JsonArray fundsList = (JsonArray)configManager.getValue(configManager.resolveKey("wf.fundsList", "RF-81-00"));

                        for (int i = 0; i < fundsList.length(); i++) {
                            JsonObject fundJsonTmp = fundsList.optJsonObject(i).optObject("fund");
                            Fund fundTmp = new Fund(fundJsonTmp);
                            if (fund.operationId.equals(fundTmp.operationId)
                                    && fund.shareValueType.identificationNumber.equals(fundTmp.shareValueType.identificationNumber)) {
                                fundResponse = fundTmp;
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (fundResponse != null) {
                        ConfigManager3 configManager = ConfigManager3.getInstance();
                        // The operating hours are saved to stored keys as well as copied into
                        // mFund.
                        JsonUtils.saveValue(fundResponse.initialHourToOperate, configManager.resolveKey("wf.hourToOperate.initial", "RF-81-00"), configManager.context);

                        configManager = ConfigManager3.getInstance();
                        JsonUtils.saveValue(fundResponse.finishHourToOperate, configManager.resolveKey("wf.hourToOperate.finish", "RF-81-00"), configManager.context);

                        RescueFragment.this.mFund.movsConditionTypeId = fundResponse.movsConditionTypeId;
                        RescueFragment.this.mFund.initialHourToOperate = fundResponse.initialHourToOperate;
                        RescueFragment.this.mFund.finishHourToOperate = fundResponse.finishHourToOperate;

                        RescueFragment.this.mFund.settlementTerm = fundResponse.settlementTerm;
                    }

                    FciFlows.fetchRescueEnums("RescueType", (MacroAppCompatActivity) RescueFragment.this.getActivity(),
                            new ReceiptCallback() {
                                public void onReceiptReady(JsonObject response) {
                                    // Captured before the next requests. When the fragment is no
                                    // longer attached, getActivity returns null and the chain ends
                                    // without further requests or messages.
                                    final Context context = RescueFragment.this.getActivity();
                                    ReceiptCallback callback = new ReceiptCallback() {
                                        @Override
                                        public void onReceiptReady(JsonObject msg) {

                                            // Runs after CreditAccountsCallback handles the
                                            // refreshed account operations, then requests the
                                            // user's personal data sequence.
                                            FinPersSequenceSelect sequenceSelect = new FinPersSequenceSelect(BanelcoSessionHelper.getSystemUserId());

                                            ReceiptCallback sequenceCallback = new ReceiptCallback() {
                                                @Override
                                                public void onReceiptReady(JsonObject response) {

                                                    // Storing the personal data here makes the
                                                    // identification number available to populateFields.
                                                    dispatchBasicIndividualData(response);
                                                    ConfigManager3 configManager = ConfigManager3.getInstance();
                                                    JsonArray creditAccounts = (JsonArray)configManager.getValue(configManager.resolveKey(WF_CREDIT_ACCOUNTS, "RF-81-00"));

                                                    // keep only the credit accounts in the fund's currency
                                                    JsonArray filtered = new JsonArray();
                                                    // An account is kept when its nested currency
                                                    // mnemonic equals the fund's. With a fund mnemonic
                                                    // of "USD", an account with "ARS" is dropped. An
                                                    // entry that raises WrappedException2 while being
                                                    // read is logged and skipped.
                                                    for (int i = 0; i < creditAccounts.length(); i++) {
                                                        try {
                                                            if (((String) ((JsonObject) creditAccounts.get(i)).getObject("account")
                                                                    .getObject("customerOperationPermission").getObject("customerOperation")
                                                                    .getObject("currency").get("mnemonic"))
                                                                    .equals(RescueFragment.this.mFund.currency.mnemonic)) {
                                                                filtered.put(creditAccounts.get(i));
                                                            }
                                                        } catch (WrappedException2 e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                    RescueFragment.this.mCreditAccountsFiltered = filtered;

                                                    // The rescue request is sent only when at least one
                                                    // matching account exists. With none, the
                                                    // no-credit-accounts warning is shown, but only if
                                                    // the fragment is still added.
                                                    if (RescueFragment.this.mCreditAccountsFiltered.length() > 0) {
                                                        FundRescueRequest2 sequence= new FundRescueRequest2(FciFlows.loadFundsList(), RescueFragment.this.mFund.operationId);
                                                        // RescueCallback is bound to this fragment, so the
                                                        // reply can reach the static helpers above.
                                                        ImmediateRescueCallback callback = new ImmediateRescueCallback(new RescueCallback(RescueFragment.this));
                                                        BSRequestManager.sendRequestAsync(sequence.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
                                                    } else if (RescueFragment.this.isAdded()) {
                                                        RescueFragment.this.showWarning(RescueFragment.this.getString(R.string.rescue_hasnt_credit_accounts));
                                                    }
                                                }

                                                @Override
                                                public void onError(JsonObject error) {
                                                    showFailure(error);
                                                }
                                            };
                                            BSRequestManager.sendRequestAsync(sequenceSelect.buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), sequenceCallback);

                                        }

                                        @Override
                                        public void onError(JsonObject error) {
                                            showFailure(error);
                                        }
                                    };
                                    if (context != null) {
                                        String sessionId = BanelcoSessionHelper.getSystemUserId();
                                        CreditAccountsCallback credit = new CreditAccountsCallback(sessionId, callback);
                                        // The refresh is for the account product family and uses
                                        // the same rescue security ids checked at the start of
                                        // loadContent.
                                        BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.ACCOUNT, sessionId,
                                                context.getString(R.string.fci_executeRescueRequest_ids), credit);
                                    }
                                }

                                public void onError(JsonObject error) {
                                    RescueFragment.this.showFailure(error);
                                }
                            }
                    );
                }

                public void onError(JsonObject error) {
                    RescueFragment.this.showFailure(error);
                }
            });
        } else {
            showWarning(getString(R.string.transaction_not_authorized_msg));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnRescueFragmentInteractionListener) {
            this.mListener = (OnRescueFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnRescueFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mFund stays null.
        if (this.getArguments() != null) {
            this.mFund = (Fund)this.getArguments().getParcelable(FUND);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fci_rescue_request, container, false);
        // Binds the @BindView fields to views in the inflated layout.
        ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;

    }
}
