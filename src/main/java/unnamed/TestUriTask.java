/*
 * Handles a test deep link once the SDK is initialized. A URI whose host is test, in any letter
 * case, and that has exactly one path segment applies that segment as a test campaign id. Any
 * other URI shows an alert that names it.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.MainThread;

public class TestUriTask extends SafetyUtil.SafeRunnable {

    public final MelvalorSdkCore manager;
    public final Uri uri;

    public TestUriTask(MelvalorSdkCore manager, Uri uri) {
        this.manager = manager;
        this.uri = uri;
    }

    @MainThread
    @Override
    public void doRun() {
        if (!MelvalorSdkCore.initialized) {
            return;
        }
        // Example: a URI with host test and path /abc applies "abc", while the path /a/b has two
        // segments and triggers the alert.
        if ("test".equalsIgnoreCase(uri.getHost())
                && uri.getPathSegments().size() == 1) {
            MelvalorSdkCore.applyTestCampaignId(manager, uri.getLastPathSegment(), false);
        } else {
            String msg = "Unrecognized Uri: " + uri;
            manager.uiManager.showAlert("Melvalor Testing", msg);
        }
    }
}
