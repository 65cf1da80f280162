package ar.bramevan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** B1 and D1: from the welcome screen, user and password log in and the global position lists the customer's products. */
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

    @Test
    public void userAndPasswordLogInToTheGlobalPosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        CustomTextInputLayout user = welcome.findViewById(R.id.callback);
        user.getEditText().setText("jperez01");
        welcome.findViewById(R.id.soft_token_public_step1_button).performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000));
        Activity login = Screens.startNext();
        Screens.show("b1-login", login);
        assertTrue(login instanceof LoginActivity);
        ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText().setText("Clave1234");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000));
        Activity position = Screens.startNext();
        Screens.waitUntil(() -> false, 2_000);
        Screens.show("d1-position", position);
        assertTrue(position instanceof GlobalPositionActivity);
        String screen = Screens.describe(position);
        assertTrue(screen, screen.contains("$152.340,50") && screen.contains("$37.500,00"));
    }
}
