/*
 * Checks the FIDO client's start-up in two ways: through the welcome screen, where the refusal
 * must reach the app's log, and directly through SdkInitialiser, where an overlapping second call
 * must be refused. One BankBackend serves the class, started before the first test and stopped
 * after the last. The first test switches LogHelper recording on only around its wait and reads
 * the newest entry tagged onInitialiseFailed through loggedFailure. The failures helper turns each
 * failure callback into an error code added to a list, so both initialise calls can be counted and
 * compared.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualevik.fido.client.sdk.core.Error;
import com.qualevik.fido.client.sdk.core.IUafInitialiseCallback;
import com.qualevik.fido.client.sdk.core.impl.SdkContext;
import com.qualevik.fido.client.sdk.init.SdkInitialiser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BankBackend;
import unnamed.FidoSession;
import unnamed.JsonObject;
import unnamed.LogHelper;

/**
 * The welcome screen initialises the FIDO client. No licence is valid here, so the SDK refuses with
 * AUTHENTICATOR_ACCESS_DENIED, stays uninitialised, and the app's init listener records the failure in the
 * app's log (recording switched on as the global position menu's log item does).
 */
@RunWith(RobolectricTestRunner.class)
public class FidoInitTest {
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
    public void welcomeStartsFidoInitAndTheSdkRefusesForWantOfALicence() throws Exception {
        // LogHelper.isActive is a static switch that lasts for the whole run; the finally block
        // turns it off even when the wait fails, so later tests do not record.
        LogHelper.isActive = true;
        try {
            Screens.startWelcome(RuntimeEnvironment.getApplication());
            // The logged data must begin with the refusal's code and " - "; matching only the
            // prefix leaves the message text after it free.
            String refusal = Error.AUTHENTICATOR_ACCESS_DENIED.getCode() + " - ";
            assertTrue(Screens.waitUntil(() -> loggedFailure().startsWith(refusal), 10_000));
        } finally {
            LogHelper.isActive = false;
        }
        // After the refusal the SDK reports itself uninitialised, discovers nothing, and the app
        // keeps no list of authenticators.
        assertFalse(FidoSession.fido.getStatus().getBoolean("initialised"));
        assertNull(FidoSession.fido.discover());
        assertNull(FidoSession.availableAuthenticators);
    }

    @Test
    public void aSecondInitialiseWhileTheFirstRunsIsAnsweredToItsOwnCaller() {
        SdkContext.instance().setContext(RuntimeEnvironment.getApplication());
        SdkInitialiser initialiser = new SdkInitialiser();
        List<Integer> first = new ArrayList<>();
        List<Integer> second = new ArrayList<>();
        // Both calls go to the same initialiser back to back, with null for the first two
        // arguments, so the second starts while the first is still running.
        initialiser.initialise(null, null, failures(first));
        initialiser.initialise(null, null, failures(second));
        // The wait ends once two failures have arrived in total, in whichever order; only the
        // second caller's list is then checked, and it must hold exactly SDK_INITIALISING.
        assertTrue(Screens.waitUntil(() -> first.size() + second.size() == 2, 10_000));
        assertEquals(List.of(Error.SDK_INITIALISING.getCode()), second);
    }

    private static IUafInitialiseCallback failures(List<Integer> codes) {
        return new IUafInitialiseCallback() {
            public void onUafInitialiseComplete() {}
            public void onUafInitialiseFailed(int errorCode, String errorMessage) { codes.add(errorCode); }
            public void onUafInitializeWarnings(List<Error> errors) {}
        };
    }

    /** What the app's FidoInitialiseListener logged on failure, or "". */
    private static String loggedFailure() {
        // The scan runs from the newest entry backwards while holding the LogHelper.INSTANCE lock,
        // so the latest failure wins; entries that are not a JsonObject, or that carry another
        // tag, are skipped.
        synchronized (LogHelper.INSTANCE) {
            for (int i = LogHelper.logMessages.length() - 1; i >= 0; i--) {
                Object entry = LogHelper.logMessages.opt(i);
                if (entry instanceof JsonObject && "onInitialiseFailed".equals(((JsonObject) entry).optString("tag"))) {
                    return ((JsonObject) entry).optString("data");
                }
            }
        }
        return "";
    }
}
