/*
 * Displays a ticket as HTML in a web view and lets the user share a screenshot of it. The HTML is
 * the "ticketDetail" string of the JSON config entry whose key ConfigManager3 gives for
 * "wf.logMov" and "RF-02-30", passed through BankRequests.adaptHtml. If any step fails, an empty
 * page is loaded. The share button is disabled after a share and while the activity is paused, and
 * re-enabled on resume. Permission results go to the PermissionRequester callback pending for the
 * request code.
 */
package ar.bramevan.custom.myTickets;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomWebView;

import com.qualevik.dmds.R;

import java.util.Date;

import unnamed.AppUtils;
import unnamed.BankRequests;
import unnamed.ClickTracker;
import unnamed.ClickTracker2;
import unnamed.ConfigManager3;
import unnamed.JsonObject;
import unnamed.PermissionRequester;

public class TicketDetailActivity extends MacroAppCompatActivity {

    public CustomWebView mWebView;
    public Button mShareTicketBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.ticket_of_operation));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mWebView = (CustomWebView) findViewById(R.id.webview);

        // Starting from an empty string means a failed lookup still loads a blank page instead of
        // skipping the load.
        String html = "";
        try {
            ConfigManager3 config = ConfigManager3.getInstance();
            String key = config.getConfigKey("wf.logMov", "RF-02-30");

            final JsonObject ticketConfig = (JsonObject) config.getValue(key);
            final String ticketDetail = ticketConfig.getString("ticketDetail");

            html = BankRequests.adaptHtml(ticketDetail);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The HTML is base64-encoded so that characters such as '#' or '%' are not read as URL
        // syntax when loadData decodes the content.
        String base64 = Base64.encodeToString(html.getBytes(), Base64.NO_PADDING);
        mWebView.loadData(base64, "text/html; charset=utf-8", "base64");
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Together with wide viewport and overview mode, the smallest initial scale lets the page
        // open zoomed out to its full width.
        mWebView.setInitialScale(1);

        mShareTicketBtn = (Button) findViewById(R.id.btnShareWebViewGallery);
        mShareTicketBtn.setOnClickListener(v -> onShareClicked(TicketDetailActivity.this, v));

    }

    public static void onShareClicked(TicketDetailActivity activity, View v) {
        ClickTracker.enterClick(v);
        try {
            // The shared image name comes from the "movement" string formatted with the current
            // time in milliseconds, so each share gets a distinct name.
            AppUtils.shareScreenshot(activity, activity.mWebView, activity.getString(R.string.movement, new Date().getTime()));
            // The button stays disabled after a share until onResume turns it back on.
            activity.mShareTicketBtn.setEnabled(false);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.Clicked);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.enterMenuItem(item);
        try {
            int id = item.getItemId();

            if (id == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker2.exit(ClickTracker2.Event.OptionsItemSelected);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mShareTicketBtn != null) mShareTicketBtn.setEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mShareTicketBtn != null) mShareTicketBtn.setEnabled(true);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Unknown request codes are ignored. Only the first result is checked, and an empty result
        // array counts as denied.
        PermissionRequester.PermissionCallback callback = PermissionRequester.getPendingCallback(requestCode);
        if (callback != null) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    @Override
    public String getScreenTitle() {
        return null;
    }

    @Override
    public String getFunctionality() {
        return null;
    }
}
