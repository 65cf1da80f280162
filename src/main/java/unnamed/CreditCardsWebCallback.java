package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ar.bramevan.custom.globalPosition.CreditCardsConsumptionsActivity;
import ar.bramevan.custom.widget.CustomWebView;

/**
 * On a receipt, loads the local consumptions page. Once it finishes loading, injects the theme,
 * the consumptions and the card logo paths, then swaps the visible views. The response data itself
 * is not read.
 */
public class CreditCardsWebCallback implements ReceiptCallback {

    public final CreditCardsConsumptionsActivity activity;

    public CreditCardsWebCallback(CreditCardsConsumptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiptReady(JsonObject responseData) {
        final CustomWebView webView = this.activity.findViewById(2131366111);
        String tema;
        // Any one of the three flags selects the "Selecta" theme and background.
        if (BanelcoSessionHelper.isSelecta() ||
                BanelcoSessionHelper.isSegmentFlag() ||
                BanelcoSessionHelper.isEmpresaSelecta()) {
            webView.setBackgroundResource(2131099780);
            tema = "Selecta";
        } else {
            webView.setBackgroundResource(2131099776);
            tema = "Default";
        }

        // This runs before the page load below, so the theme is sent again from onPageFinished.
        webView.loadUrl("javascript:(function() {tema = \"" + tema + "\";})()");

        webView.loadUrl("file:///android_asset/html/credit_cards_consumptions_detail.html");

        final String temaFinal = tema;

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // JSON array with the stored credit card consumptions
                StringBuilder consumptions = new StringBuilder("[");
                // If the stored list is missing or has the wrong type, the exception is caught and
                // the page gets "[]". A failure partway through keeps the items already written,
                // e.g. "[a,b]".
                try {
                    SessionDataStore store = SessionDataStore.getInstance();
                    JsonArray items = (JsonArray) store.get(store.buildKey("wf.consumptionCreditCards", "RF-03-85"));
                    // Empty before the first item and "," after it, so three items give "[a,b,c]".
                    String separator = "";
                    for (int i = 0; i < items.length(); i++) {
                        JsonObject item = items.getObject(i).getObject("consumptionCreditCard");
                        consumptions.append(separator);
                        separator = ",";
                        consumptions.append(ConsumptionUtils.toJson(item));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // All globals are assigned before createDashboard() runs, and the values are
                // inserted into the script as raw text.
                webView.loadUrl("javascript:(function() {tema = \"" + temaFinal +
                        "\";consumoPeriodo = " + consumptions.append("]").toString() +
                        ";pathImageAmex = \"" +
                        ConsumptionUtils.cardLogoUrl(activity, "amex") +
                        "\";pathImageMakro = \"" +
                        ConsumptionUtils.cardLogoUrl(activity, "makro") +
                        "\";pathImageMaster = \"" +
                        ConsumptionUtils.cardLogoUrl(activity, "master") +
                        "\";pathImageVisa = \"" +
                        ConsumptionUtils.cardLogoUrl(activity, "visa") +
                        "\";createDashboard();})()");
                activity.findViewById(2131364311).setVisibility(View.GONE);
                activity.findViewById(2131366113).setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On error the page is never loaded and the views are not swapped.
     */
    @Override
    public void onError(JsonObject errorMessage) {
    }
}
