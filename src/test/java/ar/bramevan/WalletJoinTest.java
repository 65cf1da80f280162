/*
 * Drives the wallet joining flow end to end under Robolectric, against one backend shared by the
 * whole class: it is started in startBackend and stopped in stopBackend. Each test activates the
 * soft token, resets the seeded customer through notJoined, and then reaches the joining activity
 * from the drawer, the offers carousel or an invite link. From the code screen onward, tests share
 * enterCodeAndCard. Every guarded button goes through tap, which waits out the button's double-tap
 * window. At the end, tests check the customer's seed, where the app's calls have recorded the
 * phone, e-mail, enrolment and cards.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.custom.newsCarroussel.NewsCarouselActivity;
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity;
import ar.bramevan.custom.wallet.onboarding.OnboardingWalletActivity;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;
import ar.bramevan.virtualWallet.onboarding.ui.PincodeTextInput;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonPrimitive;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ModoAdhesionDialogFragment;

import standin.backend.BankBackend;
import standin.backend.BankState;

/** L1 join the wallet: phone and e-mail (and the terms), the code sent to the phone, the card's CVV, then the dashboard opens; also from the offers carousel and the invite link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJoinTest {
    /**
     * Static so the static class hooks can set and stop it; every test and notJoined read customer
     * state from it.
     */
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Runs once, before any test, because notJoined looks the customer up in this backend's
        // state.
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L1: from the drawer's wallet item, a customer who hasn't joined goes through the welcome note and joins (a phone too short refused). */
    @Test
    public void aCustomerJoinsTheWalletFromTheDrawerAndItsDashboardOpens() throws Exception {
        // Each test activates the soft token before it logs in.
        Screens.activateSoftToken("20123456", "48151623");
        // Reset before the login, so the app sees a customer who is neither enrolled nor holding a
        // wallet card.
        BankState.Customer juana = notJoined();
        Activity main = WalletTest.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        // The drawer item brings up the welcome note first. The test waits for its fragment by
        // tag, because getDialog is null until the fragment has been shown.
        assertTrue(Screens.waitUntil(() -> fragments.findFragmentByTag("welcomeDialog") != null, 10_000));
        Screens.press(((AlertDialog) ((DialogFragment) fragments.findFragmentByTag("welcomeDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        Activity join = Screens.showNext("l1-phone", main);
        assertTrue(String.valueOf(join), join instanceof OnboardingWalletActivity);
        // The screen is ready only when the change button exists and the continue button is
        // enabled. Pressing earlier would hit a half-loaded screen.
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.btnChangePhone) != null
                && join.findViewById(R.id.buttonInputPhone).isEnabled(), 15_000));
        // The terms link opens the wallet's terms, the page the bank's enum names.
        Screens.press(join.findViewById(R.id.textViewTermsAcept));
        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it
        // off, so later checks start from an empty queue.
        assertTrue(Screens.waitUntil(() -> shadowOf(join).peekNextStartedActivity() != null, 10_000));
        Intent terms = shadowOf(join).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        // The expected address is built from the test backend's base URL, so the link must point
        // at the page that backend serves.
        assertEquals(backend.baseUrl() + "paginas/terminos-billetera.html", terms.getDataString());
        assertTrue(Screens.page(terms.getDataString()).contains("Términos y condiciones de la billetera"));
        assertFalse("the area and number show only after Cambiar", join.findViewById(R.id.textInputPhoneArea).isShown());
        Screens.press(join.findViewById(R.id.btnChangePhone));
        // Area 387 plus number 555 makes a phone too short to accept, which must raise the refusal
        // dialog below.
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneArea)).getEditText(), "387");
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "555");
        tap(join.findViewById(R.id.buttonInputPhone));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "teléfono no es válido") != null, 10_000));
        Dialog refused = ShadowDialog.getLatestDialog();
        // button1 is the alert's positive button; pressing it closes the refusal so the number can
        // be typed again.
        Screens.press(refused.findViewById(android.R.id.button1));
        // Only the number field is retyped; the area keeps 387, giving the 3875551234 checked
        // later.
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "1234");
        tap(join.findViewById(R.id.buttonInputPhone));
        // Both conditions must hold: the code screen is shown and the backend has recorded the
        // pending join, whose code enterCodeAndCard reads.
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.pincodeInputOtp) != null && juana.seed.has("walletJoin"), 15_000));
        enterCodeAndCard(join, juana, "l1");
        // On the drawer path the closing screen offers the way to the wallet's start; the link
        // path checks the opposite.
        assertTrue(Screens.describe(join), Screens.describe(join).contains(join.getString(R.string.go_to_modo)));
        assertTrue(juana.flag("wallet.enrolled"));
        assertEquals("3875551234", juana.get("wallet.phone"));
        // The CVV step stores the card number as the first entry of wallet.cards.
        assertEquals("4517000000008765", juana.list("wallet.cards").get(0).getAsString());
        Screens.press(join.findViewById(R.id.finalizeDone));
        assertTrue(Screens.waitUntil(join::isFinishing, 10_000));
        // Robolectric does not hand results back on its own, so join's result is passed to main as
        // onActivityResult would receive it.
        shadowOf(main).receiveResult(join.getIntent(), shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
        // The second tap, with the customer now enrolled, must open the dashboard rather than the
        // welcome note.
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        assertTrue(Screens.showNext("l1-dashboard", main) instanceof ModoDashboardActivity);
    }

    /** L1 for a customer whose card the wallet already holds (an address typed with capitals; a new code asked for): the code leads to the closing screen, and Back from it shows the code screen again, not the closing screen once more. */
    @Test
    public void backFromTheClosingScreenAfterTheCodeShowsTheCodeScreen() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        BankState.Customer juana = notJoined();
        // Added after notJoined removed the cards, so the wallet holds this card and the CVV step
        // is skipped.
        com.google.gson.JsonArray held = new com.google.gson.JsonArray();
        held.add("4517000000008765");
        juana.seed.getAsJsonObject("wallet").add("cards", held);
        Activity main = WalletTest.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertTrue(Screens.waitUntil(() -> fragments.findFragmentByTag("welcomeDialog") != null, 10_000));
        Screens.press(((AlertDialog) ((DialogFragment) fragments.findFragmentByTag("welcomeDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        Activity join = Screens.showNext("l1-back-phone", main);
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.btnChangePhone) != null
                && join.findViewById(R.id.buttonInputPhone).isEnabled(), 15_000));
        Screens.press(join.findViewById(R.id.btnChangePhone));
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneArea)).getEditText(), "387");
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "5551234");
        // Another address, typed with capitals as the field takes them.
        Screens.press(join.findViewById(R.id.btnChangeMail));
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputMail)).getEditText(), "Juana.Perez@Mail.com");
        tap(join.findViewById(R.id.buttonInputPhone));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.pincodeInputOtp) != null && juana.seed.has("walletJoin"), 15_000));
        // The countdown over, "Reenviar código" sends a new code to the phone before saying so.
        String first = juana.get("walletJoin.code");
        // Advances simulated time on the main looper; the countdown never ends without this,
        // because the test clock does not run by itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(181));
        tap(join.findViewById(R.id.buttonResendOtp));
        // The new code and the dialog are both awaited, so the code typed below is the resent one
        // and not the first.
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> !first.equals(juana.get("walletJoin.code"))
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        Screens.press(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        PincodeTextInput pin = join.findViewById(R.id.pincodeInputOtp);
        String code = juana.get("walletJoin.code");
        // One character per pin field, in order; the code's length decides how many fields are
        // filled.
        for (int i = 0; i < code.length(); i++) {
            Screens.type(pin.getFieldsList().get(i), code.substring(i, i + 1));
        }
        tap(join.findViewById(R.id.buttonValidateOtp));
        // With the card already held, validating the code leads straight to the closing screen,
        // with no CVV screen in between.
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.finalizeDone) != null, 15_000));
        // The address is stored exactly as typed, capitals kept.
        assertEquals("Juana.Perez@Mail.com", juana.get("wallet.email"));
        join.onBackPressed();
        // The condition never holds, so this always waits the full three seconds for the back
        // navigation to settle; the result is ignored.
        Screens.waitUntil(() -> false, 3_000);
        Screens.show("l1-back-code", join);
        // Both checks are needed: the code screen is back and the closing screen's button is gone.
        assertTrue(Screens.describe(join), join.findViewById(R.id.pincodeInputOtp) != null && join.findViewById(R.id.finalizeDone) == null);
    }

    /** L1 from the offers carousel after the login: its wallet slide, for a customer who hasn't joined, leads into the joining. */
    @Test
    public void theCarouselsWalletSlideLeadsACustomerWhoHasntJoinedIntoTheJoining() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        BankState.Customer juana = notJoined();
        Application app = RuntimeEnvironment.getApplication();
        // The slide is for customers with the joining role.
        JsonPrimitive role = new JsonPrimitive(app.getString(R.string.global_position_role));
        // Added only when missing, since the seed persists across tests in the same backend.
        if (!juana.list("roles").contains(role)) {
            juana.list("roles").add(role);
        }
        // The carousel shows once per run of the app: as on a fresh start, it hasn't shown yet.
        unnamed.JsonUtils.putValue("false", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        Activity main = Screens.logIn();
        // The carousel is started from the application context, so the wait is on the
        // application's shadow, not main's.
        assertTrue(Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000));
        Activity carousel = Screens.showNext("l1-carousel", main);
        assertTrue(String.valueOf(carousel), carousel instanceof NewsCarouselActivity);
        java.util.List<Fragment> slides = ((NewsCarouselActivity) carousel).fragmentList;
        // The wallet slide is the last in the list; the instanceof check confirms this before it
        // is used.
        Fragment wallet = slides.get(slides.size() - 1);
        assertTrue(String.valueOf(slides), wallet instanceof ModoAdhesionDialogFragment);
        ((androidx.viewpager.widget.ViewPager) carousel.findViewById(R.id.pager_2)).setCurrentItem(slides.size() - 1);
        assertTrue(Screens.waitUntil(() -> wallet.getView() != null && wallet.getView().isShown(), 10_000));
        Screens.show("l1-carousel-wallet", carousel);
        Screens.press(wallet.requireView().findViewById(R.id.btnValidate));
        // Pressing validate finishes the carousel at once, so no wait is needed before handing its
        // result to main.
        assertTrue(carousel.isFinishing());
        shadowOf(main).receiveResult(carousel.getIntent(), shadowOf(carousel).getResultCode(), shadowOf(carousel).getResultIntent());
        Activity join = Screens.showNext("l1-carousel-phone", main);
        assertTrue(String.valueOf(join), join instanceof OnboardingWalletActivity);
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.btnChangePhone) != null
                && join.findViewById(R.id.buttonInputPhone).isEnabled(), 15_000));
    }

    /** L1 from the wallet's invite link: a customer with a soft token logs in, is asked to join, and the joining opens. */
    @Test
    public void theInviteLinkLeadsACustomerWithASoftTokenThroughTheLoginIntoTheJoining() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        BankState.Customer juana = notJoined();
        Application app = RuntimeEnvironment.getApplication();
        // The host comes from resources and the path is fixed; the intent is marked browsable and
        // aimed at SplashScreen, as a tapped link would be.
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://" + app.getString(R.string.wallet_link_host) + "/registro-macro"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity welcome = Screens.openWelcome(app, link.setClassName(app, SplashScreen.class.getName()), null);
        Activity login = Screens.showNext("l1-link-login", welcome);
        assertTrue(String.valueOf(login), login instanceof ar.bramevan.custom.login.LoginActivity);
        // The same alias notJoined looks up, so the login is for the reset customer.
        Screens.type(((TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        assertTrue(Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
        Screens.press(login.findViewById(R.id.btn_login));
        FragmentManager fragments = ((FragmentActivity) login).getSupportFragmentManager();
        // A longer wait than elsewhere, since both the login and the check that leads to the
        // welcome note must finish first.
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> fragments.findFragmentByTag("welcomeDialog") != null, 20_000));
        Screens.show("l1-link-welcome", login);
        Screens.press(((AlertDialog) ((DialogFragment) fragments.findFragmentByTag("welcomeDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        Activity join = Screens.showNext("l1-link-phone", login);
        assertTrue(String.valueOf(join), join instanceof OnboardingWalletActivity);
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.btnChangePhone) != null
                && join.findViewById(R.id.buttonInputPhone).isEnabled(), 15_000));
        Screens.press(join.findViewById(R.id.btnChangePhone));
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneArea)).getEditText(), "387");
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "5554321");
        tap(join.findViewById(R.id.buttonInputPhone));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.pincodeInputOtp) != null && juana.seed.has("walletJoin"), 15_000));
        enterCodeAndCard(join, juana, "l1-link");
        // Joined from the link, the closing screen only finishes (the welcome's texts, no way to the wallet's start).
        String joined = Screens.describe(join);
        // On the link path the closing screen shows finish and must not offer go_to_modo.
        assertTrue(joined, joined.contains(join.getString(R.string.finish)) && !joined.contains(join.getString(R.string.go_to_modo)));
        assertTrue(juana.flag("wallet.enrolled"));
        assertEquals("3875554321", juana.get("wallet.phone"));
        Screens.press(join.findViewById(R.id.finalizeDone));
        assertTrue(Screens.waitUntil(join::isFinishing, 10_000));
    }

    /** From the code screen: types the code sent to the phone, then the one card's security code, up to the closing screen. */
    private static void enterCodeAndCard(Activity join, BankState.Customer juana, String name) throws Exception {
        Screens.show(name + "-code", join);
        PincodeTextInput pin = join.findViewById(R.id.pincodeInputOtp);
        // The code is read from the backend record of the pending join, so the test types whatever
        // was sent to the phone.
        String code = juana.get("walletJoin.code");
        for (int i = 0; i < code.length(); i++) {
            Screens.type(pin.getFieldsList().get(i), code.substring(i, i + 1));
        }
        tap(join.findViewById(R.id.buttonValidateOtp));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        Screens.show(name + "-card", join);
        // The textInputAmount field receives the card's security code on this screen.
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputAmount)).getEditText(), "123");
        tap(join.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.finalizeDone) != null, 15_000));
        Screens.show(name + "-joined", join);
    }

    /** The seeded customer as one who hasn't joined the wallet: not enrolled, no wallet card yet. */
    private static BankState.Customer notJoined() {
        // The seed is changed in place and shared across tests, so each test must call this before
        // logging in.
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        juana.seed.getAsJsonObject("wallet").addProperty("enrolled", false);
        // Removing cards means the wallet holds none and the CVV step will run; the test that
        // needs a held card adds it back afterwards.
        juana.seed.getAsJsonObject("wallet").remove("cards");
        return juana;
    }

    /** Taps the button once its two seconds against double taps have passed (as long as a customer takes to read and type). */
    private static void tap(CustomFontButton button) {
        assertTrue(Screens.waitUntil(() -> {
            // mLastClickTime is the button's last accepted press, compared against the same
            // elapsedRealtime clock; 2000 ms is the guard window.
            if (android.os.SystemClock.elapsedRealtime() - button.mLastClickTime >= 2_000) {
                return true;
            }
            // Each failed poll advances the looper clock by 100 ms, so the window closes after
            // about 20 polls, well inside the 10-second limit.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return false;
        }, 10_000));
        Screens.press(button);
    }
}
