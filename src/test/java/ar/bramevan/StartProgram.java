package ar.bramevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import standin.keystore.DeviceKeyStore;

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
        DeviceKeyStore.install();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity splash = Robolectric.buildActivity(SplashScreen.class, Screens.launcherIntent(app)).setup().get();
            Screens.show("1-splash", splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000);
            Activity welcome = Screens.startNext();
            Screens.waitUntil(() -> false, 1_000);
            shadowOf(app).clearNextStartedActivities();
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
