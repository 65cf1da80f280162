package ar.bramevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * The README's start command (mvn -Pstart test): starts the bank backend stand-in, then the app as a phone would
 * (the Application from the manifest, the launcher intent to the splash), and prints each screen that shows with a
 * PNG of it in target/screens.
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
            Activity splash = Robolectric.buildActivity(SplashScreen.class, Screens.launcherIntent(app)).setup().get();
            Screens.show("1-splash", splash);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10_000);
            System.out.println("== next: " + shadowOf(app).peekNextStartedActivity().getComponent().getClassName() + " ==");
            Activity welcome = Screens.startNext();
            Screens.waitUntil(() -> false, 1_000);
            Screens.show("2-welcome", welcome);
        } finally {
            backend.stop();
        }
    }
}
