/*
 * Runs the flow that creates a new phone key (soft token) for the signed-in user. The continue
 * button shows PasswordFragment, but only when the session reports a mobile soft token; otherwise
 * it shows a connection error. The submitted password goes through a yes/cancel dialog, and then
 * into generateKey. generateKey shows a progress dialog and starts AuthenticationHelper.fetchToken
 * with a SoftTokenGenerationListener that holds the password and a ReceiptCallback. That callback
 * leads to either the success screen or the error screen, and the buttons on both of those screens
 * finish the activity.
 */
package ar.bramevan.custom.phoneKeyGeneration;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.widget.CustomFontButton;

import com.qualevik.dmds.R;

import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.AuthenticationHelper;
import unnamed.BanelcoSessionHelper;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.GeneralErrorFragment3;
import unnamed.GeneralOkFragment3;
import unnamed.MacroUtils;
import unnamed.PasswordFragment;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;
import unnamed.SoftTokenGenerationListener;

/**
 * Implements the listener interfaces of the password, generic OK and generic error fragments, so
 * those fragments report their button presses back to this activity.
 */
public class PhoneKeyGenerationActivity extends MacroAppCompatActivity implements
        PasswordFragment.PasswordListener,
        GeneralOkFragment3.OnGeneralOkFragmentInteractionListener,
        GeneralErrorFragment3.GeneralErrorListener {

    /**
     * FUNCTIONALITY is passed to fetchToken and returned by getFunctionality; CHANNEL is what
     * getScreenTitle returns.
     */
    public static final String FUNCTIONALITY = "19-00";
    public static final String CHANNEL = "node2z@net.technisys.RF.19.00@PR.58@DB-MB-BI";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_key_generation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.new_token_generation_key_title));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        CustomFontButton continueButton =  findViewById(R.id.continueButton);

        // The method reference routes clicks to onContinueClicked, which wraps its work in the
        // click-tracking enter/exit pair.
        continueButton.setOnClickListener(PhoneKeyGenerationActivity.this::onContinueClicked);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            // The toolbar up arrow behaves the same as the system back button; the call still
            // falls through to the superclass, which also receives the item.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }

            return super.onOptionsItemSelected(item);
        } finally {
            // The exit call sits in finally so every tracked enter is paired with an exit, even
            // when the handler throws.
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.OptionsItemSelected);
        }
    }

    public void onContinueClicked(View view) {
        ClickTracker.onClickEnter(view);
        try {
            if(BanelcoSessionHelper.isSoftTokenMobile()) {
                // Skips the fragment transaction while the activity is closing, so a late click
                // does not add a fragment to a dying activity.
                if (!isFinishing()) {
                    PasswordFragment passwordFragment = new PasswordFragment();
                    passwordFragment.setArguments(new Bundle());

                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(2131363121, passwordFragment);
                    // replace swaps out whatever fragment the container holds.
                    // commitAllowingStateLoss lets the commit go through even after instance state
                    // was saved, but the change may then be lost if the activity is recreated.
                    ft.commitAllowingStateLoss();
                }
            } else {
                showConnectionError(false);
            }
        } finally {
            DynatraceInstrumentation.onExit(DynatraceInstrumentation.EventType.Clicked);
        }
    }

    public void generateKey(String password) {
        // The progress dialog stays up until showSuccessFragment or showErrorFragment dismisses
        // it, so each callback path has to dismiss it.
        ProgressDialogManager.getInstance().showDialogWithMessage(this, getString(R.string.server_connection_progress_dialog));

        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject receipt) {
                // The receipt content is not read here; any receipt counts as success.
                showSuccessFragment(PhoneKeyGenerationActivity.this);
            }

            @Override
            public void onError(JsonObject error) {
                showErrorFragment(PhoneKeyGenerationActivity.this, error);
            }
        };

        // The listener keeps the entered password and the callback; the password is passed on only
        // through this object.
        SoftTokenGenerationListener generationListener =
                new SoftTokenGenerationListener(password, callback, this);

        // Identification type, number and user handle come from the current session together with
        // FUNCTIONALITY.
        AuthenticationHelper.fetchToken(
                this,
                FUNCTIONALITY,
                generationListener,
                false,
                BanelcoSessionHelper.getIdentificationTypeMnemonic(),
                BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle());
    }

    public static void showErrorFragment(PhoneKeyGenerationActivity activity, JsonObject error) {
        ProgressDialogManager.getInstance().dismissDialog();
        String errorMessage = MacroUtils.getErrorMessage(error);
        // When no message can be extracted from the error, the empty-receipt event is logged and
        // the generic info text is shown instead, with the severity still read from the same
        // error.
        if (errorMessage == null) {
            AppUtils.logPairEvent(
                    activity.getString(R.string.error_empty_receipt),
                    "");
            errorMessage = activity.getString(R.string.generic_info_message);
        }

        activity.showFragment(
                errorMessage,
                activity.getString(R.string.close),
                MacroUtils.getErrorSeverity(error),
                R.id.fragmentHolder,
                activity);
    }

    public static void showSuccessFragment(PhoneKeyGenerationActivity activity) {
        ProgressDialogManager.getInstance().dismissDialog();
        // The back button is hidden before the success screen appears, which leaves the OK
        // fragment's button, leading to onBtn1Clicked, as the exit path.
        activity.hideBackButton();

        HashMap<String, String> okFragmentArgs = new HashMap<>();
        okFragmentArgs.put("okMsgDescription",
                activity.getString(R.string.new_token_generation_key_okFragment_description_text));
        okFragmentArgs.put("bntText",
                activity.getString(R.string.common_go_to_preferences));

        GeneralOkFragment3 okFragment = GeneralOkFragment3.newInstance(okFragmentArgs);

        // popBackStack2 runs before the OK fragment replaces the content of fragmentHolder.
        activity.popBackStack2();

        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        ft.replace(R.id.fragmentHolder, okFragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onPasswordSubmitted(String password) {
        // The password is captured by the positive-button lambda, and generateKey runs only when
        // the user confirms; cancel just closes the dialog and keeps the password screen.
        View sheetView = View.inflate(this, R.layout.bottom_sheet_new_token_generation_key_confirm, null);

        new AlertDialog.Builder(this)
                .setView(sheetView)
                .setPositiveButton(
                        R.string.yes,
                        (dialog, which) -> {
                            dialog.dismiss();
                            generateKey(password);
                        })
                .setNegativeButton(
                        R.string.cancel,
                        (dialog, whichButton) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onBtn1Clicked() {
        // Pressing the success screen's button closes the whole flow.
        finish();
    }

    @Override
    public void onRetry() {
        // A retry from the error screen does not resend the request; it closes the activity.
        finish();
    }

    @Override
    public void onModoButtonClicked() {
        // Nothing to do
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
