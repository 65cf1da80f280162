/*
 * Keeps the signed-in user's session data and cached product lists in the JSON tree held by
 * ConfigManager3 and exposes them through static readers and writers. Most getters read a path
 * such as "us.customer" or "us.systemUser", print any exception and fall back to "", null, false
 * or an empty collection, so callers rarely see a failure. Product lists go through
 * syncCustomerOperations, which answers from the per-family cache under getOperationsKey unless
 * that cache is empty or its ".reload" flag is TRUE; otherwise it sends a SelectCustomerRequest
 * and stores the reply under the same key. markFamilyReload and setGlobalRefresh write the flags
 * that isFamilyReloadPending, isGlobalRefreshPending and isSyncRequired read. Security checks
 * match security item ids after stripRolePrefix, and buildUserSession gathers customer,
 * system-user and authentication data into one UserSession.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import ar.bramevan.ApplicationContext;
import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.MutualFund;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SecurityItem;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;
import ar.bramevan.communication.services.common.values.SUAuthentication;
import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.CardItem;
import ar.bramevan.custom.common.FixedTermItem;
import ar.bramevan.custom.common.LoanItem;
import ar.bramevan.util.MultiprocessPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BanelcoSessionHelper {

    /**
     * Channel string given to buildMessage for every sync request sent by syncCustomerOperations.
     */
    public static final String CHANNEL = "node2z@net.technisys.RF.20.10@PR.58@DB-MB-BI";

    public static final String TC_STATUS_FLAG = "us.statusFlag";
    public static final String FALSE = "false";
    public static final String TRUE = "true";
    /**
     * Suffix added to a cache key to form its pending-reload flag key, for example
     * "us.customerOperations_loans" becomes "us.customerOperations_loans.reload".
     */
    public static final String RELOAD = ".reload";

    /**
     * Per-family cache keys are this prefix plus the family's familyName, such as
     * "us.customerOperations_accounts".
     */
    public static final String US_CUSTOMER_OPERATIONS_PREFIX = "us.customerOperations_";
    public static final String US_SOFT_TOKEN_MOBILE = "us.SoftTokenMobile";
    public static final String BANELCO_DEBIT_ACCOUNTS_KEY = "us.BanelcoDebitAccounts";
    public static final String BANELCO_CREDIT_CARDS_KEY = "us.BanelcoCreditCards";
    public static final String BANELCO_SYSTEM_USER = "us.BanelcoSystemUser";

    public static final String US_RELOAD_MACRO_POINTS = "us.macroPremia.reload";

    public static final  String US_MACRO_POINTS = "us.totalPoints.availablePoints";

    /**
     * Read by findOperation as one array that holds all product types, apart from the per-family
     * caches keyed by getOperationsKey.
     */
    public static final String USER_SUBPRODUCTS_PATH = "us.customerOperations";

    public static final String US_TOKEN_VALUE_PATH = "us.customer.token.value";

    /**
     * Relative path, read and written inside a single product entry returned by findOperation.
     */
    public static final String PRODUCT_QUANTITY_PATH = "customerOperation.quantity";

    /**
     * Product types for findOperation and the quantity helpers: name() is matched against each
     * product's mnemonic, while value and toString give the display text.
     */
    public enum ProductType2 {
        CURRENT_ACCOUNT("Cuenta Corriente"),
        SAVING_ACCOUNT("Caja de Ahorro"),
        LOAN("Préstamo"),
        FIXED_TERM("Plazo Fijo"),
        MUTUAL_FUND("Fondo Común de Inversión"),
        DEBIT_CARD("Tarjeta de debito"),
        CREDIT_CARD("Tarjeta de credito"),
        ;

        public String value;

        ProductType2(String value) {
            this.value = value;
        }

        @NonNull
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Every member is static and all state lives in ConfigManager3's context and the shared
     * preferences, so an instance holds nothing of its own.
     */
    public BanelcoSessionHelper() {}

    /**
     * familyName is both the array key inside a receipt and the suffix of the cache key,
     * productFamilyMnemonic is sent in the sync request, and productName is the key of the inner
     * object in each array entry, read by getOperationCards and findOperationById.
     */
    public enum ProductFamily {
        ACCOUNT("accounts", "ACCOUNT", "account"),
        CREDIT_CARD("creditCards", "CREDIT_CARD", "creditCard"),
        LOAN("loans", "LOAN", "loan"),
        /**
         * FIXED_TERM and MUTUAL_FUND send the same mnemonic, and FIXED_TERM entries are read
         * through the inner key "loan", the same as LOAN.
         */
        FIXED_TERM("fixedTerms", "INVESTMENT", "loan"),
        MUTUAL_FUND("mutualFunds", "INVESTMENT", "mutualFund"),
        DEBIT_CARD("cardDbs", "DEBIT_CARD", "cardDb"),
        ;

        public String familyName;
        public String productFamilyMnemonic;
        public String productName;

        ProductFamily(String familyName, String productFamilyMnemonic, String productName) {
            this.familyName = familyName;
            this.productFamilyMnemonic = productFamilyMnemonic;
            this.productName = productName;
        }

        @NonNull
        @Override
        public String toString() {
            return familyName;
        }
    }

    /**
     * Reads the first entry of "us.systemUsers", unlike getUserId which reads "us.systemUser"; an
     * empty or missing array lands in the catch and gives "".
     */
    public static String getSystemUserId() {
        try {
            JsonObject systUser = getFirstSystemUser();
            return (String) JsonUtils.readValue("systemUser.userId", systUser);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the session from three sources: the customer object, the system user (user id,
     * authentications, security items) and the CUIT path under "us". Each string field is
     * null-checked before it is copied into the builder, and a null makes the method throw
     * NullPointerException naming the field; security items and the CUIT fall back to empty values
     * instead.
     */
    public static UserSession buildUserSession(){
        JsonObject customer = BanelcoSessionHelper.getCustomer();
        // With no customer an empty object is used, so each customer-derived string defaults to ""
        // instead of failing on a null customer.
        if (customer == null) {
            customer = new JsonObject();
        }
        // Identification Type
        JsonObject jIdentificationType = customer.optObject("identificationType");
        // A missing flag counts as "true"; only an explicit value other than "true" makes it
        // false.
        boolean isSessionModoActive = customer.getStringOrDefault("hasSessionMODOActive", TRUE).equals(TRUE);
        String idType = jIdentificationType == null ? "" : jIdentificationType.getStringOrDefault("mnemonic", "");
        String idTypeOriginalCodes = jIdentificationType == null ? "" : jIdentificationType.getStringOrDefault("originalCodes", "");

        String idNumber = customer.getStringOrDefault("identificationNumber", "");
        String firstName = customer.getStringOrDefault("firstName1", "");
        String lastName = customer.getStringOrDefault("lastName1", "");

        String user = BanelcoSessionHelper.getUserId();

        JsonObject jElectronicsContact = customer.optObject("electronicsContact");
        String email = jElectronicsContact != null ? jElectronicsContact.getStringOrDefault("emailAddressComplete", "") : "";

        JsonObject jContactPhone = customer.optObject("contactPhone");
        String phoneNumber = jContactPhone != null ? jContactPhone.getStringOrDefault("phoneNumber", "") : "";

        // Authentications come from the system user here, while the alias set below is read from
        // the customer's authentications.
        ArrayList<SUAuthentication> sUAuthentications = SUAuthentication.parseList(BanelcoSessionHelper.getAuthentications());

        TokenManager tokenManager = TokenManager.getInstance();
        // The saved seed is looked up by id type and number joined with no separator, e.g. type
        // "AB" and number "123" give the key "AB123".
        boolean hasSoftToken = tokenManager.hasSavedSeed(idType + idNumber);

        $AutoValue_UserSession.Builder builder = new $AutoValue_UserSession.Builder();
        // Any of these null checks throws out of buildUserSession; callers such as
        // getSecurityItemWeighting catch this.
        if (firstName == null) {
            throw new NullPointerException("Null firstName");
        }
        builder.firstName = firstName;
        if (lastName == null) {
            throw new NullPointerException("Null lastName");
        }
        builder.lastName = lastName;
        if (user == null) {
            throw new NullPointerException("Null userId");
        }
        builder.userId = user;
        if (idType == null) {
            throw new NullPointerException("Null idType");
        }
        builder.idType = idType;
        if (idTypeOriginalCodes == null) {
            throw new NullPointerException("Null idTypeOriginalCodes");
        }
        builder.idTypeOriginalCodes = idTypeOriginalCodes;
        if (idNumber == null) {
            throw new NullPointerException("Null idNumber");
        }
        builder.idNumber = idNumber;

        // System User Security Items
        ArrayList<SecurityItem> sUSecurityItems;
        // Each array entry wraps its data under "securityItem"; a missing array leaves the list
        // empty through the loop condition.
        try {
            JsonArray jSystemUserSecurityItems = (JsonArray) JsonUtils.readValue("us.systemUser.securityItems", ConfigManager3.getInstance().context);
            sUSecurityItems = new ArrayList<>();
            for (int i = 0; jSystemUserSecurityItems != null && i < jSystemUserSecurityItems.size(); i++) {
                JsonObject jSecurityItem = jSystemUserSecurityItems.getJsonObject(i);
                JsonObject jsSUSecurItem = jSecurityItem.optObject("securityItem");
                sUSecurityItems.add(new SecurityItem(jsSUSecurItem));
            }
        } catch (Exception e) {
            // A failure on any entry discards the items collected so far and leaves an empty list,
            // not a partial one.
            sUSecurityItems = new ArrayList<>();
        }
        builder.securityItems = sUSecurityItems;

        String systemUserCUIT = "";

        // The chain basicIndividualData.customer.cuit.identificationNumber must exist in full; any
        // missing link throws and the CUIT stays "".
        try {
            JsonObject jUs = (JsonObject) JsonUtils.readValue("us", ConfigManager3.getInstance().context);
            systemUserCUIT = (String) jUs.getObject("basicIndividualData")
                    .getObject("customer").getObject("cuit").getValue("identificationNumber");
        } catch (Exception e) {
            systemUserCUIT = "";
        }

        builder.systemUserCuit = systemUserCUIT;
        builder.authentications = sUAuthentications;
        builder.hasSoftToken = hasSoftToken;
        if (email == null) {
            throw new NullPointerException("Null emailAddressComplete");
        }
        builder.emailAddressComplete = email;
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        builder.phoneNumber = phoneNumber;
        String institutionId = getInstitutionId();
        if (institutionId == null) {
            throw new NullPointerException("Null institutionId");
        }
        builder.institutionId = institutionId;
        builder.hasSessionMODOActive = isSessionModoActive;
        String entityMis = getEntityMis();
        if (entityMis == null) {
            throw new NullPointerException("Null entityMIS");
        }
        builder.entityMIS = entityMis;
        // Taken from the first customer authentication and not null-checked, unlike the fields
        // above.
        builder.alias = getAuthenticationAlias();
        return builder.build();
    }

    // Sync products before getting them
    public static void syncCustomerOperations(final ProductFamily tag, final boolean forceReload, String systemUserId, String customerToken, Context ctx, ReceiptCallback callback) {
        // Cache hit: a non-empty cached array with no ".reload" flag is delivered at once as
        // {familyName: array}. Otherwise a request goes out asynchronously and the callback fires
        // later. Nothing here clears the ".reload" flag, so while it stays TRUE each call goes to
        // the network.
        try {
            final JsonObject accumulated = new JsonObject();
            JsonArray accArray = getCustomerOperations(tag);
            if (accArray.size() > 0 && !isFamilyReloadPending(tag)) {
                accumulated.put(tag.familyName, accArray);
                callback.onReceiptReady(accumulated);
            } else {
                // The last argument comes from isSyncRequired, so for accounts it reflects the
                // "flagSync" preference that the reply handler below resets.
                MessageBuilder messageBuilder = new SelectCustomerRequest(tag.productFamilyMnemonic, systemUserId, customerToken, forceReload, BanelcoSessionHelper.isSyncRequired(tag));
                ReceiptCallback receiptCallback = new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        try {
                            // Clearing "flagSync" makes the next isSyncRequired(ACCOUNT) return
                            // false, whichever family this reply is for.
                            MultiprocessPreferences.getInstance(new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).ctx).putBoolean("flagSync", false);
                            // Only credit cards carry encrypted operation ids. The Keystore cipher
                            // is used on API 23+, and the RSA variant, which takes ctx, below that.
                            if (tag.familyName.equals("creditCards")) {
                                StringCipher cipher = null;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    cipher = new KeystoreCipher();
                                } else {
                                    cipher = new RsaKeystoreCipher(ctx);
                                }
                                JsonArray accounts = receipt.getArray("creditCards");
                                String path = "creditCard.customerOperationPermission.customerOperation.operationId";
                                // The receipt must hold a "creditCards" array; each entry's
                                // operationId is replaced in place by its decrypted text before
                                // anything is cached or delivered.
                                for (int i = 0; i < accounts.size(); i++) {
                                    String operationIdEncrypted = (String) JsonUtils.readValue(path, accounts.get(i));
                                    String operationId = cipher.decrypt(operationIdEncrypted, false);
                                    accounts.getObject(i)
                                            .getObject("creditCard")
                                            .getObject("customerOperationPermission")
                                            .getObject("customerOperation")
                                            .put("operationId", operationId);
                                }
                            }

                            // Only the family array is cached, wrapped as {familyName: array},
                            // which is the shape getCustomerOperations reads back.
                            accumulated.put(tag.familyName, receipt.getArray(tag.familyName));
                            ConfigManager3 config = ConfigManager3.getInstance();
                            String key = getOperationsKey(tag);
                            JsonUtils.storeValue(accumulated, key, config.context);
                            // The caller gets the full receipt here but only {familyName: array}
                            // on a cache hit; both carry the family array under familyName.
                            callback.onReceiptReady(receipt);
                        } catch (WrappedException2 e) {
                            e.printStackTrace();
                            // A decryption or storage failure delivers an empty result rather than
                            // calling onError.
                            CommonHelpers.deliverEmptyResult(callback);
                        }
                    }

                    @Override
                    public void onError(JsonObject error) {
                        callback.onError(error);
                    }
                };
                BSRequestManager.sendRequestAsync(messageBuilder.buildMessage(CHANNEL), receiptCallback);
            }
        } catch (WrappedException2 e) {
            e.printStackTrace();
            // A failure before the request is sent reports an empty error object.
            callback.onError(new JsonObject());
        }
    }

    /**
     * Returns the cached array for the family, or an empty array when nothing is cached or the
     * read fails; a cached object without that array may give whatever getArray returns.
     */
    public static JsonArray getCustomerOperations(ProductFamily tag) {
        JsonArray result = new JsonArray();
        try {
            JsonObject accounts = (JsonObject) ConfigManager3.getInstance().getValue(getOperationsKey(tag));
            if (accounts != null) {
                result = accounts.getArray(tag.familyName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Accounts follow the "flagSync" preference; every other family follows its global-refresh
     * flag, and CREDIT_CARD reads the DEBIT_CARD flag. A null tag throws in the switch.
     */
    public static boolean isSyncRequired(ProductFamily tag) {
        switch (tag) {
            case ACCOUNT:
                return MultiprocessPreferences.getInstance(new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).ctx).getBoolean("flagSync", false);
            case CREDIT_CARD:
            case DEBIT_CARD:
                return isGlobalRefreshPending(ProductFamily.DEBIT_CARD);
            case MUTUAL_FUND:
                return isGlobalRefreshPending(ProductFamily.MUTUAL_FUND);
            case FIXED_TERM:
                return isGlobalRefreshPending(ProductFamily.FIXED_TERM);
            case LOAN:
                return isGlobalRefreshPending(ProductFamily.LOAN);
        }
        // No current constant reaches this line, since each of the six families has a case above.
        return true;
    }

    /**
     * Only the stored string "true" counts; a missing value, "false" or a read failure gives
     * false.
     */
    public static boolean isSoftTokenMobile() {
        try {
            return TRUE.equals(JsonUtils.readValue(US_SOFT_TOKEN_MOBILE, ConfigManager3.getInstance().context));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stored as the strings "true" or "false", which is what isSoftTokenMobile compares against.
     */
    public static void setSoftTokenMobile(boolean softTokenMobile) {
        if (softTokenMobile) {
            JsonUtils.storeValue(TRUE, US_SOFT_TOKEN_MOBILE, ConfigManager3.getInstance().context);
        } else {
            JsonUtils.storeValue(FALSE, US_SOFT_TOKEN_MOBILE, ConfigManager3.getInstance().context);
        }
    }

    /**
     * Returns null when the path is missing, does not hold an object, or the read fails.
     */
    public static JsonObject getObject(String path) {
        try {
            return (JsonObject) JsonUtils.readValue(path, ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This returns the USER ID
     * @return This returns the User ID
     */
    public static String getUserId() {
        // Reads "us.systemUser", not the "us.systemUsers" array that getSystemUserId uses, so the
        // two can differ.
        try {
            JsonObject sysUser = getSystemUser();
            if (sysUser != null) {
                return sysUser.getStringOrDefault("userId", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /** The system user's userName, "" when there is none. */
    public static String getUserName() {
        try {
            JsonObject sysUser = getSystemUser();
            if (sysUser != null) {
                return sysUser.getStringOrDefault("userName", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Raw value from "us.lastAccessDateUserInChannel" formatted by DateUtils; any failure,
     * including a missing value, gives "".
     */
    public static String getLastAccessDate() {
        try {
            String sysDate = (String) JsonUtils.readValue("us.lastAccessDateUserInChannel", ConfigManager3.getInstance().context);
            return DateUtils.formatDateTime(sysDate);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads "token.value" relative to the customer, the same data as the absolute
     * US_TOKEN_VALUE_PATH.
     */
    public static String getTokenValue() {
        String value = "";
        try {
            JsonObject customer = getCustomer();
            if (customer != null) {
                value = (String) JsonUtils.readValue("token.value", customer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  value;
    }

    public static boolean isEmpresaSelecta() {
        return new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).isEmpresaSelecta();
    }

    public static boolean isSelecta() {
        return new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).isSelecta();
    }

    public static boolean isSegmentFlag() {
        return new AppSessionStore.PreferencesSessionStore(ApplicationContext.getAppContext()).isSelectaPrivado();
    }

    /** The app runs on Android only, never on iOS. */
    public static boolean isIos() {
        return false;
    }

    /** The three preference (segment) flags: P Selecta, Q company Selecta, R private Selecta. */
    public static boolean isPreferenceFlagP() {
        return isSelecta();
    }

    public static boolean isPreferenceFlagQ() {
        return isEmpresaSelecta();
    }

    public static boolean isPreferenceFlagR() {
        return isSegmentFlag();
    }

    /**
     * True only when none of the three segment flags is set.
     */
    public static Boolean isNoPreferenceFlagSet() {
        return !isSelecta() && !isSegmentFlag() && !isEmpresaSelecta();
    }

    /**
     * Each cached entry's inner "mutualFund" object becomes a MutualFund; an exception keeps the
     * funds parsed before it.
     */
    public static ArrayList<MutualFund> getMutualFunds() {
        ArrayList<MutualFund> result = new ArrayList<>();

        try {
            JsonArray productMutualFunds = getCustomerOperations(ProductFamily.MUTUAL_FUND);
            for (int i = 0; i < productMutualFunds.size(); i++) {
            	JsonObject mutualFundJSON = productMutualFunds.getObject(i).getObject("mutualFund");
                result.add(new MutualFund(mutualFundJSON));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorting runs even after a parse failure, so a partial list is still returned in
        // MutualFund order.
        Collections.sort(result, MutualFund::compareTo);
        return result;
    }

    /**
     * Segment name at "us.segment.name", or "" when missing or on failure.
     */
    public static String getSegmentName() {
        try {
            return (String) JsonUtils.readValue("us.segment.name", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fetches accounts and credit cards once per stored session: if BANELCO_DEBIT_ACCOUNTS_KEY
     * already holds a value, the callback gets an empty object and no request is sent.
     */
    public static void loadBanelcoData(String messageVersion, String selectedCustomerId, MacroAppCompatActivity activity, ReceiptCallback callback) {
        final ConfigManager3 config = ConfigManager3.getInstance();
        // Holds an array only after a previous successful load, so it doubles as the "already
        // loaded" marker.
        JsonArray accumulated = (JsonArray) JsonUtils.readValue(BANELCO_DEBIT_ACCOUNTS_KEY, config.context);

        if (accumulated == null) {
            String cardFilter = "";
            String serviceVersion1600 = "node2z@net.technisys.RF.16.00@PR.58@DB-MB-BI";

            // The "CREDIT_CARD" filter is sent only when the user holds that security item and
            // messageVersion equals the 16.00 channel string; in any other case the filter stays
            // "".
            if (BanelcoSessionHelper.hasSecurityItem(ApplicationContext.getAppContext().getString(2131955509))) {
                if (serviceVersion1600.equals(messageVersion)) {
                    cardFilter = "CREDIT_CARD";
                }
            }

            final String brandFilter = cardFilter;

            ReceiptCallback receiptCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    // String.valueOf on the enums goes through toString, giving the receipt keys
                    // "accounts" and "creditCards".
                    JsonArray accounts = (JsonArray) JsonUtils.readValue(String.valueOf(ProductFamily.ACCOUNT), receipt);
                    JsonArray creditCards = (JsonArray) JsonUtils.readValue(String.valueOf(ProductFamily.CREDIT_CARD), receipt);
                    JsonObject systemUser = receipt.optObject("systemUser");

                    // Stored even when null, so a receipt without accounts leaves the key empty
                    // and the next call loads again.
                    JsonUtils.storeValue(accounts, BANELCO_DEBIT_ACCOUNTS_KEY, config.context);
                    // The system user is saved only with the credit cards, so a receipt without
                    // credit cards stores neither.
                    if (creditCards != null) {
                        JsonUtils.storeValue(creditCards, BANELCO_CREDIT_CARDS_KEY, config.context);
                        JsonUtils.storeValue(systemUser, BANELCO_SYSTEM_USER, config.context);
                    }
                    callback.onReceiptReady(receipt);
                }

                @Override
                public void onError(JsonObject errorReceipt) {
                    callback.onError(errorReceipt);
                }
            };
            try {
                String systemUserId = getUserId();
                JsonObject customer = getCustomer();
                BanelcoLoadRequest loadRequest = new BanelcoLoadRequest(systemUserId, customer, brandFilter, messageVersion, receiptCallback);
                MacroUtils.fetchAccounts(messageVersion,selectedCustomerId,"16-00",loadRequest);
            } catch (Exception e) {
                e.printStackTrace();
                JsonObject error = new JsonObject();
                callback.onError(error);
            }
        } else {
            // Data already stored: the callback still fires, with an empty object.
            callback.onReceiptReady(new JsonObject());
        }
    }

    /**
     * No fallback here: a missing value returns null, and a non-string value throws
     * ClassCastException to the caller.
     */
    public static String getAvailablePoints() {
        return (String) JsonUtils.readValue(US_MACRO_POINTS, ConfigManager3.getInstance().context);
    }

    /**
     * Example: ACCOUNT gives "us.customerOperations_accounts", the key syncCustomerOperations
     * writes and getCustomerOperations reads.
     */
    public static String getOperationsKey(ProductFamily tag) {
        return CommonHelpers.newBuilderWithString(US_CUSTOMER_OPERATIONS_PREFIX).append(tag.familyName).toString();
    }

    /**
     * First element of "us.systemUsers", or null when the array is missing, empty or the read
     * fails.
     */
    public static JsonObject getFirstSystemUser() {
        try {
            JsonArray sysUsers = (JsonArray) JsonUtils.readValue("us.systemUsers", ConfigManager3.getInstance().context);
            return sysUsers.getJsonObject(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Root customer object that most customer getters read; null when missing or on failure.
     */
    public static JsonObject getCustomer() {
        try {
            return (JsonObject) JsonUtils.readValue("us.customer", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses getString, so a missing "customerId" ends in the catch and returns "".
     */
    public static String getCustomerId() {
        try {
            JsonObject sysUser = getCustomer();
            if (sysUser != null) {
                return sysUser.getString("customerId");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Falls back to "MB" when the message bundle has no "channelMnemonic".
     */
    public static String getChannelMnemonic() {
        return MessageBundleUtils.getStringOrDefault("channelMnemonic", "MB");
    }

    /**
     * Server date at "us.currentDate", formatted by DateUtils; "" on any failure.
     */
    public static String getCurrentDate() {
        try {
            String currentDate = (String) JsonUtils.readValue("us.currentDate", ConfigManager3.getInstance().context);
            currentDate = DateUtils.formatDateTime(currentDate);
            return currentDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Single system user at "us.systemUser", as opposed to the first element of "us.systemUsers".
     */
    public static JsonObject getSystemUser() {
        try {
            return (JsonObject) JsonUtils.readValue("us.systemUser", ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Path is read from the first system user as spelled, "sIntitutionId"; "" on failure.
     */
    public static String getInstitutionId() {
        try {
            JsonObject sysUser = getFirstSystemUser();
            return (String) JsonUtils.readValue("systemUser.institution.sIntitutionId", sysUser);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns "" when there is no customer or the read fails; a customer without "entityBV"
     * returns whatever readValue gives.
     */
    public static String getEntityBv() {
        try {
            JsonObject customer = getCustomer();
            if (customer != null) {
                return (String) JsonUtils.readValue("entityBV", customer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Same pattern as getEntityBv; buildUserSession throws if this returns null.
     */
    public static String getEntityMis() {
        try {
            JsonObject customer = getCustomer();
            if (customer != null) {
                return (String) JsonUtils.readValue("entityMIS", customer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Builds a full UserSession on each call only to scan its security items, so any null field
     * that makes buildUserSession throw leaves the result "".
     */
    public static String getSecurityItemWeighting(String id) {
        String result = "";
        try {
            ArrayList<SecurityItem> ussecurityItems = (($AutoValue_UserSession) buildUserSession()).securityItems;

            for (int i = 0; i < ussecurityItems.size(); i++) {
                SecurityItem securityItem = ussecurityItems.get(i);
                // Ids are compared whole after stripping the role prefix, so id "123" matches
                // "ROL@123" but id "12" does not.
                if (stripRolePrefix(securityItem.securityItemId).equals(stripRolePrefix(id))) {
                    result = securityItem.weighting;
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each cached account entry is parsed with AccountItem.fromJson; an exception keeps the items
     * parsed before it.
     */
    public static ArrayList<AccountItem> getAccountItems() {
        ArrayList<AccountItem> items = new ArrayList<AccountItem>();
        try {
            JsonArray jAccounts = getCustomerOperations(ProductFamily.ACCOUNT);
            for (int i = 0; i < jAccounts.size(); i++) {
                JsonObject jAcc = jAccounts.getObject(i);
                AccountItem item = AccountItem.fromJson(jAcc);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Example: LOAN reads the key "us.customerOperations_.refreshGloballoans.reload", the same key
     * setGlobalRefresh writes.
     */
    public static boolean isGlobalRefreshPending(ProductFamily tag) {
        try {
            String familyName = tag.familyName;
            String result = US_CUSTOMER_OPERATIONS_PREFIX + "." + "refreshGlobal" + familyName;
            result += RELOAD;
            final ConfigManager3 config = ConfigManager3.getInstance();
            return TRUE.equals(config.getValue(result));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Example: ACCOUNT reads "us.customerOperations_accounts.reload"; only the string "true" means
     * a reload is pending.
     */
    public static boolean isFamilyReloadPending(ProductFamily tag) {
        try {
            String key = getOperationsKey(tag);
            key += RELOAD;
            final ConfigManager3 config = ConfigManager3.getInstance();
            return TRUE.equals(config.getValue(key));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the family's productName as the inner key, so a family whose entries lack that key
     * gives CardItems populated from a missing object.
     */
    public static List<CardItem> getOperationCards(ProductFamily tag) {
        ArrayList<CardItem> items = new ArrayList<>();
        try {
            JsonArray jCards = getCustomerOperations(tag);
            for (int i = 0; i < jCards.size(); i++) {
                JsonObject jAcc = jCards.getObject(i);
                JsonObject jCard = jAcc.optObject(tag.productName);
                CardItem item = new CardItem();
                CardItem.populateFromJson(item, jCard);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Any string can be stored, but isGlobalRefreshPending only treats "true" as pending.
     */
    public static void setGlobalRefresh(ProductFamily tag, String value) {
        final ConfigManager3 config = ConfigManager3.getInstance();
        String key = CommonHelpers.newBuilderWithString(US_CUSTOMER_OPERATIONS_PREFIX + ".refreshGlobal").append(tag.familyName).toString();
        key += RELOAD;
        JsonUtils.storeValue(value, key, config.context);
    }

    /**
     * Sets both the family reload flag and the global-refresh flag, so the next sync skips the
     * cache and sends the sync-required argument as true, except for accounts, which follow
     * "flagSync".
     */
    public static void markFamilyReload(ProductFamily tag) {
        final ConfigManager3 config = ConfigManager3.getInstance();
        String reloadKey = getOperationsKey(tag);
        reloadKey += RELOAD;
        JsonUtils.storeValue(TRUE, reloadKey, config.context);
        setGlobalRefresh(tag, TRUE);
    }

    public static List<CardItem> getCreditCardItems() {
        return getOperationCards(ProductFamily.CREDIT_CARD);
    }

    /**
     * Fixed terms are parsed with FixedTermItem.parseLoan and sorted by their natural order; a
     * parse failure skips the sort and returns the items collected so far unsorted.
     */
    public static ArrayList<FixedTermItem> getFixedTermItems() {
        ArrayList<FixedTermItem> items = new ArrayList<>();
        try {
            JsonArray jFixedTerms = getCustomerOperations(ProductFamily.FIXED_TERM);
            for (int i = 0; i < jFixedTerms.size(); i++) {
                JsonObject jLoan = jFixedTerms.getObject(i);
                FixedTermItem item = FixedTermItem.parseLoan(jLoan);
                items.add(item);
            }
            if (!items.isEmpty()) {
                Collections.sort(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Unlike the fixed-term list, loans keep their cached order.
     */
    public static ArrayList<LoanItem> getLoanItems() {
        ArrayList<LoanItem> items = new ArrayList<LoanItem>();
        try {
            JsonArray jLoans = getCustomerOperations(ProductFamily.LOAN);
            for (int i = 0; i < jLoans.size(); i++) {
                JsonObject jLoan = jLoans.getObject(i);
                LoanItem item = LoanItem.parseLoan(jLoan);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Passes getCustomer's result on as is, which can be null.
     */
    public static Customer getCustomerEntity() {
        return new Customer(getCustomer());
    }

    /**
     * Reads a top-level "additionalCreditCards" or "additionalDebitCards" array from the context,
     * not one under "us"; a missing array ends in the catch with an empty list.
     */
    public static List<CardItem> getAdditionalCards(boolean isCredit) {
        ArrayList<CardItem> cardsList = new ArrayList<>();
        try {
            String cardKey = "additionalDebitCards";
            if (isCredit) {
                cardKey = "additionalCreditCards";
            }
            JsonArray jAdCards = (JsonArray) JsonUtils.readValue(cardKey, ConfigManager3.getInstance().context);
            for (int i = 0; i < jAdCards.size(); i++) {
                JsonObject jCardRoot = jAdCards.getObject(i);
                String type = isCredit ? "creditCard" : "cardDb";
                JsonObject jCreditCard = jCardRoot.optObject(type);
                CardItem item = new CardItem();
                CardItem.populateFromJson(item, jCreditCard);
                // Cards whose brand is exactly "MASTER" are left out.
                if(!"MASTER".equals(item.brand)){
                    cardsList.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cardsList;
    }

    /**
     * item.brand must be non-null, as the equals call here is not guarded; other brands are never
     * eligible.
     */
    public static boolean isCardEligible(CardItem item, Context context){
        if (item.brand.equals("VISA") || item.brand.equals("AMEX")) {
            String swPaper = context.getString(R.string.wf_macro_puntos);
            return BanelcoSessionHelper.hasSecurityItem(swPaper);
        }
        return false;
    }

    /**
     * The pause tab of a card is offered when the card reports a pause state and the user holds
     * the pause security item.
     */
    public static boolean isCardPauseAvailable(CardItem card, Context context) {
        return card != null && card.hasStatus
                && hasSecurityItem(context.getString(R.string.sec_portal_security_item_credit_card_pause));
    }

    /**
     * Ids are compared after stripRolePrefix on both sides, so "ROL@123" matches "Rol@123" and
     * "123". A null id or a system user without the array ends in the catch and returns false.
     */
    public static boolean hasSecurityItem(String securityItemId) {
        try {
            // The literal "true" grants access with no lookup.
            if(securityItemId.equals(TRUE)){
                return true;
            }
            JsonObject sysUser = getSystemUser();
            if (sysUser == null) {
                return false;
            }
            JsonArray securityItems = sysUser.getArray("securityItems");
            for (int i = 0; i < securityItems.size(); i++) {
                JsonObject securityItem = securityItems.getObject(i).getObject("securityItem");
                String path = "securityItemId";
                String scanPaper = securityItem.getString(path);
                scanPaper = stripRolePrefix(scanPaper);
                // Stripping again on each pass leaves the id unchanged after the first pass unless
                // it began with a doubled prefix.
                securityItemId = stripRolePrefix(securityItemId);
                if (scanPaper.equals(securityItemId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*
     * Este es un método helper para que boths "Rol@" como "ROL@" sean removidos.
     */
    public static String stripRolePrefix(String string) {
        // Only acts when the string starts with a prefix, then removes every occurrence of both
        // spellings, e.g. "ROL@Rol@x" becomes "x" while "x@ROL@y" is returned unchanged. A null
        // string throws NullPointerException.
        if (string.startsWith("Rol@") || string.startsWith("ROL@")) {
            return string.replace("Rol@", "").replace("ROL@", "");
        }
        return string;
    }

    /**
     * Returns null, not a header, when there is no system user.
     */
    public static RequestHeader getUserHandle() {
        try {
            JsonObject sysUser = getSystemUser();
            if (sysUser != null) {
                return new RequestHeader(sysUser.getStringOrDefault("userId", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Allowed when the soft-token-mobile flag is set; otherwise allowed unless the matching
     * security item's weighting is exactly "2". An item that is not found gives weighting "" and
     * is allowed.
     */
    public static boolean isOperationAllowed(String appType) {
        boolean cellphoneLock = isSoftTokenMobile();
        if (cellphoneLock) {
            return true;
        }

        try {
            // A null weighting makes equals throw, which falls through to false.
            return !getSecurityItemWeighting(appType).equals("2");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Empty names still give the separator: with both names "" the result is " ".
     */
    public static String getFullName() {
        String fullName = "";
        try {
            String firstName = getFirstName();
            String lastName = getLastName();
            fullName = firstName + " " + lastName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fullName;
    }

    /**
     * getString is used, so a missing "lastName1" ends in the catch and leaves "".
     */
    public static String getLastName(){
        String lastName = "";
        try {
            JsonObject customer = getCustomer();
            if (customer != null) {
                lastName = customer.getString("lastName1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastName;
    }

    /**
     * Same lookup as getLastName, for "firstName1".
     */
    public static String getFirstName() {
        String firstName = "";
        try {
            JsonObject customer = getCustomer();
            if (customer != null) {
                firstName = customer.getString("firstName1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstName;
    }

    /**
     * Returns the inner product object, not the whole entry, whose customerOperationId equals id;
     * with no match it returns a new empty object, never null.
     */
    public static JsonObject findOperationById(String id, ProductFamily productFamily) {
        JsonObject result = new JsonObject();
        try {
            JsonArray products = getCustomerOperations(productFamily);
            for (int i = 0; i < products.size(); i++) {
                JsonObject product = products.getObject(i);
                JsonObject cardProduct = product.optObject(productFamily.productName);
                String path = "customerOperationPermission.customerOperation.customerOperationId";
                Object custOpeId = JsonUtils.readValue(path, cardProduct);
                // Comparing from id means a missing id in the entry never matches; a null id
                // throws and leaves the empty result.
                if (id.equals(custOpeId)) {
                    result = cardProduct;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Scans the combined "us.customerOperations" array, not the per-family caches, and returns the
     * first whole entry whose product mnemonic equals the enum's name; no match gives a new empty
     * object.
     */
    public static JsonObject findOperation(ProductType2 type) {
        JsonObject result = new JsonObject();
        try {
            // Get the customer operations
            JsonArray products = (JsonArray) JsonUtils.readValue(USER_SUBPRODUCTS_PATH, ConfigManager3.getInstance().context);
            // Iterate through them and compare the values until one matches
            for (int i = 0; i < products.size(); i++) {
                JsonObject product = products.getObject(i);
                String path = "customerOperation.subproduct.product.mnemonic";
                String mnemonic = (String) JsonUtils.readValue(path, product);
                // The enum constant name is compared, e.g. LOAN against "LOAN", not the display
                // text in value.
                if (type.name().equals(mnemonic)) {
                    result = product;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads from the first customer authentication only; any exception gives "".
     */
    public static String getAuthenticationId(){
        String id = "";
        try {
            id = (String) JsonUtils.readValue("authentication.authenticationId", getCustomerAuthentications().getJsonObject(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public static String getAuthenticationAlias() {
        String result = "";
        try {
            result = (String) JsonUtils.readValue("authentication.alias", getCustomerAuthentications().getJsonObject(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Path is read as spelled, "dynamicAuthenticacion", the same spelling buildSecurityHeader
     * uses.
     */
    public static String getDynamicAuthenticationAlias() {
        String result = "";
        try {
            result = (String) JsonUtils.readValue("authentication.dynamicAuthenticacion.alias", getCustomerAuthentications().getJsonObject(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Customer-side authentications, distinct from the system-user list returned by
     * getAuthentications; an empty array when there is no customer or the read fails.
     */
    public static JsonArray getCustomerAuthentications() {
        try {
            JsonObject usCust = getCustomer();
            if (usCust != null) {
                return usCust.getArray("authentications");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new JsonArray();
    }

    public static String getIdentificationNumber() {
        String result = "";
        try {
            JsonObject usCust = getCustomer();
            if (usCust != null) {
                result = usCust.getString("identificationNumber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getIdentificationTypeMnemonic() {
        String result = "";
        try {
            JsonObject usCust = getCustomer();
            if (usCust != null) {
                result = (String) JsonUtils.readValue("identificationType.mnemonic", usCust);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getIdentificationTypeDescription() {
        String result = "";
        try {
            JsonObject usCust = getCustomer();
            if (usCust != null) {
                result = (String) JsonUtils.readValue("identificationType.shortDesc", usCust);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * System-user authentications, the list buildUserSession and buildSecurityHeader scan.
     */
    public static JsonArray getAuthentications() {
        try {
            JsonObject sysUser = getSystemUser();
            if (sysUser != null) {
                return sysUser.getArray("authentications");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new JsonArray();
    }

    /**
     * Returns what loadBanelcoData stored, which can be null before any load; an empty array only
     * on a read failure.
     */
    public static JsonArray getBanelcoDebitAccounts() {
        try {
            return (JsonArray) JsonUtils.readValue(BANELCO_DEBIT_ACCOUNTS_KEY, ConfigManager3.getInstance().context);
        } catch (Exception e) {
            e.printStackTrace();
            return new JsonArray();
        }
    }

    public static void refreshAccounts(String customerToken, ReceiptCallback callback) {
        String systemUserId = getUserId();
        refreshOperations(ProductFamily.ACCOUNT, systemUserId, customerToken, callback);
    }

    /**
     * Never forces a reload and passes no context, so the network path relies on the cache being
     * empty or marked for reload.
     */
    public static void refreshOperations(ProductFamily tag, String systemUserId, String customerToken, ReceiptCallback callback) {
        // Never forces a reload and passes no ctx.
        syncCustomerOperations(tag, false, systemUserId, customerToken, null, callback);
    }

    /**
     * Reads the current quantity, adds, and writes the sum back as a string, e.g. "3" plus 2
     * stores "5". With no matching product both calls see a new empty object, so 0 plus the amount
     * is written into an object that nothing else holds.
     */
    public static void addOperationQuantity(BanelcoSessionHelper.ProductType2 macroProducts, int quantityToAdd) {
        try {
            JsonObject cardProduct = BanelcoSessionHelper.findOperation(macroProducts);
            String quantityString = Integer.toString(BanelcoSessionHelper.getOperationQuantity(macroProducts) + quantityToAdd);
            JsonUtils.storeValue(quantityString, PRODUCT_QUANTITY_PATH, cardProduct);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quantity is stored as a string; a missing or non-numeric value ends in the catch and returns
     * 0.
     */
    public static int getOperationQuantity(BanelcoSessionHelper.ProductType2 productType) {
        int result = 0;
        try {
            result = Integer.parseInt((String) JsonUtils.readValue(PRODUCT_QUANTITY_PATH, findOperation(productType)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the key alias, key value and authentication type id from config, using
     * profile-specific keys when userProfile is given. The first system-user authentication whose
     * dynamic type id equals that type id supplies the schema, weighting and method; with no match
     * those stay unset or "".
     */
    public static SecurityHeader buildSecurityHeader(String userProfile) {
        SecurityHeader result = new SecurityHeader();
        try {
            String customProperty = "wf.KeyAlias";
            ConfigManager3 config = ConfigManager3.getInstance();
            // A null profile reads the base key itself; otherwise resolveKey derives the
            // profile-specific key from it.
            String customAlias = userProfile != null ? config.resolveKey(customProperty, userProfile) : customProperty;
            String alias = (String) config.getValue(customAlias);

            customProperty = "wf.KeyValue";
            config = ConfigManager3.getInstance();
            customAlias = userProfile != null ? config.resolveKey(customProperty, userProfile) : customProperty;
            String value = (String) config.getValue(customAlias);

            customProperty = "wf.authenticationTypeId";
            config = ConfigManager3.getInstance();
            customAlias = userProfile != null ? config.resolveKey(customProperty, userProfile) : customProperty;
            String authTypeId = (String) config.getValue(customAlias);

            result.keyAlias = alias;
            result.keyValue = value;
            String secMtdSchema = "";
            try {
                JsonArray customerAuthentications = getAuthentications();
                for (int i = 0; i < customerAuthentications.size(); i++) {
                    JsonObject customerAuth = customerAuthentications.getObject(i);
                    JsonObject authentication = customerAuth.getObject("authentication");
                    String path = "dynamicAuthenticacion.authenticationType.authenticationTypeId";
                    Object id = JsonUtils.readValue(path, authentication);
                    // Comparing from authTypeId means a missing config value throws, which the
                    // inner catch turns into an empty schema.
                    if (authTypeId.equals(id)) {
                        secMtdSchema = (String) JsonUtils.readValue("authenticationSchema.authenticationSchemaId", authentication);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            result.authenticationMethodSchema = secMtdSchema;
            JsonObject authenticationType = null;
            try {
                // Repeats the same scan to fetch the authentication type object itself; both scans
                // stop at the first match, so they agree on which entry is used.
                JsonArray customerAuthentications = getAuthentications();
                for (int i = 0; i < customerAuthentications.size(); i++) {
                    JsonObject customerAuth = customerAuthentications.getObject(i);
                    JsonObject authentication = customerAuth.getObject("authentication");
                    String path = "dynamicAuthenticacion.authenticationType.authenticationTypeId";
                    Object id = JsonUtils.readValue(path, authentication);
                    if (authTypeId.equals(id)) {
                        path = "dynamicAuthenticacion.authenticationType";
                        authenticationType = (JsonObject) JsonUtils.readValue(path, authentication);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Weighting and method stay unset when no authentication matched.
            if (authenticationType != null) {
                String secMtdWeighting = authenticationType.getString("weighting");
                String method = authenticationType.getString("authenticationTypeId");
                result.authenticationMethodWeighting = secMtdWeighting;
                result.method = method;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
