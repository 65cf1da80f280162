package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import ar.bramevan.custom.echeck.ElectronicCheckTermsAndConditionsActivity;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** J1-J10: electronic checks from the main screen's drawer, with the backend stand-in's checks. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EChecksTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn();
    }

    /** The seeded customer, with the e-check terms signed or not. */
    static void termsSigned(boolean signed) {
        com.google.gson.JsonObject seed = backend.state().customerByAlias("jperez01").seed;
        if (signed) {
            standin.backend.ServiceTable.put(seed, "echeck.termsVersion", "1");
        } else if (seed.has("echeck")) {
            seed.getAsJsonObject("echeck").remove("termsVersion");
        }
    }

    @Test
    public void acceptTheTermsToRegister() throws Exception {
        termsSigned(false);
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363397));
        Activity terms = Screens.showNext("echeck-terms", main);
        assertTrue(terms instanceof ElectronicCheckTermsAndConditionsActivity);
        unnamed.ElectronicCheckTermsBinding form = ((unnamed.EcheckTermsFragment) Screens.shown(terms, R.id.operationContainer)).binding;
        form.checkSwitch.performClick();
        Screens.waitUntil(() -> form.checkNextBtn.isEnabled(), 2_000);
        form.checkNextBtn.performClick();
        // The signature is kept and the app goes on to the portfolio.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        assertTrue(Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, 15_000));
        assertEquals(ElectronicChecksActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", standin.backend.ServiceTable.str(backend.state().customerByAlias("jperez01").seed, "echeck.termsVersion"));
    }
}
