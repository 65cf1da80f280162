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
    public static void stopBackend() {
        backend.stop();
    }

    /** L3: an amount above every balance finds no account (the app's notice), zero can't go on; 2500 moves to the contact's wallet account. */
    @Test
    public void moneyIsSentToAPhoneContactInTheWallet() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        Activity main = WalletTest.logIn();
        main.findViewById(R.id.section_modo_button).performClick();
        main.findViewById(R.id.send_btn).performClick();
        Activity send = Screens.showNext("l3-send-money", main);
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
        send.findViewById(R.id.cmdContinuar).performClick();

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdConfirm) != null, 15_000));
        Screens.show("l3-confirm", send);
        String confirm = ((TextView) send.findViewById(R.id.txtDestinatario)).getText().toString();
        assertTrue(confirm, confirm.contains("Marta Suarez"));
        assertEquals("$2.500", ((TextView) send.findViewById(R.id.txtMonto)).getText().toString());
        send.findViewById(R.id.cmdConfirm).performClick();

        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.txtTransaccion) != null, 15_000));
        Screens.show("l3-ticket", send);
        String ticket = Screens.describe(send);
        assertTrue(ticket, ticket.contains("Enviaste $2.500 a Marta"));
        assertEquals("149840.50", backend.state().customerByAlias("jperez01").list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("3500.00", backend.state().customerByEntity("1007").list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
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
                rows.addRow(new Object[] {7L, "Marta Suarez", "Suarez, Marta", "387 555-7777"});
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
