package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.login.LoginActivity;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * B1 and D1 through the app's own screens with the backend stand-in running: the welcome screen's user field, the
 * password screen, and the global position with the customer's products from the stand-in's seed data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {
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
    public void userAndPasswordLogInToTheGlobalPosition() throws Exception {
        Activity login = Screens.passwordScreen("jperez01");
        assertTrue(login instanceof LoginActivity);
        // The password field masks what is typed, under its label.
        TextInputLayout password = login.findViewById(R.id.txt_input_password);
        assertTrue(password.getEditText().getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertEquals(login.getString(R.string.user_pass_hint), String.valueOf(password.getHint()));
        assertTrue(Screens.logIn(login, "Clave1234") instanceof GlobalPositionActivity);
        // The requests carry the app's signature: the hash of the certificate the package manager gives.
        assertFalse(unnamed.AppSignatureUtil.getAppSignature(login).isEmpty());
    }

    @Test
    public void globalPositionListsTheCustomersProductsWithTheirBalances() throws Exception {
        Activity position = Screens.logIn(Screens.passwordScreen("jperez01"), "Clave1234");
        String accounts = Screens.describe(position);
        assertTrue(accounts, accounts.contains("$152.340,50") && accounts.contains("$37.500,00") && accounts.contains("....4561"));
        // D1: every savings account is listed, each row its own height.
        for (String number : new String[] {"....9021", "....7012", "....8013"}) {
            assertTrue(accounts, accounts.contains(number));
        }
        // The last savings account opens from its row, the page scrolled to it; the main screen stays under it.
        Screens.press(AccountsTest.row(position, "....8013"));
        Activity detail = Screens.showNext("account-detail-8013", position);
        assertTrue(detail instanceof ar.bramevan.custom.accountDetail.AccountDetailActivity);
        assertTrue(Screens.describe(detail), AccountsTest.shows(detail, "....8013"));

        // The cards header loads the credit cards: the seed's Visa ending 4321 with its last statement balance.
        Screens.press(position.findViewById(R.id.section_button_2));
        Screens.waitUntil(() -> Screens.describe(position).contains("....4321"), 15_000);
        String cards = Screens.describe(position);
        assertTrue(cards, cards.contains("....4321") && cards.contains("$98.120,40"));

        // The loans header loads the loans: the seed's personal loan (1.200.000 at 78,5 % in 24 installments, 7 paid)
        // under its type, with the capital still due and the installment.
        Screens.press(position.findViewById(R.id.loans_header));
        Screens.waitUntil(() -> Screens.describe(position).contains("$1.012.658,54"), 15_000);
        String loans = Screens.describe(position);
        assertTrue(loans, loans.contains("\"Personal\"") && loans.contains("$1.012.658,54") && loans.contains("$100.453,09"));
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnThePasswordScreen() throws Exception {
        Activity login = Screens.passwordScreen("jperez01");
        assertTrue(login instanceof LoginActivity);
        Screens.type(((TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Wrong9999");
        Screens.press(login.findViewById(R.id.btn_login));
        // The app marks the refused login as its result and shows its alert over the password screen.
        assertTrue(Screens.waitUntil(() -> shadowOf(login).getResultCode() == LoginActivity.LOGIN_ERROR, 15_000));
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()), 5_000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyUserIsRefusedOnTheWelcomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.soft_token_public_step1_button));
        assertTrue(Screens.waitUntil(() -> ((TextInputLayout) welcome.findViewById(R.id.callback)).getError() != null, 5_000));
        assertEquals(welcome.getString(R.string.user_name_error), ((TextInputLayout) welcome.findViewById(R.id.callback)).getError().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The welcome's onboarding button carries its word.
        assertEquals(welcome.getString(R.string.not_customer_second_action),
                ((android.widget.TextView) welcome.findViewById(R.id.onboarding_btn)).getText().toString());
    }
}
