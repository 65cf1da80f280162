package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import ar.bramevan.custom.wallet.sesion.SesionModoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** Wallet jobs from the main screen: L10 the wallet session switch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {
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
    public void theDrawersWalletSessionSwitchTurnsTheSessionOn() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364513));
        Activity session = Screens.showNext("l10-session", main);
        assertTrue(session instanceof SesionModoActivity);
        SwitchCompat sessionOff = session.findViewById(R.id.switch_sesion_modo);
        assertTrue(sessionOff.isChecked());
        sessionOff.performClick();
        assertTrue(Screens.waitUntil(sessionOff::isEnabled, 10_000));
        assertEquals("true", backend.state().customerByAlias("jperez01").get("walletSessionActive"));
        assertEquals(SesionModoActivity.SESSION_ACTIVATED, shadowOf(session).getResultCode());
    }
}
