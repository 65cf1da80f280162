/*
 * Invisible entry activity: it takes an intent, hands any URI whose scheme begins with evg, in any
 * letter case, to a TestUriTask run on the main thread, and then finishes and removes its task
 * whatever the intent held.
 */
package com.melvalor.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melvalor.android.internal.Constants;

import unnamed.EventLogger;
import unnamed.MelvalorSdkCore;
import unnamed.SafetyUtil;
import unnamed.TestUriTask;

/**
 * Activity which handles intent uris whose scheme starts with 'evg', then finishes itself.
 */
public class MelvalorActivity extends Activity {
    public final void handleIntent(Intent intent) {
        MelvalorSdkCore sdk = (MelvalorSdkCore) EventLogger.getInstance();
        if (intent != null) {
            Uri data = intent.getData();

            // Lowercasing with the fixed POSIX locale keeps the match independent of the device
            // locale's case rules; startsWith also accepts longer schemes such as evgtest.
            if (data != null && data.getScheme() != null && data.getScheme().toLowerCase(Constants.LOCALE_POSIX).startsWith("evg")) {
                SafetyUtil.runOnMainSafe(new TestUriTask(sdk, data));
            }
        }
        finishAndRemoveTask();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setVisible(false); // Make sure we are not visible to the user.

        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }
}
