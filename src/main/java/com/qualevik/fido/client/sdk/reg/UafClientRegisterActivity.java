package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.client.UafClientRequest;
import com.qualevik.fido.client.sdk.uaf.client.UafClientResultParser;
import com.qualevik.fidosdklib.R;

/**
 * Activity that wraps a registration request for an external UAF client and relays the client's
 * answer through ResultNotifier.
 */
public class UafClientRegisterActivity extends UafActivity {

    public static String EXTRA_REGISTRATION_REQUEST = "RegistrationRequest";
    public static String EXTRA_UAF_CLIENT_IDENTIFIER = "UafClientIdentifier";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaf_client_register);

        // Hide the status bar while the activity is shown
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The request string is passed to buildClientMessage as received. Missing extras or any
        // unexpected throw are reported as UNEXPECTED_ERROR.
        try {
            // Extract the request extra data
            Bundle bundle = getIntent().getExtras();
            String registrationRequest = bundle.getString(EXTRA_REGISTRATION_REQUEST);
            String uafClientIdentifier = bundle.getString(EXTRA_UAF_CLIENT_IDENTIFIER);

            // Build the client registration message
            Intent clientRegisterRequest = UafClientResultParser.buildClientMessage(UafClientRequest.Registration, registrationRequest);

            // Send the registration request to the client
            sendUafClientIntent(UafClientRequest.Registration, clientRegisterRequest, uafClientIdentifier);
        } catch (UafProcessingException e) {
            // finish() is called before the notifier, so the activity is already closing when the
            // waiting side hears of the failure.
            Logger2.error("Failed to send UAF registration client intent");
            // Close the activity
            finish();
            // Pass back error to waiting authenticator
            ResultNotifier.getInstance().onFailed(e.getError());
        } catch (Throwable t) {
            Logger2.error("Failed to send UAF registration client intent");
            Logger2.error(Logger2.stackTrace(t));
            // Close the activity
            finish();
            // Pass unexpected error back to tidy up
            ResultNotifier.getInstance().onFailed(Error.UNEXPECTED_ERROR);
        }
    }

    /**
     * Success is decided by comparing the error code with NO_ERROR's code. The UAF message is
     * passed on only in that case.
     */
    @Override
    public void onUafAppCommsComplete(int requestCode, String uafMessage, Error error) {
        // Terminate this activity, returning to the previous one
        finish();
        // Pass result back from this UAF authenticator
        if (error.getCode() == Error.NO_ERROR.getCode()) {
            ResultNotifier.getInstance().onComplete(uafMessage);
        } else {
            ResultNotifier.getInstance().onFailed(error);
        }
    }

}
