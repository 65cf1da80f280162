/*
 * Shows a fixed soft-token error screen under a title taken from the ARG_TITLE extra, with the
 * back button hidden, and logs the user out when the error's accept button is pressed.
 */
package ar.bramevan.custom.softToken;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;

import com.qualevik.dmds.R;

import unnamed.GeneralErrorFragment3;
import unnamed.MacroUtils;

public class SoftTokenErrorActivity extends MacroAppCompatActivity implements GeneralErrorFragment3.GeneralErrorListener {

    /**
     * Intent extra key for the toolbar title; a missing extra gives a null title.
     */
    public static final String ARG_TITLE = "title";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softtoken_error);
        String title = getIntent().getStringExtra(ARG_TITLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        hideBackButton();

        // Severity is always ERROR; onRetry handles the accept button.
        showFragment(getString(R.string.softtoken_error_description), getString(R.string.common_accept), MacroUtils.Severity.ERROR, R.id.fragmentContainer, this);
    }

    /**
     * Instead of retrying anything, the accept action ends the session through logout.
     */
    @Override
    public void onRetry() {
        logout();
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
