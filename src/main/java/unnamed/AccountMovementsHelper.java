/*
 * Static helpers that request an account's movements and module status, store the responses in
 * ConfigManager3 and read them back for display and speech. The fetch methods send a
 * LogMovementHistoryRequest and, on success, call storePaginatedMovements before forwarding the
 * response, so the caller's onReceiptReady can already use getLogMovItems and hasMoreMovements.
 * Stored data lives in ConfigManager3 under keys built from the WF_* names and the functionality
 * "RF-01-02.RF-01-04". The pagination key is shared by the plain and the filtered query, so the
 * most recent response of either kind wins. mLastFilterData is static state that every filtered
 * fetch overwrites.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.LogMovItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilidades para los movimientos de una cuenta
 */

public abstract class AccountMovementsHelper {

    /**
     * Channel string handed to buildMessage when fetchHasSoftToken builds its module-status
     * request.
     */
    public static final String CHANNEL = "node106z@net.technisys.RF.01.04@PR.58@DB-MB-BI";

    /**
     * Source key of the account object in a response; saveAccountAndError maps it to WF_ACCOUNT.
     */
    public static final String ACCOUNT = "account";
    public static final String STRING_ENTRIES = "stringEntries";
    /**
     * Serves both as the field name read from the response's metadata object and as the storage
     * key that getPaginationInfo reads back.
     */
    public static final String PAGINATION_INFO = "paginationInfo";

    /**
     * Storage keys in ConfigManager3. WF_LOGMOVS holds the unfiltered list and WF_LOGMOVS_FILTERED
     * the filtered one, so the two lists do not overwrite each other.
     */
    public static final String WF_TYPE_MOVEMENTS = "wf.typeMovements";
    public static final String WF_LOGMOVS = "wf.logMovs";
    public static final String WF_LOGMOVS_FILTERED = "wf.logMovsFiltered";
    public static final String WF_REASSIGN = "wf.reassign";
    public static final String WF_ACCOUNT = "wf.account";
    public static final String WF_LOGMOV = "wf.logMov";
    public static final String WF_ERROR = "wf.error";
    public static final String WF_STATUS_ALIAS_MNEMONIC = "wf.statusAlias.mnemonic";

    /**
     * Cantidad máxima de movimientos que se piden por consulta
     */
    public static final String MAX_NUM_MOV = "15";

    public static final String ALIAS_CBU_ERROR = "0170";

    // Último filtro usado en la búsqueda de movimientos filtrados
    public static MovementFilterData mLastFilterData;

    /**
     * M&eacute;todo que se encarga de guardar la lista de movimientos iniciales en su lugar correspondiente
     *
     * @param response    dato a guardar.
     * @param destination clave en la que se guarda la lista de movimientos.
     */
    public static void storePaginatedMovements(JsonObject response, String destination) {
        // Failures at any step are printed and swallowed. If storeMapped throws, the pagination
        // info from an earlier response is left in place.
        try {
            KeysMapping map = new KeysMapping();
            // Maps the response's logMovs array onto the caller's destination key, so the same
            // code fills both the plain and the filtered list.
            map.keysMapping.put("logMovs", destination);

            // guarda la listas de movimientos
            ConfigManager3.getInstance().storeMapped(map.keysMapping, response, "RF-01-02.RF-01-04");

            // A missing metadata object and a missing paginationInfo field both yield "", which
            // hasMoreMovements treats as having no further pages.
            String paginationInfoValue = response.optJsonObject("metadata") != null ? response.optJsonObject("metadata").optString(PAGINATION_INFO, "") : "";

            ConfigManager3 manager = ConfigManager3.getInstance();

            //guarda pagination info
            JsonUtils.setValue(paginationInfoValue, manager.buildKey(PAGINATION_INFO, "RF-01-02.RF-01-04"), manager.context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks for the module status of the CURRENT_ACCOUNT and SAVING_ACCOUNT products and reports
     * true only when moduleStatus.originalCodes contains "B". An error response or a missing codes
     * string gives false, so onSuccess is called in every case and receives false for both an
     * error and a negative answer.
     */
    public static void fetchHasSoftToken(ResultCallback3<Boolean> callback) {
        final String userId = BanelcoSessionHelper.getUserId();
        JsonArray jsonArray = new JsonArray();

        JsonObject jsonObject = new JsonObject();
        JsonUtils.setValue("CURRENT_ACCOUNT", "product.mnemonic", jsonObject);

        JsonObject jsonObjectSA = new JsonObject();
        JsonUtils.setValue("SAVING_ACCOUNT", "product.mnemonic", jsonObjectSA);

        jsonArray.add(jsonObject);
        jsonArray.add(jsonObjectSA);

        MessageBuilder requestBuilder = new ModuleStatusRequest(userId, "VIRTUAL_BANK", jsonArray, "S", "9917212");

        final ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                callback.onSuccess(false);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                String originalCodes = (String) JsonUtils.getValue("moduleStatus.originalCodes", response);
                callback.onSuccess(originalCodes != null && originalCodes.contains("B"));
            }
        };

        ApiRequest soliRequestParams = requestBuilder.buildMessage(CHANNEL);
        BSRequestManager.sendRequestAsync(soliRequestParams, receiptCallback);
    }

    /**
     * Requests up to MAX_NUM_MOV movements, both credit and debit, with an empty movement-type
     * key. When activity is null nothing is sent and the callback is never invoked.
     */
    public static void fetchLastMovements(final String productMnemonic, String accountId, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        final String userId = BanelcoSessionHelper.getUserId();

        GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        genericParamsBuilder.setCredit(true);
        genericParamsBuilder.setDebit(true);
        // The count is put as the string MAX_NUM_MOV, so this attribute tags the numberOfLastMov
        // node with type java.lang.Integer.
        genericParamsBuilder.addAttribute("/generic/numberOfLastMov", new XmlNode.Attribute2("type", "java.lang.Integer"));
        genericParamsBuilder.putValue("generic.numberOfLastMov", MAX_NUM_MOV);

        if (activity != null) {
            LogMovementHistoryRequest request = new LogMovementHistoryRequest(userId, productMnemonic, accountId, genericParamsBuilder, "");
            request.send(activity.getScreenTitle(), new ReceiptCallback() {
                @Override
                public void onError(JsonObject response) {
                    callback.onError(response);
                }

                @Override
                public void onReceiptReady(JsonObject response) {
                    // Storing before forwarding lets the caller's onReceiptReady read the list
                    // with getLogMovItems(WF_LOGMOVS) and check hasMoreMovements.
                    storePaginatedMovements(response, WF_LOGMOVS);
                    callback.onReceiptReady(response);
                }
            });
        }
    }

    /**
     * Builds the same request as fetchLastMovements, but takes the credit and debit flags,
     * movement type, date range and amount range from filterData and stores the results under
     * WF_LOGMOVS_FILTERED. filterData must be non-null because its fields are read directly.
     */
    public static void fetchFilteredMovements(final String productMnemonic, MovementFilterData filterData, String accountId, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // Recorded before the request is sent, so it holds the latest filter even when that
        // request later fails.
        mLastFilterData = filterData;

        final String userId = BanelcoSessionHelper.getUserId();

        GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        genericParamsBuilder.setCredit(filterData.isCredit);
        genericParamsBuilder.setDebit(filterData.isDebit);
        genericParamsBuilder.addAttribute("/generic/numberOfLastMov", new XmlNode.Attribute2("type", "java.lang.Integer"));
        genericParamsBuilder.putValue("generic.numberOfLastMov", MAX_NUM_MOV);

        // A null typeMovement means no type filter and is sent as an empty key.
        String typeMovementKey = (filterData.typeMovement != null) ? filterData.typeMovement.key : "";
        LogMovementHistoryRequest request = new LogMovementHistoryRequest(userId, productMnemonic, accountId, genericParamsBuilder, typeMovementKey, filterData.dateFrom, filterData.dateTo, filterData.amountFrom, filterData.amountTo);
        request.send(activity.getScreenTitle(), new ReceiptCallback() {
            @Override
            public void onError(JsonObject response) {
                callback.onError(response);
            }

            @Override
            public void onReceiptReady(JsonObject response) {
                storePaginatedMovements(response, WF_LOGMOVS_FILTERED);
                callback.onReceiptReady(response);
            }
        });
    }

    /**
     * M&eacute;todo que devuelve el source code de error guardado en el {@link ConfigManager3}
     *
     * @return source code de error.
     */
    public static String getErrorSourceCode() {
        // Returns null when nothing is stored under the key, when the stored value is not a
        // JsonObject, or when reading sourceCode fails; those exceptions are caught and printed.
        String errorSC = null;
        try {
            ConfigManager3 manager = ConfigManager3.getInstance();
            // The value is read under the functionality "RF-01-02.RF-01-30", not under the
            // movements functionality used elsewhere in this class.
            JsonObject error = (JsonObject) manager.get(manager.buildKey(WF_ERROR, "RF-01-02.RF-01-30"));
            errorSC = error.getString("sourceCode");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return errorSC;
    }

    /**
     * Recupera una lista de objetos LogMovItem a partir de un JsonArray guardado en
     * el ConfigManager
     *
     * @param destination Clave donde se guarda el JsonArray de donde se quiere recuperar las entradas.
     * @return Lista de items.
     */
    public static List<LogMovItem> getLogMovItems(String destination) {
        // Never returns null. A missing array yields an empty list, and an entry that fails to
        // parse ends the loop, so only the items before it are returned.
        List<LogMovItem> items = new ArrayList<>();
        try {
            ConfigManager3 manager3 = ConfigManager3.getInstance();
            JsonArray jsonArray = (JsonArray) manager3.get(manager3.buildKey(destination, "RF-01-02.RF-01-04"));
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each array element wraps the movement in a logMov object, and that inner object
                // is what LogMovItem.parseLogMov reads.
                JsonObject logMov = jsonArray.getJsonObject(i).getJsonObject("logMov");
                LogMovItem item = LogMovItem.parseLogMov(logMov);
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Returns the raw string that storePaginatedMovements saved from the most recent plain or
     * filtered fetch.
     */
    public static String getPaginationInfo() {
        ConfigManager3 manager = ConfigManager3.getInstance();
        return (String) manager.get(manager.buildKey(PAGINATION_INFO, "RF-01-02.RF-01-04"));
    }

    /**
     * Only ARS accounts qualify. A CURRENT_ACCOUNT needs the qr_payment_transactions security
     * item. Any other product needs the interbank security item and also the stored value
     * us.segment.enabledQR equal to "true", ignoring case. For example, a USD account returns
     * false before any security item is checked.
     */
    @SuppressWarnings("RedundantIfStatement")
    public static boolean isQrPaymentEnabled(AccountItem account, Context context) {
        if ("ARS".equals(account.currencyMnemonic)) {
            if ("CURRENT_ACCOUNT".equals(account.productMnemonic)) {
                return BanelcoSessionHelper.hasSecurityItem(context.getString(R.string.qr_payment_transactions));
            } else {
                boolean hasSecurityItem = BanelcoSessionHelper.hasSecurityItem(context.getString(R.string.qr_payment_transactions_interbank));
                if (hasSecurityItem) {
                    String enabled = "";
                    try {
                        // If this read fails, enabled stays "". Boolean.parseBoolean returns false
                        // for "" and for null, so a missing flag disables QR.
                        enabled = (String) JsonUtils.getValue("us.segment.enabledQR", ConfigManager3.getInstance().context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return Boolean.parseBoolean(enabled);
                }
            }
        }

        return false;
    }

    /**
     * Looks for the exact token hasMoreElements=true among the ;-separated parts. For example,
     * "page=2;hasMoreElements=true" gives true, while "hasMoreElements= true", an empty string or
     * null gives false.
     */
    public static boolean hasMoreMovements() {
        String paginationInfo = getPaginationInfo();
        if (!TextUtils.isEmpty(paginationInfo)) {
            String[] elements = paginationInfo.split(";");
            for (String element : elements) {
                if (element.equals("hasMoreElements=true")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rewrites an amount string for a screen reader. Null returns "", and any exception returns
     * the input unchanged.
     */
    public static String formatAmountForSpeech(String amount, boolean searchCurrency) {
        if (amount == null) {
            return "";
        }

        try {
            // The four-dot run is replaced first so that the later removal of single dots cannot
            // consume it.
            String amountSpeech = amount.replace("....", "puntos suspensivos ");
            if (searchCurrency) {
                // With searchCurrency, dots are dropped before the currency symbols are spoken,
                // and U$S is replaced before $ so it is not read as "U pesos S". Example: "U$S
                // 1.500" becomes "dólares  1500".
                amountSpeech = amountSpeech.replace(".", "");
                amountSpeech = amountSpeech.replace("U$S", "dólares ");
                amountSpeech = amountSpeech.replace("$", "pesos ");
            }

            // U$S is listed ahead of $ here, keeping the same order used above.
            ArrayList<CharReplacement> replacements = new ArrayList<>();
            replacements.add(new CharReplacement("CC", "C.C."));
            replacements.add(new CharReplacement("CA", "C.A."));
            replacements.add(new CharReplacement("U$S", "dólares"));
            replacements.add(new CharReplacement("$", "pesos"));

            return SpokenTextUtils.replaceWords(amountSpeech, replacements);
        } catch (Exception e) {
            return amount;
        }
    }

    /**
     * Builds the substitution list and hands it to SpokenTextUtils.replaceTokens. Both "Tran" and
     * "TRANSF" expand to "Transferencia", and a hyphen becomes the spoken word "guion".
     */
    public static String expandTransferAbbreviations(String original) {
        ArrayList<CharReplacement> substitutions = new ArrayList<>();

        substitutions.add(new CharReplacement("Tran", "Transferencia"));
        substitutions.add(new CharReplacement("TRANSF", "Transferencia"));
        substitutions.add(new CharReplacement("CBU", "C.B.U."));
        substitutions.add(new CharReplacement("-", "guion"));

        return SpokenTextUtils.replaceTokens(original, substitutions, true);
    }

    /**
     * Copies the response's account and error objects to WF_ACCOUNT and WF_ERROR under the
     * caller's functionality. A storage failure is printed and ignored.
     */
    public static void saveAccountAndError(JsonObject jsonObject, String functionality) {
        try {
            KeysMapping mapping = new KeysMapping();
            mapping.keysMapping.put(ACCOUNT, WF_ACCOUNT);
            mapping.keysMapping.put("error", WF_ERROR);
            ConfigManager3.getInstance().storeMapped(mapping.keysMapping, jsonObject, functionality);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
