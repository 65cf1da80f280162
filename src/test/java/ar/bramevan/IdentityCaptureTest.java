package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;


import ar.bramevan.communication.services.common.values.$AutoValue_RespondentUser;
import ar.bramevan.custom.adhesion.AutoValue_AdhesionRNPNavigator;
import ar.bramevan.custom.challenge.toc_rnp.$AutoValue_RNPParameters;
import ar.bramevan.custom.challenge.toc_rnp.RNPActivity;
import ar.bramevan.custom.selfManagement.$AutoValue_SelfManagementState;
import ar.bramevan.custom.selfManagement.SelfManagementActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;
import unnamed.DocumentCaptureFragment;
import unnamed.RnpDocumentTypeFragment;
import unnamed.RnpFragment;
import unnamed.SmsType;

/**
 * B12 through the app's own screens with the backend stand-in running: after the app's start, the
 * registration's RNP screen is started with the intent its callers build; the intro leads to the
 * document type, the document capture step opens, and the capture session is refused.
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
        MacroAppCompatActivity welcome = (MacroAppCompatActivity) Screens.startWelcome(app);

        // The seed customer, as the self-management screen hands it to startRnpChallenge.
        $AutoValue_RespondentUser.Builder user = new $AutoValue_RespondentUser.Builder();
        user.setUserId("jperez01");
        user.idType = "DNI";
        user.idNumber = "20123456";
        user.entityBV = "";
        user.entityMIS = "";
        user.phoneVerified = false;
        user.setCustomerPhoneNumber("");
        $AutoValue_RNPParameters.Builder parameters = new $AutoValue_RNPParameters.Builder();
        parameters.setRespondentUser(user.build()).setSmType(SmsType.adhesion)
                .setTitle(app.getString(R.string.recover_credentials_title)).setRetries(true);
        parameters.activity = SelfManagementActivity.class.getName();
        Intent intent = RNPActivity.createIntent(welcome,
                new AutoValue_AdhesionRNPNavigator(user.build(),
                        new $AutoValue_SelfManagementState.StateBuilder().setWasForATM(false).build()), parameters.build());

        Activity rnp = Robolectric.buildActivity(RNPActivity.class, intent).setup().get();
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.frame) instanceof RnpFragment, 5_000));
        Screens.show("rnp-intro", rnp);
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> rnp.findViewById(R.id.empezar_button) != null
                && rnp.findViewById(R.id.empezar_button).hasOnClickListeners(), 10_000));
        rnp.findViewById(R.id.empezar_button).performClick();
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.new_Fragment) instanceof RnpDocumentTypeFragment, 5_000));
        rnp.findViewById(R.id.btnNext).performClick();
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> Screens.shown(rnp, R.id.new_Fragment) instanceof DocumentCaptureFragment, 5_000));
        DocumentCaptureFragment capture = (DocumentCaptureFragment) Screens.shown(rnp, R.id.new_Fragment);

        // The user allows the camera and takes the photo: the capture session is asked of the
        // capture vendor's server, which nothing answers here (a licence check), so the capture SDK is
        // not started; the screen shows the capture error and the photo button works again.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        capture.binding.sacarFotoBtn.performClick();
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg) != null, 35_000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg);
        assertEquals(app.getString(R.string.dni_capture_error_captura_vuelva_a_intentar), message.getText().toString());
        assertTrue(capture.binding.sacarFotoBtn.isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
        Screens.show("rnp-capture-refused", rnp);
    }
}
