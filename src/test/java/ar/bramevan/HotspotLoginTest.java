package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import ar.bramevan.custom.welcome.ConnectivityReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.backend.BankBackend;

/**
 * A8: on the branch Wi-Fi, once the location permission is granted, the welcome screen's resume has HotspotUtils
 * and the Wi-Fi SDK log the device into the hotspot's portal (wifi_sdk_base_url).
 */
@RunWith(RobolectricTestRunner.class)
public class HotspotLoginTest {
    /**
     * Shared by the class's tests; started once before them and stopped after all.
     */
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void onTheBranchNetworkTheWelcomeScreenLogsIntoThePortal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the welcome screen starts, so its resume already sees the permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID comes from the app's own string resource, so the faked connection carries the
        // same hotspot name the app is built with.
        shadowOf(info).setSSID(app.getString(R.string.wifi_hotspot_ssid));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        Activity welcome = Screens.startWelcome(app);

        // waitUntil polls until the timeout in milliseconds: 15 s for the login, then up to 5 s
        // for the log line.
        assertTrue(Screens.waitUntil(() -> backend.portalLogins() == 1, 15_000));
        assertTrue(Screens.waitUntil(() -> ShadowLog.getLogsForTag("HotspotUtils").stream()
                .anyMatch(log -> log.msg.equals("hotspot login done")), 5_000));
        // The phone turned: the destroyed welcome's connectivity receiver goes with it.
        welcome.recreate();
        // Runs the queued main-looper work so the old instance's destroy and the new one's create
        // both finish before receivers are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 1 means the destroyed instance's receiver went away and only the new
        // instance's remains; 2 would mean both stayed registered.
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(r -> r.broadcastReceiver instanceof ConnectivityReceiver).count());
    }
}
