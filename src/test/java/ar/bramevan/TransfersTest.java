package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import ar.bramevan.custom.transfers.OwnTransferActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;

/**
 * Transfers and money movement (E1-E12) from the main screen, with the backend stand-in's accounts behind them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransfersTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** E1: drawer, own transfer, credit account, amount, debit account, confirm; the receipt, the moved balances. */
    @Test
    public void ownTransferMovesTheAmountBetweenTheCustomersAccounts() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131365783));
        Activity own = Screens.showNext("e1-own-transfer", main);
        assertTrue(own instanceof OwnTransferActivity);

        choose(own.findViewById(R.id.credit_accounts_spinner), "$5.000,00");
        assertTrue(Screens.waitUntil(() -> own.findViewById(R.id.transfer_do_transfer) != null, 10_000));
        EditText amount = enterAmount(own, "1500");
        assertEquals("1500", amount.getText().toString());
        choose(own.findViewById(R.id.transfer_from_account_spinner), "$20.000,00");
        own.findViewById(R.id.transfer_do_transfer).performClick();
        confirmDialog();

        assertTrue(Screens.waitUntil(() -> Screens.findText(own.getWindow().getDecorView(), "Transferencia realizada") != null, 10_000));
        Screens.show("e1-result", own);
        assertEquals("18500.00", balance("4301094007777012"));
        assertEquals("6500.00", balance("4301094008888013"));
    }

    /** E1's mistake: an amount above every pesos account's balance leaves no account to debit and the app says so. */
    @Test
    public void ownTransferAboveTheBalancesOffersNoDebitAccount() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131365783));
        Activity own = Screens.showNext("e1-own-transfer-too-much", main);
        choose(own.findViewById(R.id.credit_accounts_spinner), "$37.500,00");
        assertTrue(Screens.waitUntil(() -> own.findViewById(R.id.transfer_do_transfer) != null, 10_000));
        enterAmount(own, "900000");
        Screens.show("e1-too-much", own);
        assertEquals(own.getString(R.string.transfer_accounts_amount_empty),
                ((android.widget.TextView) own.findViewById(R.id.transfer_info_message)).getText().toString());
        assertEquals(0, ((Spinner) own.findViewById(R.id.transfer_from_account_spinner)).getAdapter().getCount());
    }

    /** E4: the drawer's saved-accounts book lists the stand-in's book entries, another bank's account among them. */
    @Test
    public void accountBookListsTheSavedAccounts() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131362248));
        Activity book = Screens.showNext("e4-account-book", main);
        assertTrue(book instanceof ar.bramevan.custom.diaryBook.DiaryBookActivity);
        String screen = Screens.describe(book);
        assertTrue(screen, screen.contains("Pedro alquiler") && screen.contains("0170099220000067890123")
                && screen.contains("Mi cuenta sueldo"));
    }

    // ---- steps ----------------------------------------------------------------------------------

    /** Picks the spinner's entry that shows this text, as a user does in its drop-down. */
    static void choose(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().contains(text)) {
                // The app's MaterialSpinner keeps position 0 for its hint: entry i shows at i + 1.
                spinner.setSelection(i + 1);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** Types the amount into the transfer's amount field and leaves it, as the user moves on to the next field. */
    static EditText enterAmount(Activity activity, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextInputLayout til = activity.findViewById(R.id.transfer_amount_til);
        til.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        EditText field = til.getEditText();
        field.requestFocus();
        Screens.type(field, text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
        shadowOf(Looper.getMainLooper()).idle();
        return field;
    }

    /** Waits for the app's confirmation dialog and taps its positive button. */
    static void confirmDialog() {
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's balance of the seeded customer's account with this number. */
    static String balance(String number) {
        for (com.google.gson.JsonElement a : backend.state().customerByAlias("jperez01").list("accounts")) {
            if (number.equals(a.getAsJsonObject().get("number").getAsString())) {
                return a.getAsJsonObject().get("balance").getAsString();
            }
        }
        return null;
    }
}
