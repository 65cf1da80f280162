/*
 * Stand-in for the phone's shared storage layout (android.os.Environment), which the Robolectric host lays out
 * otherwise: there the public folders (Downloads, Pictures...) lie outside the external storage. A Robolectric
 * shadow, registered for every run in src/test/resources/robolectric.properties (the tests' and the start
 * command's): as on a phone, each public folder is a folder of the external storage, so the app's FileProvider
 * (external-path) can hand out what the app writes there. The rest is Robolectric's ShadowEnvironment. Not Android's
 * code.
 */
package standin.host;

import android.os.Environment;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(Environment.class)
public class PhoneStorage extends ShadowEnvironment {

    @Implementation
    protected static File getExternalStoragePublicDirectory(String type) {
        setExternalStoragePublicDirectory(getExternalStorageDirectory().toPath());
        return ShadowEnvironment.getExternalStoragePublicDirectory(type);
    }
}
