package ar.bramevan;

import android.app.Activity;
import android.app.Application;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * The README's start command (mvn -Pstart test): starts the bank backend stand-in, then the app as a phone would
 * (the Application from the manifest, the launcher intent to the splash), and prints each screen that shows with a
 * PNG of it in target/screens. With -Dstart.user and -Dstart.password it types them into the welcome and password
 * screens as a user would, and shows where the app goes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        BankBackend backend = new BankBackend();
        backend.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity welcome = Screens.startWelcome(app, "1-splash");
            Screens.show("2-welcome", welcome);
            String user = System.getProperty("start.user");
            String password = System.getProperty("start.password");
            if (user == null || password == null) {
                return;
            }
            Screens.type(((TextInputLayout) welcome.findViewById(R.id.callback)).getEditText(), user);
            welcome.findViewById(R.id.soft_token_public_step1_button).performClick();
            Activity login = Screens.showNext("3-password", welcome);
            if (login == welcome) {
                return;
            }
            Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), password);
            login.findViewById(R.id.btn_login).performClick();
            Screens.showNext("4-main", login);
        } finally {
            backend.stop();
        }
    }
}
