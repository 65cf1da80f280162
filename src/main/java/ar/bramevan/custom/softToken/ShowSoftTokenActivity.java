/*
 * Displays a soft-token code and a countdown of the time left in its 40-second window. onCreate
 * takes the id type and number from the launching intent, sets up the toolbar, progress bar and
 * not-now button, and then calls requestToken. requestToken fetches a token from TokenManager
 * under the concatenated id, shows it, and starts a SoftTokenTimer for the remaining milliseconds.
 * At most one timer is kept: each new token cancels the previous timer, and onDestroy cancels the
 * last one. The menu opens the FAQ screen or the unlink screen, passing the same id extras along.
 */
package ar.bramevan.custom.softToken;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontTextView;

import com.qualevik.dmds.R;

import unnamed.TokenManager;
import unnamed.SoftTokenTimer;
import unnamed.ProgressDialogManager;
import unnamed.MessageBundleUtils;
import unnamed.JsonObject;
import unnamed.DynatraceInstrumentation;
import unnamed.ClickTracker;

public class ShowSoftTokenActivity extends MacroAppCompatActivity {

    /**
     * Returned by getFunctionality.
     */
    public static final String FUNCTIONALITY = "RF-09-13";

    /**
     * Returned by getScreenTitle.
     */
    public static final String CHANNEL = "node6z@net.technisys.RF.09.13@PR.58@DB-MB-BI";

    /**
     * Key looked up in the message bundle to fill maxTokens.
     */
    public static final String MAX_TOKENS = "maxTokens";


    /**
     * Window length in milliseconds (40 s); it is also the progress bar maximum, so progress
     * values are milliseconds too.
     */
    public static final long TOTP_TIME = 40000L;
    /**
     * Tick interval in milliseconds passed to SoftTokenTimer.
     */
    public static final long TOTP_STEP = 100L;

    public CountDownTimer timer;
    public ProgressBar progressBar;
    /**
     * Stays 0 when the bundle value is missing or not a number.
     */
    public int maxTokens = 0;
    /**
     * Incremented once per successful fetch; this class never compares it with maxTokens.
     */
    public int tokensGenerated = 0;
    public String idTypeMnemonic;
    public String idNumber;
    public CustomFontTextView tokenValue;
    public TextView tvMsgTokenAlert;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_soft_token_2);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_management_token));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        idTypeMnemonic = getIntent().getStringExtra("idTypeMnemonic");
        idNumber = getIntent().getStringExtra("idNumber");

        int maxTokensInBundle = 0;
        // Any exception from the bundle lookup or from parsing leaves the fallback of 0.
        try {
            maxTokensInBundle = Integer.parseInt(MessageBundleUtils.resourceBundle.getString(MAX_TOKENS));
        } catch (Exception e) {
            // Do nothing. Keep default value
        }
        maxTokens = maxTokensInBundle;

        tokenValue = findViewById(R.id.digit);
        tvMsgTokenAlert = findViewById(R.id.msg);
        progressBar = findViewById(R.id.progress);
        progressBar.setMax((int) TOTP_TIME);

        Button btnNotNow = findViewById(R.id.btnNotNow);
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynatraceInstrumentation.onClickEnter(v);
                // The finally block records the click exit even if logout throws.
                try {
                    logout();
                } finally {
                    ClickTracker.exit(ClickTracker.EventType.Clicked);
                }
            }
        });
        // The warning label is rendered as HTML markup rather than plain text.
        Spanned taa = Html.fromHtml(getString(R.string.label_token_warning));
        tvMsgTokenAlert.setText(taa);
        requestToken();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_soft_token, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.onMenuItemEnter(item);
        try {
            int id = item.getItemId();

            switch (id) {
                case R.id.action_help:
                    startActivity(new Intent(this, SoftTokenFAQsActivity.class));
                    break;
                case R.id.action_cancel:
                    Intent intentUnlink = new Intent(this, SoftTokenPublicUnlinkActivity.class);
                    intentUnlink.putExtra("idTypeMnemonic", idTypeMnemonic);
                    intentUnlink.putExtra("idNumber", idNumber);
                    startActivity(intentUnlink);
                    break;
                case android.R.id.home:
                    onBackPressed();
                    break;
            }



            return super.onOptionsItemSelected(item);
        } finally {
            ClickTracker.exit(ClickTracker.EventType.OptionsItemSelected);
        }
    }

    public final void requestToken() {
        // The dialog is shown before the fetch and dismissed in both callbacks.
        ProgressDialogManager.getInstance().showDialog(this);
        // The token key is the id type and number joined with no separator.
        TokenManager.getInstance().fetchToken(idTypeMnemonic + idNumber, new TokenManager.TokenCallback() {
            @Override
            public void onError(Object result) {
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorMessage(getString(R.string.label_error_generic_message), true);
            }

            @Override
            public void onSuccess(Object result) {
                ProgressDialogManager.getInstance().dismissDialog();
                JsonObject resultParsed = (JsonObject) result;
                // A response without a token field shows an empty string.
                String token=resultParsed.optString("token", "");

                tokenValue.setText(token);
                // The content description carries the same token so accessibility services read it
                // aloud.
                tokenValue.setContentDescription(token);

                tokensGenerated++;


                // Milliseconds left until the current TOTP window ends, in whole seconds
                long tokenTime = System.currentTimeMillis() / 1000 + TokenManager.getInstance().delta;
                // Converts the current epoch seconds (already shifted by TokenManager's delta)
                // into milliseconds until the next multiple of 40 s. For t=1000005:
                // 1000005/40.0=25000.125 truncates to 25000, plus 1 gives 25001, times 40 gives
                // 1000040, minus t gives 35, so the result is 35000 ms. At an exact boundary such
                // as t=1000000 the result is the full 40000, so it always lies between 1000 and
                // 40000.
                tokenTime = (((long) (tokenTime / (TOTP_TIME / 1000.0)) + 1) * (TOTP_TIME / 1000) - tokenTime) * 1000;
                // Starting the bar at the remaining milliseconds shows how much of the 40000 ms
                // window is left.
                progressBar.setProgress((int) tokenTime);

                // The old timer is cancelled first so that two timers never tick at the same time.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new SoftTokenTimer(ShowSoftTokenActivity.this, tokenTime, TOTP_STEP);
                timer.start();
            }
        });
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}
