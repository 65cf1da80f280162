package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.login.LoginActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * B1 and D1 through the app's own screens with the backend stand-in running: the welcome screen's user field, the
 * password screen, and the global position with the customer's products from the stand-in's seed data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BankBackend();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** From the start, types the user on the welcome screen and returns the password screen. */
    private static Activity passwordScreen(String user) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        Screens.type(((TextInputLayout) welcome.findViewById(R.id.callback)).getEditText(), user);
        welcome.findViewById(R.id.soft_token_public_step1_button).performClick();
        return Screens.showNext("login-password", welcome);
    }

    private static Activity logIn(Activity login, String password) throws Exception {
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), password);
        login.findViewById(R.id.btn_login).performClick();
        return Screens.showNext("login-next", login);
    }

    @Test
    public void userAndPasswordLogInToTheGlobalPosition() throws Exception {
        Activity login = passwordScreen("jperez01");
        assertTrue(login instanceof LoginActivity);
        assertTrue(logIn(login, "Clave1234") instanceof GlobalPositionActivity);
    }

    @Test
    public void globalPositionListsTheCustomersProductsWithTheirBalances() throws Exception {
        Activity position = logIn(passwordScreen("jperez01"), "Clave1234");
        String accounts = Screens.describe(position);
        assertTrue(accounts, accounts.contains("$152.340,50") && accounts.contains("$37.500,00") && accounts.contains("....4561"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnThePasswordScreen() throws Exception {
        Activity login = passwordScreen("jperez01");
        assertEquals(login, logIn(login, "Wrong9999"));
        assertTrue(login instanceof LoginActivity);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void anEmptyUserIsRefusedOnTheWelcomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        welcome.findViewById(R.id.soft_token_public_step1_button).performClick();
        Screens.waitUntil(() -> false, 500);
        assertEquals(welcome.getString(R.string.user_name_error), ((TextInputLayout) welcome.findViewById(R.id.callback)).getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
