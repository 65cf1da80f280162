package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;

import ar.bramevan.custom.wallet.mapCommerce.MapCommerceActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * L12 the merchants' map from the wallet dashboard. The map page asks Play services whether the phone's location is
 * on; the host stand-in standin.host.PlayServicesLocationSettings answers as the phone's Play services does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MerchantsMapTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L12: the dashboard's map card opens the merchants' map page with the phone's location, which the page then gets to list the merchants near it. */
    @Test
    public void theDashboardsMapShowsTheMerchantsAroundThePhone() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity dashboard = WalletTest.openDashboard();
        Screens.press(dashboard.findViewById(R.id.map_commerce_btn));
        Activity map = Screens.showNext("l12-map", dashboard);
        assertTrue(Screens.describe(map), map instanceof MapCommerceActivity);
        WebView page = map.findViewById(R.id.web_view_commerce_map);
        assertTrue(Screens.describe(map), Screens.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null, 10_000));
        assertEquals(map.getString(R.string.map_url), shadowOf(page).getLastLoadedUrl());
        // The page fills the screen under the toolbar: it matches its frame, which does (the host's WebView measures nothing itself).
        android.view.View frame = (android.view.View) page.getParent();
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
        assertTrue(Screens.describe(map), page.isShown() && frame.getHeight() > map.getWindow().getDecorView().getHeight() / 2);
        assertTrue(((org.robolectric.fakes.RoboWebSettings) page.getSettings()).getGeolocationEnabled());
        // The page asks for the phone's position: granted, as the location permission is.
        AtomicBoolean allowed = new AtomicBoolean();
        shadowOf(page).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://127.0.0.1",
                (origin, allow, retain) -> allowed.set(allow));
        assertTrue(allowed.get());
        // The page loaded asks for that position and loads itself again with it: the merchants near it are listed.
        assertTrue(Screens.page(shadowOf(page).getLastLoadedUrl()).contains("navigator.geolocation.getCurrentPosition"));
        String near = Screens.page(shadowOf(page).getLastLoadedUrl() + "?lat=-24.7890&lng=-65.4110");
        assertTrue(near, near.contains("CAFE DEL CENTRO") && near.contains("KIOSCO LA ESQUINA") && !near.contains("CONCESIONARIA NORTE"));
        // On a phone with no location provider the page loads too, without the position.
        map.finish();
        android.location.LocationManager location = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(location).removeProvider(android.location.LocationManager.GPS_PROVIDER);
        shadowOf(location).removeProvider(android.location.LocationManager.NETWORK_PROVIDER);
        Screens.press(dashboard.findViewById(R.id.map_commerce_btn));
        Activity plain = Screens.showNext("l12-map-no-location", dashboard);
        WebView plainPage = plain.findViewById(R.id.web_view_commerce_map);
        assertTrue(Screens.describe(plain), Screens.waitUntil(() -> shadowOf(plainPage).getLastLoadedUrl() != null, 10_000));
        assertFalse(((org.robolectric.fakes.RoboWebSettings) plainPage.getSettings()).getGeolocationEnabled());
        // Closed again before the location check answers: the answer finds no page to load.
        plain.finish();
        Screens.press(dashboard.findViewById(R.id.map_commerce_btn));
        android.content.Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.Robolectric.buildActivity(MapCommerceActivity.class, open).create().start().pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
