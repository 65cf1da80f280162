package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankState;
import standin.backend.BankBackend;

/**
 * F3: paying the seeded Visa ending 4321 (98.120,40 in pesos and U$S 35,10 owed) from the card's menu on the main
 * screen; the stand-in's accounts and card debt change (a class of its own, as the payment changes the seed state).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPaymentTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in, opens the cards of the main screen and picks an item of the credit card's menu (its "more" button). */
    static Activity cardMenu(String item) throws Exception {
        // A new run of the app starts with an empty session store (the cards' pause states are read once per session).
        unnamed.ConfigManager3.getInstance().clear();
        Activity main = Screens.logIn();
        Screens.press(main.findViewById(R.id.section_button_2));
        Screens.waitUntil(() -> Screens.describe(main).contains("....4321"), 15_000);
        // The main screen's news carousel (D2) that the log-in asked for is left aside.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View row = Screens.findText(main.getWindow().getDecorView(), "....4321");
        while (row.findViewById(R.id.more_button) == null) {
            row = (View) row.getParent();
        }
        Screens.press(row.findViewById(R.id.more_button));
        Screens.waitUntil(() -> false, 300);
        assertTrue(item, Screens.tapPopupItem(item));
        return Screens.showNext("card-menu", main);
    }

    @Test
    public void payTheCardsTotalFromThePesosAccount() throws Exception {
        Activity first = cardMenu("Pagar tarjeta");
        assertTrue(Screens.describe(first), first instanceof PayCreditCardActivity);
        // The statement's due date, as a day.
        assertTrue(Screens.describe(first), Screens.describe(first).matches("(?s).*\"Vencimiento: \\d\\d/\\d\\d/20\\d\\d\".*"));
        // "Otro importe": $20.000 from the pesos account, then the rest.
        Screens.press(first.findViewById(R.id.rb_otro));
        Screens.press(first.findViewById(R.id.btn_continue));
        Screens.waitUntil(() -> first.findViewById(R.id.input_other_amount_arg) != null, 5_000);
        android.widget.EditText other = ((ar.bramevan.custom.widget.CustomTextInputLayout) first.findViewById(R.id.input_other_amount_arg)).getEditText();
        // The screen as drawn (its fields are set up on their first draw).
        Screens.show("card-pay-other", first);
        other.requestFocus();
        Screens.type(other, "20000");
        // Leaving the amount lists the accounts that cover it.
        other.clearFocus();
        ar.bramevan.custom.widget.MaterialSpinner from = first.findViewById(R.id.account_type_spinner1);
        assertTrue(Screens.describe(first), Screens.waitUntil(() -> from.getCount() > 0, 5_000));
        Screens.choose(from, 1);
        // An opaque screen, its button labelled, each amount and account in its currency's row (which the screen shows or hides).
        View pesos = first.findViewById(R.id.linear_arg);
        assertTrue(Screens.describe(first), Screens.describe(first).contains(first.getString(R.string.btn_continue))
                && ((View) pesos.getParent()).getBackground() != null && from.getParent() == pesos && first.findViewById(R.id.input_other_amount_arg).getParent() == pesos);
        Screens.press(first.findViewById(R.id.btn_confirm));
        assertTrue(Screens.describe(first), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitUntil(() -> first.findViewById(R.id.btn_accept) != null, 10_000);
        // The result says that the payment was made.
        assertTrue(Screens.describe(first), Screens.describe(first).contains(first.getString(R.string.cards_pay_done_title))
                && Screens.describe(first).contains(first.getString(R.string.success_payment)));
        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        assertEquals("132340.50", juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("20000.00", juana.list("cards").get(0).getAsJsonObject().get("paidArs").getAsString());
        Activity pay = cardMenu("Pagar tarjeta");
        // The total left: 78.120,40 in pesos plus U$S 35,10 at the stand-in's quotation of 1.000.
        Screens.press(pay.findViewById(R.id.rb_total));
        Screens.press(pay.findViewById(R.id.btn_continue));
        Screens.waitUntil(() -> pay.findViewById(R.id.btnConfirm) != null, 5_000);
        Screens.show("card-pay-account", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("113.220,40"));
        Screens.choose(pay.findViewById(R.id.ddAccount), 1);
        Screens.press(pay.findViewById(R.id.btnConfirm));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation captions what is owed in pesos.
        assertTrue(describeDialog(), describeDialog().contains(pay.getString(R.string.cards_pay_confirm_balance_pesos) + "\n$ 78.120,40"));
        Screens.press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitUntil(() -> pay.findViewById(R.id.btn_accept) != null, 10_000);
        Screens.show("card-pay-receipt", pay);
        String receipt = Screens.describe(pay);
        assertTrue(receipt, receipt.contains(pay.getString(R.string.cards_pay_done_title)) && receipt.contains("#btn_accept \"Aceptar\"")
                && receipt.contains(pay.getString(R.string.success_payment)) && !receipt.contains("no fue acreditado"));

        assertEquals("19120.10", juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("98120.40", juana.list("cards").get(0).getAsJsonObject().get("paidArs").getAsString());
        assertEquals("35.10", juana.list("cards").get(0).getAsJsonObject().get("paidUsd").getAsString());

        // Paying again: nothing is owed now, and the app shows the bank's refusal instead of the payment screen.
        Activity main = cardMenu("Pagar tarjeta");
        Screens.waitUntil(() -> describeDialog().contains("La tarjeta no tiene saldo a pagar"), 10_000);
        String refusal = Screens.describe(main) + describeDialog();
        assertTrue(refusal, !(main instanceof PayCreditCardActivity) && refusal.contains("La tarjeta no tiene saldo a pagar"));
    }

    /** The texts of the dialog that shows last, or "" when none does. */
    private static String describeDialog() {
        StringBuilder out = new StringBuilder();
        if (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            return "";
        }
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        collectTexts(root, out);
        return out.toString();
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
