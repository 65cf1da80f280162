package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ar.bramevan.custom.welcome.WelcomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import unnamed.AppSessionStore;
import unnamed.AppUtils2;
import unnamed.BankConfig;
import unnamed.RouteList;

/** The program's start: the launcher intent to the splash, its routes, its deep links, and the welcome screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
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
    public void launcherShowsSplashThenStartsWelcome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ApplicationContext);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, Screens.launcherIntent(app)).setup().get();
        assertNotNull(splash.findViewById(R.id.SplashVersion));

        // Runs the main-looper tasks due within three seconds of virtual time. The welcome
        // screen's start can come later than that, so it is then polled for up to ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000));
        Intent next = shadowOf(app).peekNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("http://127.0.0.1:" + backend.getPort() + "/", ApplicationContext.getInstance2().getRouteType().bankingServer);
    }

    @Test
    public void routesComeFromTheRoutesXml() throws Exception {
        RouteList routes = AppUtils2.readRoutesXml(RuntimeEnvironment.getApplication());
        assertEquals(1, routes.routes.size());
        assertEquals("standin", routes.routes.get(0).id);
        assertEquals("http://127.0.0.1:8089/", routes.routes.get(0).bankingServer);
    }

    @Test
    public void couponDeepLinkStoresItsIdAndAnIncompleteEcommerceLinkStoresNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Each splash reads the link of its VIEW intent while it is set up. The store checked
        // below should hold the coupon's id from the first link and an empty ecommerce QR from the
        // second.
        Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pago-macro?id=C-77"))).setup();
        Robolectric.buildActivity(SplashScreen.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/pago-ecommerce-macro?qr=Q1&callback=cb"))).setup();
        AppSessionStore.PreferencesSessionStore store = new AppSessionStore.PreferencesSessionStore(app);
        assertEquals("C-77", store.consumeCupon());
        assertEquals("", store.consumeQrCodeEcommerce());
    }

    @Test
    public void twoRoutesOpenThePickerAndOneStartsDirectly() {
        List<Boolean> answers = new ArrayList<>();
        // Two configs answer true and one answers false. A null list adds no answer, so the list
        // ends as [true, false].
        new SplashScreen.RouteCheckTask(Arrays.asList(new BankConfig(), new BankConfig()), answers::add).notifyResult();
        new SplashScreen.RouteCheckTask(Arrays.asList(new BankConfig()), answers::add).notifyResult();
        new SplashScreen.RouteCheckTask(null, answers::add).notifyResult();
        assertEquals(Arrays.asList(true, false), answers);
    }
}
