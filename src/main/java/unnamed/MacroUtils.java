/*
 * Static helpers for fetching and storing account and shipping data and for reading service
 * errors. The fetch methods send a request and hand the result to callbacks. Those callbacks store
 * arrays in ConfigManager3 under a "wf." base key combined with a suffix through buildKey. The
 * getters read the same keys back and convert them, so a getter finds data only after a fetch with
 * that suffix has stored it. The error helpers read the "service_error" object of a response for
 * its message, codes and severity. logout sends two requests in sequence.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.model.IdentificationType;

import java.util.ArrayList;
import java.util.List;

public class MacroUtils {
    public static final String LOGOUT_CHANNEL = "node8z@net.technisys.RF.00.00@PR.58@DB-MB-BI";
    /**
     * The wf.* constants are storage base names; a reader must pass the same suffix to buildKey as
     * the callback that stored the value.
     */
    public static final String WF_CREDIT_ACCOUNTS = "wf.creditAccounts";
    public static final String WF_DEBIT_ACCOUNTS = "wf.debitAccounts";
    public static final String WF_BANK_KEY = "wf.key";
    public static final String GENERIC_KEY = "wf.generic";
    public static final String WF_BANELCO_DEBIT_ACCOUNTS = "wf.banelcoDebitAccounts";
    public static final String CUSTOMER_KEY = "wf.customer";
    public static final String KEY_TYPE_KEY = "wf.keyType";
    public static final String GENERIC_PATH = "generic";
    public static final String ERROR_MINUS = "error";
    public static final String ERROR = "ERROR";
    public static final String SOURCES_CODE = "sourceCode";
    public static final String WARNING = "WARNING";
    public static final String FATAL = "FATAL";
    /**
     * SEVERITY names the field inside service_error, and the level strings around it are the
     * values getErrorSeverity matches.
     */
    public static final String SEVERITY = "severity";
    public static final String DEBUG = "DEBUG";
    public static final String TRACE = "TRACE";
    public static final String CUSTOMER_PATH = "customer";
    public static final String KEY_TYPE_PATH = "keyType";
    public static final String ACCOUNTS = "accounts";
    public static final String CORE_BANELCO = "CoreBanelco";
    public static final String PROSPECT_KEY = "wf.prospect";
    public static final String SYSTEM_USER = "systemUser";
    public static final String PROSPECT_PATH = "prospect";
    public static final String WF_SYSTEM_USER = "wf.systemUser.userId";
    public static final String WF_MEANS_SHIPPING = "wf.meansShippings";
    public static final String BASIC_INDIVIDUAL_DATA_KEY = "wf.basicIndividualData";
    public static final String BASIC_INDIVIDUAL_DATA_PATH = "basicIndividualData";
    public static final String IDENTIFICATION_TYPES_KEY = "wf.identificationTypes";
    public static final String IDENTIFICATION_TYPES_ROOT = "identificationTypes";
    public static final String PRE_ADHESION_KEY = "wf.preAdhesionToken";
    public static final String PRE_ADHESION_PATH = "preAdhesionToken";

    /**
     * The order FATAL to TRACE matches the indexes 0 to 4 that getErrorSeverity assigns before
     * converting back.
     */
    public enum Severity {
        FATAL,
        ERROR,
        WARNING,
        DEBUG,
        TRACE;

        @Override
        @NonNull
        public String toString() {
            // name() gives the constant's identifier, so WARNING prints as "WARNING", the same
            // string getErrorSeverity parses.
            return super.name();
        }
    }

    /**
     * Builds {"service_error": {"msg": message}}, the shape the error readers below parse; if a
     * put throws, an empty object is returned instead.
     */
    public static JsonObject buildErrorResponse(String message) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.put("msg", message);
            JsonObject response = new JsonObject();
            response.put("service_error", jsonObject);
            return response;
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    /**
     * A null stored value throws on size() and is caught, so it gives false, as do an empty array
     * and a value of another type.
     */
    public static boolean hasDebitAccounts(String suffix) {
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            return ((JsonArray) instance.getValue(instance.buildKey(WF_DEBIT_ACCOUNTS, suffix))).size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /** The device id: the UUID ApplicationContext stores on first launch (from ANDROID_ID). */
    public static String getDeviceId() {
        return new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).getUuid();
    }

    public static String getChannelMnemonic() {
        return MessageBundleUtils.getStringOrDefault("channelMnemonic", "MB");
    }

    /** The functionality in the dotted form the channels carry, e.g. "RF-13-00" gives "RF.13.00". */
    public static String getFunctionalityCode(String functionality) {
        return functionality.replace('-', '.');
    }

    /**
     * Returns null when there is no service_error object and "" when the object has no cmmCode.
     * Unlike formatErrorMessage, jsonObject is dereferenced without a null check.
     */
    public static String getErrorCmmCode(JsonObject jsonObject) {
        JsonObject serviceError = jsonObject.optJsonObject("service_error");
        if (serviceError != null) {
            return serviceError.getStringOrDefault("cmmCode", "");
        }
        return null;
    }

    /**
     * Converts each element of the credit array with AccountItem.fromJson, and a missing array
     * gives an empty list. A JsonException stops the loop but keeps the items already converted;
     * the suffix goes to buildKey even when null.
     */
    public static List<AccountItem> getCreditAccounts(String suffix) {
        ArrayList<AccountItem> accounts = new ArrayList<>();
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            JsonArray jsonArray = (JsonArray) instance.getValue(instance.buildKey(WF_CREDIT_ACCOUNTS, suffix));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    accounts.add(AccountItem.fromJson(jsonArray.getJsonObject(i)));
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return accounts;
    }

    public static List<AccountItem> getDebitAccounts(String suffix) {
        ArrayList<AccountItem> accounts = new ArrayList<>();
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            // Unlike getCreditAccounts, a null suffix reads the bare WF_DEBIT_ACCOUNTS key instead
            // of calling buildKey.
            JsonArray jsonArray = (JsonArray) instance.getValue(suffix != null ? instance.buildKey(WF_DEBIT_ACCOUNTS, suffix) : WF_DEBIT_ACCOUNTS);
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    accounts.add(AccountItem.fromJson(jsonArray.getJsonObject(i)));
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return accounts;
    }

    public static void fetchAccounts(String filter, String operation, String storageSuffix, ReceiptCallback receiptCallback) {
        // Debit only (fetchDebit true, fetchCredit false), so only the debit key for this suffix
        // is refreshed.
        fetchAccountsFromServer(filter, operation, true, false, storageSuffix, receiptCallback);
    }

    /**
     * Uses the same key choice as getDebitAccounts but returns the raw stored array; exceptions
     * from ConfigManager3 or the cast propagate to the caller.
     */
    public static JsonArray getDebitAccountsArray(String suffix) {
        ConfigManager3 instance = ConfigManager3.getInstance();
        return (JsonArray) instance.getValue(suffix != null ? instance.buildKey(WF_DEBIT_ACCOUNTS, suffix) : WF_DEBIT_ACCOUNTS);
    }

    /**
     * Sends a one-element product list whose mnemonic is the DEBIT_CARD enum name, together with
     * the session's system user id. If building the JSON throws, the request still goes out with
     * whatever the array holds.
     */
    public static void requestDebitCardProduct(FeatureIdParams featureIdParams, final ReceiptCallback receiptCallback) {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = BanelcoSessionHelper.getSystemUserId();
        JsonArray jsonArray = new JsonArray();
        try {
            JsonObject jsonObject = new JsonObject();
            JsonObject product = new JsonObject();
            product.put("mnemonic", BanelcoSessionHelper.ProductType2.DEBIT_CARD.name());
            jsonObject.put("product", product);
            jsonArray.add(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response goes straight to the caller's callback; nothing is stored here.
        BSRequestManager.sendRequestAsync(new CustomerOperationRequest4(systemUser, jsonArray, featureIdParams).buildMessage("node57z@net.technisys.RF.50.10@PR.58@DB-MB-BI"), receiptCallback);
    }

    /**
     * Requests the user's means of shipping using the activity's screen title. On success, the
     * "meansShippings" array is stored under WF_MEANS_SHIPPING plus storageSuffix, which is the
     * key getMeansShippings reads.
     */
    public static void updateMeansShipping(MacroAppCompatActivity macroAppCompatActivity, final String storageSuffix, final ReceiptCallback receiptCallback) {
        String systemUserId = BanelcoSessionHelper.getSystemUserId();
        MassiveSelectMeansShippingRequest massiveSelectMeansShippingRequest = new MassiveSelectMeansShippingRequest(systemUserId);
        String screenTitle = macroAppCompatActivity.getScreenTitle();
        ReceiptCallback callback = new ReceiptCallback() {

            @Override
            public void onReceiptReady(JsonObject jsonObject) {
                try {
                    ConfigManager3 instance = ConfigManager3.getInstance();
                    JsonUtils.storeJsonArray(jsonObject.requireJsonArray("meansShippings"), instance.buildKey(MacroUtils.WF_MEANS_SHIPPING, storageSuffix), instance.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called after the store attempt whether or not it succeeded; a failed store is
                // only logged.
                receiptCallback.onReceiptReady(jsonObject);
            }

            @Override
            public void onError(JsonObject jsonObject) {
                receiptCallback.onError(jsonObject);
            }
        };
        massiveSelectMeansShippingRequest.execute(screenTitle, callback);
    }

    /**
     * Each stored element wraps its data in a "meansShipping" object. Any failure stops conversion
     * and returns the entries built so far, possibly none.
     */
    public static ArrayList<MeansShipping> getMeansShippings(String suffix) {
        ArrayList<MeansShipping> meansShippings = new ArrayList<>();
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            JsonArray jsonArray = (JsonArray) instance.getValue(instance.buildKey(WF_MEANS_SHIPPING, suffix));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    meansShippings.add(new MeansShipping(jsonArray.getJsonObject(i).getJsonObject("meansShipping")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return meansShippings;
    }

    public static String getErrorMessage(JsonObject jsonObject) {
        return formatErrorMessage(jsonObject, true);
    }

    /**
     * withCode only matters when source equals CORE_BANELCO: with it, the result is
     * concatThreeStrings(code, " - ", msg), and without it just msg. Other sources return msg
     * alone. A null response or a missing service_error gives null, and missing fields read as "".
     */
    public static String formatErrorMessage(JsonObject jsonObject, boolean withCode) {
        JsonObject serviceError;
        String message;
        if (!(jsonObject == null || (serviceError = jsonObject.optJsonObject("service_error")) == null)) {
            String source = serviceError.getStringOrDefault("source", "");
            String code = serviceError.getStringOrDefault("code", "");
            String msg = serviceError.getStringOrDefault("msg", "");
            if (CORE_BANELCO.equals(source)) {
                if (withCode) {
                    message = CommonHelpers.concatThreeStrings(code, " - ", msg);
                } else {
                    message = msg;
                }
                return message;
            }
            return msg;
        }
        return null;
    }

    /**
     * Refreshes ACCOUNT operations for the session user, chaining AccountsCallback, then
     * AccountsFetcher, then SavingAccountsCallback. That chain stores the accounts under the debit
     * and/or credit key, per the flags, before calling receiptCallback. An exception while
     * starting goes to printAndDeliverEmpty with the callback.
     */
    public static void fetchAccountsFromServer(String filter, String operation, boolean fetchDebit, boolean fetchCredit, String storageSuffix, ReceiptCallback receiptCallback) {
        try {
            String userId = BanelcoSessionHelper.getUserId();
            BanelcoSessionHelper.refreshOperations(BanelcoSessionHelper.ProductFamily.ACCOUNT, userId, operation, new AccountsCallback(userId, fetchDebit, fetchCredit, filter, storageSuffix, receiptCallback));
        } catch (Exception e) {
            CommonHelpers.printAndDeliverEmpty(e, receiptCallback);
        }
    }

    /**
     * Reads the identification types stored for the activity's functionality, or under the bare
     * key when it has none. Any exception returns null, so callers must check for it.
     */
    public static IdentificationTypeRequest getIdentificationTypes(MacroAppCompatActivity macroAppCompatActivity) {
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            String functionality = macroAppCompatActivity.getFunctionality();
            return new IdentificationTypeRequest((JsonArray) instance.getValue(functionality != null ? instance.buildKey(IDENTIFICATION_TYPES_KEY, functionality) : IDENTIFICATION_TYPES_KEY), IdentificationType.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A missing response, service_error or severity field, or an empty severity, gives ERROR, as
     * does any unrecognised string. Matching is exact and case-sensitive, so "warning" also gives
     * ERROR.
     */
    public static Severity getErrorSeverity(JsonObject jsonObject) {
        JsonObject serviceError;
        int index;
        if (!(jsonObject == null || (serviceError = jsonObject.optJsonObject("service_error")) == null || !serviceError.map.containsKey(SEVERITY) || TextUtils.isEmpty(serviceError.getStringOrDefault(SEVERITY, "")))) {
            String severity = serviceError.getStringOrDefault(SEVERITY, "");
            // Each name maps to its Severity ordinal, and the if-chain below turns the index back
            // into the constant; the default -1 ends in ERROR.
            switch (severity) {
                case DEBUG:
                    index = 3;
                    break;
                case ERROR:
                    index = 1;
                    break;
                case FATAL:
                    index = 0;
                    break;
                case TRACE:
                    index = 4;
                    break;
                case WARNING:
                    index = 2;
                    break;
                default:
                    index = -1;
                    break;
            }
            if (index == 0) {
                return Severity.FATAL;
            }
            if (index == 1) {
                return Severity.ERROR;
            }
            if (index == 2) {
                return Severity.WARNING;
            }
            if (index == 3) {
                return Severity.DEBUG;
            }
            if (index != 4) {
                return Severity.ERROR;
            }
            return Severity.TRACE;
        }
        return Severity.ERROR;
    }

    /**
     * Like getErrorCmmCode but for "code": null without service_error, "" when code is absent, and
     * jsonObject must not be null.
     */
    public static String getErrorCode(JsonObject jsonObject) {
        JsonObject serviceError = jsonObject.optJsonObject("service_error");
        if (serviceError != null) {
            return serviceError.getStringOrDefault("code", "");
        }
        return null;
    }

    /**
     * Any exception, including a stored non-String value, returns "". A null from getValue is
     * returned as null.
     */
    public static String getStoredKey(String suffix) {
        try {
            ConfigManager3 instance = ConfigManager3.getInstance();
            return (String) instance.getValue(instance.buildKey(WF_BANK_KEY, suffix));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * With a channel, the message is built for that channel and sent through BSRequestManager;
     * without one, the service sends itself. Either way the DelegatingLifecycleHook built from key
     * and callback receives the result.
     */
    public static void fetchWithOptionalToken(String channel, String key, ReceiptCallback receiptCallback) {
        MessageBuilder singleSelectStringService = new SingleSelectStringService();
        DelegatingLifecycleHook delegatingLifecycleHook = new DelegatingLifecycleHook(key, receiptCallback);
        if (channel != null) {
            BSRequestManager.sendRequestAsync(singleSelectStringService.buildMessage(channel), delegatingLifecycleHook);
        } else {
            singleSelectStringService.send(delegatingLifecycleHook);
        }
    }

    public static void logout() {
        // Nothing is sent unless both the token and the customer id are non-empty.
        if (!TextUtils.isEmpty(BanelcoSessionHelper.getTokenValue()) && !TextUtils.isEmpty(BanelcoSessionHelper.getCustomerId())) {
            MessageBuilder processCustomerLogoutRequest = new ProcessCustomerLogoutRequest(BanelcoSessionHelper.getTokenValue(), BanelcoSessionHelper.getCustomerId());
            ReceiptCallback callback = new ReceiptCallback() {

                @Override
                public void onReceiptReady(JsonObject jsonObject) {
                    Context appContext = ApplicationContext.getAppContext();
                    // Runs on success and on error alike, so the second logout call does not
                    // depend on the first succeeding; it is skipped when buildBsRequest returns
                    // null.
                    ValueResultBase request = BSRequestManager.buildBsRequest();
                    if (request != null) {
                        new BsServiceClient(appContext).logout(request);
                    }
                }

                @Override
                public void onError(JsonObject jsonObject) {
                    Context appContext = ApplicationContext.getAppContext();
                    ValueResultBase request = BSRequestManager.buildBsRequest();
                    if (request != null) {
                        new BsServiceClient(appContext).logout(request);
                    }
                }
            };
            BSRequestManager.sendRequestAsync(processCustomerLogoutRequest.buildMessage(LOGOUT_CHANNEL), callback);
        }
    }
}
