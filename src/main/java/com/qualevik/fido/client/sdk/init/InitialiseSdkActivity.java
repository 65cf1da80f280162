package com.qualevik.fido.client.sdk.init;

import android.app.Activity;
import android.os.Bundle;

import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;

/**
 * Started by the initialiser when native FIDO clients or ASMs are installed. Talking to them is
 * not supported here, so it reports initialisation complete for the SDK's own authenticators and
 * finishes.
 */
public class InitialiseSdkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IUafInitialiseCallback callback = InitialiseCallbackRegistry.getInstance().take();
        if (callback != null) {
            callback.onUafInitialiseComplete();
        }
        finish();
    }
}
