package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;


import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.welcome.WelcomeActivity;

import com.qualevik.fido.client.sdk.core.Error;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import unnamed.GenericErrorFragment;
import unnamed.WelcomeUserFragment;

/**
 * B3, log in with face: with the user's face data stored on the phone, the welcome screen greets the user and
 * offers face login; Login loads the customer and opens the FIDO liveness screen. No licence is valid here, so
 * the FIDO SDK stays uninitialised and refuses, and the app shows its error screen, whose button goes back to
 * the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceLoginTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void faceLoginOffAgain() {
        Screens.publishRemoteFlags(false, R.string.login_macro_biometric_key, R.string.config_key_biometric_face_available);
    }

    @Test
    public void faceLoginRunsUpToTheSdksRefusalAndShowsTheAppsErrorScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.publishRemoteFlags(true, R.string.login_macro_biometric_key, R.string.config_key_biometric_face_available);
        // An earlier face enrolment on this phone stored the user's face data, encrypted under the device key.
        Activity welcome = Screens.startWelcomeWithStoredFace(app, "jperez01", "juan perez", "20123456", "M");
        Screens.show("face-welcome", welcome);
        Object greeting = Screens.shown(welcome, R.id.userNamePassContainer);
        assertTrue(String.valueOf(greeting), greeting instanceof WelcomeUserFragment);
        Screens.press(welcome.findViewById(R.id.continue_btn));
        Activity login = Screens.showNext("face-login", welcome);
        assertTrue(login instanceof LoginActivity);
        assertTrue(Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof GenericErrorFragment, 15_000));
        assertEquals(Error.SDK_NOT_INITIALISED.getCode(), ((GenericErrorFragment) Screens.shown(login, R.id.content_placeholder)).codeError);
        // The error screen's button logs out to the welcome screen.
        Screens.press(login.findViewById(R.id.btn_fad));
        assertTrue(login.isFinishing());
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
