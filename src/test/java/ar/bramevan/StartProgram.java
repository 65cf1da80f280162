package ar.bramevan;

import android.app.Activity;
import android.app.Application;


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
        BankBackend backend = Screens.startBackend();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity welcome = Screens.startWelcome(app, "1-splash");
            Screens.show("2-welcome", welcome);
            String user = System.getProperty("start.user");
            String password = System.getProperty("start.password");
            if (user == null || password == null) {
                return;
            }
            Activity login = Screens.passwordScreen(welcome, user);
            if (login == welcome) {
                return;
            }
            Screens.logIn(login, password);
        } finally {
            backend.stop();
        }
    }
}
