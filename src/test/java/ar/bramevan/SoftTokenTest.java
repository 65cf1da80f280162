/*
 * Exercises the app's soft-token screens under Robolectric against an in-process bank backend,
 * checking both what each screen shows and what the backend's customer record holds afterward. The
 * backend is started once for the class and shared by every test. Before each test, the customer's
 * softToken entry is reset to not adhered, carrying the activation code. Private helpers build on
 * each other: typeActivation fills the public flow's form, activate confirms it, showToken opens
 * the code screen, and sendTelephoneKey activates, logs in and submits a new telephone key. hides
 * checks that a result container is drawn over a form after a screen swap.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import ar.bramevan.custom.softToken.ShowSoftTokenActivity;
import ar.bramevan.custom.softToken.SoftTokenAdminActivity;
import ar.bramevan.custom.softToken.SoftTokenFAQsActivity;
import ar.bramevan.custom.softToken.SoftTokenPublicActivity;
import ar.bramevan.custom.softToken.SoftTokenPublicUnlinkActivity;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import standin.backend.BankState.Customer;
import standin.backend.SoftTokenServices;
import unnamed.SoftTokenActivationOkFragment;
import unnamed.SoftTokenInactiveFragment;
import unnamed.TokenManager;

/**
 * C1-C4 from the welcome screen's soft-token button, before any login: the activation with the code the bank gave
 * the customer (data.json: 48151623), the token of the activated seed, the unlinking and the FAQs; then, logged in,
 * the drawer's token administration (C5: activation after the identity validation, unlinking), the telephone key
 * signed with the token (C6), the debit-card PIN cleaning (C7) and the security settings (C8).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoftTokenTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Static because JUnit runs @BeforeClass methods without an instance, before the first
        // test.
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once after the last test of the class.
        backend.stop();
    }

    /** Each test starts from the seed's customer (data.json), who has not adhered to the soft token yet. */
    @Before
    public void customerWithoutToken() {
        com.google.gson.JsonObject block = new com.google.gson.JsonObject();
        block.addProperty("activationCode", "48151623");
        block.addProperty("adhered", false);
        // Gson's add replaces an existing member, so this swaps out the whole softToken object: a
        // seed stored by an earlier activation is dropped along with the adhered flag.
        customer().seed.add("softToken", block);
    }

    /**
     * Looked up on every call rather than cached, so assertions read the record as it is after the
     * screens acted; the document number matches the one typed in typeActivation, and the
     * TokenManager key "DNI20123456" is the same type and number joined.
     */
    private static Customer customer() {
        return backend.state().customerByIdentification("DNI", "20123456");
    }

    /** Welcome's soft-token button, the customer's document, then the passcode and activation code typed in. */
    private static Activity typeActivation(String activationCode) throws Exception {
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        Screens.press(welcome.findViewById(R.id.softTokenBtn));
        // The soft-token button opens a new activity; showNext picks it up from the one that
        // started it, and the whole public flow then runs inside this activity.
        Activity token = Screens.showNext("soft-token-document", welcome);
        Screens.choose((MaterialSpinner) token.findViewById(R.id.spinner), 1);
        // The one document field is the labelled one; the type's other field, which nothing reads, stays hidden.
        assertFalse(token.findViewById(R.id.types_identification_number_2).isShown());
        Screens.type(((TextInputLayout) token.findViewById(R.id.doc_number)).getEditText(), "20123456");
        Screens.press(token.findViewById(R.id.soft_token_public_step1_button));
        // The passcode and code fields only exist once the next step's layout is attached, so
        // findViewById keeps returning null until then; polling for non-null is what gates the
        // typing below.
        Screens.waitUntil(() -> token.findViewById(R.id.inputLayout_softTokenPublicStep_digito) != null, 15_000);
        Screens.type(((TextInputLayout) token.findViewById(R.id.inputLayout_softTokenPublicStep_digito)).getEditText(), "135790");
        // The code is typed exactly as given, so callers can pass a wrong length to exercise the
        // form's own validation.
        Screens.type(((TextInputLayout) token.findViewById(R.id.inputLayout_softTokenPublicStep_ultimos_ocho)).getEditText(), activationCode);
        Screens.show("soft-token-codes", token);
        // The user lets the app use the phone's location, which the security suite's analysis sends.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pressing continue starts the request that leads to the confirmation step, so the
        // location permission has to be granted before this press, not after.
        Screens.press(token.findViewById(R.id.button_softTokenPublicStep_continue));
        // The same activity is returned because the later steps swap fragments inside it rather
        // than opening a new one; activate keeps waiting on this instance.
        return token;
    }

    /** Whether the result (the container's screen) is drawn after the form and opaque over all of it, hiding it. */
    private static boolean hides(android.view.View result, android.view.View form) {
        // Drawn after the form: the form's branch beside the result comes before it and isn't raised above it.
        android.view.View branch = form;
        // Climbs from the form to its ancestor that shares the result's parent. This needs the
        // result's parent to be an ancestor of the form; e.g. result is a fragment container and
        // form a button inside the intro layout, so the loop stops at the intro's root, a sibling
        // of the container.
        while (branch.getParent() != result.getParent()) {
            branch = (android.view.View) branch.getParent();
        }
        android.view.ViewGroup parent = (android.view.ViewGroup) result.getParent();
        // A ViewGroup draws children by Z first and then by index, so the form's branch wins if it
        // is raised higher or comes later among the children; an equal Z falls through to the
        // index order.
        if (branch.getZ() > result.getZ() || parent.indexOfChild(branch) > parent.indexOfChild(result)) {
            return false;
        }
        // Result is cast to a ViewGroup and its first child, the view placed into the container,
        // is what must cover the form; only when both the order test and this coverage test pass
        // does hides return true.
        return Screens.covers(((android.view.ViewGroup) result).getChildAt(0), form);
    }

    /** Activation through the confirmation up to the success step. */
    private static Activity activate() throws Exception {
        Activity token = typeActivation("48151623");
        // primaryButton is the confirmation step's button here; the success step reuses the same
        // id, which is why showToken presses it again.
        Screens.waitUntil(() -> token.findViewById(R.id.primaryButton) != null, 15_000);
        Screens.press(token.findViewById(R.id.primaryButton));
        // Asserted rather than ignored, so a refused activation fails here instead of in a later
        // step.
        assertTrue(Screens.waitUntil(() -> Screens.shown(token, R.id.frame) instanceof SoftTokenActivationOkFragment, 15_000));
        return token;
    }

    /** From the activation's success step to the token screen, with its code shown. */
    private static Activity showToken() throws Exception {
        Activity token = activate();
        // On the success step this press leaves the public flow for a new activity, which showNext
        // picks up.
        Screens.press(token.findViewById(R.id.primaryButton));
        Activity show = Screens.showNext("soft-token-code", token);
        // The code is filled in after the screen opens, so the test waits until the TextView holds
        // any text before reading it.
        Screens.waitUntil(() -> ((TextView) show.findViewById(R.id.digit)).length() > 0, 15_000);
        return show;
    }

    @Test
    public void activatesTheSoftTokenWithTheBanksActivationCode() throws Exception {
        Activity token = activate();
        Screens.show("soft-token-activated", token);
        assertTrue(token instanceof SoftTokenPublicActivity);
        // Both sides are checked: the backend marks the customer adhered, and the phone keeps a
        // seed under the document type and number.
        assertTrue(customer().flag("softToken.adhered"));
        // The backend keeps the typed activation code as the seed, the same value the phone's
        // token is computed from.
        assertEquals("48151623", customer().get("softToken.seed"));
        assertTrue(TokenManager.getInstance().hasSavedSeed("DNI20123456"));
    }

    @Test
    public void anActivationCodeThatIsNotEightDigitsIsRefusedWithTheAppsMessage() throws Exception {
        // Seven digits, one short of the eight the field requires.
        Activity token = typeActivation("4815162");
        // The condition never holds, so this just lets 500 ms pass for the form's validation to
        // post its error.
        Screens.waitUntil(() -> false, 500);
        assertEquals(token.getString(R.string.error_eight_digits_code),
                ((TextInputLayout) token.findViewById(R.id.inputLayout_softTokenPublicStep_ultimos_ocho)).getError().toString());
        // No confirmation step was attached, so the short code never led past the form.
        assertTrue(token.findViewById(R.id.primaryButton) == null);
    }

    @Test
    public void showsTheCodeOfTheActivatedSeedWithItsCountdown() throws Exception {
        Activity show = showToken();
        assertTrue(show instanceof ShowSoftTokenActivity);
        String code = ((TextView) show.findViewById(R.id.digit)).getText().toString();
        // Exactly six digits; the code itself is the failure message if the match fails.
        assertTrue(code, code.matches("[0-9]{6}"));
        // The stand-in checks a token the way the bank does: the same seed and clock give the same code.
        assertTrue(code, SoftTokenServices.accepts(customer(), code));
        // A progress above zero shows the countdown has already started.
        assertTrue(((android.widget.ProgressBar) show.findViewById(R.id.progress)).getProgress() > 0);
    }

    @Test
    public void unlinksTheSoftTokenFromTheTokenScreen() throws Exception {
        Activity show = showToken();
        // The token screen's cancel menu item is the entry to the unlink screen.
        shadowOf(show).clickMenuItem(R.id.action_cancel);
        Activity unlink = Screens.showNext("soft-token-unlink", show);
        assertTrue(unlink instanceof SoftTokenPublicUnlinkActivity);
        Screens.press(unlink.findViewById(R.id.btn_confirm));
        Screens.waitUntil(() -> unlink.findViewById(R.id.ok_message_txt_view) != null, 15_000);
        Screens.show("soft-token-unlinked", unlink);
        // The success screen is placed in fragment_container and must hide the confirm button it
        // replaced.
        assertTrue(hides(unlink.findViewById(R.id.fragment_container), unlink.findViewById(R.id.btn_confirm)));
        assertTrue(((TextView) unlink.findViewById(R.id.ok_message_txt_view)).getText().toString()
                .startsWith(unlink.getString(R.string.exito_cambio_dispositivo)));
        assertFalse(customer().flag("softToken.adhered"));
        // Unlinking clears both the backend flag and the phone's saved seed, the reverse of what
        // the activation test checks.
        assertFalse(TokenManager.getInstance().hasSavedSeed("DNI20123456"));
    }

    @Test
    public void theFaqsOpenFromWhatTheTokenIs() throws Exception {
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        Screens.press(welcome.findViewById(R.id.softTokenBtn));
        Activity token = Screens.showNext("soft-token-document", welcome);
        // The second button of the first step opens the information about the token instead of the
        // document step.
        Screens.press(token.findViewById(R.id.soft_token_public_step1_button_2));
        Screens.waitUntil(() -> token.findViewById(R.id.about_hyperlink_vtv) != null, 5_000);
        // C4: the sentence and the link are apart.
        assertTrue(((android.widget.TextView) token.findViewById(R.id.about_hyperlink_vtv)).getText().toString().endsWith("operaciones. Preguntas frecuentes"));
        Screens.press(token.findViewById(R.id.about_hyperlink_vtv));
        Activity faqs = Screens.showNext("soft-token-faqs", token);
        assertTrue(faqs instanceof SoftTokenFAQsActivity);
        String screen = Screens.describe(faqs);
        // The screen's text is the failure message, so a missing title or phrase shows what was
        // actually drawn.
        assertTrue(screen, screen.contains(faqs.getString(R.string.soft_token_fa_qs_title)) && screen.contains("40 segundos"));
    }

    @Test
    public void theDrawersTokenAdministrationAsksForTheIdentityValidationBeforeActivating() throws Exception {
        Activity main = Screens.logIn();
        // Empties Robolectric's queue of started intents, so the next one found is the drawer
        // tap's and not one left over from the login.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_activity_for_result));
        Activity admin = Screens.showNext("soft-token-admin", main);
        assertTrue(admin instanceof SoftTokenAdminActivity);
        // The inactive fragment is shown because the @Before left the customer without a token.
        assertTrue(Screens.shown(admin, R.id.fragmentContainer) instanceof SoftTokenInactiveFragment);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.press(admin.findViewById(R.id.softTokenInactiveFragment_buttonGoToTokens));
        // The customer's contacts are read and the security suite allows the activation, which asks for the
        // registry's identity validation first: its intro opens. Its photo step is B12's, where the capture
        // vendor refuses the session (IdentityCaptureTest), so the token is not activated.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Waits for an intent to be started at all before showNext takes it, since the validation
        // opens only after the backend calls.
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000));
        Activity rnp = Screens.showNext("soft-token-rnp", admin);
        assertTrue(rnp instanceof ar.bramevan.custom.challenge.toc_rnp.RNPActivity);
        assertTrue(Screens.waitUntil(() -> Screens.shown(rnp, R.id.frame) instanceof unnamed.RnpFragment, 5_000));
        Screens.show("soft-token-rnp-intro", rnp);
        // The flow stops at the identity validation's intro, so the backend must still show no
        // adherence.
        assertFalse(customer().flag("softToken.adhered"));
    }

    @Test
    public void aWalletButtonLeadsAfterTheLoginToTheTokenAdministrationWhenThePhoneHasNoToken() throws Exception {
        // C5 as the wallet's prerequisite: the welcome screen's send-money button asks for the login, and a customer
        // without a soft token on the phone is taken to the token administration.
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Publishes the switch that turns on the welcome screen's send-money button before the
        // welcome screen is started.
        Screens.publishWalletSwitches("{\"sendMoney\":true}");
        Activity welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.btn_send));
        Activity login = Screens.showNext("wallet-login", welcome);
        Screens.type(((TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        // The password step may come as a field in the same activity or as a new activity, so the
        // wait ends on either.
        Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null || shadowOf(app).peekNextStartedActivity() != null, 20_000);
        // Picks whichever of the two cases occurred; showNext is only called when an intent was
        // started.
        Activity password = login.findViewById(R.id.txt_input_password) != null ? login : Screens.showNext("wallet-password", login);
        Screens.show("wallet-password", password);
        Screens.type(((TextInputLayout) password.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
        Screens.press(password.findViewById(R.id.btn_login));
        // A new activity after the password means the login went through and the token check
        // redirected the customer.
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20_000));
        Activity admin = Screens.showNext("wallet-soft-token-admin", password);
        assertTrue(admin instanceof SoftTokenAdminActivity);
        assertTrue(Screens.shown(admin, R.id.fragmentContainer) instanceof SoftTokenInactiveFragment);
    }

    @Test
    public void theDrawersSecuritySettingsOpenTheDebitCardPinCleaning() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Without an activation the security settings show the selection fragment; the
        // PIN-cleaning test below activates first and reaches the card list.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_is_soft_token_mobile));
        Activity pin = Screens.showNext("clean-pin", main);
        assertTrue(pin instanceof ar.bramevan.custom.cleanPinTD.CleanPinActivity);
        assertTrue(Screens.shown(pin, R.id.fragment_placeholder) instanceof unnamed.CleanPinSelectionFragment);
        assertTrue(Screens.describe(pin).contains(pin.getString(R.string.clean_pin_title)));
    }

    /** C6 from the drawer, logged in after the activation: the new key typed twice and confirmed, signed with the token. */
    private static Activity sendTelephoneKey(boolean staleSeedAtTheBank) throws Exception {
        // Activating first gives the phone a seed and the backend the matching one, so the token
        // signing the key can be checked.
        activate();
        Activity main = Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The login's started intents were just cleared, so showNext finds the drawer's.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_get_user_id_2));
        Activity key = Screens.showNext("phone-key", main);
        assertTrue(key instanceof ar.bramevan.custom.phoneKeyGeneration.PhoneKeyGenerationActivity);
        Screens.press(key.findViewById(R.id.continueButton));
        assertTrue(Screens.waitUntil(() -> key.findViewById(R.id.password1_input) != null, 15_000));
        // The form covers the intro: its "Continuar" doesn't show above the form's own.
        assertTrue(hides(key.findViewById(R.id.phone_key_generation_fragment_container), key.findViewById(R.id.continueButton)));
        // The new key field must be masked as a password.
        assertTrue(((TextInputLayout) key.findViewById(R.id.password1_input)).getEditText().getTransformationMethod()
                instanceof android.text.method.PasswordTransformationMethod);
        // Both fields take the same key; the second is the confirmation typed twice.
        Screens.type(((TextInputLayout) key.findViewById(R.id.password1_input)).getEditText(), "480751");
        Screens.type(((TextInputLayout) key.findViewById(R.id.password2_input)).getEditText(), "480751");
        // Changing the backend's seed after the form is filled but before sending makes the
        // phone's token, computed from the activated seed, differ from what the backend expects.
        if (staleSeedAtTheBank) {
            customer().seed.getAsJsonObject("softToken").addProperty("seed", "99999999");
        }
        Screens.press(key.findViewById(R.id.continuar_btn));
        // The continue press opens a confirmation dialog; the newest dialog is that one, and its
        // positive button sends the request.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.press(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return key;
    }

    @Test
    public void generatesTheTelephoneKeySignedWithTheActivatedToken() throws Exception {
        Activity key = sendTelephoneKey(false);
        // A longer wait than the other steps, since the request goes through the token signing and
        // the backend.
        assertTrue(Screens.waitUntil(() -> Screens.shown(key, R.id.fragmentHolder) instanceof unnamed.GeneralOkFragment3, 30_000));
        Screens.show("phone-key-generated", key);
        assertTrue(hides(key.findViewById(R.id.fragmentHolder), key.findViewById(R.id.password1_input))
                && hides(key.findViewById(R.id.fragmentHolder), key.findViewById(R.id.continueButton)));
        assertTrue(Screens.describe(key).contains(key.getString(R.string.new_token_generation_key_okFragment_description_text)));
        // The backend stores the key typed on both fields.
        assertEquals("480751", customer().get("telephoneKey"));
    }

    @Test
    public void aTelephoneKeySignedWithATokenTheBankDoesNotAcceptIsRefusedOverTheForm() throws Exception {
        // Removes any key stored by an earlier test, so the final assertFalse can't pass or fail
        // on a leftover value.
        customer().seed.remove("telephoneKey");
        Activity key = sendTelephoneKey(true);
        assertTrue(Screens.waitUntil(() -> Screens.shown(key, R.id.fragmentHolder) instanceof unnamed.GeneralErrorFragment3, 30_000));
        Screens.show("phone-key-refused", key);
        // If the refusal text is not found, the whole screen's description is the failure message.
        assertTrue(Screens.describe(key), Screens.findText(key.findViewById(R.id.fragmentHolder), "El token ingresado no es válido") != null);
        // The refusal covers the form: the key fields don't show through.
        assertTrue(hides(key.findViewById(R.id.fragmentHolder), key.findViewById(R.id.password1_input)));
        // The refused request must not have stored the key at the backend.
        assertFalse("480751".equals(customer().get("telephoneKey")));
    }

    @Test
    public void cleansThePinOfTheSeededDebitCardFromTheSecuritySettings() throws Exception {
        activate();
        Activity main = Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_is_soft_token_mobile));
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The security settings open the PIN cleaning only after backend calls, so the test waits
        // for the started intent.
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000));
        Activity pin = Screens.showNext("clean-pin-cards", main);
        MaterialSpinner cards = pin.findViewById(R.id.spinnerCOP);
        // The adapter holds exactly one card for this customer.
        assertEquals(1, cards.getAdapter().getCount());
        Screens.choose(cards, 1);
        Screens.press(pin.findViewById(R.id.btnConfirm));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog shows the chosen card's number, checked by its last six digits.
        assertTrue(((TextView) confirm.findViewById(R.id.cardNumberTextField)).getText().toString().endsWith("008765"));
        // The dialog asks what it confirms, for that card, with its two buttons' words.
        assertEquals(pin.getString(R.string.clean_pin_confirmation_question), ((TextView) confirm.findViewById(R.id.cleanPinQuestion)).getText().toString());
        assertEquals(pin.getString(R.string.cancel_button), ((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Screens.press(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitUntil(() -> Screens.shown(pin, R.id.fragment_placeholder) instanceof unnamed.ConfirmationFragment, 15_000));
        Screens.show("clean-pin-done", pin);
        assertTrue(Screens.describe(pin).contains(pin.getString(R.string.clean_pin_done)));
        boolean cleaned = false;
        // ORs over every card: the result is true when any card has this number and a pinCleaned
        // member; e.g. two cards, only the matching one with pinCleaned, gives false then true, so
        // true.
        for (com.google.gson.JsonElement card : customer().list("cards")) {
            cleaned |= "4517000000008765".equals(card.getAsJsonObject().get("number").getAsString()) && card.getAsJsonObject().has("pinCleaned");
        }
        assertTrue(cleaned);
    }

    @Test
    public void unlinksTheActiveSoftTokenFromTheDrawersTokenAdministration() throws Exception {
        activate();
        Activity main = Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_activity_for_result));
        Activity admin = Screens.showNext("soft-token-admin-active", main);
        assertTrue(Screens.shown(admin, R.id.fragmentContainer) instanceof unnamed.SoftTokenUnlinkStep1Fragment);
        // The toolbar's bottom edge must sit at or above the container's top, so the fragment is
        // not drawn under the toolbar.
        assertTrue(admin.findViewById(R.id.toolbar).getBottom() <= admin.findViewById(R.id.fragmentContainer).getTop());
        Screens.press(admin.findViewById(R.id.button_unlink));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The dialog asks its question.
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), admin.getString(R.string.soft_token_unlink_question)));
        Screens.press(((androidx.appcompat.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitUntil(() -> Screens.shown(admin, R.id.fragmentContainer) instanceof unnamed.SoftTokenUnlinkOkFragment, 15_000));
        Screens.show("soft-token-admin-unlinked", admin);
        assertTrue(Screens.describe(admin).contains(admin.getString(R.string.soft_admin_token_unlink_success_description)));
        // The unlink from the administration clears the backend's adherence, the same result as
        // the public unlink.
        assertFalse(customer().flag("softToken.adhered"));
    }
}
