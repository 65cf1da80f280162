/*
 * Builds and sends mandate-book requests and reads mandate and receiver arrays cached through
 * ConfigManager3. sendMandateRequest fetches a token first and sends an insert request only after
 * that succeeds. submitMandate sends a massive-select request and, on success, stores the returned
 * extractionMandateBooks under the key named by the wf.receivers config value; getReceivers later
 * reads that array back. Identification types are converted from the catalog that MacroUtils
 * returns, and a request is issued only when that catalog yields none.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.ExtractionMandate;
import ar.bramevan.communication.services.common.entities.ExtractionMandateBook;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Institution;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.model.EnumItem;

import java.util.ArrayList;
import java.util.Collections;

public class MandateHelper {
    /**
     * Book type written into every ExtractionMandateBook built here.
     */
    public static final String MANDATO = "MANDATO";
    /**
     * These config names, looked up with default "RF-18-00", give the ConfigManager3 keys under
     * which the mandate and receiver arrays are cached.
     */
    public static final String MANDATES_LIST = "wf.mandates";
    public static final String RECEIVERS_LIST = "wf.receivers";
    public static final String STRING_ENTRY = "stringEntry";
    public static final String STRING_ENTRIES = "stringEntries";
    public static final String VALUE = "value";

    /**
     * The insert request is built inside onSuccess, so this method sends nothing when the token
     * fetch fails.
     */
    public static void sendMandateRequest(final Beneficiary beneficiary, final MacroAppCompatActivity activity, final ReceiptCallback callback) {
        // One mnemonic names both the token request and the security header, so both refer to the
        // same transaction.
        final String trxMne = "RF-18-01";
        TokenManager.TokenCallback tokenCallback = new TokenManager.TokenCallback() {
            @Override
            public void onSuccess(Object data) {
                String currency = EmailMasker.format(BanelcoSessionHelper.getInstitutionId());

                ExtractionMandateBook mandateBook = new ExtractionMandateBook();
                mandateBook.bookType = MANDATO;
                mandateBook.beneficiary = beneficiary;
                mandateBook.institution = new Institution(currency);
                FeatureIdParams featureIdParams = new FeatureIdParams("ROL@AgendaDestinatario");
                SecurityHeader securityHeader = BanelcoSessionHelper.buildSecurityHeader(trxMne);
                MessageBuilder request = new InsertExtractionMandateBookRequest(securityHeader, mandateBook, featureIdParams);
                String url = "node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI";
                // The reply goes straight to the caller's callback. Unlike submitMandate, nothing
                // is written to the receivers cache.
                BSRequestManager.sendRequestAsync(request.buildMessage(url), callback);
            }

            @Override
            public void onError(Object errorDetail) {
                // Dismisses the progress dialog, then shows a generic error built from an empty
                // JsonObject, since errorDetail is not passed on.
                ProgressDialogManager.getInstance().dismissDialog();
                activity.showApiError(new JsonObject(), false);
            }
        };

        // The token fetch uses the session's identification type mnemonic, identification number
        // and user handle.
        AuthenticationHelper.fetchToken(activity, trxMne, tokenCallback, false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    public static void submitMandate(final Beneficiary beneficiary, final ReceiptCallback callback) {
        // With no beneficiary and a non-empty receivers cache, the caller gets a null receipt at
        // once and no request is sent.
        if (beneficiary == null && !getReceivers().isEmpty()) {
            callback.onReceiptReady(null);
            return;
        }
        Beneficiary benef = beneficiary;
        // With no beneficiary and an empty cache, a placeholder with empty names, number and
        // identification mnemonic is sent, so the request still goes out.
        if (beneficiary == null) {
            benef = new Beneficiary();
            benef.firstName1 = "";
            benef.lastName1 = "";
            benef.identificationNumber = "";
            IdentificationType it = new IdentificationType();
            it.setMnemonic("");
            benef.identificationType = it;
        }

        String currency = EmailMasker.format(BanelcoSessionHelper.getInstitutionId());
        ExtractionMandateBook mandateBook = new ExtractionMandateBook();
        mandateBook.bookType = MANDATO;
        mandateBook.beneficiary = benef;
        mandateBook.institution = new Institution(currency);
        ExecutingOperatorBody executingOperator = new ExecutingOperatorBody(BanelcoSessionHelper.getUserId());
        ChannelElement channel = new ChannelElement();
        channel.mnemonic = BanelcoSessionHelper.getChannelMnemonic();
        FeatureIdParams featureIdParams = new FeatureIdParams("ROL@AgendaDestinatario");
        MessageBuilder request = new MassiveSelectExtractionMandateBookRequest(mandateBook, "0", executingOperator, channel, featureIdParams);

        ReceiptCallback receiptCallback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject errResp) {
                callback.onError(errResp);
            }

            @Override
            public void onReceiptReady(JsonObject receipt) {
                // Caching is best effort: a null receipt, a missing array or any config failure is
                // printed and swallowed.
                try {
                    JsonArray mandates = receipt.getJsonArray("extractionMandateBooks");
                    ConfigManager3 configManager = ConfigManager3.getInstance();
                    String key = configManager.getConfigValue(RECEIVERS_LIST, "RF-18-00");
                    JsonUtils.putValue(mandates, key, configManager.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the caller gets the receipt even when caching
                // failed.
                callback.onReceiptReady(receipt);
            }
        };

        String url = "node57z@net.technisys.RF.18.00@PR.58@DB-MB-BI";
        BSRequestManager.sendRequestAsync(request.buildMessage(url), receiptCallback);
    }

    /**
     * Wraps each cached element's extractionMandate object and returns the list sorted by
     * ExtractionMandate's natural order.
     */
    public static ArrayList<ExtractionMandate> getMandates() {
        ArrayList<ExtractionMandate> mandates = new ArrayList<>();

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getConfigValue(MANDATES_LIST, "RF-18-00");
            // With no stored array, items is null and items.size() throws. The catch then yields
            // an empty list; a failure partway through keeps the elements already added.
            JsonArray items = (JsonArray) configManager.getValue(key);
            for (int i = 0; i < items.size(); i++) {
                JsonObject value = items.getJsonObject(i).getJsonObject("extractionMandate");
                ExtractionMandate mandate = new ExtractionMandate(value);
                mandates.add(mandate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Collections.sort(mandates);
        return mandates;
    }

    public interface IdentificationTypesCallback {
        void onTypesLoaded(ArrayList<IdentificationType> list);
    }

    /**
     * Copies five fields from each catalog item into an entity IdentificationType. A null catalog
     * or null list gives an empty list.
     */
    public static ArrayList<IdentificationType> getIdentificationTypes(MacroAppCompatActivity activity) {
        ArrayList<IdentificationType> list = new ArrayList<>();
        CatalogRequest gcr = MacroUtils.getIdentificationTypes(activity);

        if (gcr != null && gcr.list != null) {
            for (Object catalogItem : gcr.list) {
                // Every catalog item must be a model IdentificationType; any other type throws
                // ClassCastException, which is not caught here.
                EnumItem enumItem = (ar.bramevan.model.IdentificationType) catalogItem;
                IdentificationType entityType = new IdentificationType();
                entityType.setInternalValues(enumItem.internalValues);
                entityType.setLongDesc(enumItem.longDesc);
                entityType.setMnemonic(enumItem.mnemonic);
                entityType.setOriginalCodes(enumItem.originalCodes);
                entityType.setShortDesc(enumItem.shortDesc);

                list.add(entityType);
            }
        }
        return list;
    }

    /**
     * Calls back at once when the catalog already has types; otherwise calls back after an
     * IdentificationTypesRequest completes.
     */
    public static void loadIdentificationTypes(final MacroAppCompatActivity activity, final IdentificationTypesCallback callback) {
        ArrayList<IdentificationType> list = getIdentificationTypes(activity);
        if (list.isEmpty()) {
            ReceiptCallback receiptCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject receipt) {
                    // Reads the catalog again after the request succeeds. If it is still empty,
                    // the callback receives an empty list.
                    ArrayList<IdentificationType> list = getIdentificationTypes(activity);
                    callback.onTypesLoaded(list);
                }

                @Override
                public void onError(JsonObject err) {
                    activity.showApiError(err, false);
                    // On failure the callback receives null rather than an empty list, so
                    // callbacks must accept null.
                    callback.onTypesLoaded(null);
                }
            };

            IdentificationTypesRequest identificationTypesRequest = new IdentificationTypesRequest();
            identificationTypesRequest.execute(activity.getScreenTitle(), new ActivityReceiptCallback(activity, receiptCallback));
        } else {
            callback.onTypesLoaded(list);
        }
    }

    public static ArrayList<ExtractionMandateBook> getReceivers() {
        ArrayList<ExtractionMandateBook> mandates = new ArrayList<>();

        try {
            ConfigManager3 configManager = ConfigManager3.getInstance();
            String key = configManager.getConfigValue(RECEIVERS_LIST, "RF-18-00");
            JsonArray items = (JsonArray) configManager.getValue(key);
            // The null check lets a missing array yield an empty list without reaching the catch.
            // Unlike getMandates, the result is not sorted.
            for (int i = 0; items != null && i < items.size(); i++) {
                JsonObject value = items.getJsonObject(i).getJsonObject("extractionMandateBook");
                ExtractionMandateBook mandate = new ExtractionMandateBook(value);
                mandates.add(mandate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mandates;
    }
}
