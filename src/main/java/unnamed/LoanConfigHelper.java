/*
 * Static helpers for the personal-loan module. They send the loan-configuration and
 * customer-restriction requests, store the configuration response under wf.* names scoped to
 * FUNCTIONALITY, and read single values back. saveLoanConfig passes the same wf.* names that the
 * getters later resolve. Each getter first resolves a stored key from a wf.* name, then fetches
 * the value under that key; any exception is printed and the getter returns its starting value.
 */
package unnamed;

import android.content.Context;

import ar.bramevan.custom.personalLoans.values.PersonalLoansItem;

import com.google.common.hash.Hashing;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;

public class LoanConfigHelper {
    /**
     * Channel string passed to buildMessage for the loan-configuration request.
     */
    public static final String CHANNEL = "node106z@net.technisys.RF.06.16@PR.58@DB-MB-BI";
    /**
     * Functionality scope passed with every ConfigManager3 read and write in this class.
     */
    public static final String FUNCTIONALITY = "RF-06-16";

    public static final String TRUE = "true";

    /**
     * These names are the storage targets in saveLoanConfig's mapping and the names the getters
     * resolve.
     */
    public static final String WF_KEY = "wf.key";
    public static final String WF_MAXIMUN_AMOUNT = "wf.maximunAmount";
    public static final String WF_MODULE_STATUS_MNEMONIC = "wf.moduleStatus.mnemonic";

    public static final String WF_LOAN_FROM_LO_PRINCIPAL_AMOUNT = "wf.loanFrom.loPrincipalAmount";
    public static final String WF_LOAN_TO_LO_PRINCIPAL_AMOUNT = "wf.loanTo.loPrincipalAmount";
    public static final String WF_LOAN_CURRENCY_CODE_MNEMONIC = "wf.loan.currencyCode.mnemonic";
    public static final String WF_CURRENCY_CODE_LONG_DESC = "wf.loan.currencyCode.longDesc";
    public static final String WF_FUND_DESTINITIES = "wf.fundDestinities";
    public static final String WF_INSURANCE_COMPANIES = "wf.insuranceCompanies";
    public static final String WF_LOANS_PRE_APPROVED = "wf.loansPreApproved";
    public static final String WF_TERMS = "wf.loan.terms";
    public static final String WF_EXECUTION_STATE = "wf.executionState";
    public static final String LOAN_PRE_APPROVED_NOT_FOUND = "LOAN_PRE_APPROVED_NOT_FOUND";
    /**
     * Not part of saveLoanConfig's mapping: saveLoanConfig writes this value separately into the
     * config context, and getLoPrincipalAmountContext reads it.
     */
    public static final String WF_LOAN_TO_LO_PRINCIPAL_AMOUNT_CONTEXT = "wf.loPrincipalAmountContext";
    public static final String WF_INTEREST_VARIABLE_TYPE_SHORT_DESC = "wf.interestVariableType.shortDesc";

    /**
     * Builds the request from the session's user id and identification data and sends it
     * asynchronously, so the method returns at once. The wrapper callback classifies each reply
     * with ValidationResult2: a valid result goes to the caller's onReceiptReady, and any other
     * reply or transport error goes to onError with the raw JSON.
     */
    public static void subscribeToLoanConfig(final ReceiptCallback callback) {
        String userId = BanelcoSessionHelper.getUserId();
        String identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        String identificationTypeMnemonic = BanelcoSessionHelper.getIdentificationTypeMnemonic();

        MessageBuilder request = new ServiceRequestBuilder(userId, identificationNumber, identificationTypeMnemonic);

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject message) {
                ValidationResult2 result = ValidationResult2.fromResponse(message);
                if (result instanceof ValidationResult2.ValidResult) {
                    callback.onReceiptReady(message);
                } else {
                    callback.onError(message);
                }
            }
            @Override
            public void onError(JsonObject message) {
                callback.onError(message);
            }
        };

        // The wrapper callback is registered instead of the caller's so that validation always
        // runs before the caller sees a reply.
        BSRequestManager.sendRequestAsync(request.buildMessage(CHANNEL), receiptCallback);
    }

    /**
     * Builds one restriction entry for each key of the exclusion_parametro remote-config JSON and
     * sends them all in a single VerifyCustomerRestrictionRequest. The reply and any error are
     * forwarded unchanged to the caller's callback.
     */
    public static void sendExclusionParameters(Context context, final ReceiptCallback callback){
        String identificationNumber = BanelcoSessionHelper.getIdentificationNumber();
        String identificationTypeMnemonic = BanelcoSessionHelper.getIdentificationTypeMnemonic();
        // Created before the try block so that a JsonException still leaves a list to send,
        // holding the entries added before the failure, or none if parsing failed.
        JsonArray restrictionList = new JsonArray();
        try {
            // R.string.remote_config_key
            String remoteConfigKey = context.getString(2131955325);
            // The remote value must parse as a JSON object, and each of its keys is treated as a
            // flow id.
            JsonObject valueRemoteConfig = new JsonObject(ConfigProvider.INSTANCE.getValue("exclusion_parametro").asString());
            Iterator<String> keys = valueRemoteConfig.keys();
            while (keys.hasNext()) {
                String flowId = keys.next();
                String value = valueRemoteConfig.get(flowId).toString();
                String entry = "Clave: " + flowId + ", Valor: " + value;
                System.out.println(entry);
                // a flow is unrestricted only when its value is the SHA-256 of "<key>|<flowId>|FALSE"
                String unrestrictedHash = Hashing.sha256().hashString(remoteConfigKey + "|" + flowId + "|FALSE", StandardCharsets.UTF_8).toString();
                // Restricted by default. Only a match with the hex digest clears the flag, and
                // StringsKt.equals with ignoreCase set to true makes the match case-insensitive.
                // An upper-case stored digest therefore still matches, and any other value, such
                // as "true", stays restricted.
                boolean restricted = true;
                if (StringsKt.equals(value, unrestrictedHash, true)) {
                    restricted = false;
                }
                // Each entry has the shape restriction.flowId and restriction.value, where value
                // true means the flow is restricted.
                JsonObject item = new JsonObject();
                JsonObject restriction = new JsonObject();
                restriction.put("flowId", flowId);
                restriction.put("value", restricted ? Boolean.TRUE : Boolean.FALSE);
                item.put("restriction", restriction);
                restrictionList.add(item);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        // Sent even after a parse failure, with whatever entries were gathered.
        VerifyCustomerRestrictionRequest request = new VerifyCustomerRestrictionRequest(identificationNumber, identificationTypeMnemonic, restrictionList);
        request.send(new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject value) {
                callback.onReceiptReady(value);
            }
            @Override
            public void onError(JsonObject error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Builds a three-element array of product descriptors whose product.mnemonic values are LOAN,
     * CURRENT_ACCOUNT and SAVING_ACCOUNT. It stores the array in the config context under the path
     * read from wf.modules, and any failure is printed and ignored.
     */
    public static void loadProductFlags() {
        JsonArray activeProducts = new JsonArray();
        JsonObject jsonLoan = new JsonObject();
        JsonObject jsonCurrentAccount = new JsonObject();
        JsonObject jsonSavingAccount = new JsonObject();

        // JsonUtils.put takes the value first, then the dotted path, then the target object.
        JsonUtils.put("LOAN", "product.mnemonic", jsonLoan);
        JsonUtils.put("CURRENT_ACCOUNT", "product.mnemonic", jsonCurrentAccount);
        JsonUtils.put("SAVING_ACCOUNT", "product.mnemonic", jsonSavingAccount);

        activeProducts.add(jsonLoan);
        activeProducts.add(jsonCurrentAccount);
        activeProducts.add(jsonSavingAccount);
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String flags = configManager.getString("wf.modules", FUNCTIONALITY);
            JsonUtils.put(activeProducts, flags, configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the wf.loanFrom name to a storage key and returns the String stored under it. An
     * exception, such as a non-String value failing the cast, yields "0", while a lookup that
     * returns null yields null, not "0".
     */
    public static String getLoanPrincipalAmount(){
        String loanPrincipalAmount = "0";
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_LOAN_FROM_LO_PRINCIPAL_AMOUNT, FUNCTIONALITY);
            loanPrincipalAmount = (String) configManager.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loanPrincipalAmount;
    }

    /**
     * Same two-step lookup for the upper principal bound, with the same "0" fallback on exceptions
     * and null passed through.
     */
    public static String getLoanToPrincipalAmount(){
        String loanToPrincipalAmount = "0";
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_LOAN_TO_LO_PRINCIPAL_AMOUNT, FUNCTIONALITY);
            loanToPrincipalAmount = (String) configManager.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loanToPrincipalAmount;
    }

    /**
     * Reads the value that saveLoanConfig copies into the context, through the same two-step
     * lookup and "0" fallback.
     */
    public static String getLoPrincipalAmountContext(){
        String loPrincipalAmountContext = "0";
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_LOAN_TO_LO_PRINCIPAL_AMOUNT_CONTEXT, FUNCTIONALITY);
            loPrincipalAmountContext = (String) configManager.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loPrincipalAmountContext;
    }


    /**
     * Wraps the nested loan object of each stored element in a PersonalLoansItem. A null or
     * non-array stored value throws inside the try and yields an empty list, and a failure midway
     * returns the items built so far.
     */
    public static List<PersonalLoansItem> getPreApprovedLoans(){
        ArrayList<PersonalLoansItem> loans = new ArrayList<>();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_LOANS_PRE_APPROVED, FUNCTIONALITY);
            JsonArray loansPreDefined = (JsonArray) configManager.get(key);
            for(int i = 0; i < loansPreDefined.size(); i++){
                JsonObject loan = loansPreDefined.getJsonObject(i).getJsonObject("loan");
                loans.add(new PersonalLoansItem(loan));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loans;
    }

    /**
     * The fallback is the empty string here, unlike the "0" used by the amount getters.
     */
    public static String getModuleStatusMnemonic() {
        String moduleStatusMnemonic = "";
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_MODULE_STATUS_MNEMONIC, FUNCTIONALITY);
            moduleStatusMnemonic = (String) configManager.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moduleStatusMnemonic;
    }

    /**
     * Formats the restriction.code value as "(Cod. X)", so a code of 12 gives "(Cod. 12)". If
     * reading the code throws, the empty string is returned.
     */
    public static String formatRestrictionCode(JsonObject remoteConfig) {
        String restrictionCode = "";
        try {
            String code = AppUtils.readConfigString("restriction.code", remoteConfig);
            restrictionCode = "(Cod. " + code + ")";
        } catch (Exception e) {
            // no readable restriction code: keep it empty
        }
        return restrictionCode;
    }

    /**
     * Collects the term.termId of each stored term through toString. As with the loan list, a
     * failure midway returns the terms gathered so far.
     */
    public static List<String> getLoanTerms(){
        ArrayList<String> terms = new ArrayList<>();
        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_TERMS, FUNCTIONALITY);
            JsonArray loanTerms = (JsonArray) configManager.get(key);
            for(int i = 0; i < loanTerms.size(); i++){
                terms.add(JsonUtils.get("term.termId", loanTerms.get(i)).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return terms;
    }

    /**
     * First stores the response fields under the wf.* names through the path mapping, then copies
     * loanTo.loPrincipalAmount into the config context under the key resolved for
     * wf.loPrincipalAmountContext. If any step throws, the remaining steps are skipped and the
     * exception is printed.
     */
    public static void saveLoanConfig(JsonObject loanConfig){
        try {
            KeysMapping mapping = new KeysMapping();
            // Keys are dotted paths in the response and values are storage names. Neither the
            // context name nor wf.executionState is in this mapping.
            mapping.keysMapping.put("generic.key", WF_KEY);
            mapping.keysMapping.put("generic.maximunAmount", WF_MAXIMUN_AMOUNT);
            mapping.keysMapping.put("moduleStatus.mnemonic", WF_MODULE_STATUS_MNEMONIC);
            mapping.keysMapping.put("loanFrom.loPrincipalAmount", WF_LOAN_FROM_LO_PRINCIPAL_AMOUNT);
            mapping.keysMapping.put("loanTo.loPrincipalAmount", WF_LOAN_TO_LO_PRINCIPAL_AMOUNT);
            mapping.keysMapping.put("loan.currencyCode.mnemonic", WF_LOAN_CURRENCY_CODE_MNEMONIC);
            mapping.keysMapping.put("fundDestinities", WF_FUND_DESTINITIES);
            mapping.keysMapping.put("insuranceCompanies", WF_INSURANCE_COMPANIES);
            mapping.keysMapping.put("loansPreApproved", WF_LOANS_PRE_APPROVED);
            mapping.keysMapping.put("loan.terms", WF_TERMS);
            mapping.keysMapping.put("loan.currencyCode.longDesc", WF_CURRENCY_CODE_LONG_DESC);
            mapping.keysMapping.put("interestVariableType.shortDesc", WF_INTEREST_VARIABLE_TYPE_SHORT_DESC);

            ConfigManager3.getInstance().storeResponse(mapping.keysMapping, loanConfig, FUNCTIONALITY);

            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getString(WF_LOAN_TO_LO_PRINCIPAL_AMOUNT_CONTEXT, FUNCTIONALITY);
            JsonUtils.put(JsonUtils.get("loanTo.loPrincipalAmount",loanConfig), key, configManager.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
