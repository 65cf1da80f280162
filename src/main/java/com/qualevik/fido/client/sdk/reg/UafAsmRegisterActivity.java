package com.qualevik.fido.client.sdk.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.exception.UafProcessingException;
import com.qualevik.fido.client.sdk.log.Logger2;
import com.qualevik.fido.client.sdk.model.AsmRequest;
import com.qualevik.fido.client.sdk.model.RegisterAsmRequest;
import com.qualevik.fido.client.sdk.uaf.UafActivity;
import com.qualevik.fido.client.sdk.uaf.asm.AsmIntentBuilder;
import com.qualevik.fidosdklib.R;
import com.google.gson.Gson;

/**
 * Activity that forwards one serialised ASM registration request to an ASM and relays the ASM's
 * outcome through ResultNotifier.
 */
public class UafAsmRegisterActivity extends UafActivity {

    public static String EXTRA_REGISTER_ASM_REQUEST = "RegisterAsmRequest";
    public static String EXTRA_UAF_ASM_IDENTIFIER = "UafAsmIdentifier";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaf_asm_register);

        // Hide the status bar while the activity is shown
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Missing extras, malformed JSON or any other unexpected throw ends in the Throwable
        // branch and is reported as UNEXPECTED_ERROR. Only a UafProcessingException keeps its own
        // error.
        try {
            // Extract the intent extra data
            Bundle bundle = getIntent().getExtras();
            String registerAsmRequestJson = bundle.getString(EXTRA_REGISTER_ASM_REQUEST);
            String uafAsmIdentifier = bundle.getString(EXTRA_UAF_ASM_IDENTIFIER);

            // Deserialise the JSON registration request
            Gson gson = new Gson();
            RegisterAsmRequest registrationRequest = gson.fromJson(registerAsmRequestJson, RegisterAsmRequest.class);

            // Build registration UAF ASM Intent
            AsmIntentBuilder asmIntentBuilder = new AsmIntentBuilder(registrationRequest);
            Intent asmIntent = asmIntentBuilder.buildIntent();

            // Send intent to UAF ASM
            sendUafAsmIntent(AsmRequest.Type.Register, asmIntent, uafAsmIdentifier);
        } catch (UafProcessingException e) {
            // finish() is called before the notifier, so the activity is already closing when the
            // waiting side receives the failure.
            Logger2.error("Failed to send UAF registration ASM intent");
            // Close the activity
            finish();
            // Pass back error to waiting authenticator
            ResultNotifier.getInstance().onFailed(e.getError());
        } catch (Throwable t) {
            Logger2.error("Failed to send UAF registration ASM intent");
            Logger2.error(Logger2.stackTrace(t));
            // Close the activity
            finish();
            // Pass unexpected error back to tidy up
            ResultNotifier.getInstance().onFailed(Error.UNEXPECTED_ERROR);
        }
    }

    /**
     * Success is decided by comparing the error code with NO_ERROR's code. The UAF message is
     * forwarded only on success.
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
