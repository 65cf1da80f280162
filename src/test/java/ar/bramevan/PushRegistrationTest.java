/*
 * Checks under Robolectric that starting the application registers the install for push messages
 * with a backend, which is started once before the tests and stopped after them.
 */
package ar.bramevan;

import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BankBackend;

/** The push SDK's own start (MceApplication.onCreate, config from assets/MceConfig.json) registers the install with its server. */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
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
    public void applicationStartRegistersTheAppKey() {
        // Robolectric must have built the manifest's ApplicationContext, so its start code ran.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationContext);
        // Polls up to 40 seconds, since registration need not be finished when the application
        // starts.
        assertTrue(Screens.waitUntil(() -> backend.pushRegistered("bramevan-android"), 40_000));
    }
}
