package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.Spinner;

import ar.bramevan.custom.selfManagement.ForgotUserPassActivity;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;


import com.google.android.material.textfield.TextInputLayout;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import standin.backend.BankBackend;
import unnamed.CameraPermissionFragment;
import unnamed.ForgotPassCodeFragment;
import unnamed.DocumentScanFragment;
import unnamed.FingerprintInfoFragment;
import unnamed.FpgaInfoFragment;
import unnamed.IdentificationFragment;
import unnamed.UsernameInputFragment;

/**
 * B13/B14 through the app's own screens with the backend stand-in running: the welcome screen's
 * forgot user/password button loads the identification types into the self-management screen;
 * the seed customer's DNI is verified, the recovery screen accepts the customer's user name; with
 * the recovery switched on remotely and the customer's face enrolled at the biometric server, the
 * method selector offers the document scan, the camera permission screen leads to the scan screen,
 * and the document-scan SDK (no licence, stand-in engine) refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentScanTest {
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
    public void recoveryOffAgain() {
        Screens.publishRemoteFlags(false, R.string.forgot_user_pass_load);
    }

    @Test
    public void recoveryByDocumentScanReachesTheScanScreenAndTheSdkRefuses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A phone with a camera; the user grants the camera permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity recovery = openCameraPermission(app);
        Screens.press(((CameraPermissionFragment) Screens.shown(recovery, R.id.content)).binding.btnNext);
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.container_layout) instanceof IdentificationFragment, 5_000));
        Screens.press(((IdentificationFragment) Screens.shown(recovery, R.id.container_layout)).binding.btnNext);
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content_placeholder) instanceof DocumentScanFragment, 5_000));

        // The scan SDK has no licence to check and refuses to scan: the screen shows the capture
        // error advice and the take-again button, and the refusal is not counted as a document attempt.
        DocumentScanFragment scan = (DocumentScanFragment) Screens.shown(recovery, R.id.content_placeholder);
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> scan.getBtnTakeAgain().getVisibility() == View.VISIBLE, 5_000));
        assertEquals(View.VISIBLE, scan.tvAdviceMiddle.getVisibility());
        assertEquals(View.GONE, scan.tvAdvicebottom.getVisibility());
        assertEquals(0, scan.attempts);
        Screens.show("forgot-document-scan-refused", recovery);
    }

    @Test
    public void aDeniedCameraShowsTheCodeScreen() throws Exception {
        Activity recovery = openCameraPermission(RuntimeEnvironment.getApplication());
        CameraPermissionFragment camera = (CameraPermissionFragment) Screens.shown(recovery, R.id.content);
        Screens.press(camera.binding.btnNext);
        // The user refuses the camera in the system's permission dialog.
        camera.onRequestPermissionsResult(33, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.container_layout) instanceof ForgotPassCodeFragment, 5_000));
        Screens.show("forgot-camera-denied", recovery);
        assertTrue(Screens.describe(recovery), Screens.describe(recovery).contains("No pudimos validar tu identidad")
                && Screens.describe(recovery).contains(recovery.getString(R.string.forgot_pass_code_text_2))
                && Screens.describe(recovery).contains("Continuar"));
    }

    @Test
    public void withTheAppsDefaultsTheRecoverySendsToAnAtm() throws Exception {
        Activity recovery = submitUser(RuntimeEnvironment.getApplication());
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof FpgaInfoFragment, 15_000));
        Screens.show("forgot-go-to-atm", recovery);
        String screen = Screens.describe(recovery);
        assertTrue(screen, screen.contains(recovery.getString(R.string.how_to_get_atm_title))
                && screen.contains(recovery.getString(R.string.forgot_pass_code_text_2)));
        Screens.press(((FpgaInfoFragment) Screens.shown(recovery, R.id.content)).binding.btnFpga);
    }

    @Test
    public void aForgottenUserIsRecoveredWithThePassword() throws Exception {
        Activity recovery = openUserRecovery("20123456");
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof UsernameInputFragment, 10_000));
        Screens.show("forgot-user-password", recovery);
        assertTrue(Screens.describe(recovery), Screens.describe(recovery).contains(recovery.getString(R.string.fu_title_self)));
        TextInputLayout password = recovery.findViewById(R.id.input_user);
        assertEquals(recovery.getString(R.string.user_pass_hint), String.valueOf(password.getHint()));
        Screens.type(password.getEditText(), "Clave1234");
        Screens.press(recovery.findViewById(R.id.submit_button));
        // The password is the customer's; with no token on this phone the recovery sends to an ATM.
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof FpgaInfoFragment, 15_000));
        Screens.show("forgot-user-result", recovery);
        assertTrue(Screens.describe(recovery), Screens.describe(recovery).contains(recovery.getString(R.string.how_to_get_atm_title)));
    }

    /** From the welcome screen through the document to the recovery screen, sent with the user left empty (the user forgotten). */
    private static Activity openUserRecovery(String document) throws Exception {
        Activity recovery = Screens.showNext("forgot-recovery", Screens.identifyForSelfManagement(document));
        assertTrue(Screens.describe(recovery), recovery instanceof ForgotUserPassActivity);
        Screens.press(recovery.findViewById(R.id.btnSubmit));
        return recovery;
    }

    /** From the welcome screen to the camera step of the recovery by document scan, on a phone with a camera. */
    private static Activity openCameraPermission(Application app) throws Exception {
        Screens.publishRemoteFlags(true, R.string.forgot_user_pass_load);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The face enrolled at the biometric server opens the method selector, whose accept button
        // chooses the document scan.
        Activity recovery = submitUser(app);
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof FingerprintInfoFragment, 15_000));
        Screens.press(((FingerprintInfoFragment) Screens.shown(recovery, R.id.content)).binding.btnFpd);
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof CameraPermissionFragment, 5_000));
        return recovery;
    }

    /** From the welcome screen through the seed customer's document to the recovery screen, whose user name is sent. */
    private static Activity submitUser(Application app) throws Exception {
        Activity welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.user_name_button));
        Activity selfManagement = Screens.showNext("forgot-identification", welcome);
        assertTrue(selfManagement instanceof SelfManagementActivity);
        // The spinner offers the stand-in's identification types; the first entry is the document.
        Spinner types = selfManagement.findViewById(R.id.spinner_identification_types);
        Screens.choose(types, 1);
        assertEquals("Documento Nacional de Identidad", types.getSelectedItem().toString());
        // One document field, under its hint: the one whose input type follows the chosen type.
        TextInputLayout document = selfManagement.findViewById(R.id.type_identification_number_edditext_Input_Layout);
        assertEquals(selfManagement.getString(R.string.soft_token_doc_number_hint), String.valueOf(document.getHint()));
        assertEquals(R.id.type_identification_number_Input_Layout, document.getEditText().getId());
        Screens.type(document.getEditText(), "20123456");
        Screens.press(selfManagement.findViewById(R.id.validate_captcha_checkbox));
        Screens.press(selfManagement.findViewById(R.id.button_continue));
        Activity recovery = Screens.showNext("forgot-recovery", selfManagement);
        assertTrue(Screens.describe(recovery), recovery instanceof ForgotUserPassActivity
                && recovery.findViewById(R.id.recoveryFieldTextInputLayout) != null);

        // The user name, under its label, belongs to that document.
        TextInputLayout user = recovery.findViewById(R.id.recoveryFieldTextInputLayout);
        assertEquals(recovery.getString(R.string.welcome_user_hint), String.valueOf(user.getHint()));
        Screens.type(user.getEditText(), "jperez01");
        Screens.press(recovery.findViewById(R.id.btnSubmit));
        return recovery;
    }
}
