/*
 * Shows a web page in an activity: on creation it inflates the layout, finds its WebView, turns
 * JavaScript on and loads a fixed address.
 */
package ar.bramevan.virtualWallet.common.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import ar.bramevan.virtualWallet.R;

public class WebViewActivity extends Activity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_view_activity);

        webView = (WebView) findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        // Loading starts only after JavaScript is enabled, so scripts on the first page can run.
        webView.loadUrl("https://www.google.com");
    }
}
