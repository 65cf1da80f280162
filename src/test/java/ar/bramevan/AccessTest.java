package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.CheckBox;
import android.widget.Spinner;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.selfManagement.NotACustomerActivity;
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

import standin.backend.BankBackend;
import unnamed.UserNameFragment;
import unnamed.WelcomeUserFragment;

/**
 * Access jobs (B2, B4, B6, B7, B13, B15, B20, B21) from the launcher through the app's own screens with the backend stand-in running.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessTest {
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

    /** B4: the welcome screen greets the user whose face is stored; its first option logs in another user. */
    @Test
    public void anotherUserLogsInFromTheGreetingScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.publishRemoteFlags(true, R.string.login_macro_biometric_key, R.string.config_key_biometric_face_available);
        Activity welcome = Screens.startWelcomeWithStoredFace(app, "mgomez07", "marta gomez", "27999888", "F");
        assertTrue(Screens.shown(welcome, R.id.userNamePassContainer) instanceof WelcomeUserFragment);
        welcome.findViewById(R.id.wallet_welcome_btn).performClick();
        Activity login = Screens.showNext("other-user-login", welcome);
        assertTrue(login instanceof LoginActivity);
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof UserNameFragment, 10_000));
        Screens.type(((TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        login.findViewById(R.id.soft_token_public_step1_button).performClick();
        Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000);
        Screens.show("other-user-password", login);
        assertTrue(Screens.logIn(login, "Clave1234") instanceof GlobalPositionActivity);
    }

    /** B15: a document that belongs to no customer leads from the forgot user/password entry to "I am not a customer". */
    @Test
    public void anUnknownDocumentShowsTheNotACustomerScreen() throws Exception {
        Activity selfManagement = identify("30111222");
        Activity notCustomer = Screens.showNext("not-a-customer", selfManagement);
        assertTrue(Screens.describe(notCustomer), notCustomer instanceof NotACustomerActivity);
        String screen = Screens.describe(notCustomer);
        assertTrue(screen, screen.contains("#onboarding \"Quiero ser cliente\""));
    }

    /**
     * B13: the forgot user/password entry routes a customer who has no digital user yet to the adhesion, which
     * first validates the person against the national registry (RNP).
     */
    @Test
    public void aCustomerWithoutDigitalUserIsRoutedToTheRegistryValidation() throws Exception {
        Activity selfManagement = identify("25666777");
        Activity rnp = Screens.showNext("forgot-to-adhesion", selfManagement);
        assertTrue(Screens.describe(rnp), rnp instanceof ar.bramevan.custom.challenge.toc_rnp.RNPActivity);
        assertTrue(Screens.describe(rnp), Screens.waitUntil(() -> rnp.findViewById(R.id.empezar_button) != null, 10_000));
    }

    /**
     * B7 and B6: a customer of the simple app confirms the data requirement screen, then accepts the current terms
     * and picks an avatar; the bank completes the adhesion.
     */
    @Test
    public void simpleAppCustomerCompletesTheAdhesionAtFirstLogin() throws Exception {
        Activity login = Screens.passwordScreen("adiaz04");
        Activity data = Screens.logIn(login, "Simple2468");
        assertTrue(Screens.describe(data), data instanceof ar.bramevan.custom.login.SimpleDataRequirementActivity);
        data.findViewById(R.id.btn_confirm).performClick();
        org.robolectric.Shadows.shadowOf(login).receiveResult(org.robolectric.Shadows.shadowOf(login).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(data).getResultCode(), null);
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.TermsAndConditionsFragment, 10_000));
        ((android.widget.CompoundButton) login.findViewById(R.id.checkbox_terms)).setChecked(true);
        login.findViewById(R.id.btnNext).performClick();
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.AvatarFragment, 5_000));
        androidx.recyclerview.widget.RecyclerView avatars = login.findViewById(R.id.avatar_list);
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        Screens.waitUntil(() -> {
            avatars.scrollToPosition(0);
            avatars.measure(exactly, exactly);
            avatars.layout(0, 0, 1000, 1000);
            return avatars.findViewHolderForAdapterPosition(2) != null;
        }, 5_000);
        assertEquals(6, avatars.getAdapter().getItemCount());
        avatars.findViewHolderForAdapterPosition(2).itemView.performClick();
        login.findViewById(R.id.avatar_next_button).performClick();
        Screens.waitUntil(() -> false, 3_000);
        Screens.show("adhesion-done", login);
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("adiaz04");
        assertEquals("3", customer.get("termsAndConditionsVersion"));
        assertEquals("03", customer.get("avatarNumber"));
    }

    /** B16: a customer with a temporary key enrols as a digital user: the key opens the adhesion, which asks for the e-mail. */
    @Test
    public void temporaryKeyOpensTheSelfEnrolment() throws Exception {
        Activity selfManagement = identify("28111222");
        assertTrue(Screens.describe(selfManagement), Screens.waitUntil(() -> Screens.shown(selfManagement, R.id.fragment_container) instanceof unnamed.AtmKeyInputFragment, 10_000));
        Screens.type(((TextInputLayout) selfManagement.findViewById(R.id.atmKeyTextLayout)).getEditText(), "739182");
        selfManagement.findViewById(R.id.btnContinueFromAtmKeyInput).performClick();
        Activity adhesion = Screens.showNext("adhesion", selfManagement);
        assertTrue(Screens.describe(adhesion), adhesion instanceof ar.bramevan.custom.adhesion.AdhesionActivity);
        assertTrue(Screens.describe(adhesion), Screens.waitUntil(() -> Screens.shown(adhesion, R.id.content_placeholder)
                instanceof ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment, 10_000));
        Screens.waitUntil(() -> false, 1_000);
        Screens.show("adhesion-email", adhesion);
        assertTrue(Screens.describe(adhesion), adhesion.findViewById(R.id.edt_email) != null);
    }

    /** B20: on a phone with an enrolled fingerprint the password screen offers fingerprint login; switched on, the login stores it. */
    @Test
    public void fingerprintLoginIsEnabledAtLogin() throws Exception {
        Activity main = logInEnablingFingerprint(fingerprintPhone(RuntimeEnvironment.getApplication()));
        assertTrue(main instanceof GlobalPositionActivity);
        // The phone keeps the encrypted credentials; the bank has the phone among the customer's fingerprint devices.
        assertNotNull(unnamed.BiometricAuthHelper.getBiometricData());
        assertEquals(1, backend.state().customerByAlias("jperez01").list("fingerprintDevices").size());
    }

    /** B2: with fingerprint login enabled, the next start asks for the finger and logs the stored user in. */
    @Test
    public void storedFingerprintLogsIn() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager sensor = fingerprintPhone(RuntimeEnvironment.getApplication());
        logInEnablingFingerprint(sensor);
        // The user leaves the app and starts it again from the launcher.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        Screens.type(((TextInputLayout) welcome.findViewById(R.id.callback)).getEditText(), "jperez01");
        welcome.findViewById(R.id.soft_token_public_step1_button).performClick();
        Activity login = Screens.showNext("fingerprint-login", welcome);
        assertTrue(Screens.describe(login), Screens.shown(login, R.id.content_placeholder) instanceof unnamed.FingerprintFragment);
        touch(sensor);
        Activity main = Screens.showNext("fingerprint-main", login);
        assertTrue(main instanceof GlobalPositionActivity);
    }

    /** B21: the drawer's biometric-data item shows the face card; enrolling the face runs up to the FIDO SDK's refusal. */
    @Test
    public void faceEnrolmentFromTheDrawerRunsUpToTheSdksRefusal() throws Exception {
        Screens.publishRemoteFlags(true, R.string.login_macro_biometric_key, R.string.config_key_biometric_face_available);
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131362470));
        Activity biometrics = Screens.showNext("biometric-data", main);
        assertTrue(Screens.describe(biometrics), biometrics instanceof ar.bramevan.security.biometric.BiometricDataActivity);
        // The customer's face is enrolled at the biometric server: the face card offers the face switch.
        assertTrue(Screens.describe(biometrics), Screens.waitUntil(() -> biometrics.findViewById(R.id.enable_face_biometric).isShown(), 10_000));
        ((android.widget.CompoundButton) biometrics.findViewById(R.id.enable_face_biometric)).setChecked(true);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // No licence is valid here, so the FIDO SDK stays uninitialised and refuses: the app shows its error screen.
        assertTrue(Screens.describe(biometrics), Screens.waitUntil(() -> Screens.shown(biometrics, R.id.content_placeholder) instanceof unnamed.GenericErrorFragment, 15_000));
        assertEquals(com.qualevik.fido.client.sdk.core.Error.SDK_NOT_INITIALISED.getCode(),
                ((unnamed.GenericErrorFragment) Screens.shown(biometrics, R.id.content_placeholder)).codeError);
        Screens.show("biometric-face-refused", biometrics);
    }

    /** Logs the seeded customer in with the fingerprint switch on, touching the sensor when asked. */
    private static Activity logInEnablingFingerprint(org.robolectric.shadows.ShadowFingerprintManager sensor) throws Exception {
        Activity login = Screens.passwordScreen("jperez01");
        ((androidx.appcompat.widget.SwitchCompat) login.findViewById(R.id.ss_enable_fingerprint)).setChecked(true);
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.waitUntil(() -> login.getFragmentManager().findFragmentByTag("FingerprintDialog") != null, 15_000));
        touch(sensor);
        return Screens.showNext("fingerprint-enabled", login);
    }

    /** The user's finger on the sensor; the app reacts after its short success delay. */
    private static void touch(org.robolectric.shadows.ShadowFingerprintManager sensor) {
        sensor.authenticationSucceeds();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** A phone with fingerprint hardware and one enrolled finger. */
    private static org.robolectric.shadows.ShadowFingerprintManager fingerprintPhone(Application app) {
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    /** The forgot user/password entry of the welcome screen with this document typed, its captcha ticked and sent. */
    private static Activity identify(String document) throws Exception {
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        welcome.findViewById(R.id.user_name_button).performClick();
        Activity selfManagement = Screens.showNext("forgot-identification", welcome);
        assertTrue(selfManagement instanceof SelfManagementActivity);
        Spinner types = selfManagement.findViewById(R.id.spinner_identification_types);
        types.setSelection(1);
        Screens.type(((TextInputLayout) selfManagement.findViewById(R.id.type_identification_number_edditext_Input_Layout)).getEditText(), document);
        ((CheckBox) selfManagement.findViewById(R.id.validate_captcha_checkbox)).setChecked(true);
        selfManagement.findViewById(R.id.button_continue).performClick();
        return selfManagement;
    }
}
