/*
 * Static helpers drive the mutual-fund investment screens. They chain asynchronous service
 * requests, cache each response in the shared key-value store through JsonUtils and
 * ConfigManager3, and later read those cached values back to decide which screen to open or what
 * to show. The open flows nest callbacks, so fund balances, generic market info, account presence
 * and fund details are fetched in sequence before an activity starts, and the branches that end a
 * chain dismiss the progress dialog. Readers such as isMarketOpen, hasStringEntry, hasAccount and
 * the load methods only see data that a matching fetch or store method has already written, so
 * those calls must come first. The remaining helpers format amounts, share values, colours and
 * hand-built JSON text for the chart views.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.PopupMenu;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.CustomerOperation;
import ar.bramevan.communication.services.common.entities.CustomerOperationPermission;
import ar.bramevan.communication.services.common.entities.FairShareQuotation;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.RescueType;
import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.fci.FCIActivity;
import ar.bramevan.custom.fci.MyHoldingsActivity;
import ar.bramevan.custom.fci.OwnFundsActivity;
import ar.bramevan.custom.fci.RegisterFCIActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Every member is static and no field holds mutable state, so all shared state between calls lives
 * in the key-value store rather than in this class.
 */
public class FciFlows {
    /**
     * Name of the wrapper object inside each cached mutual-fund entry, and also of the response
     * object that fetchFundList reads its funds array from.
     */
    public static final String MUTUAL_FUND = "mutualFund";
    public static final String FUND_APPLICATION = "fundApplication";
    public static final String GENERIC = "generic";
    /**
     * These four keys are written by fetchGenericInfo and read by isMarketOpen, buildHoursMessage
     * and buildHoursRangeText.
     */
    public static final String INITIALHOUR = "WF.initialHour";
    public static final String ISHOLIDAY = "WF.isHoliday";
    public static final String FINISHHOUR = "WF.finishHour";
    public static final String OUTOFTIMETABLE = "WF.outOfTimetable";
    public static final String REFERENCENUMBER = "WF.referenceNumber";
    /**
     * Serves both as the response field name and as the storage key for the server clock, which
     * isWithinOperatingHours compares against a fund's hours.
     */
    public static final String SERVER_TIME = "serverTime";
    public static final String TERMS_AND_CONDITIONS = "termsAndConditions";
    public static final String WF_OPERATION_ID = "wf.operationId";
    public static final String WF_IMMEDIATE_RESCUE = "wf.immediateRescue";
    /**
     * This error code doubles as a storage key. storeMutualFundState saves the code under this
     * same name, and openHoldings treats a non-empty stored value as meaning no funds yet rather
     * than as an error.
     */
    public static final String MUTUAL_FUND_NOT_EXISTS_2 = "MUTUAL_FUND_NOT_EXISTS_2";
    /**
     * WF_FUNDS_LIST is combined with RF-81-00 by fetchFundList and read back by findMatchingFund
     * and loadFundsList. WF_MUTUAL_FUNDS is combined with RF-61-06 by storeMutualFunds, cleared by
     * storeMutualFundState and read by loadMutualFunds. WF_FUNDS is set by openHoldings and read
     * by loadStoredFunds.
     */
    public static final String WF_FUNDS_LIST = "wf.fundsList";
    public static final String WF_MUTUAL_FUNDS = "WF.mutualFunds";
    public static final String WF_FUNDS = "WF.funds";
    public static final String WF_MUTUAL_FUND_SELECTED = "WF.mutualFundSelected";
    public static final String WF_DEBIT_ACCOUNTS = "wf.debitAccounts";
    public static final String WF_CREDIT_ACCOUNTS = "wf.creditAccounts";
    public static final String ARS = "ARS";
    public static final String USD = "USD";
    /**
     * String-entry key passed to hasStringEntry by both open flows. The feature counts as enabled
     * only when the stored entry's value is S.
     */
    public static final String BVFCIC = "BVFCIC";
    public static final String BVFCIR = "BVFCIR";
    public static final String ACCOUNTS = "accounts";
    /**
     * Storage key prefixes that fetchRescueEnums combines with the activity's functionality
     * through buildKey. The message list is read by getRescueDescription and the type list by
     * loadRescueTypes.
     */
    public static final String WF_RESCUE_ENUM_NEW_MESSAGE = "wf.rescueEnumNewMessage";
    public static final String WF_RESCUE_TYPE_MNEMONICS = "wf.rescueTypeMnemonics";

    /**
     * Rebuilds MutualFund objects from the array that storeMutualFunds cached under the RF-61-06
     * key. Any failure, including a missing cached array, is caught and logged, so the caller gets
     * the funds parsed before the failure or an empty list.
     */
    public static ArrayList<MutualFund> loadMutualFunds() {
        ConfigManager3 instance = ConfigManager3.getInstance();
        ArrayList<MutualFund> mutualFunds = new ArrayList();
        try {
            // Must match the option id that storeMutualFunds and storeMutualFundState use, or
            // buildKey produces a different slot and nothing is found.
            String optionId= "RF-61-06";

            JsonArray mutualFundsJsonArray = (JsonArray)instance.readValue(instance.buildKey(WF_MUTUAL_FUNDS, optionId));

            for (int i = 0; i < mutualFundsJsonArray.size(); i++) {
                // Each array entry must wrap the fund data in a mutualFund object. An entry
                // without one throws and stops the loop.
                JsonObject mutualFundObj = mutualFundsJsonArray.getObject(i).getJsonObject(MUTUAL_FUND);

                MutualFund fund = new MutualFund(mutualFundObj);
                mutualFunds.add(fund);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mutualFunds;
    }

    /**
     * Abre la pantalla de listar fondos comunes.
     * @param activity activity
     * @param tabSelected tab seleccionado
     * @param fundSelected fondo seleccionado
     * @param callback accion luego de
     */
    public static void openFciTab(final MacroAppCompatActivity activity, final int tabSelected, final Fund fundSelected, final MacroAppCompatActivity.ResultCallback2<Object> callback) {
        // The dialog covers the generic-info fetch, so market hours and string entries are
        // refreshed in storage before FCIActivity starts.
        ProgressDialogManager.getInstance().showDialog(activity);

        ReceiptCallback genericCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                ProgressDialogManager.getInstance().dismissDialog();
                Intent i = new Intent(activity, FCIActivity.class);

                // Fund and tab travel as intent extras. showFundMenu calls this method with tabs
                // 2, 0 and 1 for its three menu items.
                i.putExtra("fundSelected", fundSelected);
                
                i.putExtra("tabSelected", tabSelected);
                // Request code 1 lets the calling activity recognise the result. The callback
                // fires right after the start call, not when FCIActivity returns.
                activity.startActivityForResult(i, 1);
                callback.onResult(null);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                // On failure no screen opens and the callback is not invoked; only the API error
                // is shown.
                ProgressDialogManager.getInstance().dismissDialog();
                activity.showApiError(ApiErrorObj, false);
            }
        };
        fetchGenericInfo(genericCallback);
    }


    /**
     * Abre la pantalla de listar tenencias.
     * @param activity activity
     * @param tabSelected tab seleccionado
     * @param callback accion luego
     */
    public static void openHoldings(final MacroAppCompatActivity activity, final int tabSelected, final MacroAppCompatActivity.ResultCallback2<Object> callback) {
        // Steps run strictly in sequence: fund balance, generic info, account headers, then fund
        // details. Each step starts inside the previous step's success callback, so later checks
        // read values the earlier step has just stored.
        ProgressDialogManager.getInstance().showDialog(activity);

        ReceiptCallback callbackMutualFundBalance = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                // Caches the mutual-fund array for loadMutualFunds and keeps a local reference for
                // the size check below. On a parse failure it is an empty array, which routes to
                // the generic error branch.
                final JsonArray mutualFundsJsonArray = storeMutualFunds(receiptObj);

                // Chequeo si tiene cuentas.
                ReceiptCallback genericCallback = new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receiptObj) {
                        // Account presence is fetched only after generic info has arrived, because
                        // hasStringEntry below reads the entries that generic info stored.
                        fetchHasAccount(new ReceiptCallback() {

                            @Override
                            public void onReceiptReady(JsonObject receiptObj) {
                                // hasAccount inspects the customer operations that fetchHasAccount
                                // has just cached. An empty list means the user holds no fund
                                // account.
                                if (hasAccount()) {
                                    // The BVFCIC entry must be present with value S. Otherwise a
                                    // pair event is logged and the generic error is shown without
                                    // calling the callback.
                                    boolean hasBVFCIC = hasStringEntry(FciFlows.BVFCIC);
                                    if(hasBVFCIC) {
                                        if(mutualFundsJsonArray.size() > 0) {
                                            new SelectFundDetailRequest("").execute(new ReceiptCallback() {
                                                @Override
                                                public void onReceiptReady(JsonObject receiptObj) {
                                                    ProgressDialogManager.getInstance().dismissDialog();

                                                    // The detail request can succeed yet still carry an
                                                    // error code. FUND_ACCOUNT_NOT_EXISTS means there
                                                    // are no holdings, so WF_FUNDS is set to null and
                                                    // loadStoredFunds will later return an empty list.
                                                    String errorCode = MacroUtils.getErrorCmmCode(receiptObj);
                                                    if("FUND_ACCOUNT_NOT_EXISTS".equals(errorCode)) { // no tiene tenencias
                                                        JsonUtils.storeValue(null, WF_FUNDS, ConfigManager3.getInstance().context);
                                                    }else{
                                                        // cargo el total de las cuotas parte de todos los fondos si tiene tenencias
                                                        try {
                                                            // Stores the funds array for loadStoredFunds. If the
                                                            // field is missing, the exception is logged and the
                                                            // previous WF_FUNDS value stays in place.
                                                            JsonUtils.storeValue(receiptObj.getJsonArray("funds"), WF_FUNDS, ConfigManager3.getInstance().context);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    // The holdings screen opens with the requested tab
                                                    // whether or not holdings were found.
                                                    Intent i = new Intent(activity, MyHoldingsActivity.class);
                                                    i.putExtra("tabSelected", tabSelected);
                                                    activity.startActivity(i);
                                                    callback.onResult(null);
                                                }

                                                @Override
                                                public void onError(JsonObject ApiErrorObj) {
                                                    ProgressDialogManager.getInstance().dismissDialog();
                                                    activity.showApiError(ApiErrorObj, false);
                                                    callback.onResult(null);
                                                }
                                            });
                                        }else{
                                            ProgressDialogManager.getInstance().dismissDialog();
                                            // Reached when storeMutualFunds yielded no entries, so
                                            // there is nothing to request details for.
                                            activity.showErrorMessage(activity.getString(R.string.general_api_error_default_message), false);
                                            callback.onResult(null);
                                        }
                                    }else{
                                        ProgressDialogManager.getInstance().dismissDialog();
                                        AppUtils.logPairEvent(activity.getString(R.string.v2_help_fci_terms_and_conditions_url), "");

                                        activity.showErrorMessage(activity.getString(R.string.general_api_error_default_message), false);
                                    }
                                } else {
                                    // Users without accounts get the holdings screen with no tab
                                    // extra, and the callback is not called on this branch.
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    // Si no tiene cuentas va a mis fondos
                                    Intent i = new Intent(activity, MyHoldingsActivity.class);
                                    activity.startActivity(i);
                                }
                            }

                            @Override
                            public void onError(JsonObject ApiErrorObj) {
                                ProgressDialogManager.getInstance().dismissDialog();
                                activity.showApiError(ApiErrorObj, false);
                            }
                        });

                    }

                    @Override
                    public void onError(JsonObject ApiErrorObj) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        // Unlike the other error branches, this one shows the text extracted from
                        // the error object rather than passing the object to showApiError.
                        activity.showErrorMessage(activity.getErrorMessage(ApiErrorObj), false);
                    }
                };
                fetchGenericInfo(genericCallback);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                // A balance failure is treated as an empty portfolio when storeMutualFundState has
                // already saved the MUTUAL_FUND_NOT_EXISTS_2 code, and the holdings screen opens.
                // A null or empty stored value counts as absent, so the API error is shown
                // instead.
                ProgressDialogManager.getInstance().dismissDialog();

                if (!TextUtils.isEmpty((String) JsonUtils.getStoredValue(MUTUAL_FUND_NOT_EXISTS_2, ConfigManager3.getInstance().context))) {
                    Intent i = new Intent(activity, MyHoldingsActivity.class);

                    i.putExtra("tabSelected", tabSelected);
                    activity.startActivity(i);
                } else {
                    activity.showApiError(ApiErrorObj, false);
                    callback.onResult(null);
                }
            }
        };
        // The balance request is keyed by the session user id. Its response reaches the callback
        // above through ResponseHandler2, and this starts the whole chain.
        MutualFundBalanceRequest mutualFundBalanceRequest = new MutualFundBalanceRequest(BanelcoSessionHelper.getUserId());
        mutualFundBalanceRequest.execute(new ResponseHandler2(callbackMutualFundBalance));
    }

    /**
     * Abre la pantalla de fondos propios.
     * @param activity activity
     */
    public static void openOwnFunds(final MacroAppCompatActivity activity) {
        // Starts the screen directly, with no fetch, no progress dialog and no callback.
        Intent i = new Intent(activity, OwnFundsActivity.class);
        activity.startActivity(i);
    }

    /**
     * Abre la pantalla para registrar un nuevo fondo.
     * @param activity activity
     */
    public static void openFciRegistration(final String mutualFundSelected, final MacroAppCompatActivity activity, final MacroAppCompatActivity.ResultCallback2<Object> callback) {
        // The order differs from openHoldings: account presence is checked first, then generic
        // info is fetched, then accounts. This method never shows the progress dialog itself; its
        // branches only dismiss one.
        ReceiptCallback mutualFundBalanceCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                // Tiene cuentas?
                fetchHasAccount(new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receiptObj) {
                        // Users with no fund account are sent to the holdings screen instead of
                        // registration, without calling the callback.
                        if (hasAccount()) {

                            // Dato generic
                            fetchGenericInfo(new ReceiptCallback() {
                                @Override
                                public void onReceiptReady(JsonObject receiptObj) {
                                    ReceiptCallback getAllAccountsCallback = new ReceiptCallback() {
                                        @Override
                                        public void onReceiptReady(JsonObject receiptObj) {
                                            ProgressDialogManager.getInstance().dismissDialog();

                                            // Both the holiday and out-of-timetable flags must
                                            // read exactly false. Any other value, including the
                                            // empty default, shows the opening-hours range
                                            // instead.
                                            if (FciFlows.isMarketOpen()) {
                                                // Registration needs both the BVFCIC and BVFCIS
                                                // entries set to S.
                                                if (hasStringEntry(BVFCIC) && hasStringEntry("BVFCIS")) {
                                                    // This list comes from the session helper, not from
                                                    // the array cached by storeMutualFunds. When it is
                                                    // empty, the user goes to holdings instead of
                                                    // registration.
                                                    ArrayList<MutualFund> mutualFunds = BanelcoSessionHelper.getMutualFunds();
                                                    if (!mutualFunds.isEmpty()) {
                                                        Intent i = new Intent(activity, RegisterFCIActivity.class);
                                                        i.putExtra("mutualFundSelected", mutualFundSelected);

                                                        // Request code 500 identifies the registration
                                                        // result for the calling activity.
                                                        activity.startActivityForResult(i, 500);
                                                    } else {
                                                        Intent i = new Intent(activity, MyHoldingsActivity.class);
                                                        activity.startActivity(i);
                                                    }
                                                    // The callback runs after either screen starts, but
                                                    // not on the error branches that follow.
                                                    callback.onResult(null);
                                                } else {
                                                    ProgressDialogManager.getInstance().dismissDialog();
                                                    AppUtils.logPairEvent(activity.getString(R.string.v2_help_fci_terms_and_conditions_url), "");
                                                    activity.showErrorMessage(activity.getString(R.string.general_api_error_default_message), false);
                                                }
                                            } else {
                                                ProgressDialogManager.getInstance().dismissDialog();
                                                activity.showErrorMessage(buildHoursRangeText(activity), false);
                                            }
                                        }

                                        @Override
                                        public void onError(JsonObject ApiErrorObj) {
                                            ProgressDialogManager.getInstance().dismissDialog();
                                            activity.showApiError(ApiErrorObj, false);
                                        }
                                    };
                                    // The accounts fetch reuses the functionality string shared by
                                    // the other requests, the own-fund security item text as
                                    // filter and RF-81-00 as selector.
                                    String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

                                    String filter = activity.getString(R.string.services_fci_ownfund_v2_v2);
                                    String selector = "RF-81-00";
                                    MacroUtils.fetchAccounts(functionality, filter, selector, getAllAccountsCallback);
                                }

                                @Override
                                public void onError(JsonObject ApiErrorObj) {
                                    ProgressDialogManager.getInstance().dismissDialog();
                                    activity.showApiError(ApiErrorObj, false);
                                }
                            });
                        } else {
                            ProgressDialogManager.getInstance().dismissDialog();
                            // Si no tiene cuentas va a mis fondos
                            Intent i = new Intent(activity, MyHoldingsActivity.class);
                            activity.startActivity(i);
                        }
                    }

                    @Override
                    public void onError(JsonObject errorJsonObject) {
                        ProgressDialogManager.getInstance().dismissDialog();
                        activity.showApiError(errorJsonObject, false);
                    }
                });
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                ProgressDialogManager.getInstance().dismissDialog();
                // MUTUAL_FUND_NOT_EXISTS_2 means the user has no funds yet, so the holdings screen
                // opens on tab 0 instead of showing an error.
                String errorCode = MacroUtils.getErrorCmmCode(ApiErrorObj);
                if (MUTUAL_FUND_NOT_EXISTS_2.equals(errorCode)) {
                    Intent i = new Intent(activity, MyHoldingsActivity.class);
                    i.putExtra("tabSelected", 0);
                    activity.startActivity(i);
                } else {
                    callback.onResult(null);
                    activity.showApiError(ApiErrorObj, false);
                }
            }
        };
        MutualFundBalanceRequest mutualFundBalanceRequest = new MutualFundBalanceRequest(BanelcoSessionHelper.getUserId());
        mutualFundBalanceRequest.execute(new ResponseHandler2(mutualFundBalanceCallback));
    }


    /**
     * Devuelve si posee cuentas.
     * @return true si tiene cuentas
     */
    public static boolean hasAccount() {
        // Counts the customer operations that fetchHasAccount stored under wf.hasAccount, where
        // each entry must contain a customerOperation object. A parse failure stops the loop, so
        // the result is true only if at least one entry was read before it.
        ArrayList<CustomerOperation> customerOperations = new ArrayList<>();
        JsonArray customerOperationsJsonArray = (JsonArray) JsonUtils.getStoredValue("wf.hasAccount", ConfigManager3.getInstance().context);
        try {
            for (int i = 0; i < customerOperationsJsonArray.size(); i++) {
                JsonObject customerOperationObj = customerOperationsJsonArray.getObject(i).getJsonObject("customerOperation");

                CustomerOperation customerOperation = new CustomerOperation(customerOperationObj);
                customerOperations.add(customerOperation);
            }
        } catch (WrappedException2 wrappedException4) {
            wrappedException4.printStackTrace();
        }
        return !customerOperations.isEmpty();
    }

    /**
     * Muestra el menu de un fondo.
     * @param activity activity
     * @param fundSelected fondo seleccionado
     * @param menuView la view del menu
     */
    public static void showFundMenu(final MacroAppCompatActivity activity, final Fund fundSelected, View menuView) {
        // Builds the popup from the menu resource, then removes each item whose security item the
        // session lacks, so only the permitted actions remain.
        PopupMenu popupMenu = new PopupMenu(activity, menuView);
        popupMenu.inflate(R.menu.v2_popup_fci);

        if (!(BanelcoSessionHelper.hasSecurityItem(activity.getString(R.string.my_investment_accounts_subscriptions_v2)))) {
            popupMenu.getMenu().removeItem(R.id.v2_popup_fci_prefer_subscritions);
        }

        if (!(BanelcoSessionHelper.hasSecurityItem(activity.getString(R.string.services_fci_ownfund_v2_v2)))) {
            popupMenu.getMenu().removeItem(R.id.v2_popup_fci_prefer_updown);
        }

        if (!(BanelcoSessionHelper.hasSecurityItem(activity.getString(R.string.my_investment_accounts_alias_v2)))) {
            popupMenu.getMenu().removeItem(R.id.v2_popup_fci_prefer_holdings);
        }

        // Each item reopens the fund screen on a different tab: subscriptions on 2, up and down on
        // 0, holdings on 1. The callback passed ignores the result.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.v2_popup_fci_prefer_subscritions) {
                    openFciTab(activity, 2, fundSelected, result -> { });
                } else if (item.getItemId() == R.id.v2_popup_fci_prefer_updown) {
                    openFciTab(activity, 0, fundSelected, result -> { });
                } else if (item.getItemId() == R.id.v2_popup_fci_prefer_holdings) {
                    openFciTab(activity, 1, fundSelected, result -> { });
                }
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        
        popupMenu.show();
    }

    /**
     * Devuelve si el mercado esta abierto
     * @return true si el mercado esta abierto
     */
    public static boolean isMarketOpen() {
        // Reads the flags that fetchGenericInfo stored. The market is open only when both equal
        // the text false; null, empty or any other value, such as true, counts as closed.
        String isHoliday = (String) JsonUtils.getStoredValue(ISHOLIDAY, ConfigManager3.getInstance().context);
        String outOfTimeTable = (String) JsonUtils.getStoredValue(OUTOFTIMETABLE, ConfigManager3.getInstance().context);

        if("false".equals(isHoliday) && "false".equals(outOfTimeTable)){
            return true;
        }

        return false;
    }

    /**
     * Devuelve si un fondo esta operativo segun el horario de operacion.
     * @param fundSelected fondo seleccionado
     * @return true si el fondo esta operativo
     */
    public static boolean isWithinOperatingHours(Fund fundSelected) {
        // A fund with neither hour set is always operable. Otherwise both hours and the stored
        // server time are parsed and compared strictly: with hours 10:00 to 17:00, a server time
        // of 12:00 passes, while exactly 10:00 or 17:00 fails.
        if (!TextUtils.isEmpty(fundSelected.finishHourToOperate) || !TextUtils.isEmpty(fundSelected.initialHourToOperate)) {
            String serverTime = (String) JsonUtils.getStoredValue(SERVER_TIME, ConfigManager3.getInstance().context);
            Date finishHourToOperate = DateUtils.parseServiceDate(fundSelected.finishHourToOperate);
            Date initialHourToOperate = DateUtils.parseServiceDate(fundSelected.initialHourToOperate);
            Date actualHour = DateUtils.parseServiceDate(serverTime);

            // requireNonNull throws NullPointerException when parsing the server time yields null,
            // rather than comparing against a missing time.
            boolean actualHourBeforeFinishHourToOperate = Objects.requireNonNull(actualHour).before(finishHourToOperate);

            return actualHourBeforeFinishHourToOperate && actualHour.after(initialHourToOperate);
        }

        return true;
    }

    /**
     * Devuele si es un rescate inmediato o no.
     * @return true si el rescate es inmediato
     */
    public static Boolean isImmediateRescue() {
        // Returns the boxed value stored under the immediate-rescue key for RF-81-00. Nothing in
        // this class writes that key, and the cast fails if a non-Boolean was stored there.
        ConfigManager3 keyStore = ConfigManager3.getInstance();

        String optionId= "RF-81-00";

        return (Boolean) keyStore.readValue(keyStore.buildKey(WF_IMMEDIATE_RESCUE, optionId));
    }

    /**
     * Almacena los ultimos movimientos.
     */
    public static void storeFundMovements(JsonObject receiptObj, boolean isFiltered) {
        try {
            // The array is read before anything is stored, so a response without fundMovs leaves
            // both the filter flag and the previous movements untouched.
            JsonArray fundMovsJsonArray = receiptObj.getJsonArray("fundMovs");

            ConfigManager3 keyStore = ConfigManager3.getInstance();
            JsonUtils.storeValue(isFiltered, "WF.isMovementFiltered", keyStore.context);
            JsonUtils.storeValue(fundMovsJsonArray, "WF.fundMovs", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Almacena las solicitudes de fondos.
     */
    public static void storeFundApplications(JsonObject receiptObj, boolean isFiltered) {
        try {
            // Reading fundApplications first means a malformed response stores neither value. The
            // filter flag here uses WF.isFiltered, a different key from the movements flag.
            JsonArray fundAppsJsonArray = receiptObj.getJsonArray("fundApplications");
            JsonUtils.storeValue(fundAppsJsonArray, "WF.fundApplications", ConfigManager3.getInstance().context);

            ConfigManager3 keyStore = ConfigManager3.getInstance();
            JsonUtils.storeValue(isFiltered, "WF.isFiltered", keyStore.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableButtonDelayed(final Button buttonToEnable, long delay) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the UI thread. The button is re-enabled after delay
        // milliseconds.
        Handler handlerForEnableButton = new Handler();
        handlerForEnableButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttonToEnable.setEnabled(true);
            }
        }, delay);
    }

    /**
     * Guarda el estado de los fondos comunes de inversion.
     */
    public static void storeMutualFundState(JsonObject receiptObj) {
        try {
            // There are two outcomes. For the MUTUAL_FUND_NOT_EXISTS_2 error, the code is saved
            // under a key of the same name, which openHoldings checks later, and the cached
            // mutual-fund array is cleared. Otherwise the family array is saved under the
            // session's operations key for the mutual-fund family.
            String errorCode = MacroUtils.getErrorCmmCode(receiptObj);

            if (MUTUAL_FUND_NOT_EXISTS_2.equals(errorCode)) {
                JsonUtils.storeValue(MacroUtils.getErrorCmmCode(receiptObj), MUTUAL_FUND_NOT_EXISTS_2, ConfigManager3.getInstance().context);

                ConfigManager3 keyStore = ConfigManager3.getInstance();
                String optionId= "RF-61-06";
                JsonUtils.storeValue(null, keyStore.buildKey(WF_MUTUAL_FUNDS, optionId), keyStore.context);
            } else {
                ConfigManager3 keyStore = ConfigManager3.getInstance();
                String operationsKey = BanelcoSessionHelper.getOperationsKey(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND);
                // Wrapping gives the stored value the shape of one object whose single key is the
                // family name and whose value is the response array.
                JsonObject responseJsonObject = new JsonObject();
                responseJsonObject.put(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND.familyName,
                        receiptObj.getJsonArray(BanelcoSessionHelper.ProductFamily.MUTUAL_FUND.familyName));
                JsonUtils.storeValue(responseJsonObject, operationsKey, keyStore.context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  Almacena el numero de la aplicacion.
     */
    public static void storeApplicationNumber(JsonObject receiptObj) {
        try {
            // Saves the applicationNumber of the fundApplication object under
            // WF.applicationNumber. submitSubscription calls this on success, so the number is
            // stored before its caller's callback runs.
            JsonObject fundApplicationJsonObject = receiptObj.getJsonObject(FUND_APPLICATION);

            ConfigManager3 keyStore = ConfigManager3.getInstance();
            JsonUtils.storeValue(fundApplicationJsonObject.getString("applicationNumber"), "WF.applicationNumber", keyStore.context);
        } catch (WrappedException2 wrappedException4) {
            wrappedException4.printStackTrace();
        }
    }

    /**
     * Hace el fetching para consultar si tiene cuentas o no.
     */
    public static void fetchHasAccount(final ReceiptCallback callback) {
        // The body is a one-element array whose item is a product object with mnemonic
        // MUTUAL_FUND, limiting the header lookup to fund operations.
        JsonObject requestObj = new JsonObject();
        JsonObject containerOperationObj = new JsonObject();

        try {
            containerOperationObj.put("mnemonic", "MUTUAL_FUND");
            requestObj.put("product", containerOperationObj);
        } catch (WrappedException2 wrappedException22) {
            wrappedException22.printStackTrace();
        }
        
        JsonArray products = new JsonArray();
        products.add(requestObj);

        CustomerOperationHeaderRequest customerOperationHeaderRequest = new CustomerOperationHeaderRequest(products);

        ReceiptCallback customerHeaderRequestReceiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                try {
                    // Stored under wf.hasAccount for hasAccount. If the field is missing, the
                    // previous stored value remains and the callback still runs.
                    JsonUtils.storeValue(receiptObj.getArray("customerOperations"), "wf.hasAccount", ConfigManager3.getInstance().context);
                } catch (WrappedException2 wrappedException1) {
                    wrappedException1.printStackTrace();
                }
                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";
        BSRequestManager.sendRequestAsync(customerOperationHeaderRequest.buildMessage(functionality), customerHeaderRequestReceiptCallback);
    }


    /**
     * Hace el fetching de las enums.
     */
    public static void fetchRescueEnums(final String mnemonic, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // The enum list for the given mnemonic is requested with the activity's screen title, then
        // stored under a key built from the activity's functionality.
        MassiveSelectEnumByNameService massiveSelectEnumByName = new MassiveSelectEnumByNameService("MB", "ar", mnemonic, "es", "");
        massiveSelectEnumByName.execute(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                // The messageForFCI mnemonic, matched in any case, holds the message texts read by
                // getRescueDescription. Every other mnemonic is stored as rescue types for
                // loadRescueTypes.
                if (!mnemonic.equalsIgnoreCase("messageForFCI")) {
                    String functionality = activity.getFunctionality();

                    try {
                        ConfigManager3 keyStore = ConfigManager3.getInstance();
                        String mnemonicsKey = WF_RESCUE_TYPE_MNEMONICS;

                        JsonUtils.storeValue(receiptObj.getArray("enums"), keyStore.buildKey(mnemonicsKey, functionality), keyStore.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String functionality = activity.getFunctionality();

                    try {
                        ConfigManager3 keyStore = ConfigManager3.getInstance();
                        JsonUtils.storeValue(receiptObj.getArray("enums"), keyStore.buildKey(WF_RESCUE_ENUM_NEW_MESSAGE, functionality), keyStore.context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether or not storing succeeded, so the caller cannot tell a parse failure
                // from success here.
                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        });
    }

    /**
     * Trae la lista de fondos comunes.
     */
    public static void fetchFundList(String operationId, String currencyCode, final ReceiptCallback callback) {
        // Lists funds for an operation id and currency, caching the mutualFund.funds array under
        // the RF-81-00 fund-list key that findMatchingFund and loadFundsList read.
        MassiveSelectFundRequest massiveSelectFundRequest = new MassiveSelectFundRequest(operationId, currencyCode);

        ReceiptCallback massiveSelectFundRequestReceiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                try {
                    ConfigManager3 keyStore = ConfigManager3.getInstance();
                    String optionId= "RF-81-00";
                    JsonUtils.storeValue(receiptObj.getJsonObject(MUTUAL_FUND).getArray("funds"), keyStore.buildKey(WF_FUNDS_LIST, optionId), keyStore.context);
                } catch (WrappedException2 wrappedException1) {
                    wrappedException1.printStackTrace();
                }
                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        };
        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";
        BSRequestManager.sendRequestAsync(massiveSelectFundRequest.buildMessage(functionality), massiveSelectFundRequestReceiptCallback);
    }

    /**
     * Hace el fetching del proceso de suscripcion de un fondo.
     */
    public static void submitSubscription(Account accountSelected, Fund fundSelected, final MutualFund mutualFundSelected, final String amount, final String observationToPrint, final ReceiptCallback callback) {
        // Requires fetchFundProcess to have run first, because it stores the fair-share quotation
        // read below. The customer carries only the session's full name.
        SystemUser user = new SystemUser();
        Customer customer = new Customer();
        customer.setName(BanelcoSessionHelper.getFullName());
        user.customer = customer;
        Account account = new Account();
        // The new account carries only the selected account's operation id, not the rest of the
        // selected account.
        String accountOperationId = accountSelected.customerOperationPermission.customerOperation.operationId;
        CustomerOperationPermission customerOperationPermission = new CustomerOperationPermission();
        CustomerOperation customerOperation = new CustomerOperation();
        customerOperation.operationId = accountOperationId;
        customerOperationPermission.customerOperation = customerOperation;
        account.mergeFrom("account.customerOperationPermission", customerOperationPermission);
        account.customerOperationPermission = customerOperationPermission;

        FairShareQuotation fairShareQuotation = (FairShareQuotation) JsonUtils.getStoredValue("WF.fairShareQuotationfairShareQuotation", ConfigManager3.getInstance().context);

        // Share quantity is the amount divided by the share valuation, then formatted with the
        // 0.0000 pattern. For example, amount 1000 at a valuation of 250 gives 4.0. Both strings
        // must parse as plain decimals or parseDouble throws out of this method.
        double fairShareValuation = Double.parseDouble(fairShareQuotation.fairShareValuation);
        double amountDouble = Double.parseDouble(amount);
        double canttidadDouble = amountDouble / fairShareValuation;
        String quantity = String.valueOf(canttidadDouble);
        String quantity2 = formatShareValue(quantity);
        // The caller's fund object is modified: its mutual fund is replaced by one holding only
        // the operation id, and its share value type is taken from the quotation.
        MutualFund mutualFund = new MutualFund();
        mutualFund.setOperationId(mutualFundSelected.customerOperationPermission.customerOperation.operationId);
        fundSelected.mutualFund = mutualFund;

        fundSelected.shareValueType = fairShareQuotation.shareValueType;
        // The terms array always carries two entries, of types TYC and REG, each wrapped in a
        // termsAndConditions object.
        JsonArray termsAndConditionsJsonArray = new JsonArray();
        try {
            JsonObject termsAndConditionsTycType = new JsonObject();
            termsAndConditionsTycType.put("sTermsAndConditionsType", "TYC");
            JsonObject termsAndConditionsRegType = new JsonObject();
            termsAndConditionsRegType.put("sTermsAndConditionsType", "REG");
            JsonObject termsAndConditionsTycContainer = new JsonObject();
            termsAndConditionsTycContainer.put("termsAndConditions", termsAndConditionsTycType);
            JsonObject termsAndConditionsRegContainer = new JsonObject();
            termsAndConditionsRegContainer.put("termsAndConditions", termsAndConditionsRegType);
            termsAndConditionsJsonArray.add(termsAndConditionsTycContainer);
            termsAndConditionsJsonArray.add(termsAndConditionsRegContainer);
        }catch (WrappedException2 WrappedException2){
            WrappedException2.printStackTrace();
        }

        ProcessFundSubscriptionService processFundSubscriptionService = new ProcessFundSubscriptionService(user, account, fundSelected, mutualFundSelected, termsAndConditionsJsonArray, amount, quantity2, observationToPrint);

        ReceiptCallback receiptCallbackFundProcess = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                // The application number is stored before the caller's callback runs, so the
                // caller can read it at once.
                storeApplicationNumber(receiptObj);
                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

        BSRequestManager.sendRequestAsync(processFundSubscriptionService.buildMessage(functionality), receiptCallbackFundProcess);

    }

    /**
     * Hace el fetching de la informacion de un fondo a traves del proceso de suscripcion.
     */
    public static void fetchFundProcess(final Account accountSelected, final Fund fundSelected, final MutualFund mutualFundSelected, final boolean isSale, final ReceiptCallback callback) {
        // isSale is sent as the text true or false.
        FundUpdateAndDetailService fundUpdateAndDetailService = new FundUpdateAndDetailService(accountSelected, fundSelected, mutualFundSelected, String.valueOf(isSale));

        ReceiptCallback receiptCallbackFundProcess = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject receiptObj) {

                final Account accountProcess = accountSelected;
                MutualFund mutualFundProcess = mutualFundSelected;
                Fund fundProcess = fundSelected;

                try {
                    Fund fund = new Fund(receiptObj.getJsonObject("fund"));
                    // Only the first quotation in fairShareQuotations is used. An empty array
                    // throws, and the error is logged.
                    FairShareQuotation fairShareQuotation = new FairShareQuotation(receiptObj.getJsonObject("fund").getArray("fairShareQuotations").getObject(0).getJsonObject("fairShareQuotation"));

                    // The stored quotation is the value submitSubscription reads back, so this
                    // call must precede a subscription.
                    JsonUtils.storeValue(fund, "WF.fundProcess", ConfigManager3.getInstance().context);
                    JsonUtils.storeValue(accountProcess, "WF.accountProcess", ConfigManager3.getInstance().context);
                    JsonUtils.storeValue(mutualFundProcess, "WF.mutualFundProcess", ConfigManager3.getInstance().context);
                    JsonUtils.storeValue(fairShareQuotation, "WF.fairShareQuotationfairShareQuotation", ConfigManager3.getInstance().context);

                    // Also sets the quotation on the caller's fund object, so the caller sees it
                    // without reading storage.
                    fundProcess.fairShareQuotation = fairShareQuotation;

                } catch (WrappedException2 wrappedException1) {
                    wrappedException1.printStackTrace();
                }

                // Called even when parsing failed, in which case some or none of the values were
                // stored.
                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

        BSRequestManager.sendRequestAsync(fundUpdateAndDetailService.buildMessage(functionality), receiptCallbackFundProcess);
    }

    /**
     * Hace el fetching por el reglamento de un fondo.
     * @param genericId id del flujo
     * @param activity activity
     * @param callback callback
     */
    public static void fetchRegulationDocument(String genericId, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // Shows its own progress dialog and dismisses it on both outcomes. On success, the base64
        // document is cached under the key built from wf.SMT-668 and RF-81-00 before the caller is
        // notified.
        ProgressDialogManager.getInstance().showDialog(activity);
        FundRegulationDocumentRequest termsRequest = new FundRegulationDocumentRequest(genericId);

        ReceiptCallback termsReceiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                ProgressDialogManager.getInstance().dismissDialog();

                try {
                    ConfigManager3 keyStore = ConfigManager3.getInstance();
                    JsonUtils.storeValue(receiptObj.getJsonObject("regulationDocument").getString("base64document"),
                            keyStore.buildKey("wf.SMT-668", "RF-81-00"), keyStore.context);
                } catch (WrappedException2 wrappedException4) {
                    wrappedException4.printStackTrace();
                }

                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                ProgressDialogManager.getInstance().dismissDialog();
                callback.onError(ApiErrorObj);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

        BSRequestManager.sendRequestAsync(termsRequest.buildMessage(functionality), termsReceiptCallback);
    }

    /**
     * Hace el fetching de los terminos y condiciones de un fondo.
     * @param genericId id del flujo
     * @param callback callback
     */
    public static void fetchTermsAndConditions(String genericId, final ReceiptCallback callback) {

        // Unlike fetchRegulationDocument, this shows no dialog. The terms text is cached under the
        // key built from wf.SMT-654 and RF-81-00.
        SingleSelectFundTermsRequest termsRequest = new SingleSelectFundTermsRequest(genericId);

        ReceiptCallback termsReceiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receiptObj) {
                try {
                    ConfigManager3 keyStore = ConfigManager3.getInstance();
                    JsonUtils.storeValue(receiptObj.getJsonObject(FciFlows.TERMS_AND_CONDITIONS).getString("termsAndConditionsText"),
                            keyStore.buildKey("wf.SMT-654", "RF-81-00"), keyStore.context);
                } catch (WrappedException2 wrappedException4) {
                    wrappedException4.printStackTrace();
                }

                callback.onReceiptReady(receiptObj);
            }

            @Override
            public void onError(JsonObject ApiErrorObj) {
                callback.onError(ApiErrorObj);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

        BSRequestManager.sendRequestAsync(termsRequest.buildMessage(functionality), termsReceiptCallback);
    }

    /**
     * Hace el fetching de la informacion generica.
     */
    public static void fetchGenericInfo(final ReceiptCallback callback) {
        // Caches the generic block (initial hour, holiday flag, finish hour and out-of-timetable
        // flag) with empty-text defaults, plus the server time and both string-entry arrays.
        // isMarketOpen, hasStringEntry, isWithinOperatingHours and the hours-text builders read
        // these back.
        GenericInfoRequest request = new GenericInfoRequest();
        ReceiptCallback receiptCallback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject responseObj) {
                try {
                    // A failure at any step, such as a missing generic object or serverTime, stops
                    // the remaining stores. Earlier keys then hold fresh values and later keys
                    // keep values from any previous call, yet the callback still runs.
                    ConfigManager3 keyStore = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getChildObject(GENERIC).getStringOrDefault("initialHour", ""), INITIALHOUR, keyStore.context);
                    ConfigManager3 keyStore2 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getChildObject(GENERIC).getStringOrDefault("isHoliday", ""), ISHOLIDAY, keyStore2.context);
                    ConfigManager3 keyStore3 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getChildObject(GENERIC).getStringOrDefault("finishHour", ""), FINISHHOUR, keyStore3.context);
                    ConfigManager3 keyStore4 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getChildObject(GENERIC).getStringOrDefault("outOfTimetable", ""), OUTOFTIMETABLE, keyStore4.context);
                    ConfigManager3 keyStore5 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getString(SERVER_TIME), SERVER_TIME, keyStore5.context);
                    ConfigManager3 keyStore6 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getArray("stringEntriesFund"), "wf.stringEntriesFund", keyStore6.context);
                    ConfigManager3 keyStore7 = ConfigManager3.getInstance();
                    JsonUtils.storeValue(responseObj.getArray("stringEntries"), "wf.stringEntries", keyStore7.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                callback.onReceiptReady(responseObj);
            }

            @Override
            public void onError(JsonObject responseJsonObject) {
                callback.onError(responseJsonObject);
            }
        };

        String functionality = "node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI";

        BSRequestManager.sendRequestAsync(request.buildMessage(functionality), receiptCallback);
    }

    /**
     * Chequea si un flujo de FCI tiene una caracteristica activada.
     * @param valueToSearch valor a buscar
     * @return true si tiene la caracteristica activada
     */
    public static boolean hasStringEntry(String valueToSearch) {
        // Scans the stringEntriesFund array cached by fetchGenericInfo. For example, entries
        // BVFCIC with value S and BVFCIS with value N make a search for BVFCIC return true and for
        // BVFCIS return false; a key not present returns false.
        ArrayList<StringEntry> userStringEntries = new ArrayList<>();

        JsonArray receiptObj = (JsonArray) JsonUtils.getStoredValue("wf.stringEntriesFund",
                ConfigManager3.getInstance().context);

        for (int i = 0; i < receiptObj.size(); i++) {
            // A malformed entry is skipped on its own because the try sits inside the loop.
            try {
                String value = ((JsonObject) ((JsonObject) receiptObj.get(i)).get("stringEntry")).getString("value");
                String key = ((JsonObject) ((JsonObject) receiptObj.get(i)).get("stringEntry")).getString("key");
                StringEntry stringEntry = new StringEntry((JsonObject) receiptObj.get(i));

                stringEntry.value = value;
                stringEntry.key = key;
                userStringEntries.add(stringEntry);
            } catch (WrappedException2 wrappedException2) {
                wrappedException2.printStackTrace();
            }
        }

        for (StringEntry stringEntry : userStringEntries) {
            // The comparison is exact and case-sensitive, so a value of s does not count as
            // enabled.
            if (valueToSearch.equals(stringEntry.key) && "S".equals(stringEntry.value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recorre una lista de fondos y fijandose la operationId si no tiene cuentas
     * @param mutualFundContainer contenedor
     * @param operationId operationId
     * @return si el fondo tiene o no cuentas asociadas
     */
    public static boolean isNewAccount(MutualFund mutualFundContainer, String operationId) {
        // Returns true when no account of the mutual fund uses the given operation id, including
        // when the fund has no accounts, and false on the first match.
        for (int i = 0; i < mutualFundContainer.accounts.size(); i++) {
            Account account = mutualFundContainer.accounts.get(i);
            if (account.customerOperationPermission.customerOperation.operationId.equals(operationId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compartir comprobante por pdf.
     * @param base64document comprobante
     * @param activity activity
     */
    public static void shareReceipt(String base64document, final MacroAppCompatActivity activity) {
        // A null or empty document shows the certificate-not-available message. Otherwise the
        // document is handed to PdfDownloader under the fixed name Comprobante.
        if (TextUtils.isEmpty(base64document)) {
            activity.showErrorMessage(activity.getString(R.string.my_investment_accounts_my_holdings_certificate_not_available), false);
        } else {
            String fileName = "Comprobante";
            PdfDownloader.downloadPdf(base64document, fileName, activity);
        }
    }

    /**
     * Holds peso and dollar amount text and prefixes each with its currency sign. Each format
     * method returns empty text when its amount is null or empty; for example, arsAmount 150,00
     * gives $150,00 and usdAmount 20 gives U$S20.
     */
    public static class FormattedAmounts {
        public String arsAmount;
        public String usdAmount;

        public String formatArsAmount() {
            if (!TextUtils.isEmpty(arsAmount)) {
                StringBuilder builder = CommonHelpers.newBuilderWithString("$");
                builder.append(arsAmount);
                return builder.toString();
            }
            return "";
        }

        public String formatUsdAmount() {
            if (!TextUtils.isEmpty(usdAmount)) {
                StringBuilder builder = CommonHelpers.newBuilderWithString("U$S");
                builder.append(usdAmount);
                return builder.toString();
            }
            return "";
        }
    }

    /**
     * Formatea la acción.
     * @param shareValuation acción valuacion
     * @return un valor formateado
     */
    public static String formatShareValue(String shareValuation) {
        // Passes the text to MoneyFormat with a four-decimal pattern. submitSubscription uses it
        // for the share quantity it sends.
        return MoneyFormat.formatStringAmountWithPattern(shareValuation, "0.0000");
    }

    /**
     * Arma el JsonArray con todos los fondos
     *
     * @param currentMutualFund Mutual Fund Seleccionado
     * @return String con el Array Json formateado de todos los fondos por cada Mutual Fund que tenga
     */
    public static String buildFundsJson(MutualFund currentMutualFund) {

        // Builds the JSON text by hand, one object per fund with the keys label (fund name),
        // formated (formatted valuation), moneda (currency short description) and value. A null
        // mutual fund or a null or empty funds list gives [].
        StringBuilder child;
        if (currentMutualFund != null && currentMutualFund.funds != null && !currentMutualFund.funds.isEmpty()) {
            child = new StringBuilder("[");

            for (Fund fund : currentMutualFund.funds) {
                child.append("{\"label\": \"");
                CommonHelpers.appendThreeStrings(child, fund.fundName, "\",", "\"formated\": \"");
                child.append(MoneyFormat.formatStringAmount(fund.fairShareValuation));
                child.append("\",");
                child.append("\"moneda\": \"");
                CommonHelpers.appendThreeStrings(child, fund.currency.shortDesc, "\",\n", "\"value\": \"");
                String value;
                // For dollar funds, value is the valuation times the cached sale quotation for
                // RF-61-06: valuation 2 with quotation 900 gives 1800.0. An unparsable valuation
                // counts as 0.0, and a missing or unparsable quotation uses a rate of 1, giving
                // 2.0. Other currencies keep the valuation text unchanged.
                if (USD.equals(fund.currency.mnemonic)) {
                    double valueInUsd = 0.0;
                    double fairShareValuation;
                    try {
                        fairShareValuation = Double.parseDouble(fund.fairShareValuation);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fairShareValuation = 0.0;
                    }
                    double fairShareUsdValuation;
                    try {
                        ConfigManager3 keyStore = ConfigManager3.getInstance();

                        String optionId= "RF-61-06";
                        String quotSaleStr = (String) keyStore.readValue(keyStore.buildKey("wf.quotation.quotSale", optionId));
                        fairShareUsdValuation = Double.parseDouble(quotSaleStr);
                        valueInUsd = fairShareUsdValuation * fairShareValuation;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // sin cotizacion se usa 1 como tipo de cambio
                        fairShareUsdValuation = 1.0;
                        valueInUsd = fairShareUsdValuation * fairShareValuation;
                    }
                    value = String.valueOf(valueInUsd);
                } else {
                    value = fund.fairShareValuation;
                }

                // Each object ends with a comma, so the loop leaves one trailing comma, which
                // deleteCharAt removes before the closing bracket.
                CommonHelpers.appendThreeStrings(child, value, "\"\n", "},");
            }
            child.deleteCharAt(child.length() - 1);
            child.append("]");
        } else {
            child = new StringBuilder("[]");
        }
        return child.toString();
    }

    /**
     * Carga las razones de rescate.
     */
    public static List<RescueType> loadRescueTypes(MacroAppCompatActivity activity) {
        // Reads the rescue-type enums that fetchRescueEnums stored under the activity's
        // functionality, or under the bare key when the functionality is null. Any failure returns
        // the types parsed so far.
        ConfigManager3 keyStore = ConfigManager3.getInstance();
        ArrayList<RescueType> rescueTypes = new ArrayList();
        try {
            String functionality = activity.getFunctionality();

            String path = functionality != null ? keyStore.buildKey(WF_RESCUE_TYPE_MNEMONICS, functionality)
                    : WF_RESCUE_TYPE_MNEMONICS;

            // The stored value is turned into text and parsed again, so the loop works on a new
            // array built from that text.
            JsonArray rescueTypeMnemonicsJsonArray = new JsonArray(keyStore.readValue(path).toString());
            for (int i = 0; i < rescueTypeMnemonicsJsonArray.size(); i++) {
                JsonObject rescueTypeMnemonicsObj = rescueTypeMnemonicsJsonArray.getObject(i).getJsonObject("enum");

                RescueType rescueType = new RescueType(rescueTypeMnemonicsObj);
                rescueTypes.add(rescueType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rescueTypes;
    }

    /**
     * Chequea que color debe usar cada fondo al momento de generar el grafico
     *
     * @param fundId id del fondo
     * @return id del color correspondiente al fundId
     */
    public static int fundColorResource(String fundId) {
        // Maps known fund ids to their chart colour resources. Any other id falls to the default
        // colour resource.
        switch (fundId) {
            case "1":
                return R.color.v2_fci_balanceado;
            case "2":
                return R.color.v2_fci_custom_fase_2;
            case "3":
                return R.color.v2_fci_custom_fase_3;
            case "5":
                return R.color.v2_fci_custom_fase_5;
            case "7":
                return R.color.v2_fci_custom_fase_7;
            case "10":
                return R.color.v2_fci_custom_fase_10;
            case "11":
                return R.color.v2_fci_custom_fase_11;
            case "14":
                return R.color.v2_fci_custom_fase_14;
            case "15":
                return R.color.v2_fci_custom_fase_15;
            case "110":
                return R.color.v2_fci_dinamico;
            case "111":
                return R.color.v2_fci_custom_fase_111;
            case "501":
                return R.color.v2_fci_custom_fase_501;
            case "500":
                return R.color.v2_fci_shares;
            case "300":
                return R.color.v2_fci_custom_fase_300;
            case "301":
                return R.color.v2_fci_custom_fase_301;
            case "200":
                return R.color.v2_fci_custom_fase_200;
            case "201":
                return R.color.v2_fci_custom_fase_201;
            case "140":
                return R.color.v2_fci_custom_fase_140;
            case "150":
                return R.color.v2_fci_custom_fase_150;
            default:
                return R.color.abc_decor_view_status_guard;
        }
    }

    /**
     * Arma el JsonArray de fondos y su colores correspondientes.
     *
     * @param currentMutualFund mutual fund seleccioando
     * @param context contexto
     * @return String con el Array Json formateado de todos los colores de fondos de un Mutual Fund
     */
    public static String buildFundColorsJson(MutualFund currentMutualFund, Context context) {
        // Returns one colour per fund, in the same order in which buildFundsJson lists the funds.
        // A null mutual fund or a null or empty list gives [].
        StringBuilder fcJson= new StringBuilder("[]");
        if (currentMutualFund != null && currentMutualFund.funds != null && !currentMutualFund.funds.isEmpty()) {
            fcJson = new StringBuilder("[");

            for (Fund fund : currentMutualFund.funds) {
                fcJson.append("\"");
                // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six upper-case hex
                // digits, so colour 0xFF0A1B2C becomes #0A1B2C. The id is trimmed first so padded
                // ids still match a case.
                fcJson.append(String.format("#%06X", (0xFFFFFF & context.getResources().getColor(fundColorResource(fund.fundId.trim())))));
                fcJson.append("\",");
            }
            // Removes the trailing comma left by the loop.
            fcJson.deleteCharAt(fcJson.length() - 1);
            fcJson.append("]");
        }
        return fcJson.toString();
    }

    /**
     * Filtra un fondo por su misma id y devuelve su propio fondo.
     * @param selectedFund fondo seleccioando
     * @return el fondo filtrado por su identificacion
     */
    public static Fund findMatchingFund(Fund selectedFund) {
        // Looks up the fund list cached by fetchFundList and returns a freshly built Fund whose
        // share value type identification number equals the selected one. The first match wins,
        // and no match or any failure returns null.
        try {
            ConfigManager3 keyStore = ConfigManager3.getInstance();
            String optionId= "RF-81-00";

            JsonArray fundsJsonArray = (JsonArray) keyStore.readValue(keyStore.buildKey(WF_FUNDS_LIST, optionId));
            for (int i = 0; i < fundsJsonArray.size(); i++) {
                JsonObject fund = fundsJsonArray.getJsonObject(i).getChildObject("fund");
                Fund fundObj = new Fund(fund);
                if (selectedFund.shareValueType.identificationNumber.equals(fundObj.shareValueType.identificationNumber)) {
                    return fundObj;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Carga todos los fondos.
     * @return lista con todos los fondos
     */
    public static ArrayList<Fund> loadStoredFunds() {
        // Reads WF_FUNDS, which openHoldings sets from the fund-detail response or sets to null
        // when there are no holdings. The null case is caught and yields an empty list.
        ArrayList<Fund> funds = new ArrayList();
        try {
            JsonArray fundsJsonArray = (JsonArray) JsonUtils.getStoredValue(WF_FUNDS, ConfigManager3.getInstance().context);
            for (int i = 0; i < fundsJsonArray.size(); i++) {
            	JsonObject fund = fundsJsonArray.getJsonObject(i).getChildObject("fund");
                funds.add(new Fund(fund));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return funds;
    }

    /**
     * Hace la carga de todos los fondos.
     * @return lista con todos los fondos
     */
    public static ArrayList<Fund> loadFundsList() {
        // Uses the same source as findMatchingFund but returns every fund. Each entry must wrap
        // its data in a fund child object, and a failure returns the funds parsed before it.
        ConfigManager3 keyStore = ConfigManager3.getInstance();
        ArrayList<Fund> funds = new ArrayList();
        try {
            String optionId= "RF-81-00";

            JsonArray fundsJsonArray = (JsonArray) keyStore.readValue(keyStore.buildKey(WF_FUNDS_LIST, optionId));
            for (int i = 0; i < fundsJsonArray.size(); i++) {
                JsonObject fund = fundsJsonArray.getJsonObject(i).getChildObject("fund");
                funds.add(new Fund(fund));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return funds;
    }

    /**
     * Trae los detalles del rescate.
     * @param activity activity
     * @param mnemonic mnemonic del rescate
     * @return detalles del rescate dado
     */
    public static String getRescueDescription(MacroAppCompatActivity activity, String mnemonic) {
        // Returns the longDesc of the first enum whose mnemonic matches ignoring case, from the
        // message list fetchRescueEnums stored. The key is built with RF-81-00 rather than the
        // activity's functionality. Any failure or no match returns empty text.
        try {
            ConfigManager3 keyStore = ConfigManager3.getInstance();
            String optionId= "RF-81-00";

            JsonArray rescueEnumNewMessageJsonArray = new JsonArray(keyStore.readValue(keyStore.buildKey(WF_RESCUE_ENUM_NEW_MESSAGE, optionId)).toString());
            for (int i = 0; i < rescueEnumNewMessageJsonArray.size(); i++) {

                JsonObject rescueTypeMnemonicsObj = rescueEnumNewMessageJsonArray.getObject(i).getJsonObject("enum");
                if (rescueTypeMnemonicsObj.getString("mnemonic").equalsIgnoreCase(mnemonic)) {
                    return rescueTypeMnemonicsObj.getString("longDesc");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Muestra un mensaje de aviso fuera del horario dado
     * @param context contexto
     * @param nameOfTheCurrentActivity nombre de la pantalla
     * @return mensaje de aviso
     */
    public static String buildHoursMessage(Context context, String nameOfTheCurrentActivity) {
        // Fills the alert string with the screen name and the stored initial and finish hours,
        // each formatted by DateUtils.formatTime.
        String startHourField = (String) JsonUtils.getStoredValue(INITIALHOUR, ConfigManager3.getInstance().context);
        String endHourField = (String) JsonUtils.getStoredValue(FINISHHOUR, ConfigManager3.getInstance().context);
        return context.getString(R.string.v2_fci_hours_failure_alert_dialog, nameOfTheCurrentActivity,
                DateUtils.formatTime(startHourField), DateUtils.formatTime(endHourField));
    }

    /**
     * Muestra un mensaje de aviso fuera del horario rango
     * @param context contexto
     * @return mensaje de aviso
     */
    public static String buildHoursRangeText(Context context) {
        // Parses the stored hours and formats them as 24-hour HH:mm, so hours parsing to 9:30 and
        // 17:00 appear as 09:30 and 17:00 in the market-closed text.
        String initialHour = (String) JsonUtils.getStoredValue(INITIALHOUR, ConfigManager3.getInstance().context);
        String finishHour = (String) JsonUtils.getStoredValue(FINISHHOUR, ConfigManager3.getInstance().context);

        Date initialTime = DateUtils.parseServiceDate(initialHour);
        Date finishTime = DateUtils.parseServiceDate(finishHour);
        return context.getString(R.string.v2_fci_market_not_available,
                DateUtils.createFormatter("HH:mm").format(initialTime), DateUtils.createFormatter("HH:mm").format(finishTime));
    }

    /**
     * Encuentra el mutual fund para un fondo.
     * @param allMutualFunds todos los mutual funds
     * @param selectedFund fonso seleccionado
     * @return el mutual fund para ese fondo
     */
    public static MutualFund findMutualFundFor(ArrayList<MutualFund> allMutualFunds, Fund selectedFund) {
        // A linear search that compares each mutual fund's customer operation id with the
        // operation id in the fund's mutualFund. It returns the first match, or null when none
        // matches.
        MutualFund mutualFundAux;
        for (int i = 0; i < allMutualFunds.size(); i++) {
            mutualFundAux = allMutualFunds.get(i);
            if (mutualFundAux.customerOperationPermission.customerOperation.operationId.equals(selectedFund.mutualFund.operationId)) {
                return mutualFundAux;
            }
        }
        return null;
    }

    /**
     * Almacena los fondos para mostrar.
     * @param receiptObj respuesta del servicio
     * @return JsonArray de los fondos a mostrar
     */
    public static JsonArray storeMutualFunds(JsonObject receiptObj) {
        // Caches the mutualFunds array under the RF-61-06 key for loadMutualFunds and returns it.
        // A missing array returns an empty one instead, so openHoldings sees size 0 and shows its
        // generic error.
        try {
            JsonArray mutualFundsJsonArray = receiptObj.getJsonArray("mutualFunds");

            ConfigManager3 keyStore = ConfigManager3.getInstance();
            String optionId= "RF-61-06";
            JsonUtils.storeValue(mutualFundsJsonArray, keyStore.buildKey(WF_MUTUAL_FUNDS, optionId), keyStore.context);

            return mutualFundsJsonArray;
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonArray();
        }
    }
}
