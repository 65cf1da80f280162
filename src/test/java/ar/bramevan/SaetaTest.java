package ar.bramevan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;

import ar.bramevan.custom.saeta.SaetaActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** SAETA transit card jobs from the main screen (section M). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaetaTest {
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
    public void theDrawersMyQrItemOpensTheTransitCardScreen() throws Exception {
        // A device always has an ANDROID_ID; SaetaActivity sends it as the SAETA device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5aeta0device1d");
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365194));
        Activity saeta = Screens.showNext("m1-saeta", main);
        assertTrue(saeta instanceof SaetaActivity);
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.btn_request_card) != null, 10_000));
        assertNotNull(saeta.findViewById(R.id.btn_new_recharge));
    }
}
