package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity;
import ar.bramevan.custom.wallet.onboarding.OnboardingWalletActivity;
import ar.bramevan.virtualWallet.onboarding.ui.CustomFontButton;
import ar.bramevan.virtualWallet.onboarding.ui.PincodeTextInput;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;
import standin.backend.BankState;

/** L1 join the wallet: phone and e-mail, the code sent to the phone, the card's CVV, then the dashboard opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletJoinTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L1: from the drawer's wallet item, a customer who hasn't joined goes through the welcome note and joins (a phone too short refused). */
    @Test
    public void aCustomerJoinsTheWalletFromTheDrawerAndItsDashboardOpens() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        juana.seed.getAsJsonObject("wallet").addProperty("enrolled", false);
        juana.seed.getAsJsonObject("wallet").remove("cards"); // one who hasn't joined holds no wallet card yet
        Activity main = WalletTest.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        FragmentManager fragments = ((FragmentActivity) main).getSupportFragmentManager();
        assertTrue(Screens.waitUntil(() -> fragments.findFragmentByTag("welcomeDialog") != null, 10_000));
        ((AlertDialog) ((DialogFragment) fragments.findFragmentByTag("welcomeDialog")).getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Activity join = Screens.showNext("l1-phone", main);
        assertTrue(String.valueOf(join), join instanceof OnboardingWalletActivity);
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.btnChangePhone) != null
                && join.findViewById(R.id.buttonInputPhone).isEnabled(), 15_000));
        join.findViewById(R.id.btnChangePhone).performClick();
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneArea)).getEditText(), "387");
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "555");
        tap(join.findViewById(R.id.buttonInputPhone));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "telefono no es valido") != null, 10_000));
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(android.R.id.button1).performClick();
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputPhoneNumber)).getEditText(), "1234");
        tap(join.findViewById(R.id.buttonInputPhone));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.pincodeInputOtp) != null && juana.seed.has("walletJoin"), 15_000));
        Screens.show("l1-code", join);
        PincodeTextInput pin = join.findViewById(R.id.pincodeInputOtp);
        String code = juana.get("walletJoin.code");
        for (int i = 0; i < code.length(); i++) {
            Screens.type(pin.getFieldsList().get(i), code.substring(i, i + 1));
        }
        tap(join.findViewById(R.id.buttonValidateOtp));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        Screens.show("l1-card", join);
        Screens.type(((TextInputLayout) join.findViewById(R.id.textInputAmount)).getEditText(), "123");
        tap(join.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(join), Screens.waitUntil(() -> join.findViewById(R.id.finalizeDone) != null, 15_000));
        Screens.show("l1-joined", join);
        assertTrue(Screens.describe(join), Screens.describe(join).contains(join.getString(R.string.go_to_modo)));
        assertTrue(juana.flag("wallet.enrolled"));
        assertEquals("3875551234", juana.get("wallet.phone"));
        assertEquals("4517000000008765", juana.list("wallet.cards").get(0).getAsString());
        join.findViewById(R.id.finalizeDone).performClick();
        assertTrue(Screens.waitUntil(join::isFinishing, 10_000));
        shadowOf(main).receiveResult(join.getIntent(), shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        assertTrue(Screens.showNext("l1-dashboard", main) instanceof ModoDashboardActivity);
    }

    /** Taps the button once its two seconds against double taps have passed (as long as a customer takes to read and type). */
    private static void tap(CustomFontButton button) {
        assertTrue(Screens.waitUntil(() -> {
            if (android.os.SystemClock.elapsedRealtime() - button.mLastClickTime >= 2_000) {
                return true;
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return false;
        }, 10_000));
        button.performClick();
    }
}
