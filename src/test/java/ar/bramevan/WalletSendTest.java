package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** Wallet job L3: send money to a phone contact who joined the wallet, from the main screen's wallet panel to the ticket. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletSendTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        Screens.stopBackendAfterContactChecks(backend);
    }

    /** L3 to a contact stored in the local form: an amount above every balance finds no account (the app's notice), zero can't go on; 2500 moves to the contact's wallet account, and the ticket's receipt shows it. */
    @Test
    public void moneyIsSentToAPhoneContactInTheWallet() throws Exception {
        java.math.BigDecimal payerBefore = balance("jperez01"), contactBefore = balance(null);
        Activity send = openSend("l3-send-money");
        androidx.recyclerview.widget.RecyclerView contacts = send.findViewById(R.id.recyclerContacts);
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> Screens.layOutRows(contacts, 1, 500)
                && Screens.findText(contacts, "Marta Suarez") != null, 15_000));
        assertTrue(Screens.tapRow(contacts, "Marta Suarez"));

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar) != null
                && ((android.widget.Spinner) send.findViewById(R.id.spinnerReasonSents)).getSelectedItemPosition() > 0, 15_000));
        EditText amount = send.findViewById(R.id.editAmount);
        Screens.type(amount, "200000");
        assertTrue(Screens.waitUntil(() -> send.findViewById(R.id.amountExceded).getVisibility() == View.VISIBLE, 5_000));
        assertFalse(send.findViewById(R.id.cmdContinuar).isEnabled());
        Screens.show("l3-amount-exceeded", send);
        amount.setText("");
        Screens.type(amount, "0");
        assertFalse("an amount of zero can't be sent", send.findViewById(R.id.cmdContinuar).isEnabled());
        amount.setText("");
        Screens.type(amount, "2500");
        assertTrue(Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar).isEnabled(), 5_000));
        Screens.show("l3-amount", send);
        assertEquals("the typed digits stay undrawn under $2.500", android.graphics.Color.TRANSPARENT, amount.getCurrentTextColor());
        Screens.press(send.findViewById(R.id.cmdContinuar));

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdConfirm) != null, 15_000));
        Screens.show("l3-confirm", send);
        assertTrue(Screens.describe(send), Screens.describe(send).contains("\"Para\""));
        String confirm = ((TextView) send.findViewById(R.id.txtDestinatario)).getText().toString();
        assertTrue(confirm, confirm.contains("Marta Suarez"));
        assertEquals("$2.500", ((TextView) send.findViewById(R.id.txtMonto)).getText().toString());
        Screens.press(send.findViewById(R.id.cmdConfirm));

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.txtTransaccion) != null, 15_000));
        Screens.show("l3-ticket", send);
        String ticket = Screens.describe(send);
        assertTrue(ticket, ticket.contains("Enviaste $2.500 a Marta"));
        assertEquals(payerBefore.subtract(new java.math.BigDecimal("2500")), balance("jperez01"));
        assertEquals(contactBefore.add(new java.math.BigDecimal("2500")), balance(null));
        // The ticket's receipt is the transfer in the wallet's activity.
        Screens.press(send.findViewById(R.id.cmdVerTicket));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> Screens.describe(send).contains("Transferencia aprobada")
                && Screens.describe(send).contains("Marta Suarez"), 15_000));
        Screens.show("l3-receipt", send);
    }

    /**
     * L3 from the welcome's send button with the wallet session this phone keeps: the first wallet login stores it,
     * the next one opens the sending without the password screen; an amount above the wallet's limit then asks for
     * the password (a wrong one refused with the app's message), which the bank checks before the money moves.
     */
    @Test
    public void theStoredWalletSessionSendsMoneyFromTheWelcomeAfterThePassword() throws Exception {
        java.math.BigDecimal payerBefore = balance("jperez01"), contactBefore = balance(null);
        Activity send = sendingOfTheStoredWalletSession(null);
        confirmToMarta(send, "60000");

        // Above the wallet's limit the bank asks for the customer's password.
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.user_pass_til) != null, 15_000));
        Screens.show("l3-password", send);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) send.findViewById(R.id.user_pass_til)).getEditText(), "Clave9999");
        Screens.press(send.findViewById(R.id.continue_btn));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000));
        android.app.AlertDialog refused = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.show("l3-wrong-password", send);
        assertEquals(send.getString(R.string.auth_invalida), ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        Screens.press(refused.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdConfirm) != null, 15_000));
        Screens.press(send.findViewById(R.id.cmdConfirm));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.user_pass_til) != null, 15_000));
        Screens.type(((com.google.android.material.textfield.TextInputLayout) send.findViewById(R.id.user_pass_til)).getEditText(), "Clave1234");
        Screens.press(send.findViewById(R.id.continue_btn));

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.txtTransaccion) != null, 15_000));
        Screens.show("l3-password-ticket", send);
        assertTrue(Screens.describe(send), Screens.describe(send).contains("Enviaste $60.000 a Marta"));
        assertEquals(payerBefore.subtract(new java.math.BigDecimal("60000")), balance("jperez01"));
        assertEquals(contactBefore.add(new java.math.BigDecimal("60000")), balance(null));
    }

    /**
     * L3 as before with fingerprint login on (enabled at the first wallet login): the amount above the wallet's
     * limit asks for the finger, which unlocks the stored password the bank checks before the money moves.
     */
    @Test
    public void theStoredWalletSessionSendsMoneyAfterTheFinger() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager sensor = fingerprintPhone();
        java.math.BigDecimal payerBefore = balance("jperez01"), contactBefore = balance(null);
        Activity send = sendingOfTheStoredWalletSession(sensor);
        confirmToMarta(send, "70000");
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.fingerprint_icon) != null, 15_000));
        Screens.show("l3-finger", send);
        touch(sensor);
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.txtTransaccion) != null, 15_000));
        Screens.show("l3-finger-ticket", send);
        assertTrue(Screens.describe(send), Screens.describe(send).contains("Enviaste $70.000 a Marta"));
        assertEquals(payerBefore.subtract(new java.math.BigDecimal("70000")), balance("jperez01"));
        assertEquals(contactBefore.add(new java.math.BigDecimal("70000")), balance(null));
    }

    /** L3's receipt when the wallet's activity doesn't hold the transfer: the ticket's receipt button leads to the no-ticket screen. */
    @Test
    public void aTransfersReceiptMissingFromTheActivityShowsTheError() throws Exception {
        java.math.BigDecimal payerBefore = balance("jperez01");
        Activity send = openSend("l3-no-receipt-send");
        confirmToMarta(send, "1500");
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.txtTransaccion) != null, 15_000));
        assertEquals(payerBefore.subtract(new java.math.BigDecimal("1500")), balance("jperez01"));
        // The transfer's entry is not (yet) in the customer's wallet activity.
        com.google.gson.JsonArray activities = backend.state().customerByAlias("jperez01").list("wallet.activities");
        assertEquals("TRANSFER", activities.get(0).getAsJsonObject().get("referenceContext").getAsString());
        activities.remove(0);
        Screens.press(send.findViewById(R.id.cmdVerTicket));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> Screens.describe(send).contains(send.getString(R.string.subtitle_no_ticket)), 15_000));
        Screens.show("l3-no-receipt", send);
    }

    /** L3 refused by the bank: the account's balance was spent while the confirmation showed; the wallet's error screen shows the bank's message, and its button goes back to the confirmation. */
    @Test
    public void aSendingTheBalanceNoLongerCoversShowsTheErrorScreen() throws Exception {
        com.google.gson.JsonObject account = backend.state().customerByAlias("jperez01").list("accounts").get(0).getAsJsonObject();
        String before = account.get("balance").getAsString();
        java.math.BigDecimal contactBefore = balance(null);
        try {
            Activity send = openSend("l3-refused-send");
            confirmToMarta(send, "1500", () -> account.addProperty("balance", "100.00"));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.errorDescription) != null, 15_000));
            Screens.show("l3-refused", send);
            assertEquals("Saldo insuficiente en la cuenta a debitar", ((TextView) send.findViewById(R.id.errorDescription)).getText().toString());
            assertEquals(send.getString(R.string.send_money_title), ((androidx.appcompat.widget.Toolbar) send.findViewById(R.id.toolbar)).getTitle().toString());
            Screens.press(send.findViewById(R.id.cmdListo));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdConfirm) != null
                    && send.findViewById(R.id.errorDescription) == null, 10_000));
            assertEquals("100.00", account.get("balance").getAsString());
            assertEquals(contactBefore, balance(null));
        } finally {
            account.addProperty("balance", before);
        }
    }

    /** L3 to a contact who left the wallet after the contacts showed: the bank refuses to start the sending; the wallet's error screen shows its message, and its button goes back to the amount. */
    @Test
    public void aSendingToAContactWhoLeftTheWalletShowsTheErrorScreen() throws Exception {
        com.google.gson.JsonObject marta = backend.state().customerByEntity("1007").seed.getAsJsonObject("wallet");
        try {
            Activity send = openSend("l3-left-send");
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.recyclerContacts) != null
                    && Screens.layOutRows(send.findViewById(R.id.recyclerContacts), 1, 500)
                    && Screens.findText(send.findViewById(R.id.recyclerContacts), "Marta Suarez") != null, 15_000));
            assertTrue(Screens.tapRow(send.findViewById(R.id.recyclerContacts), "Marta Suarez"));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar) != null
                    && ((android.widget.Spinner) send.findViewById(R.id.spinnerReasonSents)).getSelectedItemPosition() > 0, 15_000));
            Screens.type(send.findViewById(R.id.editAmount), "1500");
            assertTrue(Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar).isEnabled(), 5_000));
            marta.addProperty("enrolled", false);
            Screens.press(send.findViewById(R.id.cmdContinuar));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.errorDescription) != null, 15_000));
            Screens.show("l3-left", send);
            assertEquals("El contacto no tiene la billetera activa", ((TextView) send.findViewById(R.id.errorDescription)).getText().toString());
            Screens.press(send.findViewById(R.id.cmdListo));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.editAmount) != null
                    && send.findViewById(R.id.errorDescription) == null, 10_000));
        } finally {
            marta.addProperty("enrolled", true);
        }
    }

    /** The user's finger on the sensor; the app reacts after its short success delay. */
    private static void touch(org.robolectric.shadows.ShadowFingerprintManager sensor) {
        sensor.authenticationSucceeds();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** A phone with fingerprint hardware and one enrolled finger. */
    private static org.robolectric.shadows.ShadowFingerprintManager fingerprintPhone() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        org.robolectric.shadows.ShadowFingerprintManager fingerprints =
                org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        return fingerprints;
    }

    /** Sending from the welcome's send button with the wallet session kept on the phone (the customer's wallet session
     * is on): the main screen's wallet panel leaves the wallet's token on the phone, a first login from the welcome's
     * send button keeps the wallet session (with the finger when the sensor is given: the first login enables it),
     * and the next tap of that button opens the sending without a login.
     */
    private static Activity sendingOfTheStoredWalletSession(org.robolectric.shadows.ShadowFingerprintManager sensor) throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        backend.state().customerByAlias("jperez01").seed.addProperty("walletSessionActive", "true");
        Activity main;
        if (sensor == null) {
            main = WalletTest.logIn();
        } else {
            unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
            Activity login = Screens.passwordScreen("jperez01");
            Screens.press(login.findViewById(R.id.ss_enable_fingerprint));
            Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.txt_input_password)).getEditText(), "Clave1234");
            Screens.press(login.findViewById(R.id.btn_login));
            assertTrue(Screens.waitUntil(() -> login.getFragmentManager().findFragmentByTag("FingerprintDialog") != null, 15_000));
            touch(sensor);
            main = Screens.showNext("l3-finger-enabled", login);
        }
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.send_btn));
        assertTrue(Screens.showNext("l3-panel-send", main) instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity);

        Screens.publishWalletSwitches("{\"sendMoney\":true}");
        Activity welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.btn_send));
        Activity login = Screens.showNext("l3-wallet-login", welcome);
        Activity first;
        if (sensor == null) {
            Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
            Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
            assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
            first = Screens.logIn(login, "Clave1234");
        } else {
            assertTrue(Screens.describe(login), Screens.waitUntil(() -> Screens.shown(login, R.id.content_placeholder) instanceof unnamed.FingerprintFragment, 10_000));
            touch(sensor);
            first = Screens.showNext("l3-wallet-login-finger", login);
        }
        assertTrue(Screens.describe(first), first instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity);
        assertTrue(new unnamed.AppSessionStore.PreferencesSessionStore(app).getWalletCredentials() != null);

        welcome = Screens.startWelcome(app);
        Screens.press(welcome.findViewById(R.id.btn_send));
        Activity stored = Screens.showNext("l3-stored-session", welcome);
        Activity send = stored instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity ? stored : Screens.showNext("l3-stored-send", stored);
        assertTrue(Screens.describe(send), send instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity);
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) send).getSupportFragmentManager();
        if (fragments.findFragmentByTag("modal_modo") != null) {
            Screens.press(((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("modal_modo")).getDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        return send;
    }

    /** On the sending's first screen: the contact Marta Suarez, this amount, the confirmation screen and its confirm button. */
    private static void confirmToMarta(Activity send, String amount) {
        confirmToMarta(send, amount, () -> { });
    }

    /** From the main screen's wallet panel (after the soft token's activation and the login) to the send money screen, with the phone's contacts readable. */
    private static Activity openSend(String picture) throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        Activity main = WalletTest.logIn();
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.send_btn));
        return Screens.showNext(picture, main);
    }

    /** As above, with a change to the bank's state while the confirmation shows. */
    private static void confirmToMarta(Activity send, String amount, Runnable meanwhile) {
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.recyclerContacts) != null
                && Screens.layOutRows(send.findViewById(R.id.recyclerContacts), 1, 500)
                && Screens.findText(send.findViewById(R.id.recyclerContacts), "Marta Suarez") != null, 15_000));
        assertTrue(Screens.tapRow(send.findViewById(R.id.recyclerContacts), "Marta Suarez"));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar) != null
                && ((android.widget.Spinner) send.findViewById(R.id.spinnerReasonSents)).getSelectedItemPosition() > 0, 15_000));
        Screens.type(send.findViewById(R.id.editAmount), amount);
        assertTrue(Screens.waitUntil(() -> send.findViewById(R.id.cmdContinuar).isEnabled(), 5_000));
        Screens.press(send.findViewById(R.id.cmdContinuar));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdConfirm) != null, 15_000));
        meanwhile.run();
        Screens.press(send.findViewById(R.id.cmdConfirm));
    }

    /** L3 with no peso account linked to the wallet: the sending asks for the accounts first, links them, then goes on to the contacts. */
    @Test
    public void sendingWithNoAccountLinkedLinksTheAccountsFirst() throws Exception {
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonObject wallet = juana.seed.getAsJsonObject("wallet");
        com.google.gson.JsonObject before = wallet.deepCopy();
        com.google.gson.JsonArray unlinked = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement account : juana.list("accounts")) {
            if ("ARS".equals(account.getAsJsonObject().get("currency").getAsString())) {
                unlinked.add(account.getAsJsonObject().get("cbu"));
            }
        }
        wallet.add("unlinkedAccounts", unlinked);
        try {
            Screens.activateSoftToken("20123456", "48151623");
            Activity main = WalletTest.logIn();
            Screens.press(main.findViewById(R.id.section_modo_button));
            Screens.press(main.findViewById(R.id.send_btn));
            Activity send = Screens.showNext("l3-no-account", main);
            // The screen asks for the accounts a moment after it opens: the wait lets the host's clock run.
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return send.findViewById(R.id.cmdLink) != null;
            }, 15_000));
            Screens.show("l3-accounts-required", send);
            Screens.press(send.findViewById(R.id.cmdLink));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.buttonSelectAccount) != null
                    && Screens.layOutRows(send.findViewById(R.id.selectAccountList), 1, 200), 15_000));
            Screens.press(send.findViewById(R.id.buttonSelectAccount));
            assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.recyclerContacts) != null, 15_000));
            Screens.show("l3-accounts-linked", send);
            assertEquals(0, juana.list("wallet.unlinkedAccounts").size());
        } finally {
            juana.seed.add("wallet", before);
        }
    }

    /** The peso account's balance of the seeded customer with this alias, or of the contact (Marta Suarez) for null. */
    private static java.math.BigDecimal balance(String alias) {
        standin.backend.BankState.Customer c = alias == null ? backend.state().customerByEntity("1007") : backend.state().customerByAlias(alias);
        return new java.math.BigDecimal(c.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
    }

    /** The phone's contacts (the host's contacts provider): a customer who joined the wallet. */
    public static class PhoneContacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(
                    new String[] {"contact_id", "display_name", "display_name_alt", "data1"});
            if (uri.toString().startsWith(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                // Stored in the local form (area code with its 0, the mobile "15"): the wallet knows it as +54 9 387 555-7777.
                rows.addRow(new Object[] {7L, "Marta Suarez", "Suarez, Marta", "0387 15 555-7777"});
            }
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
