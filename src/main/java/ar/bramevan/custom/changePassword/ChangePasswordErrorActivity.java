/*
 * Error screen for a refused password change. onCreate sets up the toolbar, joins the three
 * message parts from the intent extras into one text, and shows it with an accept button in the
 * fragment container. The activity itself is the button's listener, and its onRetry finishes it.
 */
package ar.bramevan.custom.changePassword;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.R;

import unnamed.GeneralErrorFragment3;
import unnamed.MacroUtils;

/**
 * Shown when the security rules deny the password change: the message of the extras (first part,
 * link, last part) with a single button that closes the screen.
 */
public class ChangePasswordErrorActivity extends MacroAppCompatActivity implements GeneralErrorFragment3.GeneralErrorListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softtoken_error);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.generic_text_error_change_password));
        setSupportActionBar(toolbar);
        hideBackButton();

        Bundle extras = getIntent().getExtras();
        // Missing extras or missing keys give empty strings, so the join below never sees null.
        String first = extras != null ? extras.getString(ChangePasswordActivity.MESSAGE_CHANGE_PWD_1, "") : "";
        String link = extras != null ? extras.getString(ChangePasswordActivity.MESSAGE_CHANGE_PWD_LINK, "") : "";
        String last = extras != null ? extras.getString(ChangePasswordActivity.MESSAGE_CHANGE_PWD_2, "") : "";
        // trim only strips the ends. With first "A", an empty link and last "B", the text is "A
        // B" with two spaces in the middle; with all three parts empty it is an empty string.
        String message = (first + " " + link + " " + last).trim();
        // Passes this activity as the GeneralErrorListener, whose onRetry closes the screen.
        showFragment(message, getString(R.string.common_accept), MacroUtils.Severity.ERROR, R.id.fragmentContainer, this);
    }

    @Override
    public void onRetry() {
        finish();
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
