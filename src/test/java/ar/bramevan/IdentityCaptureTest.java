package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.TextView;


import ar.bramevan.custom.challenge.toc_rnp.RNPActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;
import unnamed.DocumentCaptureFragment;
import unnamed.RnpDocumentTypeFragment;
import unnamed.RnpFragment;

/**
 * B13's route to the registry check and B12 through the app's own screens with the backend stand-in running: from the welcome screen's forgot
 * user/password entry, a customer without a digital user is sent to the adhesion's RNP screen; the intro
 * leads to the document type, the document capture step opens, and the capture session is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IdentityCaptureTest {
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
    public void rnpValidationReachesTheCaptureAndTheSessionIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A customer without a digital user asks for one at the forgot user/password entry: the adhesion
        // starts with the validation against the national registry.
        Activity rnp = Screens.showNext("forgot-to-adhesion", Screens.identifyForSelfManagement("25666777"));
        assertTrue(Screens.describe(rnp), rnp instanceof RNPActivity);
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.frame) instanceof RnpFragment, 5_000));
        Screens.show("rnp-intro", rnp);
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> rnp.findViewById(R.id.empezar_button) != null
                && rnp.findViewById(R.id.empezar_button).hasOnClickListeners(), 10_000));
        Screens.press(rnp.findViewById(R.id.empezar_button));
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.new_Fragment) instanceof RnpDocumentTypeFragment, 5_000));
        // The document type screen covers the intro, and each option says which document it stands for.
        Screens.show("rnp-document-type", rnp);
        assertTrue(Screens.covers(Screens.shown(rnp, R.id.new_Fragment).requireView(), rnp.findViewById(R.id.empezar_button)));
        assertEquals("DNI", ((TextView) rnp.findViewById(R.id.rbDni)).getText().toString());
        assertEquals("DNI para extranjeros", ((TextView) rnp.findViewById(R.id.rbDniExt)).getText().toString());
        Screens.press(rnp.findViewById(R.id.rbDni));
        Screens.press(rnp.findViewById(R.id.btnNext));
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.new_Fragment) instanceof DocumentCaptureFragment, 5_000));
        DocumentCaptureFragment capture = (DocumentCaptureFragment) Screens.shown(rnp, R.id.new_Fragment);

        // The user allows the camera and takes the photo: the capture session is asked of the
        // capture vendor's server, which nothing answers here (a licence check), so the capture SDK is
        // not started; the screen shows the capture error and the photo button works again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Screens.press(capture.binding.sacarFotoBtn);
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg) != null, 35_000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg);
        assertEquals(app.getString(R.string.dni_capture_error_captura_vuelva_a_intentar), message.getText().toString());
        assertTrue(capture.binding.sacarFotoBtn.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        Screens.show("rnp-capture-refused", rnp);
    }
}
