/*
 * Shows the consumption history as a dashboard drawn by a bundled HTML page in a web view. Before
 * the page loads, it builds the history JSON and sorts its entries with ConsumptionSumComparator.
 * It then uses the "color" of the first sorted entry as the web view background, keeping white if
 * parsing throws WrappedException2. When the page finishes, it injects script that assigns the
 * JSON to respuesta, sets the arrow image path for the screen density and calls createDashboard().
 * It then shows the view and dismisses the progress dialog.
 */
package ar.bramevan.custom.globalPosition;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ar.bramevan.custom.widget.CustomWebView;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.ClickTracker;
import unnamed.ConsumptionSumComparator;
import unnamed.ConsumptionUtils;
import unnamed.DynatraceInstrumentation;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.WrappedException2;

public class ConsumptionsHistoryActivity extends AppCompatActivity {

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558461);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(2131952800);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        final CustomWebView webView = (CustomWebView) findViewById(R.id.webViewConsumptionsList);
        webView.loadUrl("file:///android_asset/html/dahboard_consumptions_history.html");
        webView.getSettings().setUseWideViewPort(true);
        String backgroundColor = "#FFFFFF";
        try {
            JsonArray responseJA = new JsonArray(ConsumptionUtils.buildHistoryJson(this));
            // The JSON array is copied into a List because Collections.sort needs one; the sorted
            // list is then rebuilt into a new JsonArray.
            List lretorn = new ArrayList<>();
            for (int i = 0; i < responseJA.length(); i++) {
                lretorn.add(responseJA.opt(i));
            }
            Collections.sort(lretorn, new ConsumptionSumComparator(this));
            JsonArray orderedConsumption = new JsonArray();
            // responseJA.length() equals the list size, since the list was filled from the same
            // array.
            for (int i = 0; i < responseJA.length(); i++) {
                orderedConsumption.put(lretorn.get(i));
            }
            backgroundColor = new JsonObject(orderedConsumption.get(0).toString()).getString("color");
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        webView.setBackgroundColor(Color.parseColor(backgroundColor));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The history JSON is built again here, not taken from the sorted copy, so the
                // page receives the order buildHistoryJson produces. The arrow path becomes
                // "images/" plus the density qualifier plus "/arrow-select.png".
                webView.loadUrl("javascript:(function() {respuesta = " + ConsumptionUtils.buildHistoryJson(ConsumptionsHistoryActivity.this) + ";" + "pathImageArrow = \"" + "images/" + AppUtils2.getDensityQualifier(ConsumptionsHistoryActivity.this) + "/arrow-select.png\";createDashboard();})()");
                // The view is made visible only after the dashboard script has been injected.
                webView.setVisibility(View.VISIBLE);
                ProgressDialogManager.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onOptionsItemSelected(item);
        try {
            final int id = item.getItemId();
            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exitCallback(ClickTracker.ClickEvent.OptionsItemSelected);
        }
    }


}
