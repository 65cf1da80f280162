/*
 * Helpers for fixed-term products: loading subproduct rate ranges once per stored flag, formatting
 * an amount-to-rate ratio, and checking bank codes. loadFixedTermRates first reads a stored flag.
 * If the flag is not "true", it calls fetchSubproductRanges, which sends an asynchronous request
 * and saves the response's subproductRanges under a key scoped to FUNCTIONALITY. After the
 * response reaches the caller, the flag is set. isUvaPreCancelled reads a separate configured list
 * under WF_UVA_DATA.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.StringEntry;
import ar.bramevan.custom.fixedTerm.FixedTermTypeItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class FixedTermUtils {
    public final static String FUNCTIONALITY = "RF-06-13";
    public static final String US_RATES_GETTED = "us.fixedTermRatesGetted";
    public static final String WF_SUBPRODUCT_RANGES = "wf.subproductRanges";
    public static final String WF_UVA_DATA = "wf.uvaPreCancelled";
    public static final String STRING_ENTRIES = "stringEntries";

    public static final String CHANNEL = "node64z@net.technisys.RF.06.13@PR.58@DB-MB-BI";

    public static void loadFixedTermRates(final ReceiptCallback callback) {
        try {
            // When the flag is already "true", the caller gets an empty JsonObject instead of the
            // rates, and no request is sent.
            if ("true".equals((String) JsonUtils.readValue(US_RATES_GETTED, ConfigManager3.getInstance().context)))
                callback.onReceiptReady(new JsonObject());
            else
                fetchSubproductRanges("9918220", new ReceiptCallback() {
                    @Override
                    public void onReceiptReady(JsonObject receipt) {
                        callback.onReceiptReady(receipt);
                        // The flag is saved only on success and only after the caller's callback
                        // returns, so after an error the next call fetches again.
                        JsonUtils.saveValue("true", US_RATES_GETTED, ConfigManager3.getInstance().context);
                    }

                    @Override
                    public void onError(JsonObject error) {
                        callback.onError(error);
                    }
                });
        } catch (Exception e) {
            // Any exception thrown while reading the flag or starting the request is handed to
            // CommonHelpers together with the callback.
            CommonHelpers.printAndDeliverEmpty(e, callback);
        }
    }

    public static void fetchSubproductRanges(String productCode, final ReceiptCallback callback) {
        MessageBuilder fixedTermRequest = new SubproductRangeFixedTermRequest(BanelcoSessionHelper.getUserId(), productCode);
        ReceiptCallback fixedTermCallback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                try {
                    ConfigManager3 cm = ConfigManager3.getInstance();
                    // If saving the ranges fails, the error is only printed, and the response is
                    // still forwarded to the caller below.
                    JsonUtils.saveValue(response.opt("subproductRanges"), cm.getScopedKey(FixedTermUtils.WF_SUBPRODUCT_RANGES, FUNCTIONALITY), cm.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                callback.onReceiptReady(response);
            }

            @Override
            public void onError(JsonObject error) {
                callback.onError(error);
            }
        };

        // Launch request
        BSRequestManager.sendRequestAsync(fixedTermRequest.build(CHANNEL), fixedTermCallback);
    }

    /**
     * Divides minimumAmount by rate, in that order, and formats the result with at most two
     * decimals and a dot separator. For example, rate "4" and minimumAmount "10" give "2.5". Input
     * that cannot be parsed returns "0.0".
     */
    public static String computeRatio(String rate, String minimumAmount) {
        try {
            Double ratio = (Double.parseDouble(minimumAmount) / Double.parseDouble(rate));
            return new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.ENGLISH)).format(ratio);
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    public static boolean isUvaPreCancelled(FixedTermTypeItem fixedTerm) {
        ArrayList<StringEntry> uvaData = new ArrayList<>();
        ConfigManager3 configManager = ConfigManager3.getInstance();
        String functionality = FUNCTIONALITY;
        String uvaPreCancelledProducts = configManager.getScopedKey(WF_UVA_DATA, functionality);
        JsonArray uvaPreCancelledProductsArray = (JsonArray) configManager.getValue(uvaPreCancelledProducts);
        // Each element must hold a stringEntry object with a key and a value. An element that
        // fails with WrappedException2 is printed and skipped.
        for(int i = 0; i < uvaPreCancelledProductsArray.length(); i++) {
            try {
                String value = ((JsonObject)((JsonObject)uvaPreCancelledProductsArray.get(i)).get("stringEntry")).getString("value");
                String key = ((JsonObject)((JsonObject)uvaPreCancelledProductsArray.get(i)).get("stringEntry")).getString("key");
                StringEntry entry = new StringEntry((JsonObject)uvaPreCancelledProductsArray.get(i));
                entry.value = value;
                entry.key = key;
                uvaData.add(entry);
            } catch (WrappedException2 e) {
                e.printStackTrace();
            }
        }
        // Only the keys are compared: the product matches when its bankCode equals the key of any
        // entry.
        for(StringEntry keepAmount : uvaData) {
            if(fixedTerm.bankCode.equals(keepAmount.key))
                return true;
        }
        return false;
    }

    public static boolean isSpecialBank(FixedTermTypeItem fixedTerm) {
        // Because the literals are on the left of equals, a null bankCode gives false instead of
        // throwing.
        return "5015".equals(fixedTerm.bankCode) || "5014".equals(fixedTerm.bankCode);
    }

}
