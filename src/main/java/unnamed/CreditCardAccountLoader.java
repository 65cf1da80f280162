/*
 * Looks up credit card account entries in the shared ConfigManager3 context, under wf, RF-01-05,
 * creditCardAccountSummary. loadAccountSummaries fetches that array, or null when the path fails;
 * findCreditCardAccount scans it for the account whose dateDescription equals the label.
 */
package unnamed;

public class CreditCardAccountLoader {

    public static final String SUMMARY_CHANNEL = "node2z@net.technisys.RF.01.22@PR.58@DB-MB-BI";
    public static final String CREDIT_CARD_ACCOUNT_SUMMARY = "wf.creditCardAccountSummary";
    public static final String WF_SUMMARY = "wf.summary";


    public static JsonObject findCreditCardAccount(String labelForCard) {
        JsonObject aux = new JsonObject();
        JsonArray allSummaries = CreditCardAccountLoader.loadAccountSummaries();
        // A null array skips the loop, so the method returns the empty JsonObject created above.
        for (int i = 0; allSummaries != null && i < allSummaries.size(); i++) {
            try {
                aux = ((JsonObject) allSummaries.get(i))
                        .getJsonObject("creditCard")
                        .getJsonObject("creditCardAccount");
                if (aux.getString("dateDescription").equals(labelForCard)) {
                    return aux;
                }
            } catch (WrappedException2 t) {
                t.printStackTrace();
            }
        }
        // With no match this is the last account read without error, not an empty object, unless
        // none was read.
        return aux;
    }

    public static JsonArray loadAccountSummaries() {
        try {
            return ConfigManager3.getInstance().context
                    .getJsonObject("wf")
                    .getJsonObject("RF-01-05")
                    .getJsonArray("creditCardAccountSummary");
        } catch (WrappedException2 e) {
            e.printStackTrace();
            return null;
        }
    }
}
