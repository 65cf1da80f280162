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
    public static void stopBackend() throws Exception {
        Screens.stopBackendAfterContactChecks(backend);
    }

    /** E1: drawer, own transfer, credit account, amount, debit account, confirm; the receipt, the moved balances. */
    @Test
    public void ownTransferMovesTheAmountBetweenTheCustomersAccounts() throws Exception {
        Activity own = ownTransferTo("e1-own-transfer", "$5.000,00");
        // The amount step brings its own Transferir; the first step shows no second button that asks for the transfer.
        assertTrue(!own.findViewById(R.id.button_2).isShown());
        // An amount with cents, typed with the decimal comma.
        EditText amount = enterAmount(own, "1500,50");
        assertEquals("1500.50", amount.getText().toString());
        choose(own.findViewById(R.id.transfer_from_account_spinner), "$20.000,00");
        Screens.press(own.findViewById(R.id.transfer_do_transfer));
        confirmDialog();

        assertTrue(Screens.waitUntil(() -> Screens.findText(own.getWindow().getDecorView(), "Transferencia realizada") != null, 10_000));
        // The result shows its own actions only, not the confirmation's.
        assertTrue(!own.findViewById(R.id.btn_confirm).isShown() && own.findViewById(R.id.btn_back).isShown());
        Screens.show("e1-result", own);
        assertEquals("18499.50", balance("4301094007777012"));
        assertEquals("6500.50", balance("4301094008888013"));
        // A finger on the result's blank part, over the form's hidden Transferir, is taken by the result:
        // the form's button is not pressed and no second transfer is asked for.
        android.view.ViewGroup result = (android.view.ViewGroup) own.findViewById(R.id.result_actions).getParent();
        android.view.View hidden = own.findViewById(R.id.transfer_do_transfer);
        int[] at = new int[2];
        int[] top = new int[2];
        hidden.getLocationInWindow(at);
        result.getLocationInWindow(top);
        int blank = top[1];
        for (int i = 0; i < result.getChildCount(); i++) {
            if (result.getChildAt(i).isShown()) {
                blank = Math.max(blank, top[1] + result.getChildAt(i).getBottom());
            }
        }
        assertTrue(Screens.covers(result, hidden) + " " + at[1] + " " + blank, Screens.covers(result, hidden) && at[1] >= blank);
        touch(own, android.view.MotionEvent.ACTION_DOWN, at[0] + hidden.getWidth() / 2f, at[1] + hidden.getHeight() / 2f);
        assertTrue(result.isPressed() && !hidden.isPressed());
        touch(own, android.view.MotionEvent.ACTION_UP, at[0] + hidden.getWidth() / 2f, at[1] + hidden.getHeight() / 2f);
        assertTrue(dialogsShown(), alertShown() == null);
        assertEquals("18499.50", balance("4301094007777012"));
        // Its button says that it opens the receipts list, and does.
        assertEquals("Ver comprobantes", ((android.widget.TextView) own.findViewById(R.id.btn_transfer)).getText().toString());
        shadowOf(own.getApplication()).clearNextStartedActivities();
        Screens.press(own.findViewById(R.id.btn_transfer));
        Activity tickets = Screens.showNext("e1-tickets", own);
        assertTrue(tickets instanceof ar.bramevan.custom.myTickets.MyTicketsActivity);
        // The transfer just made is among the receipts, once, with its amount.
        assertTrue(AccountsTest.shows(tickets, "Transferencia entre cuentas propias"));
        String receipts = Screens.describe(tickets);
        assertTrue(receipts, receipts.contains("1.500,50") && receipts.indexOf("1.500,50") == receipts.lastIndexOf("1.500,50"));
    }

    /** E1's mistake: an amount above every pesos account's balance leaves no account to debit and the app says so. */
    @Test
    public void ownTransferAboveTheBalancesOffersNoDebitAccount() throws Exception {
        Activity own = ownTransferTo("e1-own-transfer-too-much", "$37.500,00");
        enterAmount(own, "900000");
        Screens.show("e1-too-much", own);
        assertEquals(own.getString(R.string.transfer_accounts_amount_empty),
                ((android.widget.TextView) own.findViewById(R.id.transfer_info_message)).getText().toString());
        assertEquals(0, ((Spinner) own.findViewById(R.id.transfer_from_account_spinner)).getAdapter().getCount());
    }

    /** E1: a second decimal comma is refused, so the amount keeps one point and its cents. */
    @Test
    public void ownTransferAmountRefusesASecondComma() throws Exception {
        Activity own = ownTransferTo("e1-own-transfer-two-commas", "$37.500,00");
        assertEquals("1500.50", enterAmount(own, "1500,,50").getText().toString());
    }

    /** E1's start: the drawer's own transfer with the credit account chosen, on its amount step. */
    static Activity ownTransferTo(String screen, String creditAccount) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131365783));
        Activity own = Screens.showNext(screen, main);
        assertTrue(own instanceof OwnTransferActivity);
        choose(own.findViewById(R.id.credit_accounts_spinner), creditAccount);
        assertTrue(Screens.waitUntil(() -> own.findViewById(R.id.transfer_do_transfer) != null, 10_000));
        return own;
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

    /** The book as the stand-in holds it: it changes the book under the customer's lock, on its own thread. */
    private static java.util.function.Supplier<String> saved(standin.backend.BankState.Customer customer, com.google.gson.JsonArray entries) {
        return () -> {
            synchronized (customer) {
                return entries.toString();
            }
        };
    }

    /** Puts the customer's book back as the stand-in seeded it. */
    private static void restoreBook(com.google.gson.JsonArray entries, com.google.gson.JsonArray seeded) {
        while (entries.size() > 0) {
            entries.remove(0);
        }
        entries.addAll(seeded);
    }

    /** E4: a book entry's menu deletes it, once confirmed; the stand-in's book no longer holds it. */
    @Test
    public void accountBookDeletesAnEntry() throws Exception {
        standin.backend.BankState.Customer jperez = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonArray entries = jperez.list("accountBook");
        com.google.gson.JsonArray seeded = entries.deepCopy();
        java.util.function.Supplier<String> saved = saved(jperez, entries);
        try {
            Activity main = Screens.logIn();
            shadowOf(main.getApplication()).clearNextStartedActivities();
            assertTrue(Screens.tapDrawerItem(main, 2131362248));
            Activity book = Screens.showNext("e4-account-book", main);
            assertTrue(Screens.tapRow(book, "Pedro alquiler"));
            assertTrue(Screens.tapPopupItem("Eliminar"));
            assertTrue(Screens.waitUntil(() -> dialogShowing("Pedro alquiler") != null, 5_000));
            Screens.press(((androidx.appcompat.app.AlertDialog) dialogShowing("Pedro alquiler")).getButton(DialogInterface.BUTTON_POSITIVE));
            Screens.waitUntil(() -> !saved.get().contains("Pedro alquiler"), 10_000);
            assertTrue(Screens.waitUntil(() -> book.findViewById(R.id.tv_notice) != null, 5_000));
            Screens.show("e4-deleted", book);
            // The confirmation's notice and its own buttons alone, over the book's list.
            assertTrue(Screens.describe(book), Screens.findText(book.getWindow().getDecorView(), book.getString(R.string.PE_TRANSFER_CONFIRMATION_DELETE)).isShown()
                    && book.findViewById(R.id.btn_confirm).isShown() && !book.findViewById(R.id.btn_transfer).isShown());
            assertTrue(Screens.covers(Screens.shown(book, R.id.fragmentContainer).getView(), book.findViewById(R.id.activity_main_content)));
            assertTrue(saved.get(), !saved.get().contains("0170099220000067890123") && saved.get().contains("Mi cuenta sueldo"));
        } finally {
            restoreBook(entries, seeded);
        }
    }

    /** E2: with the soft token on the phone, the drawer's third-party transfer to another bank's alias. */
    @Test
    public void thirdPartyTransferToAnotherBanksAlias() throws Exception {
        String before = balance("4301094008888013");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity third = transferToPedro("2000", true);
            Screens.show("e2-result", third);
            assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("2000")).toPlainString(), balance("4301094008888013"));
            assertEquals("2000.00", backend.state().data.getAsJsonArray("interbankAccounts").get(0).getAsJsonObject().get("balance").getAsString());
        } finally {
            undoTransferToPedro(before);
        }
    }

    /** E2's refusal: from the dollar account to a pesos account (maria.lopez.norte) the stand-in's word shows and nothing moves. */
    @Test
    public void thirdPartyTransferBetweenCurrenciesIsRefused() throws Exception {
        String dollars = balance("4301094006789021");
        com.google.gson.JsonObject maria = backend.state().data.getAsJsonArray("interbankAccounts").get(1).getAsJsonObject();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity third = sendTransfer("maria.lopez.norte", "900", "4301094006789021", false, "LOPEZ MARIA", "Banco del Norte", "U$S900,00");
            assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing("La cuenta de origen y la de destino son de distinta moneda") != null, 15_000));
            Screens.show("e2-currencies-refused", third);
            assertEquals(dollars, balance("4301094006789021"));
            assertEquals("0.00", maria.get("balance").getAsString());
        } finally {
            forgetSoftToken();
            restoreBalance("4301094006789021", dollars);
            maria.addProperty("balance", "0.00");
        }
    }

    /** E2 with MODO: the third-party transfer's "Modo" button (the customer holds MODO's send role) opens MODO's "Enviar dinero". */
    @Test
    public void thirdPartyTransferHandsOverToModosSend() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131365782));
        Activity third = Screens.showNext("e2-third-party-modo", main);
        Screens.press(third.findViewById(R.id.btn_modo_send));
        assertTrue(third.isFinishing());
        assertEquals(ar.bramevan.custom.transfers.ThirdPartyTransferActivity.GOTO_MODO_SEND, shadowOf(third).getResultCode());
        shadowOf(main).receiveResult(third.getIntent(), shadowOf(third).getResultCode(), null);
        Activity send = Screens.showNext("e2-modo-send", main);
        assertTrue(Screens.describe(send), send instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity);
    }

    /** E3: the transfer's receipt from its result, with the receiving account, and its share as a picture. */
    @Test
    public void theTransfersReceiptShowsAndShares() throws Exception {
        String before = balance("4301094008888013");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity third = transferToPedro("750");
            shadowOf(third.getApplication()).clearNextStartedActivities();
            Screens.press(third.findViewById(R.id.btn_primary));
            Activity receipt = Screens.showNext("e3-receipt", third);
            assertTrue(receipt instanceof ar.bramevan.custom.transfers.ShareTransferActivity);
            String screen = Screens.describe(receipt);
            assertTrue(screen, screen.contains("GOMEZ PEDRO") && screen.contains("0170099220000067890123") && screen.contains("750"));
            Screens.press(receipt.findViewById(R.id.share_ticket_button));
            android.content.Intent share = shadowOf(receipt.getApplication()).getNextStartedActivity();
            assertTrue(String.valueOf(share), share != null && android.content.Intent.ACTION_CHOOSER.equals(share.getAction()));
            // The shared picture is named as the transfer's receipt.
            android.net.Uri picture = ((android.content.Intent) share.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getParcelableExtra(android.content.Intent.EXTRA_STREAM);
            assertTrue(String.valueOf(picture), picture.getLastPathSegment().matches("comprobante-transferencia-\\d+\\.png"));
        } finally {
            undoTransferToPedro(before);
        }
    }

    /** Back to the seeded state after a transfer to Pedro: no soft token, the travel account's balance, his empty account. */
    private static void undoTransferToPedro(String before) {
        forgetSoftToken();
        restoreBalance("4301094008888013", before);
        backend.state().data.getAsJsonArray("interbankAccounts").get(0).getAsJsonObject().addProperty("balance", "0.00");
    }

    /** E4/E5: the book's add button, with the soft token on the phone: another bank's alias, its nickname and type; the account behind the alias is saved in the book. */
    @Test
    public void addsAnAccountToTheBook() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        try {
            addToBook("maria.lopez.norte", "Maria norte");
            String saved = backend.state().customerByAlias("jperez01").list("accountBook").toString();
            assertTrue(saved, saved.contains("Maria norte") && saved.contains("0720123900000004567893"));
        } finally {
            forgetSoftToken();
            removeBookEntry("Maria norte");
        }
    }

    /** E2/E5 by CBU: the CBU that adiaz04's account detail shows takes a transfer to her account (its confirmation naming this bank and her CUIT), then her account into the book. */
    @Test
    public void transfersToAndBooksAnotherCustomersAccountByCbu() throws Exception {
        com.google.gson.JsonObject ana = backend.state().customerByAlias("adiaz04").list("accounts").get(0).getAsJsonObject();
        String cbu = ana.get("cbu").getAsString();
        String before = balance("4301094008888013");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity third = sendTransfer(cbu, "500", "4301094008888013", false, "DIAZ ANA", "Banco Bramevan", "....5551");
            assertTrue(Screens.describe(third), Screens.waitUntil(() -> Screens.findText(third.getWindow().getDecorView(), "Transferencia realizada") != null, 15_000));
            assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("500")).toPlainString(), balance("4301094008888013"));
            assertEquals("3600.00", ana.get("balance").getAsString());
            assertTrue(backend.state().data.getAsJsonObject("accountMovements").get("4301094008888013").toString().contains("Transferencia a DIAZ ANA"));
            addToBook(cbu, "Ana Diaz");
            String saved = backend.state().customerByAlias("jperez01").list("accountBook").toString();
            assertTrue(saved, saved.contains("Ana Diaz") && saved.contains(cbu));
        } finally {
            forgetSoftToken();
            restoreBalance("4301094008888013", before);
            ana.addProperty("balance", "3100.00");
            removeBookEntry("Ana Diaz");
        }
    }

    /** From the launcher, the book's add button: the CBU or alias, the nickname and type, up to the add screen's notice once the stand-in saved the entry. */
    static void addToBook(String key, String nickname) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131362248));
        Activity book = Screens.showNext("e5-account-book", main);
        Screens.press(book.findViewById(R.id.floatingActionButton));
        Activity add = Screens.showNext("e5-add", book);
        assertTrue(add instanceof ar.bramevan.custom.diaryBook.DiaryBookAddActivity);
        Screens.type(((TextInputLayout) add.findViewById(R.id.input_cbu)).getEditText(), key);
        Screens.type(((TextInputLayout) add.findViewById(R.id.input_description)).getEditText(), nickname);
        Screens.choose(add.findViewById(R.id.spinner_tipo_cta), 1);
        Screens.show("e5-filled", add);
        Screens.press(add.findViewById(R.id.button_confirm));
        Screens.waitUntil(() -> backend.state().customerByAlias("jperez01").list("accountBook").toString().contains(nickname), 10_000);
        assertTrue(Screens.waitUntil(() -> add.findViewById(R.id.tv_notice) != null, 5_000));
        Screens.show("e5-after", add);
        assertTrue(Screens.describe(add), add.findViewById(R.id.tv_notice).isShown() && add.findViewById(R.id.btn_cancel).isShown()
                && Screens.findText(add.getWindow().getDecorView(), "Transferencia realizada") == null);
    }

    static void removeBookEntry(String nickname) {
        com.google.gson.JsonArray entries = backend.state().customerByAlias("jperez01").list("accountBook");
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (nickname.equals(entries.get(i).getAsJsonObject().get("nickName").getAsString())) {
                entries.remove(i);
            }
        }
    }


    /**
     * E6: the drawer's buying and selling of dollars, with the soft token on the phone: after the stand-in's
     * operating hours and quotation, 100 dollars typed show their pesos at its selling rate; the pesos account
     * to debit, the dollars account to credit, the terms, the confirmation; the stand-in moves both balances.
     */
    @Test
    public void exchangeBuysDollarsAtTheStandInsRate() throws Exception {
        String pesos = balance("4301094001234561");
        String dollars = balance("4301094006789021");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity buy = exchangeInDollars("e6-buy");
            String rate = ((android.widget.TextView) buy.findViewById(R.id.tv_exchange_rate)).getText().toString();
            assertTrue(rate, rate.contains("1.200,00"));
            EditText usd = buy.findViewById(R.id.dollar_import_text);
            usd.requestFocus();
            Screens.type(usd, "100");
            assertEquals("$ 120.000,00", ((EditText) buy.findViewById(R.id.igv_text)).getText().toString());
            choose(buy.findViewById(R.id.target_account_spinner), "152.340,50");
            choose(buy.findViewById(R.id.source_account_spinner), "U$S1.250,00");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Screens.press(buy.findViewById(R.id.check_translate));
            Screens.show("e6-filled", buy);
            Screens.press(buy.findViewById(R.id.confirmButton));
            // The confirmation captions each value by what it is: in a buy, the dollars account and amount are credited, the pesos ones debited.
            assertTrue(dialogsShown(), Screens.waitUntil(() -> alertShown() != null && alertShown().findViewById(R.id.credit_accounts_spinner) != null, 10_000));
            String credited = captioned(alertShown(), R.id.credit_accounts_spinner) + captioned(alertShown(), R.id.source_currency_amount);
            String debited = captioned(alertShown(), R.id.target_currency_amount) + captioned(alertShown(), R.id.target_account_text_view);
            assertTrue(credited, credited.matches("(?s)" + buy.getString(R.string.label_title_spinner_buy_currency) + ": .*U\\$S1\\.250,00.*\\|"
                    + buy.getString(R.string.buy_currency_confirm_source_amount_label) + ": U\\$S 100.*"));
            assertTrue(debited, debited.matches("(?s)" + buy.getString(R.string.buy_currency_confirm_target_amount_label) + ": \\$ 120\\.000.*\\|"
                    + buy.getString(R.string.label_title_spinner_debito_buy_currency) + ": .*152\\.340,50.*"));
            confirmDialog();
            assertTrue(Screens.describe(buy) + dialogsShown(), Screens.waitUntil(() -> !pesos.equals(balance("4301094001234561")), 15_000));
            Screens.show("e6-result", buy);
            assertTrue(Screens.covers(Screens.shown(buy, R.id.fragment_container).getView(), buy.findViewById(R.id.layout_nested_scroll)));
            assertEquals(new java.math.BigDecimal(pesos).subtract(new java.math.BigDecimal("120000")).toPlainString(), balance("4301094001234561"));
            assertEquals(new java.math.BigDecimal(dollars).add(new java.math.BigDecimal("100")).toPlainString(), balance("4301094006789021"));
        } finally {
            forgetSoftToken();
            restoreBalance("4301094001234561", pesos);
            restoreBalance("4301094006789021", dollars);
        }
    }

    /** E6: U$S 9, under the U$S 10 minimum ($ 10.800 at the stand-in's rate), is called not valid, not over the maximum. */
    @Test
    public void exchangeCallsDollarsUnderTheMinimumNotValid() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity buy = exchangeInDollars("e6-buy-minimum");
            EditText usd = buy.findViewById(R.id.dollar_import_text);
            usd.requestFocus();
            Screens.type(usd, "9");
            // Leaving the dollar field checks its range.
            buy.findViewById(R.id.igv_text).requestFocus();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(buy.getString(R.string.input_err_invalid_number),
                    String.valueOf(((TextInputLayout) buy.findViewById(R.id.til_dollar_import_text)).getError()));
        } finally {
            forgetSoftToken();
        }
    }

    /** E6's start: the drawer's buying and selling of dollars, its dollar amount chosen. */
    static Activity exchangeInDollars(String screen) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131363360));
        assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 10_000));
        Activity buy = Screens.showNext(screen, main);
        assertTrue(buy instanceof ar.bramevan.custom.buyCurrency.BuyCurrencyActivity);
        Screens.press(buy.findViewById(R.id.dollar_radio_button));
        shadowOf(Looper.getMainLooper()).idle();
        return buy;
    }

    /** E4: a book entry's menu modifies it: its new nickname, saved by the stand-in, and the app's word on it. */
    @Test
    public void accountBookModifiesAnEntry() throws Exception {
        standin.backend.BankState.Customer jperez = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonArray entries = jperez.list("accountBook");
        com.google.gson.JsonArray seeded = entries.deepCopy();
        java.util.function.Supplier<String> saved = saved(jperez, entries);
        try {
            Activity modify = modifyBookEntry("e4-modify");
            EditText nickName = ((TextInputLayout) modify.findViewById(R.id.input_description)).getEditText();
            nickName.setSelection(nickName.length());
            Screens.type(nickName, " depto");
            Screens.press(modify.findViewById(R.id.button_confirm));
            assertTrue(saved.get() + Screens.describe(modify) + dialogsShown(), Screens.waitUntil(() -> saved.get().contains("Pedro alquiler depto"), 10_000));
            assertTrue(Screens.describe(modify), Screens.waitUntil(() -> Screens.findText(modify.getWindow().getDecorView(), modify.getString(R.string.PE_TRANSFER_CONFIRMATION_UPDATE)) != null, 10_000));
            Screens.show("e4-modified", modify);
            assertTrue(saved.get(), saved.get().contains("OTHER_NOT_OWN_ACCOUNT") && !saved.get().contains("Pedro alquiler\""));
        } finally {
            restoreBook(entries, seeded);
        }
    }

    /** E4's start: logged in, the drawer's book, and "Modificar" in the menu of Pedro alquiler's entry. */
    private static Activity modifyBookEntry(String screen) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131362248));
        Activity book = Screens.showNext("e4-account-book", main);
        assertTrue(Screens.tapRow(book, "Pedro alquiler"));
        assertTrue(Screens.tapPopupItem("Modificar"));
        Activity modify = Screens.showNext(screen, book);
        assertTrue(modify instanceof ar.bramevan.custom.diaryBook.DiaryBookAddActivity);
        return modify;
    }

    /** E4: an entry modified with its nickname kept and another account type is saved (its own nickname is no duplicate). */
    @Test
    public void accountBookKeepsAnEntrysNicknameWhenItsTypeChanges() throws Exception {
        standin.backend.BankState.Customer jperez = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonArray entries = jperez.list("accountBook");
        com.google.gson.JsonArray seeded = entries.deepCopy();
        java.util.function.Supplier<String> saved = saved(jperez, entries);
        try {
            Activity modify = modifyBookEntry("e4-modify-type");
            Spinner type = modify.findViewById(R.id.spinner_tipo_cta);
            String before = String.valueOf(type.getSelectedItem());
            int other = 0;
            while (String.valueOf(type.getAdapter().getItem(other)).equals(before)) {
                other++;
            }
            Screens.choose(type, other + 1);
            Screens.press(modify.findViewById(R.id.button_confirm));
            assertTrue(Screens.describe(modify) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(modify.getWindow().getDecorView(), modify.getString(R.string.PE_TRANSFER_CONFIRMATION_UPDATE)) != null, 10_000));
            assertTrue(saved.get(), saved.get().contains("\"Pedro alquiler\"") && !saved.get().contains("OTHER_NOT_OWN_ACCOUNT"));
        } finally {
            restoreBook(entries, seeded);
        }
    }

    /** E4: transfer to a book entry that is the customer's own account: the own transfer credits it. */
    @Test
    public void accountBookTransfersToAnOwnEntry() throws Exception {
        String travel = balance("4301094008888013");
        String savings = balance("4301094007777012");
        try {
            Activity main = Screens.logIn();
            shadowOf(main.getApplication()).clearNextStartedActivities();
            assertTrue(Screens.tapDrawerItem(main, 2131362248));
            Activity book = Screens.showNext("e4-account-book", main);
            assertTrue(Screens.tapRow(book, "Mi cuenta sueldo"));
            assertTrue(Screens.tapPopupItem("Transferir"));
            assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 10_000));
            Activity own = Screens.showNext("e4-transfer", book);
            assertTrue(own instanceof OwnTransferActivity);
            assertTrue(Screens.waitUntil(() -> own.findViewById(R.id.transfer_do_transfer) != null, 10_000));
            enterAmount(own, "1000");
            Spinner from = own.findViewById(R.id.transfer_from_account_spinner);
            Screens.choose(from, accountPosition(from, "4301094008888013"));
            Screens.press(own.findViewById(R.id.transfer_do_transfer));
            confirmDialog();
            assertTrue(Screens.waitUntil(() -> Screens.findText(own.getWindow().getDecorView(), "Transferencia realizada") != null, 10_000));
            Screens.show("e4-transfer-result", own);
            assertEquals(new java.math.BigDecimal(travel).subtract(new java.math.BigDecimal("1000")).toPlainString(), balance("4301094008888013"));
            assertEquals(new java.math.BigDecimal(savings).add(new java.math.BigDecimal("1000")).toPlainString(), balance("4301094007777012"));
        } finally {
            restoreBalance("4301094008888013", travel);
            restoreBalance("4301094007777012", savings);
        }
    }

    /** E12: the drawer's cash-extraction mandates list the stand-in's mandate with its receiver and amount. */
    @Test
    public void extractionMandatesListTheCustomersMandates() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131363498));
        Activity mandates = Screens.showNext("e12-mandates", main);
        assertTrue(mandates instanceof ar.bramevan.custom.extractionMandate.ExtractionMandateActivity);
        assertTrue(Screens.describe(mandates), Screens.waitUntil(() -> mandates.findViewById(R.id.options_card_list) != null, 10_000));
        androidx.recyclerview.widget.RecyclerView list = mandates.findViewById(R.id.options_card_list);
        assertTrue(Screens.layOutRows(list, 1, 5_000));
        Screens.show("e12-list", mandates);
        String row = Screens.describe(mandates);
        assertTrue(row, row.contains("Lopez Carlos") && row.contains("25.000,00"));
        // The fourth mandate's "Opciones" is reached by scrolling the page, clear of the "+", and opens its detail.
        assertEquals(4, list.getAdapter().getItemCount());
        Screens.press(rowShowing(list, "3.500,00").findViewById(R.id.receiver_ctaButton));
        assertTrue(Screens.tapPopupItem(mandates.getString(R.string.det_mandate_menu_details)));
        assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing("M-0004") != null, 5_000));
        // Each value under its caption: the debited account by its product and number, and the amount.
        String detail = dialogsShown();
        assertTrue(detail, detail.contains("\"Cuenta de débito\" \"CA $ 4301") && detail.contains("$ 3.500,00") && !detail.contains("null"));
    }

    /**
     * E12: a new cash-extraction mandate, with the soft token on the phone and location allowed: the
     * customer as its own receiver, the amount and a pesos account that covers it; the bank's
     * receipt to confirm, and the mandate's key; the stand-in holds the new mandate.
     */
    @Test
    public void createsAnExtractionMandate() throws Exception {
        com.google.gson.JsonArray mandates = backend.state().customerByAlias("jperez01").list("extractionMandates");
        int seeded = mandates.size();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity main = Screens.logIn();
            shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf(main.getApplication()).clearNextStartedActivities();
            assertTrue(Screens.tapDrawerItem(main, 2131363498));
            Activity list = Screens.showNext("e12-mandates", main);
            PaymentsTest.openMenu(list.findViewById(R.id.fab_menu));
            Screens.press(list.findViewById(R.id.fab_new_mandate));
            assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 10_000));
            Activity mandate = Screens.showNext("e12-new", list);
            assertTrue(Screens.waitUntil(() -> mandate.findViewById(R.id.btnNext) != null, 10_000));
            // "Ver términos y condiciones" opens the stand-in's mandate terms PDF, with no download error; closed again.
            Screens.press(mandate.findViewById(R.id.btnCancel));
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment tyc = ((androidx.fragment.app.FragmentActivity) mandate).getSupportFragmentManager().findFragmentByTag("pdf");
            assertTrue(dialogsShown(), Screens.waitUntil(() -> tyc.requireView().findViewById(R.id.pdfView).isShown() || alertShown() != null, 15_000));
            assertTrue(dialogsShown(), alertShown() == null);
            Screens.press(tyc.requireView().findViewById(R.id.close_button));
            assertTrue(Screens.waitUntil(() -> !tyc.isAdded(), 5_000));
            // With "Otra persona" and the fields' errors the form is taller than its screen: it scrolls to Continuar, drawn
            // whole with its word, which, with no receiver chosen, shows the receivers' drop-down error.
            android.widget.TextView next = mandate.findViewById(R.id.btnNext);
            Screens.press(mandate.findViewById(R.id.rbn_other_account));
            Screens.press(mandate.findViewById(R.id.certify_switch));
            Screens.press(next);
            assertEquals(mandate.getString(2131954079), String.valueOf(((ar.bramevan.custom.widget.MaterialSpinner) mandate.findViewById(R.id.spinnerMandateReceiversList)).getError()));
            Screens.press(next);
            android.view.ViewGroup form = (android.view.ViewGroup) mandate.findViewById(R.id.radioGroup).getParent().getParent();
            assertTrue(form.getHeight() + "/" + form.getChildAt(0).getHeight(), form.getChildAt(0).getHeight() > form.getHeight() && form.getScrollY() > 0);
            assertTrue(next.getHeight() + " px", next.getLayout().getHeight() <= next.getHeight() - next.getTotalPaddingTop() - next.getTotalPaddingBottom());
            Screens.press(mandate.findViewById(R.id.certify_switch));
            Screens.press(mandate.findViewById(R.id.rbn_own_account));
            enterAmount(mandate, R.id.tilAmount, "5000");
            // Leaving the amount (a tap beside it) loads the accounts that cover it.
            mandate.findViewById(R.id.tilAmount).clearFocus();
            shadowOf(Looper.getMainLooper()).idle();
            Spinner from = mandate.findViewById(R.id.spinnerMandateAccountsList);
            // Continuar waits for the certification; going on with no account then shows the spinner's error.
            assertTrue(!mandate.findViewById(R.id.btnNext).isEnabled());
            Screens.press(mandate.findViewById(R.id.certify_switch));
            Screens.press(mandate.findViewById(R.id.btnNext));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(mandate.getString(2131954082), String.valueOf(((ar.bramevan.custom.widget.MaterialSpinner) from).getError()));
            Screens.choose(from, accountPosition(from, "4301094001234561"));
            Screens.show("e12-filled", mandate);
            Screens.press(mandate.findViewById(R.id.btnNext));
            assertTrue(Screens.describe(mandate) + dialogsShown(), Screens.waitUntil(() -> alertShown() != null
                    && Screens.findText(alertShown().getWindow().getDecorView(), "$5.000,00") != null, 10_000));
            confirmDialog();
            assertTrue(Screens.describe(mandate) + dialogsShown(), Screens.waitUntil(() -> mandate.findViewById(R.id.pin) != null, 15_000));
            Screens.show("e12-key", mandate);
            int[] bar = new int[2];
            int[] result = new int[2];
            mandate.findViewById(R.id.toolbar).getLocationInWindow(bar);
            mandate.findViewById(R.id.content_frame).getLocationInWindow(result);
            assertTrue(bar[1] + "/" + result[1], bar[1] + mandate.findViewById(R.id.toolbar).getHeight() <= result[1]);
            assertEquals(seeded + 1, mandates.size());
            com.google.gson.JsonObject made = mandates.get(seeded).getAsJsonObject();
            assertEquals("5000.00", made.get("amount").getAsString());
            assertEquals(mandate.getString(R.string.mandate_ok_concat_2) + made.get("key").getAsString(),
                    ((android.widget.TextView) mandate.findViewById(R.id.pin)).getText().toString());
        } finally {
            forgetSoftToken();
            while (mandates.size() > seeded) {
                mandates.remove(seeded);
            }
        }
    }

    /** E12: a pending mandate's menu, once confirmed, removes it: the app says so and the stand-in no longer holds it. */
    @Test
    public void removesAPendingExtractionMandate() throws Exception {
        com.google.gson.JsonArray mandates = backend.state().customerByAlias("jperez01").list("extractionMandates");
        com.google.gson.JsonArray seeded = mandates.deepCopy();
        try {
            Activity list = openMandates("e12-pending", 0);
            androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.options_card_list);
            assertTrue(Screens.layOutRows(rows, 2, 5_000));
            Screens.press(rowShowing(rows, "8.000,00").findViewById(R.id.receiver_ctaButton));
            assertTrue(Screens.tapPopupItem(list.getString(R.string.det_mandate_menu_constitute)));
            // The confirmation asks its question.
            assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing(list.getString(R.string.mandate_cancel_question)) != null, 5_000));
            confirmDialog();
            assertTrue(Screens.describe(list) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(list.getWindow().getDecorView(),
                    list.getString(R.string.mandate_constitute_ok)) != null, 10_000));
            Screens.show("e12-removed", list);
            assertEquals(seeded.size() - 1, mandates.size());
            assertTrue(mandates.toString(), !mandates.toString().contains("M-0002"));
        } finally {
            while (mandates.size() > 0) {
                mandates.remove(0);
            }
            mandates.addAll(seeded);
        }
    }

    /**
     * E12: the receivers tab's add button, with the soft token on the phone: the receiver's names,
     * document type and number, the bank's word to confirm; the stand-in's book holds the receiver.
     */
    @Test
    public void addsAMandateReceiver() throws Exception {
        com.google.gson.JsonArray book = backend.state().customerByAlias("jperez01").list("mandateReceivers");
        com.google.gson.JsonArray seeded = book.deepCopy();
        try {
            Activity list = openMandates("e12-receivers", 1);
            PaymentsTest.openMenu(list.findViewById(R.id.fab_menu));
            Screens.press(list.findViewById(R.id.fab_new_receiver));
            assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(list.getApplication()).peekNextStartedActivity() != null, 10_000));
            Activity receiver = Screens.showNext("e12-new-receiver", list);
            assertTrue(receiver instanceof ar.bramevan.custom.extractionMandate.NewReceiverActivity);
            fillReceiver(receiver, "Ana", "Diaz", "28999111");
            assertTrue(dialogsShown(), Screens.waitUntil(() -> alertShown() != null
                    && Screens.findText(alertShown().getWindow().getDecorView(), "28999111") != null, 10_000));
            confirmDialog();
            assertTrue(Screens.describe(receiver) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(receiver.getWindow().getDecorView(),
                    receiver.getString(R.string.extraction_mandate_dialog_save_beneficiary_message)) != null, 10_000));
            Screens.show("e12-receiver-added", receiver);
            assertEquals(seeded.size() + 1, book.size());
            assertTrue(book.toString(), book.toString().contains("\"DIAZ ANA\"") && book.toString().contains("28999111"));
            // Its OK takes the customer back to the receivers, read again: the new one among them.
            Screens.press(receiver.findViewById(R.id.btnOk));
            shadowOf(list).receiveResult(receiver.getIntent(), 2, null);
            Activity after = Screens.showNext("e12-receivers-after", list);
            assertTrue(Screens.describe(after), Screens.waitUntil(() -> after.findViewById(R.id.receivers_list_view) != null
                    && Screens.layOutRows(after.findViewById(R.id.receivers_list_view), 3, 100), 10_000));
            assertTrue(Screens.describe(after), Screens.findText(after.getWindow().getDecorView(), "Diaz") != null);
        } finally {
            forgetSoftToken();
            while (book.size() > 0) {
                book.remove(0);
            }
            book.addAll(seeded);
        }
    }

    /** E12: a receiver's menu opens its data to edit; the new first name, with the soft token, is saved in the stand-in's book. */
    @Test
    public void editsAMandateReceiver() throws Exception {
        com.google.gson.JsonArray book = backend.state().customerByAlias("jperez01").list("mandateReceivers");
        com.google.gson.JsonArray seeded = book.deepCopy();
        try {
            Activity list = openMandates("e12-receivers", 1);
            receiverMenu(list, "Lopez", list.getString(R.string.receivers_menu_details));
            assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(list.getApplication()).peekNextStartedActivity() != null, 10_000));
            Activity edit = Screens.showNext("e12-edit-receiver", list);
            assertTrue(edit instanceof ar.bramevan.custom.extractionMandate.EditReceiverActivity);
            assertTrue(Screens.waitUntil(() -> edit.findViewById(R.id.confirmButton) != null, 10_000));
            // The toolbar lies above the form, not under it.
            int[] bar = new int[2];
            int[] form = new int[2];
            edit.findViewById(R.id.toolbar).getLocationInWindow(bar);
            edit.findViewById(R.id.main_container).getLocationInWindow(form);
            assertTrue(bar[1] + "/" + form[1], bar[1] + edit.findViewById(R.id.toolbar).getHeight() <= form[1]);
            assertEquals("Carlos", ((TextInputLayout) edit.findViewById(R.id.firstNameInputLayout)).getEditText().getText().toString());
            EditText firstName = ((TextInputLayout) edit.findViewById(R.id.firstNameInputLayout)).getEditText();
            firstName.setSelection(firstName.length());
            Screens.type(firstName, " Alberto");
            Screens.press(edit.findViewById(R.id.confirmButton));
            assertTrue(Screens.describe(edit) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(edit.getWindow().getDecorView(),
                    edit.getString(R.string.edit_receiver_header)) != null, 10_000));
            Screens.show("e12-receiver-edited", edit);
            assertEquals("Carlos Alberto", book.get(0).getAsJsonObject().getAsJsonObject("beneficiary").get("firstName1").getAsString());
            assertEquals(seeded.size(), book.size());
        } finally {
            forgetSoftToken();
            while (book.size() > 0) {
                book.remove(0);
            }
            book.addAll(seeded);
        }
    }

    /** E12: a receiver's menu deletes it, once confirmed: the app says so and the stand-in's book no longer holds it. */
    @Test
    public void deletesAMandateReceiver() throws Exception {
        com.google.gson.JsonArray book = backend.state().customerByAlias("jperez01").list("mandateReceivers");
        com.google.gson.JsonArray seeded = book.deepCopy();
        try {
            Activity list = openMandates("e12-receivers", 1);
            receiverMenu(list, "Lopez", list.getString(R.string.receivers_menu_delete));
            confirmDialog();
            assertTrue(Screens.describe(list) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(list.getWindow().getDecorView(),
                    list.getString(R.string.delete_receiver_ok)) != null, 10_000));
            Screens.show("e12-receiver-deleted", list);
            assertEquals(seeded.size() - 1, book.size());
            assertTrue(book.toString(), !book.toString().contains("30111222"));
            // Its OK opens the receivers again, read from the bank: the deleted one is gone.
            Screens.press(list.findViewById(R.id.btnOk));
            Activity after = Screens.showNext("e12-receivers-after", list);
            Screens.press(((com.google.android.material.tabs.TabLayout) after.findViewById(R.id.tabs)).getTabAt(1).view);
            assertTrue(Screens.describe(after), Screens.waitUntil(() -> after.findViewById(R.id.receivers_list_view) != null
                    && Screens.layOutRows(after.findViewById(R.id.receivers_list_view), 1, 100), 10_000));
            assertTrue(Screens.describe(after), Screens.findText(after.getWindow().getDecorView(), "Gomez") != null
                    && Screens.findText(after.getWindow().getDecorView(), "Lopez") == null);
        } finally {
            forgetSoftToken();
            while (book.size() > 0) {
                book.remove(0);
            }
            book.addAll(seeded);
        }
    }

    /** E12: the receivers tab's filter by a document number shows only the stand-in's receiver with it. */
    @Test
    public void filtersTheMandateReceivers() throws Exception {
        try {
            Activity list = openMandates("e12-receivers", 1);
            shadowOf(list).clickMenuItem(R.id.menu_filter);
            assertTrue(dialogsShown(), Screens.waitUntil(() -> shadowOf(list.getApplication()).peekNextStartedActivity() != null, 10_000));
            Activity filter = Screens.showNext("e12-filter", list);
            assertTrue(filter instanceof ar.bramevan.custom.extractionMandate.FilterReceiversActivity);
            assertTrue(Screens.waitUntil(() -> filter.findViewById(R.id.btn_save) != null, 10_000));
            Screens.type(((TextInputLayout) filter.findViewById(R.id.id_number)).getEditText(), "27444555");
            Screens.press(filter.findViewById(R.id.btn_save));
            assertTrue(Screens.describe(filter) + dialogsShown(), Screens.waitUntil(() -> filter.findViewById(R.id.receivers_list_view) != null
                    && Screens.layOutRows(filter.findViewById(R.id.receivers_list_view), 1, 100), 10_000));
            assertTrue(Screens.describe(filter), Screens.findText(filter.getWindow().getDecorView(), "Gomez") != null);
            Screens.show("e12-filtered", filter);
            assertTrue(Screens.describe(filter), Screens.findText(filter.getWindow().getDecorView(), filter.getString(R.string.mandate_receiver_document)) != null);
            assertTrue(Screens.describe(filter), Screens.findText(filter.getWindow().getDecorView(), "Lopez") == null);
        } finally {
            forgetSoftToken();
        }
    }

    /**
     * E11: the drawer's judicial deposits, with the soft token on the phone: the bank's word on judicial deposits,
     * then the file's account by its CBU, the amount and a debit account that covers it; the file's
     * data to confirm, and the deposit made.
     */
    @Test
    public void judicialDepositIsPaidIntoTheFilesAccount() throws Exception {
        String before = balance("4301094008888013");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity main = Screens.logIn();
            shadowOf(main.getApplication()).clearNextStartedActivities();
            assertTrue(Screens.tapDrawerItem(main, 2131363292));
            Activity judicial = Screens.showNext("e11-judicial", main);
            assertTrue(Screens.describe(judicial), judicial instanceof ar.bramevan.custom.depositsJudicial.view.DepositsJudicialActivity);
            assertTrue(Screens.waitUntil(() -> judicial.findViewById(R.id.sp_type_cta) != null, 10_000));
            assertEquals("El depósito se acredita en la cuenta judicial del expediente",
                    ((android.widget.TextView) judicial.findViewById(R.id.tv_title)).getText().toString());
            pick(judicial.findViewById(R.id.sp_type_cta), item -> item.toString().equals("CBU"));
            Screens.type(((TextInputLayout) judicial.findViewById(R.id.til_cuenta_cbu)).getEditText(), "0290000108000077001234");
            Screens.type(((TextInputLayout) judicial.findViewById(R.id.til_importe)).getEditText(), "3000");
            pick(judicial.findViewById(R.id.sp_account), item -> ((ar.bramevan.custom.common.AccountItem) item).number.equals("4301094008888013"));
            Screens.show("e11-filled", judicial);
            assertTrue(judicial.findViewById(R.id.btn_continue).isEnabled());
            Screens.press(judicial.findViewById(R.id.btn_continue));
            assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing("SOSA MARTA C/ PEREZ JUANA") != null, 10_000));
            android.app.AlertDialog confirm = (android.app.AlertDialog) dialogShowing("SOSA MARTA C/ PEREZ JUANA");
            assertTrue(Screens.findText(confirm.getWindow().getDecorView(), "Juzgado Civil N 12") != null);
            Screens.press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screens.describe(judicial) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(judicial.getWindow().getDecorView(),
                    judicial.getString(R.string.GA112_FRULE_064)) != null, 15_000));
            Screens.show("e11-result", judicial);
            assertEquals(new java.math.BigDecimal(before).subtract(new java.math.BigDecimal("3000")).toPlainString(), balance("4301094008888013"));
            assertEquals("3000.00", backend.state().data.getAsJsonArray("judicialAccounts").get(0).getAsJsonObject().get("balance").getAsString());
        } finally {
            forgetSoftToken();
            restoreBalance("4301094008888013", before);
            backend.state().data.getAsJsonArray("judicialAccounts").get(0).getAsJsonObject().addProperty("balance", "0.00");
        }
    }

    /**
     * E7: with the soft token on the phone, the drawer's money from other banks lists the linked bank; its
     * add card opens the other bank's consent page, whose redirect back to the app (state, bank, code) links
     * the customer's account there: the app says so and the stand-in holds the new consent.
     */
    @Test
    public void linksAnotherBanksAccountThroughTheConsent() throws Exception {
        com.google.gson.JsonArray consents = backend.state().customerByAlias("jperez01").list("accountConsents");
        com.google.gson.JsonArray seeded = consents.deepCopy();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e7-linked");
            Screens.press(pull.findViewById(R.id.add_account_card));
            assertTrue(Screens.waitUntil(() -> shadowOf(pull.getApplication()).peekNextStartedActivity() != null, 10_000));
            android.net.Uri consent = shadowOf(pull.getApplication()).getNextStartedActivity().getData();
            assertTrue(String.valueOf(consent), consent.toString().startsWith(pull.getString(R.string.oauth_consent_id)));
            returnFromConsent(pull, "072", consent);
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    pull.getString(R.string.oa_debit_linked_result)) != null, 10_000));
            Screens.show("e7-result", pull);
            assertTrue(consents.toString(), consents.toString().contains("Banco del Norte") && consents.toString().contains("0720123904000022223331"));
            continueToLinkedList(pull, "Banco del Norte");
            Screens.press(Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.oa_debit_other_accounts)));
            assertTrue(Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(), "Banco del Sur") != null
                    && Screens.findText(pull.getWindow().getDecorView(), "Banco del Norte") != null, 10_000));
            Screens.show("e7-both-banks", pull);
        } finally {
            forgetSoftToken();
            while (consents.size() > 0) {
                consents.remove(0);
            }
            consents.addAll(seeded);
        }
    }

    /**
     * E8: from the linked bank's account, 6000 pesos pulled into the customer's first account here, with the
     * soft token: the amount (600, under the $1.000 minimum, refused on screen), the receiving account and reason,
     * the confirmation; the stand-in moves the amount from the other bank's account and the app says so.
     */
    @Test
    public void pullsMoneyFromTheLinkedAccount() throws Exception {
        com.google.gson.JsonObject other = backend.state().data.getAsJsonArray("interbankAccounts").get(2).getAsJsonObject();
        String otherBefore = other.get("balance").getAsString();
        com.google.gson.JsonArray accounts = backend.state().customerByAlias("jperez01").list("accounts");
        com.google.gson.JsonArray seeded = accounts.deepCopy();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e8-linked");
            Screens.press(pull.findViewById(R.id.cardView));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.editAmount) != null, 10_000));
            Screens.type(pull.findViewById(R.id.editAmount), "600");
            assertTrue(Screens.describe(pull), Screens.findText(pull.getWindow().getDecorView(), "Ingres\u00e1 un monto mayor o igual a $1.000") != null
                    && !pull.findViewById(R.id.btn_next).isEnabled());
            Screens.type(pull.findViewById(R.id.editAmount), "0");
            // The typed digits stay undrawn under their formatted amount.
            assertEquals(android.graphics.Color.TRANSPARENT, ((EditText) pull.findViewById(R.id.editAmount)).getCurrentTextColor());
            assertTrue(Screens.describe(pull), pull.findViewById(R.id.btn_next).isEnabled());
            Screens.press(pull.findViewById(R.id.btn_next));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.btnContinuar) != null, 10_000));
            androidx.recyclerview.widget.RecyclerView list = pull.findViewById(R.id.recyclerView);
            assertTrue(Screens.layOutRows(list, 1, 5_000));
            Screens.press(list.getChildAt(0));
            shadowOf(Looper.getMainLooper()).idle();
            Screens.show("e8-target", pull);
            Screens.press(pull.findViewById(R.id.btnContinuar));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.mob2car_btn_back) != null, 10_000));
            Screens.show("e8-confirm", pull);
            assertTrue(Screens.describe(pull), Screens.describe(pull).contains(pull.getString(R.string.from_account_label)));
            Screens.press(pull.findViewById(R.id.mob2car_btn_back));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    pull.getString(R.string.oa_debit_pull_done)) != null, 15_000));
            Screens.show("e8-result", pull);
            assertEquals(new java.math.BigDecimal(otherBefore).subtract(new java.math.BigDecimal("6000")).toPlainString(), other.get("balance").getAsString());
            assertEquals(total(seeded).add(new java.math.BigDecimal("6000")), total(accounts));
        } finally {
            forgetSoftToken();
            other.addProperty("balance", otherBefore);
            for (int i = 0; i < seeded.size(); i++) {
                restoreBalance(seeded.get(i).getAsJsonObject().get("number").getAsString(), seeded.get(i).getAsJsonObject().get("balance").getAsString());
            }
        }
    }

    /** E8 from the main screen: its deposit button, undimmed where E8 is on, opens the money from other banks. */
    @Test
    public void theMainScreensDepositButtonOpensTheMoneyFromOtherBanks() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        try {
            openPull("e8-main-button", true);
        } finally {
            forgetSoftToken();
        }
    }

    /** E8's mistake: the other bank's account holds less than the pull; the app's error screen gives the bank's word. */
    @Test
    public void pullAboveTheOtherBanksBalanceShowsTheErrorScreen() throws Exception {
        com.google.gson.JsonObject other = backend.state().data.getAsJsonArray("interbankAccounts").get(2).getAsJsonObject();
        String otherBefore = other.get("balance").getAsString();
        other.addProperty("balance", "1000.00");
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e8-refused-linked");
            Screens.press(pull.findViewById(R.id.cardView));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.editAmount) != null, 10_000));
            Screens.type(pull.findViewById(R.id.editAmount), "5000");
            Screens.press(pull.findViewById(R.id.btn_next));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.btnContinuar) != null, 10_000));
            androidx.recyclerview.widget.RecyclerView list = pull.findViewById(R.id.recyclerView);
            assertTrue(Screens.layOutRows(list, 1, 5_000));
            Screens.press(list.getChildAt(0));
            shadowOf(Looper.getMainLooper()).idle();
            Screens.press(pull.findViewById(R.id.btnContinuar));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.mob2car_btn_back) != null, 10_000));
            Screens.press(pull.findViewById(R.id.mob2car_btn_back));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    "Saldo insuficiente en la cuenta a debitar") != null, 15_000));
            Screens.show("e8-refused", pull);
            assertEquals("1000.00", other.get("balance").getAsString());
        } finally {
            forgetSoftToken();
            other.addProperty("balance", otherBefore);
        }
    }

    /**
     * E8 on a consent the other bank withdrew: tapping its account says the bank no longer authorises it; granting
     * it again on the bank's page leads back to that bank's accounts, and the stand-in holds the consent again.
     */
    @Test
    public void aWithdrawnConsentIsGrantedAgainFromItsScreen() throws Exception {
        com.google.gson.JsonArray consents = backend.state().customerByAlias("jperez01").list("accountConsents");
        com.google.gson.JsonArray seeded = consents.deepCopy();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e8-withdrawn-linked");
            consents.remove(0);
            Screens.press(pull.findViewById(R.id.cardView));
            String withdrawn = pull.getString(R.string.invalid_message, "Banco del Sur");
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(), withdrawn) != null, 10_000));
            Screens.show("e8-withdrawn", pull);
            // Its message above its buttons.
            int[] message = new int[2];
            int[] again = new int[2];
            Screens.findText(pull.getWindow().getDecorView(), withdrawn).getLocationInWindow(message);
            pull.findViewById(R.id.btn_add_account).getLocationInWindow(again);
            assertTrue(message[1] + "/" + again[1], message[1] < again[1]);
            shadowOf(pull.getApplication()).clearNextStartedActivities();
            Screens.press(pull.findViewById(R.id.btn_add_account));
            assertTrue(Screens.waitUntil(() -> shadowOf(pull.getApplication()).peekNextStartedActivity() != null, 10_000));
            android.net.Uri consent = shadowOf(pull.getApplication()).getNextStartedActivity().getData();
            assertTrue(String.valueOf(consent), consent.toString().startsWith(pull.getString(R.string.oauth_consent_id) + "?bcra_id="));
            returnFromConsent(pull, "017", consent);
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> {
                android.view.View others = pull.findViewById(R.id.btn_other_accounts);
                return others != null && others.isShown() && Screens.findText(pull.getWindow().getDecorView(), "Banco del Sur") != null;
            }, 10_000));
            Screens.show("e8-granted-again", pull);
            assertTrue(consents.toString(), consents.size() == 1 && consents.toString().contains("0170099224000011112226"));
        } finally {
            forgetSoftToken();
            while (consents.size() > 0) {
                consents.remove(0);
            }
            consents.addAll(seeded);
        }
    }

    /** E9: a linked bank's menu unlinks it, once confirmed: the stand-in drops the consent and the app says so. */
    @Test
    public void unlinksTheLinkedBank() throws Exception {
        com.google.gson.JsonArray consents = backend.state().customerByAlias("jperez01").list("accountConsents");
        com.google.gson.JsonArray seeded = consents.deepCopy();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e9-linked");
            Screens.press(pull.findViewById(R.id.imageButtonMore));
            assertTrue(Screens.tapPopupItem(pull.getString(R.string.oa_debit_unlink)));
            String question = pull.getString(R.string.remove_account_confirmation, "Banco del Sur");
            assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing(question) != null, 5_000));
            Screens.press(((androidx.appcompat.app.AlertDialog) dialogShowing(question)).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    pull.getString(R.string.unlink_account_success_message, "Banco del Sur")) != null, 10_000));
            Screens.show("e9-unlinked", pull);
            // Its message above its buttons.
            int[] message = new int[2];
            int[] home = new int[2];
            Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.unlink_account_success_message, "Banco del Sur")).getLocationInWindow(message);
            Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.unlink_result_continue)).getLocationInWindow(home);
            assertTrue(message[1] + "/" + home[1], message[1] < home[1]);
            // No empty rows between them.
            assertTrue(!pull.findViewById(R.id.txt_message2).isShown() && !pull.findViewById(R.id.custom_font_text_view2_3).isShown());
            assertEquals(0, consents.size());
        } finally {
            forgetSoftToken();
            while (consents.size() > 0) {
                consents.remove(0);
            }
            consents.addAll(seeded);
        }
    }

    /** E7 from the empty state: once the only linked bank is unlinked, the add button links one again through the consent. */
    @Test
    public void linksABankAgainAfterTheLastOneIsUnlinked() throws Exception {
        com.google.gson.JsonArray consents = backend.state().customerByAlias("jperez01").list("accountConsents");
        com.google.gson.JsonArray seeded = consents.deepCopy();
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e7-before-unlink");
            Screens.press(pull.findViewById(R.id.imageButtonMore));
            assertTrue(Screens.tapPopupItem(pull.getString(R.string.oa_debit_unlink)));
            String question = pull.getString(R.string.remove_account_confirmation, "Banco del Sur");
            assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing(question) != null, 5_000));
            Screens.press(((androidx.appcompat.app.AlertDialog) dialogShowing(question)).getButton(DialogInterface.BUTTON_POSITIVE));
            String goOn = pull.getString(R.string.unlink_result_continue);
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(), goOn) != null, 10_000));
            Screens.press(Screens.findText(pull.getWindow().getDecorView(), goOn));
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.shown(pull, R.id.oad_nav_graph)
                    .getChildFragmentManager().getPrimaryNavigationFragment() instanceof ar.bramevan.custom.oAuthDebit.ui.OADebitEmptyFragment, 10_000));
            Screens.show("e7-empty", pull);
            // Nothing lies over the empty state: its button is the customer's to press.
            assertTrue("over the empty state: " + dialogsShown(), dialogsShown().isEmpty());
            shadowOf(pull.getApplication()).clearNextStartedActivities();
            Screens.press(Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.oa_debit_signup)));
            assertTrue(Screens.waitUntil(() -> shadowOf(pull.getApplication()).peekNextStartedActivity() != null, 10_000));
            android.net.Uri consent = shadowOf(pull.getApplication()).getNextStartedActivity().getData();
            assertTrue(String.valueOf(consent), consent.toString().startsWith(pull.getString(R.string.oauth_consent_id) + "?bcra_id="));
            returnFromConsent(pull, "072", consent);
            assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    pull.getString(R.string.oa_debit_linked_result)) != null, 10_000));
            Screens.show("e7-relinked", pull);
            assertTrue(consents.toString(), consents.size() == 1 && consents.toString().contains("0720123904000022223331"));
            continueToLinkedList(pull, "Banco del Norte");
        } finally {
            forgetSoftToken();
            while (consents.size() > 0) {
                consents.remove(0);
            }
            consents.addAll(seeded);
        }
    }

    /** E10: the menu of money from other banks opens its questions, the limits among them. */
    @Test
    public void pullDebitFaqAnswersItsQuestions() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity pull = openPull("e10-linked");
            assertTrue(shadowOf(pull).clickMenuItem(R.id.goTicket));
            assertTrue(Screens.describe(pull), Screens.waitUntil(() -> Screens.findText(pull.getWindow().getDecorView(),
                    pull.getString(R.string.question_linked_accounts)) != null, 10_000));
            Screens.show("e10-faq", pull);
            String screen = Screens.describe(pull);
            assertTrue(screen, screen.contains(pull.getString(R.string.question_max_amount)) && screen.contains(pull.getString(R.string.question_ups_time)));
            // Each question is drawn: its title has room in its row (its indicator takes none of it).
            assertTrue(screen, Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.question_max_amount)).getWidth() > 0);
            Screens.press((android.view.View) Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.question_max_amount)).getParent());
            assertTrue(Screens.describe(pull), Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.ans_question_max_amount, "$1.000", "$500.000")) != null);
        } finally {
            forgetSoftToken();
        }
    }

    // ---- steps ----------------------------------------------------------------------------------

    /**
     * From the launcher to the result of a third-party transfer of the amount from the travel account to
     * pedro.gomez.sur (another bank's alias): log in, the drawer, the alias, the form, the bank's word on the
     * transfer and the confirmation with the holder the bank found.
     */
    static Activity transferToPedro(String amount) throws Exception {
        return transferToPedro(amount, false);
    }

    /** As above; with terms, the form's terms link is pressed first and its terms closed again. */
    static Activity transferToPedro(String amount, boolean terms) throws Exception {
        Activity third = sendTransfer("pedro.gomez.sur", amount, "4301094008888013", terms, "GOMEZ PEDRO", "Banco del Sur", "....4569");
        assertTrue(Screens.describe(third), Screens.waitUntil(() -> Screens.findText(third.getWindow().getDecorView(), "Transferencia realizada") != null, 15_000));
        return third;
    }

    /**
     * From the launcher through a third-party transfer of the amount from the account to the alias, up to the
     * press of its confirmation, which shows these texts (the holder the bank found first).
     */
    static Activity sendTransfer(String alias, String amount, String account, boolean terms, String... confirms) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131365782));
        Activity third = Screens.showNext("e2-third-party", main);
        assertTrue(third instanceof ar.bramevan.custom.transfers.ThirdPartyTransferActivity);
        Screens.press(third.findViewById(R.id.btn_transferir));
        assertTrue(Screens.waitUntil(() -> third.findViewById(R.id.til_alias_account_number) != null, 10_000));
        Screens.type(((TextInputLayout) third.findViewById(R.id.til_alias_account_number)).getEditText(), alias);
        Screens.press(third.findViewById(R.id.btn_continue));
        assertTrue(Screens.waitUntil(() -> third.findViewById(R.id.confirmation_request_tx) != null, 10_000));
        // "Ver límites" gives the customer's per-transfer and daily limits (the stand-in's BVI entries).
        Screens.press(third.findViewById(R.id.request_other_transaction));
        assertTrue(dialogsShown(), Screens.waitUntil(() -> dialogShowing("250.000,00") != null && dialogShowing("1.000.000,00") != null, 10_000));
        Screens.press(((androidx.appcompat.app.AlertDialog) dialogShowing("250.000,00")).getButton(DialogInterface.BUTTON_POSITIVE));
        enterAmount(third, R.id.amount, amount);
        Spinner from = third.findViewById(R.id.from_account);
        Screens.choose(from, accountPosition(from, account));
        // Rents (the first concept) ask to accept the transfer's terms.
        Screens.choose(third.findViewById(R.id.transfer_concept), 1);
        assertTrue(!third.findViewById(R.id.confirmation_request_tx).isEnabled());
        Screens.press(third.findViewById(R.id.checkbox_conditions));
        Screens.show("e2-filled", third);
        // The receiving alias under its caption.
        android.view.ViewGroup target = (android.view.ViewGroup) third.findViewById(R.id.custom_font_text_view_7).getParent();
        assertEquals("Cuenta de destino", ((android.widget.TextView) target.getChildAt(0)).getText().toString());
        if (terms) {
            // "Ver términos y condiciones" opens the transfer's terms PDF, with no download error; its close button goes back.
            Screens.press(third.findViewById(R.id.tv_to_close));
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.Fragment tyc = ((androidx.fragment.app.FragmentActivity) third).getSupportFragmentManager().findFragmentByTag("pdf");
            assertTrue(String.valueOf(tyc), tyc instanceof ar.bramevan.custom.saeta.ui.TyCDialogFragment && tyc.isAdded());
            assertTrue(dialogsShown(), Screens.waitUntil(() -> tyc.requireView().findViewById(R.id.pdfView).isShown() || alertShown() != null, 15_000));
            assertTrue(dialogsShown(), alertShown() == null);
            Screens.show("e2-terms", third);
            Screens.press(tyc.requireView().findViewById(R.id.close_button));
            assertTrue(Screens.waitUntil(() -> !tyc.isAdded(), 5_000));
        }
        // A second after the tick (the form takes no tap sooner after another), Continuar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.press(third.findViewById(R.id.confirmation_request_tx));
        confirmDialog();
        assertTrue(Screens.waitUntil(() -> alertShown() != null
                && Screens.findText(alertShown().getWindow().getDecorView(), confirms[0]) != null, 10_000));
        // The bank, the holder's CUIT (masked) under its caption or the amount; no blank band (toolbar, empty host notice) above the amount.
        android.view.View confirmation = alertShown().getWindow().getDecorView();
        for (String text : confirms) {
            assertTrue(dialogsShown(), Screens.findText(confirmation, text) != null);
        }
        assertTrue(dialogsShown(), confirmation.findViewById(R.id.toolbar) == null && !confirmation.findViewById(R.id.caption_host).isShown());
        confirmDialog();
        return third;
    }

    /** From the launcher to the drawer's money from other banks, with its list of linked banks. */
    static Activity openPull(String name) throws Exception {
        return openPull(name, false);
    }

    /**
     * From "Vinculaste tu cuenta", its "Ingresar dinero" opens the linked accounts, which show the bank just
     * linked and offer all of them.
     */
    static void continueToLinkedList(Activity pull, String bank) throws Exception {
        Screens.press(Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.oa_debit_linked_result_continue)));
        assertTrue(dialogsShown(), Screens.waitUntil(() -> Screens.shown(pull, R.id.oad_nav_graph).getChildFragmentManager()
                .getPrimaryNavigationFragment() instanceof ar.bramevan.custom.oAuthDebit.ui.OADebitSelectBankAccountFragment
                && Screens.findText(pull.getWindow().getDecorView(), bank) != null, 10_000));
        assertTrue(Screens.describe(pull), Screens.findText(pull.getWindow().getDecorView(), pull.getString(R.string.oa_debit_other_accounts)) != null);
    }

    /**
     * The other bank's site sends the customer back with its code for the state it was given: the package manager
     * resolves the return link to the linked accounts, whose open instance (singleTask) takes it in onNewIntent.
     */
    static void returnFromConsent(Activity pull, String bank, android.net.Uri consent) {
        android.content.Intent back = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(
                "https://consentimientos.example.org/vuelta?bcra_id=" + bank + "&code=c0d3&state=" + consent.getQueryParameter("state")))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo opens = pull.getPackageManager().resolveActivity(back, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertTrue(String.valueOf(opens), opens != null && opens.activityInfo.name.equals(pull.getClass().getName())
                && opens.activityInfo.launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(pull, back.setClassName(pull, opens.activityInfo.name));
    }

    /** As openPull, by the drawer's item or by the main screen's deposit button. */
    static Activity openPull(String name, boolean byButton) throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        if (byButton) {
            // No blank strip under the button.
            assertEquals(0, main.findViewById(R.id.admission_detail).getHeight());
            Screens.press(main.findViewById(R.id.admission_deposit));
        } else {
            assertTrue(Screens.tapDrawerItem(main, 2131364751));
        }
        Activity pull = Screens.showNext(name, main);
        assertTrue(pull instanceof ar.bramevan.custom.oAuthDebit.OADebitActivity);
        assertTrue(Screens.describe(pull) + dialogsShown(), Screens.waitUntil(() -> pull.findViewById(R.id.add_account_card) != null
                && Screens.findText(pull.getWindow().getDecorView(), "Banco del Sur") != null, 10_000));
        return pull;
    }

    /**
     * From the launcher, with the soft token on the phone, to the drawer's cash-extraction mandates on
     * this tab (0 the mandates, 1 the receivers), its list laid out. The app keeps the receivers it
     * read for the session; the test starts, as after a new log-in, with none kept.
     */
    static Activity openMandates(String name, int tab) throws Exception {
        unnamed.ConfigManager3 config = unnamed.ConfigManager3.getInstance();
        config.setConfigValue(unnamed.MandateHelper.RECEIVERS_LIST, new unnamed.JsonArray(), "RF-18-00");
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = Screens.logIn();
        shadowOf(main.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131363498));
        Activity mandates = Screens.showNext(name, main);
        assertTrue(mandates instanceof ar.bramevan.custom.extractionMandate.ExtractionMandateActivity);
        PaymentsTest.selectTab(mandates, R.id.tabs, tab);
        int list = tab == 0 ? R.id.options_card_list : R.id.receivers_list_view;
        assertTrue(Screens.describe(mandates) + dialogsShown(), Screens.waitUntil(() -> mandates.findViewById(list) != null
                && Screens.layOutRows(mandates.findViewById(list), 1, 100), 10_000));
        return mandates;
    }

    /** Opens the menu of the receiver row that shows this name and taps the item. */
    static void receiverMenu(Activity list, String name, String item) throws Exception {
        Screens.press(rowShowing(list.findViewById(R.id.receivers_list_view), name).findViewById(R.id.receiver_ctaButton));
        assertTrue(Screens.tapPopupItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the list that shows this text, the list laid out again at its size on the screen (after Screens.layOutRows). */
    static android.view.View rowShowing(androidx.recyclerview.widget.RecyclerView rows, String text) {
        rows.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Screens.findText(rows.getChildAt(i), text) != null) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Fills the receiver form (names, DNI and its number) and confirms it. */
    static void fillReceiver(Activity form, String firstName, String lastName, String document) throws Exception {
        assertTrue(Screens.waitUntil(() -> form.findViewById(R.id.confirmButton) != null, 10_000));
        Screens.type(((TextInputLayout) form.findViewById(R.id.firstNameInputLayout)).getEditText(), firstName);
        Screens.type(((TextInputLayout) form.findViewById(R.id.lastNameInputLayout)).getEditText(), lastName);
        choose(form.findViewById(R.id.idTypesSpinner), "Documento Nacional");
        Screens.type(((TextInputLayout) form.findViewById(R.id.idNumberInputLayout)).getEditText(), document);
        Screens.press(form.findViewById(R.id.confirmButton));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the spinner's entry that shows this text, as a user does in its drop-down. */
    static void choose(Spinner spinner, String text) throws Exception {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().contains(text)) {
                // The app's MaterialSpinner keeps position 0 for its hint: entry i shows at i + 1.
                Screens.choose(spinner, i + 1);
                return;
            }
        }
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            entries.append(" | ").append(spinner.getAdapter().getItem(i));
        }
        throw new AssertionError("no entry " + text + " among" + entries);
    }

    /** Picks the entry of the drop-down field that matches, as a user does: a finger opens its list and presses the row. */
    static void pick(android.widget.AutoCompleteTextView field, java.util.function.Predicate<Object> which) throws Exception {
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (which.test(field.getAdapter().getItem(i))) {
                Screens.choose(field, i);
                assertEquals(field.getAdapter().getItem(i).toString(), field.getText().toString());
                return;
            }
        }
        throw new AssertionError("no entry in " + field.getAdapter().getCount());
    }

    /** The position (after the hint) of the account with this number in the spinner of accounts. */
    static int accountPosition(Spinner spinner, String number) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (((ar.bramevan.custom.common.AccountItem) spinner.getAdapter().getItem(i)).number.equals(number)) {
                return i + 1;
            }
        }
        throw new AssertionError("no account " + number);
    }

    /** Sets the stand-in's balance of an account back, so that the other tests find the seeded one. */
    static void restoreBalance(String number, String balance) {
        for (com.google.gson.JsonElement a : backend.state().customerByAlias("jperez01").list("accounts")) {
            if (number.equals(a.getAsJsonObject().get("number").getAsString())) {
                a.getAsJsonObject().addProperty("balance", balance);
            }
        }
    }

    /** The caption drawn above the value with this id (the view before it in its column), ": ", the value, "|". */
    private static String captioned(android.app.Dialog dialog, int id) {
        android.widget.TextView value = dialog.findViewById(id);
        android.view.ViewGroup column = (android.view.ViewGroup) value.getParent();
        return ((android.widget.TextView) column.getChildAt(column.indexOfChild(value) - 1)).getText() + ": " + value.getText() + "|";
    }

    /** Types the amount into the transfer's amount field and leaves it, as the user moves on to the next field. */
    static EditText enterAmount(Activity activity, String text) {
        return enterAmount(activity, R.id.transfer_amount_til, text);
    }

    static EditText enterAmount(Activity activity, int field, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextInputLayout til = activity.findViewById(field);
        til.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        EditText edit = til.getEditText();
        edit.requestFocus();
        Screens.type(edit, text);
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    /** A finger's touch (down or up) at this point of the activity's window, given to the window's views as a phone does; the looper then runs past the tap's delay. */
    static void touch(Activity activity, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits for the app's confirmation dialog and taps its positive button. */
    static void confirmDialog() {
        assertTrue(dialogsShown(), Screens.waitUntil(() -> alertShown() != null
                && alertShown().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled(), 10_000));
        Screens.press(alertShown().getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last alert dialog that shows (a progress dialog may show over it), or null. */
    static androidx.appcompat.app.AlertDialog alertShown() {
        androidx.appcompat.app.AlertDialog shown = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                shown = (androidx.appcompat.app.AlertDialog) d;
            }
        }
        return shown;
    }

    /** The texts of the dialogs that show, for a failure's message. */
    static String dialogsShown() {
        StringBuilder out = new StringBuilder();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                StringBuilder texts = new StringBuilder();
                collectTexts(d.getWindow().getDecorView(), texts);
                out.append(d.getClass().getSimpleName()).append(':').append(texts).append('\n');
            }
        }
        return out.toString();
    }

    private static void collectTexts(android.view.View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) {
            out.append(" \"").append(((android.widget.TextView) v).getText()).append('"');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The dialog that shows this text, or null. */
    static android.app.Dialog dialogShowing(String text) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Screens.findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Undoes the soft token's activation in the stand-in, so that the next test activates it again. */
    static void forgetSoftToken() {
        com.google.gson.JsonObject token = backend.state().customerByAlias("jperez01").seed.getAsJsonObject("softToken");
        token.addProperty("adhered", false);
        token.remove("seed");
    }

    /** The sum of the balances of these accounts of the stand-in. */
    static java.math.BigDecimal total(com.google.gson.JsonArray accounts) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (com.google.gson.JsonElement a : accounts) {
            sum = sum.add(new java.math.BigDecimal(a.getAsJsonObject().get("balance").getAsString()));
        }
        return sum;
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
