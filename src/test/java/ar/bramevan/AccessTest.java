package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.login.LoginActivity;
import ar.bramevan.custom.securityQuestionsValidation.SecurityQuestionsValidationActivity;
import ar.bramevan.custom.selfManagement.NotACustomerActivity;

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
import unnamed.SecurityQuestionsValidationFragment;
import unnamed.UserNameFragment;
import unnamed.WelcomeUserFragment;

/**
 * Access jobs (B2, B4, B5, B6, B7, B9, B10, B15, B16, B18, B19, B20, B21; B13's route to the registry check runs in IdentityCaptureTest) from the launcher through the app's own screens with the backend stand-in running.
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
        Screens.press(welcome.findViewById(R.id.wallet_welcome_btn));
        Activity login = Screens.showNext("other-user-login", welcome);
        assertTrue(login instanceof LoginActivity);
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof UserNameFragment, 10_000));
        Screens.type(((TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000);
        Screens.show("other-user-password", login);
        assertTrue(Screens.logIn(login, "Clave1234") instanceof GlobalPositionActivity);
    }

    /**
     * B19: nothing in the app starts the security-question validation (only the manifest names it), so it is started
     * as the manifest allows, logged in; with no answers stored on the phone it asks to continue, and the bank says
     * the customer holds answers already.
     */
    @Test
    public void securityQuestionValidationFindsTheAnswersSet() throws Exception {
        Activity main = Screens.logIn();
        android.os.Bundle extra = new android.os.Bundle();
        extra.putString(SecurityQuestionsValidationActivity.ARG_TITLE, "Preguntas de seguridad");
        android.content.Intent start = new android.content.Intent(main, SecurityQuestionsValidationActivity.class).putExtra("extraData", extra);
        Activity validation = org.robolectric.Robolectric.buildActivity(SecurityQuestionsValidationActivity.class, start).setup().get();
        assertTrue(Screens.describe(validation), Screens.shown(validation, R.id.content_placeholder) instanceof SecurityQuestionsValidationFragment);
        Screens.press(validation.findViewById(R.id.btnNext));
        // A progress dialog shows while the answers are looked up; the message dialog comes after it.
        assertTrue(Screens.describe(validation), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg) != null, 15_000));
        android.widget.TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.txtMsg);
        assertEquals(validation.getString(R.string.security_questions_title_valid), message.getText().toString());
    }

    /**
     * B18 from B19's screen: a customer who holds no answers yet is sent to load them, picks three of the bank's
     * questions, answers and confirms them; the bank keeps the answers.
     */
    @Test
    public void aCustomerWithoutAnswersLoadsTheSecurityQuestions() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        customer.seed.addProperty("hasSecretQuestion", false);
        try {
            Activity main = Screens.logIn();
            android.os.Bundle extra = new android.os.Bundle();
            extra.putString(SecurityQuestionsValidationActivity.ARG_TITLE, "Preguntas de seguridad");
            android.content.Intent start = new android.content.Intent(main, SecurityQuestionsValidationActivity.class).putExtra("extraData", extra);
            Activity validation = org.robolectric.Robolectric.buildActivity(SecurityQuestionsValidationActivity.class, start).setup().get();
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Screens.press(validation.findViewById(R.id.btnNext));
            Activity load = Screens.showNext("b18-questions", validation);
            assertTrue(Screens.describe(load), load instanceof ar.bramevan.custom.securityQuestions.load.LoadSecurityQuestionsActivity);
            androidx.recyclerview.widget.RecyclerView rows = load.findViewById(R.id.questionRecycler);
            assertTrue(Screens.layOutRows(rows, 3, 10_000));
            // Each row offers the questions that no other row took: the person opens its list and taps one.
            String[] questions = {"Nombre de tu primera mascota", "Ciudad donde naciste", "Nombre de tu escuela primaria"};
            String[] answers = {"FIRULAIS", "SALTA", "BELGRANO"};
            for (int i = 0; i < 3; i++) {
                android.widget.Spinner question = rows.getChildAt(i).findViewById(R.id.question_item_spinner);
                Screens.press(question);
                assertTrue(questions[i], Screens.tapPopupItem(questions[i]));
                // The row takes its pick once laid out again; the next row's list leaves it out.
                assertTrue(Screens.waitUntil(() -> Screens.layOutRows(rows, 3, 0)
                        && ((unnamed.QuestionAnswerAdapter) question.getAdapter()).mLastSelected != null, 5_000));
                Screens.type(((TextInputLayout) rows.getChildAt(i).findViewById(R.id.question_item_panel)).getEditText(), answers[i]);
            }
            Screens.press(load.findViewById(R.id.confirmButton));
            assertTrue(Screens.describe(load), Screens.waitUntil(() -> Screens.shown(load, R.id.frame_content) instanceof unnamed.QuestionsFragment, 5_000));
            Screens.show("b18-review", load);
            Screens.press(Screens.shown(load, R.id.frame_content).requireView().findViewById(R.id.buttonSend));
            assertTrue(Screens.describe(load), Screens.waitUntil(() -> Screens.shown(load, R.id.frame_content) instanceof unnamed.GeneralOkFragment3, 15_000));
            Screens.show("b18-done", load);
            assertTrue(Screens.describe(load), Screens.describe(load).contains(load.getString(2131955567)));
            assertTrue(customer.flag("hasSecretQuestion"));
            com.google.gson.JsonArray kept = customer.seed.getAsJsonArray("questionAnswers");
            assertEquals(3, kept.size());
            for (int i = 0; i < 3; i++) {
                assertEquals(String.valueOf(i + 1), kept.get(i).getAsJsonObject().get("sQuestionId").getAsString());
            }
        } finally {
            customer.seed.addProperty("hasSecretQuestion", true);
            customer.seed.remove("questionAnswers");
        }
    }

    /** B15: a document that belongs to no customer leads from the forgot user/password entry to "I am not a customer". */
    @Test
    public void anUnknownDocumentShowsTheNotACustomerScreen() throws Exception {
        Activity selfManagement = Screens.identifyForSelfManagement("30111222");
        Activity notCustomer = Screens.showNext("not-a-customer", selfManagement);
        assertTrue(Screens.describe(notCustomer), notCustomer instanceof NotACustomerActivity);
        String screen = Screens.describe(notCustomer);
        assertTrue(screen, screen.contains("#onboarding \"Quiero ser cliente\"") && screen.contains(notCustomer.getString(R.string.not_customer_message)));
        // "Volver" is a button of its own, which closes the screen.
        assertTrue(notCustomer.findViewById(R.id.not_customer_first_action_tv) instanceof android.widget.Button);
        Screens.press(notCustomer.findViewById(R.id.not_customer_first_action_tv));
        assertTrue(notCustomer.isFinishing());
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
        Screens.show("b7-data", data);
        // Under the toolbar, the customer's data to confirm.
        assertTrue(Screens.describe(data), Screens.describe(data).contains("Ana Diaz") && Screens.describe(data).contains("ana.diaz@example.org")
                && data.findViewById(R.id.toolbar).getBottom() <= data.findViewById(R.id.btn_confirm).getTop());
        Screens.press(data.findViewById(R.id.btn_confirm));
        org.robolectric.Shadows.shadowOf(login).receiveResult(org.robolectric.Shadows.shadowOf(login).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(data).getResultCode(), null);
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.TermsAndConditionsFragment, 10_000));
        // Unaccepted terms don't go on: the step waits for the switch.
        assertFalse(login.findViewById(R.id.btnNext).isEnabled());
        Screens.press(login.findViewById(R.id.checkbox_terms));
        assertTrue(login.findViewById(R.id.btnNext).isEnabled());
        Screens.press(login.findViewById(R.id.btnNext));
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.AvatarFragment, 5_000));
        androidx.recyclerview.widget.RecyclerView avatars = login.findViewById(R.id.avatar_list);
        assertEquals(6, avatars.getAdapter().getItemCount());
        Screens.press(avatar(avatars, 2));
        Screens.press(login.findViewById(R.id.avatar_next_button));
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("adiaz04");
        // On a loaded machine the bank's answer can take a while: wait for the adhesion itself.
        Screens.waitUntil(() -> "03".equals(customer.get("avatarNumber")), 15_000);
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.describe(login).contains(login.getString(R.string.login_ok_message)), 10_000));
        Screens.show("adhesion-done", login);
        assertEquals("3", customer.get("termsAndConditionsVersion"));
        assertEquals("03", customer.get("avatarNumber"));
    }

    /**
     * B16 with the challenges on its way (B10, B9): a customer with a temporary key enrols as a digital user; the key
     * opens the adhesion, whose e-mail step mails a link (validating before opening it is counted and refused), whose
     * SMS step texts a code (a wrong one is counted and refused); then the person picks an avatar and creates the
     * digital user with its password; right after, B14 recovers the forgotten user with the temporary key.
     */
    @Test
    public void temporaryKeyOpensTheSelfEnrolment() throws Exception {
        // The app starts afresh, with no session of an earlier test's user left in its store.
        unnamed.ConfigManager3.getInstance().clear();
        Activity selfManagement = Screens.identifyForSelfManagement("28111222");
        assertTrue(Screens.describe(selfManagement), Screens.waitUntil(() -> Screens.shown(selfManagement, R.id.fragment_container) instanceof unnamed.AtmKeyInputFragment, 10_000));
        // The key is asked once, under its label, with one button to go on.
        assertFalse(selfManagement.findViewById(R.id.atm_key_text_input).isShown() || selfManagement.findViewById(R.id.confirm_atm_key_btn).isShown());
        assertEquals(selfManagement.getString(R.string.atm_key_hint), String.valueOf(((TextInputLayout) selfManagement.findViewById(R.id.atmKeyTextLayout)).getHint()));
        Screens.type(((TextInputLayout) selfManagement.findViewById(R.id.atmKeyTextLayout)).getEditText(), "739182");
        Screens.press(selfManagement.findViewById(R.id.btnContinueFromAtmKeyInput));
        Activity adhesion = Screens.showNext("adhesion", selfManagement);
        assertTrue(Screens.describe(adhesion), adhesion instanceof ar.bramevan.custom.adhesion.AdhesionActivity);
        assertTrue(Screens.describe(adhesion), Screens.waitUntil(() -> Screens.shown(adhesion, R.id.content_placeholder)
                instanceof ar.bramevan.custom.challenge.emailAddress.DatosEmailFragment, 10_000));
        assertTrue(Screens.describe(adhesion), Screens.waitUntil(() -> adhesion.findViewById(R.id.btn_continue).hasOnClickListeners(), 10_000));
        Screens.show("adhesion-email", adhesion);
        assertEquals(adhesion.getString(R.string.email_hint), String.valueOf(((TextInputLayout) adhesion.findViewById(R.id.edt_email)).getHint()));
        // B10: the address gets a mail with a link; validating before opening it is counted as a failed attempt.
        Screens.type(((TextInputLayout) adhesion.findViewById(R.id.edt_email)).getEditText(), "luis.romero@example.org");
        Screens.type(((TextInputLayout) adhesion.findViewById(R.id.edt_email_validate)).getEditText(), "luis.romero@example.org");
        Screens.press(adhesion.findViewById(R.id.chk_terms_conditions));
        Screens.press(adhesion.findViewById(R.id.btn_continue));
        assertTrue(Screens.describe(adhesion), Screens.waitUntil(() -> adhesion.findViewById(R.id.form_container_hash_code).isShown()
                && adhesion.findViewById(R.id.btn_validate_email_input).hasOnClickListeners(), 10_000));
        Screens.show("adhesion-email-link", adhesion);
        Screens.press(adhesion.findViewById(R.id.btn_validate_email_input));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) adhesion).getSupportFragmentManager();
        assertTrue(Screens.describe(adhesion), Screens.waitUntil(() -> fragments.findFragmentByTag("DatosEmailErrorDialog") != null
                && ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("DatosEmailErrorDialog")).getDialog().isShowing(), 10_000));
        android.app.Dialog notOpened = ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("DatosEmailErrorDialog")).getDialog();
        assertEquals("Todavía no abriste el enlace que te enviamos por mail. Abrilo y volvé a validar.",
                ((android.widget.TextView) notOpened.findViewById(R.id.tv_message)).getText().toString());
        Screens.show("adhesion-email-not-opened", adhesion);
        standin.backend.BankState.Customer luis = backend.state().customerByIdentification("DNI", "28111222");
        assertEquals(Integer.valueOf(1), luis.attempts.get("link_mail"));
        Screens.press(notOpened.findViewById(android.R.id.button1));
        // The person opens the mail's link, then validates: the address is the customer's, verified, and the SMS challenge follows.
        assertTrue(standin.backend.AccessServices.openMailLink(backend.state(), "luis.romero@example.org"));
        Screens.waitUntil(() -> fragments.findFragmentByTag("DatosEmailErrorDialog") == null, 5_000);
        // The button ignores a second tap within its debounce time: the person takes a moment.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.press(adhesion.findViewById(R.id.btn_validate_email_input));
        Activity sms = Screens.showNext("adhesion-sms", adhesion);
        assertEquals("true", luis.get("emailVerified"));
        assertTrue(Screens.describe(sms), sms instanceof ar.bramevan.custom.challenge.sms.SMSChallengeActivity);
        // B9: the phone gets a six-digit code by SMS; a wrong code is refused with the app's message and counted.
        assertTrue(Screens.describe(sms), Screens.waitUntil(() -> sms.findViewById(R.id.solicitud_telefono_button).hasOnClickListeners(), 10_000));
        for (int field : new int[] {R.id.area_code, R.id.rearea_code}) {
            Screens.type(((TextInputLayout) sms.findViewById(field)).getEditText(), "387");
        }
        for (int field : new int[] {R.id.phone_number, R.id.rephone_number}) {
            Screens.type(((TextInputLayout) sms.findViewById(field)).getEditText(), "5554444");
        }
        Screens.press(sms.findViewById(R.id.solicitud_telefono_button));
        assertTrue(Screens.describe(sms), Screens.waitUntil(() -> sms.findViewById(R.id.solicitud_otp_modo_code).isShown(), 10_000));
        Screens.show("adhesion-sms-code", sms);
        // The resend waits out its countdown (OtpPresenter's timer, then CountdownFinished), then offers a new code.
        android.view.View resend = sms.findViewById(R.id.sms_modo_resend);
        assertTrue(Screens.describe(sms), Screens.waitUntil(() -> !resend.isEnabled(), 5_000));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(46));
        assertTrue(Screens.describe(sms), Screens.waitUntil(resend::isEnabled, 5_000));
        String code = luis.get("smsCode.code");
        Screens.type(sms.findViewById(R.id.sms_modo_code_input), (code.charAt(0) == '9' ? "0" : "9") + code.substring(1));
        Screens.press(sms.findViewById(R.id.sms_modo_code_button));
        assertTrue(Screens.describe(sms), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView) != null, 10_000));
        android.app.Dialog wrongCode = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView wrongMessage = wrongCode.findViewById(R.id.textView);
        assertEquals("El código ingresado no es correcto. Revisalo e intentá nuevamente.", wrongMessage.getText().toString());
        assertTrue(wrongMessage.getHeight() + " px", wrongMessage.isShown() && wrongMessage.getHeight() > 0);
        Screens.show("adhesion-sms-wrong", sms);
        assertEquals(Integer.valueOf(1), luis.attempts.get("token_sms"));
        Screens.press(wrongCode.findViewById(android.R.id.button1));
        assertFalse(wrongCode.isShowing());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.type(sms.findViewById(R.id.sms_modo_code_input), code);
        Screens.press(sms.findViewById(R.id.sms_modo_code_button));
        Activity terms = Screens.showNext("adhesion-terms", sms);
        assertEquals("3875554444", luis.get("phone"));
        assertEquals("true", luis.get("phoneVerified"));
        assertTrue(Screens.describe(terms), terms instanceof ar.bramevan.custom.adhesion.AdhesionTermsAndConditionsActivity);
        // B16: the person picks an avatar, then creates the digital user with its password; the bank enrols it.
        assertTrue(Screens.describe(terms), Screens.waitUntil(() -> Screens.shown(terms, R.id.rl_container) instanceof unnamed.AvatarSelectionFragment, 10_000));
        Screens.press(avatar(terms.findViewById(R.id.avatar_list), 1));
        Screens.show("enrolment-avatar", terms);
        Screens.press(terms.findViewById(R.id.avatar_next_button));
        assertTrue(Screens.describe(terms), Screens.waitUntil(() -> Screens.shown(terms, R.id.rl_container) instanceof unnamed.GenerateUserAndPassFragment, 10_000));
        for (int field : new int[] {R.id.et_username, R.id.et_confirm_username}) {
            Screens.type(((TextInputLayout) terms.findViewById(field)).getEditText(), "lromero82");
        }
        for (int field : new int[] {R.id.et_password, R.id.et_confirm_password}) {
            Screens.type(((TextInputLayout) terms.findViewById(field)).getEditText(), "Monte5Azul8");
        }
        Screens.show("enrolment-user", terms);
        assertTrue(((TextInputLayout) terms.findViewById(R.id.et_password)).getEditText().getTransformationMethod()
                instanceof android.text.method.PasswordTransformationMethod);
        Screens.press(terms.findViewById(R.id.btn_skip));
        assertTrue(Screens.describe(terms), Screens.waitUntil(() -> Screens.shown(terms, R.id.rl_container) instanceof unnamed.AdhesionFragment, 15_000));
        Screens.show("enrolment-done", terms);
        assertEquals(terms.getString(R.string.adhesion_title_otp), ((android.widget.TextView) terms.findViewById(R.id.adhesion_title)).getText().toString());
        assertEquals(terms.getString(R.string.adhesion_message_otp), ((android.widget.TextView) terms.findViewById(R.id.adhesion_message)).getText().toString());
        assertEquals("lromero82", luis.get("alias"));
        assertEquals("Monte5Azul8", luis.get("password"));
        assertEquals("02", luis.get("avatarNumber"));
        // B14 right after, first with the user typed: the recovery goes straight to the new password.
        Activity typed = Screens.showNext("forgot-typed-user", Screens.identifyForSelfManagement("28111222"));
        Screens.type(((TextInputLayout) typed.findViewById(R.id.recoveryFieldTextInputLayout)).getEditText(), "lromero82");
        Screens.press(typed.findViewById(R.id.btnSubmit));
        assertTrue(Screens.describe(typed), Screens.waitUntil(() -> Screens.shown(typed, R.id.content) instanceof unnamed.ChangePasswordFragment, 20_000));
        changePassword(typed, "Lago4Verde");
        // Then the person forgets the new user and recovers it with the temporary key and the token that the
        // enrolment left on this phone; the stand-in checks both, and the recovery goes on to a new password.
        Activity recovery = Screens.showNext("forgot-recovery", Screens.identifyForSelfManagement("28111222"));
        Screens.press(recovery.findViewById(R.id.btnSubmit));
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof unnamed.AtmKeyInputFragment2, 10_000));
        Screens.type(((TextInputLayout) recovery.findViewById(R.id.atm_key_text_input)).getEditText(), "739182");
        Screens.press(recovery.findViewById(R.id.confirm_atm_key_btn));
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.shown(recovery, R.id.content) instanceof unnamed.ChangePasswordFragment, 20_000));
        Screens.show("forgot-user-temporary-key-result", recovery);
        // The new password, with no user typed, is checked and kept; the bank mails the user.
        changePassword(recovery, "Sierra7Roja");
        Screens.show("forgot-user-temporary-key-feedback", recovery);
        assertEquals("lromero82", luis.get("selfManagementMail.user"));
        // The last new password, set with no user typed, logs in.
        assertTrue(Screens.logIn(Screens.passwordScreen("lromero82"), "Sierra7Roja") instanceof GlobalPositionActivity);
    }

    /** Types the new password twice on the recovery's password screen and sends it: the screen says it changed. */
    private static void changePassword(Activity recovery, String password) {
        for (int field : new int[] {R.id.edtNewPassword, R.id.edtConfirmPassword}) {
            Screens.type(((TextInputLayout) recovery.findViewById(field)).getEditText(), password);
        }
        Screens.press(recovery.findViewById(R.id.loginButton));
        assertTrue(Screens.describe(recovery), Screens.waitUntil(() -> Screens.describe(recovery).contains(recovery.getString(2131952530)), 15_000));
        assertEquals(password, backend.state().customerByIdentification("DNI", "28111222").get("password"));
    }

    /** B5: a customer logs in for the first time with the key an ATM gave; the app asks for a password of its own, which the bank keeps. */
    @Test
    public void atmKeyLoginForcesANewPassword() throws Exception {
        // The app starts afresh, with no session of an earlier test's user left in its store.
        unnamed.ConfigManager3.getInstance().clear();
        Activity login = Screens.passwordScreen("cvega06");
        // The password screen shows the customer's avatar (03) with its description.
        assertEquals("Avatar 03", login.findViewById(R.id.img_login_avatar).getContentDescription().toString());
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "52071938");
        Screens.press(login.findViewById(R.id.btn_login));
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.ChangePasswordFragment
                && login.findViewById(R.id.loginButton) != null, 15_000));
        Screens.show("atm-key-new-password", login);
        Screens.type(((TextInputLayout) login.findViewById(R.id.edtNewPassword)).getEditText(), "Propia3750");
        Screens.type(((TextInputLayout) login.findViewById(R.id.edtConfirmPassword)).getEditText(), "Propia3750");
        Screens.press(login.findViewById(R.id.loginButton));
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.ok_message_txt_view) != null, 15_000));
        Screens.show("atm-key-password-kept", login);
        standin.backend.BankState.Customer carlos = backend.state().customerByAlias("cvega06");
        assertEquals("Propia3750", carlos.get("password"));
        assertEquals("INACTIVE", carlos.get("keyStatus"));
    }

    /** B20: on a phone with an enrolled fingerprint the password screen offers fingerprint login; switched on, the login stores it. */
    @Test
    public void fingerprintLoginIsEnabledAtLogin() throws Exception {
        // An earlier fingerprint mark of this customer failed and waits on the phone to be sent again.
        ar.bramevan.util.MultiprocessPreferences.MultiprocessSharedPreferences prefs =
                ar.bramevan.util.MultiprocessPreferences.getPreferences(RuntimeEnvironment.getApplication());
        prefs.putString(unnamed.BiometricAuthHelper.RETRY_MARK_OP_ID, "U1001");
        prefs.putString(unnamed.BiometricAuthHelper.RETRY_MARK_TYPE, "A");
        Activity main = logInEnablingFingerprint(fingerprintPhone(RuntimeEnvironment.getApplication()));
        assertTrue(main instanceof GlobalPositionActivity);
        // The phone keeps the encrypted credentials; the bank has the phone among the customer's fingerprint devices.
        assertNotNull(unnamed.BiometricAuthHelper.getBiometricData());
        assertEquals(1, backend.state().customerByAlias("jperez01").list("fingerprintDevices").size());
        // The mark sent again went through: it no longer waits to be sent at each login.
        assertEquals(null, prefs.getString(unnamed.BiometricAuthHelper.RETRY_MARK_OP_ID, null));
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
        Screens.press(welcome.findViewById(R.id.soft_token_public_step1_button));
        Activity login = Screens.showNext("fingerprint-login", welcome);
        assertTrue(Screens.describe(login), Screens.shown(login, R.id.content_placeholder) instanceof unnamed.FingerprintFragment);
        showsFingerprintStep(Screens.shown(login, R.id.content_placeholder).requireView(), "Ingresá con tu huella", R.id.textview_fingerprint_status);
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
        // The host has no fingerprint reader: the fingerprint card hides its switch, password and Confirmar.
        for (int id : new int[] {R.id.enable_fingerprint, R.id.user_pass_til_2, R.id.confirm_btn_2})
            assertFalse(Screens.describe(biometrics), biometrics.findViewById(id).isShown());
        Screens.press(biometrics.findViewById(R.id.enable_face_biometric));
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // No licence is valid here, so the FIDO SDK stays uninitialised and refuses: the app shows its error screen.
        assertTrue(Screens.describe(biometrics), Screens.waitUntil(() -> Screens.shown(biometrics, R.id.content_placeholder) instanceof unnamed.GenericErrorFragment, 15_000));
        assertEquals(com.qualevik.fido.client.sdk.core.Error.SDK_NOT_INITIALISED.getCode(),
                ((unnamed.GenericErrorFragment) Screens.shown(biometrics, R.id.content_placeholder)).codeError);
        Screens.show("biometric-face-refused", biometrics);
        // The error screen lies over the biometric switches, which don't show through.
        assertTrue(Screens.covers(Screens.shown(biometrics, R.id.content_placeholder).requireView(), biometrics.findViewById(R.id.enable_face_biometric)));
    }

    /** The avatar grid's item at this position, once the grid is laid out with its first row. */
    private static android.view.View avatar(androidx.recyclerview.widget.RecyclerView avatars, int position) {
        int exactly = android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY);
        assertTrue(Screens.waitUntil(() -> {
            // Spans remembered from an earlier layout at another size can put an avatar below the first row.
            ((androidx.recyclerview.widget.StaggeredGridLayoutManager) avatars.getLayoutManager()).invalidateSpanAssignments();
            avatars.scrollToPosition(0);
            avatars.measure(exactly, exactly);
            avatars.layout(0, 0, 1000, 1000);
            return avatars.findViewHolderForAdapterPosition(position) != null;
        }, 5_000));
        return avatars.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs the seeded customer in with the fingerprint switch on, touching the sensor when asked. */
    private static Activity logInEnablingFingerprint(org.robolectric.shadows.ShadowFingerprintManager sensor) throws Exception {
        Activity login = Screens.passwordScreen("jperez01");
        Screens.press(login.findViewById(R.id.ss_enable_fingerprint));
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
        Screens.press(login.findViewById(R.id.btn_login));
        assertTrue(Screens.waitUntil(() -> login.getFragmentManager().findFragmentByTag("FingerprintDialog") != null, 15_000));
        android.view.View dialog = login.getFragmentManager().findFragmentByTag("FingerprintDialog").getView();
        showsFingerprintStep(dialog, "Activá el ingreso con tu huella", R.id.error_text_view);
        assertEquals("Cancelar", ((android.widget.TextView) dialog.findViewById(R.id.cancel_button)).getText().toString());
        touch(sensor);
        return Screens.showNext("fingerprint-enabled", login);
    }

    /** The fingerprint step shows its title, a fingerprint shape and the status asking for the finger. */
    private static void showsFingerprintStep(android.view.View step, String title, int status) {
        assertNotNull(Screens.findText(step, title));
        android.view.View icon = step.findViewById(R.id.fingerprint_icon);
        assertTrue(icon.isShown() && icon.getHeight() > 1 && ((android.widget.ImageView) icon).getDrawable() != null);
        assertEquals("Apoyá tu dedo en el sensor de huellas", ((android.widget.TextView) step.findViewById(status)).getHint().toString());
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
}
