package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ar.bramevan.custom.accountDetail.AccountDetailActivity;
import ar.bramevan.custom.accountDetail.AccountMovementDetailActivity;
import ar.bramevan.custom.accountDetail.OPJDetailActivity;
import ar.bramevan.custom.changeProductAlias.ChangeProductAliasActivity;
import ar.bramevan.custom.widget.CustomTextInputLayout;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** Section D (accounts): the account detail and its tabs, reached from the main screen's account list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountsTest {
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
    public void accountClickOpensTheDetailWithItsMovementsAndTabs() throws Exception {
        AccountDetailActivity detail = openAccount("....4561");
        // The toolbar's title is the account's name over its number and balance; no other title lies under them.
        assertTrue(String.valueOf(detail.getSupportActionBar().getTitle()), android.text.TextUtils.isEmpty(detail.getSupportActionBar().getTitle()));
        assertEquals("CA ....4561 / $152.340,50", text(detail, R.id.txt_title_amount));
        // D3: the movements tab lists the seeded movements with the balance after each one.
        assertTrue(shows(detail, "Acreditación de haberes"));
        String movements = Screens.describe(detail);
        assertTrue(movements, movements.contains("Compra con tarjeta de débito") && movements.contains("$152.340,50"));
        // The info, details and alias tabs: CBU, alias, holder and the deposits of the account.
        TabLayout tabs = detail.findViewById(R.id.tabs);
        for (int tab = 1; tab <= 3; tab++) {
            Screens.press(tabs.getTabAt(tab).view);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        // The movements tab shows the same amount, so the wait is for the details tab's own field.
        assertTrue(Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return "$95.000,00".equals(text(detail, R.id.totalDeposits))
                    && !text(detail, R.id.datos_account_value_textview).isEmpty();
        }, 15_000));
        Screens.show("account-detail-tabs", detail);
        assertEquals("2850301949094001234561", text(detail, R.id.number_account_value_textview));
        assertEquals("juana.perez.pesos", text(detail, R.id.alias_account_value_textview));
        assertEquals("PEREZ JUANA", text(detail, R.id.datos_account_value_textview));
        // The details tab: the deposits of the account are its seeded credits.
        assertEquals("$95.000,00", text(detail, R.id.totalDeposits));
        // Each value under its caption, on the info and details tabs.
        assertEquals("CBU", caption(detail, R.id.number_account_value_textview));
        assertEquals("Total de depósitos", caption(detail, R.id.totalDeposits));
    }

    /** D3: Ana Diaz's account, past her first login's adhesion (AccessTest's B6/B7), has no movements and its tab says so. */
    @Test
    public void anAccountWithoutMovementsSaysSo() throws Exception {
        com.google.gson.JsonObject ana = backend.state().customerByAlias("adiaz04").seed;
        ana.addProperty("termsAndConditionsVersion", "3");
        ana.addProperty("avatarNumber", "03");
        Activity main = Screens.logIn(Screens.passwordScreen("adiaz04"), "Simple2468");
        Screens.press(row(main, "....9034"));
        Activity detail = Screens.showNext("account-detail-no-movements", main);
        assertTrue(Screens.describe(detail), shows(detail, "No tenés movimientos"));
    }

    @Test
    public void theInfoTabSharesTheAccountData() throws Exception {
        AccountDetailActivity detail = openAccount("....4561");
        PaymentsTest.selectTab(detail, R.id.tabs, 1);
        assertTrue(shows(detail, "2850301949094001234561"));
        // The movements list's "no more movements" notice shows for a while over the bottom, as a user waits for it to go.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Screens.show("account-info", detail);
        Screens.press(detail.findViewById(R.id.share_btn));
        // D7: the account's CBU, alias and holder go to the phone's share sheet as text.
        android.content.Intent share = null;
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            share = android.content.Intent.ACTION_SEND.equals(i.getAction()) ? i : share;
        }
        String text = share.getStringExtra(android.content.Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("2850301949094001234561") && text.contains("juana.perez.pesos") && text.contains("PEREZ JUANA"));
    }

    @Test
    public void theQrTabSharesTheAccountsQrAsAFile() throws Exception {
        Activity main = Screens.logIn();
        Screens.press(row(main, "....5013"));
        AccountDetailActivity detail = (AccountDetailActivity) Screens.showNext("account-detail-cc", main);
        // D7: a current account in pesos has a fifth tab, its payment QR, which the stand-in draws from the CBU.
        Screens.press(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(AccountDetailActivity.QR_TAB_POSITION).view);
        unnamed.QrPaymentFragment[] qr = new unnamed.QrPaymentFragment[1];
        assertTrue(Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
                qr[0] = f instanceof unnamed.QrPaymentFragment && ((unnamed.QrPaymentFragment) f).qrBitmap != null ? (unnamed.QrPaymentFragment) f : qr[0];
            }
            return qr[0] != null;
        }, 15_000));
        // The movements tab's "no more movements" notice shows for a while over the tab's foot, as a user waits for it to go.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Screens.show("account-qr", detail);
        Screens.press(qr[0].binding.shareQr);
        android.content.Intent chooser = null;
        for (android.content.Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            chooser = android.content.Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : chooser;
        }
        // The QR goes to the share sheet as a one-page PDF in the Downloads folder, through the app's FileProvider.
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        android.net.Uri pdf = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("ar.bramevan.fileprovider", pdf.getAuthority());
        java.io.File file = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS), pdf.getLastPathSegment());
        assertEquals(file.getPath(), qr[0].targetFile.getPath());
        byte[] written = java.nio.file.Files.readAllBytes(file.toPath());
        assertEquals("%PDF-", new String(written, 0, 5, java.nio.charset.StandardCharsets.US_ASCII));
        // "Descargar", under "Compartir", saves the PDF in Downloads and says so.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.press(qr[0].binding.printQr);
        assertEquals(detail.getString(R.string.message_pdf_downloaded), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMovementsGoByEmailToTheCustomersAddress() throws Exception {
        AccountDetailActivity detail = openAccount("....4561");
        assertTrue(shows(detail, "Acreditación de haberes"));
        // D3: the e-mail form shows only while "Enviar por e-mail" is on.
        assertTrue(!detail.findViewById(R.id.email_spinner).isShown() && !detail.findViewById(R.id.send_movs_email).isShown());
        // D8: the switch loads the customer's delivery addresses into the spinner; the first one is chosen.
        Screens.press(detail.findViewById(R.id.switch_email_send));
        ar.bramevan.custom.widget.MaterialSpinner addresses = detail.findViewById(R.id.email_spinner);
        Screens.waitUntil(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() > 1, 15_000);
        Screens.choose(addresses, 1);
        shows(detail, "email_spinner");
        String to = String.valueOf(((ar.bramevan.communication.services.common.entities.MeansShipping) addresses.getSelectedItem()).value);
        Screens.press(detail.findViewById(R.id.send_movs_email));
        Screens.waitUntil(() -> standin.backend.AccountServices.SENT_STATEMENTS.contains(to), 15_000);
        Screens.waitUntil(() -> false, 500);
        Screens.show("account-movements-emailed", detail);
        assertTrue(to, to.contains("@") && standin.backend.AccountServices.SENT_STATEMENTS.contains(to));
    }

    @Test
    public void theAliasTabChangesTheCbuAliasWithTheSoftToken() throws Exception {
        // The phone holds an activated soft token (welcome screen, document, passcode and the bank's code).
        Screens.activateSoftToken("20123456", "48151623");

        // D6: the alias tab's modify button opens the field; the new alias is confirmed and sent.
        AccountDetailActivity detail = openAccount("....5013");
        PaymentsTest.selectTab(detail, R.id.tabs, 3);
        assertTrue(shows(detail, "juana.perez.cc"));
        assertEquals("Cuenta", ((android.widget.TextView) ((android.view.ViewGroup) detail.findViewById(R.id.new_alias_cbu_action_container)).getChildAt(0)).getText().toString());
        Screens.press(detail.findViewById(R.id.new_alias_avail_modify_btn));
        CustomTextInputLayout field = detail.findViewById(R.id.new_alias_cbu_alias_value);
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> field.getVisibility() == android.view.View.VISIBLE, 5_000));
        Screens.show("account-alias-modify", detail);
        assertEquals("Nuevo alias", String.valueOf(field.getHint()));
        Screens.type(field.getEditText(), "juana.cc.casa");
        Screens.press(detail.findViewById(R.id.new_alias_cbu_assign_btn));
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.button1) != null, 5_000));
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.press(confirm.findViewById(android.R.id.button1));
        Screens.waitUntil(() -> "juana.cc.casa".equals(cbuAlias("3301094005555013")), 15_000);
        // The app's success screen for the new alias.
        assertTrue(shows(detail, "ok_message_txt_view"));
        assertTrue(Screens.describe(detail), shows(detail, "El alias quedó asignado a la cuenta"));
        Screens.show("account-alias-changed", detail);
        // The success screen hides the tabs' form (the old alias) it is drawn over.
        assertTrue(Screens.covers(Screens.shown(detail, R.id.content_placeholder).getView(), detail.findViewById(R.id.view_pager)));
        assertEquals("juana.cc.casa", cbuAlias("3301094005555013"));
    }

    private static String cbuAlias(String number) {
        for (com.google.gson.JsonElement e : backend.state().customerByAlias("jperez01").list("accounts")) {
            if (number.equals(e.getAsJsonObject().get("number").getAsString())) {
                return e.getAsJsonObject().get("cbuAlias").getAsString();
            }
        }
        return null;
    }

    @Test
    public void movementClickShowsTheMovementDetail() throws Exception {
        AccountDetailActivity detail = openAccount("....4561");
        shows(detail, "Compra con tarjeta de débito");
        Screens.press(row(detail, "Compra con tarjeta de débito"));
        Activity movement = Screens.showNext("account-movement", detail);
        assertTrue(movement instanceof AccountMovementDetailActivity);
        String shown = Screens.describe(movement);
        assertTrue(shown, shown.contains("SUPERMERCADO LA ESQUINA") && shown.contains("12.500,00") && shown.contains("\"Comercio\""));
        // F2: the number of the account's debit card the purchase was made with, under its caption.
        int caption = shown.indexOf("\"Tarjeta de débito\"");
        assertTrue(shown, caption >= 0 && caption < shown.indexOf("\"4517 0000 0000 8765\""));
    }

    @Test
    public void judicialMovementShowsItsPaymentOrder() throws Exception {
        AccountDetailActivity detail = openAccount("....4561");
        shows(detail, "Pago orden judicial");
        // The list's "no more movements" notice shows for a while over the last rows, as a user waits for it to go.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Screens.press(row(detail, "Pago orden judicial"));
        Activity order = Screens.showNext("account-judicial-order", detail);
        assertTrue(order instanceof OPJDetailActivity);
        String shown = Screens.describe(order);
        assertTrue(shown, shown.contains("5521/2024") && shown.contains("PEREZ JUANA"));
        // Each value under its caption.
        assertTrue(shown, shown.indexOf("\"Juicio\"") < shown.indexOf("5521/2024") && shown.indexOf("\"Beneficiario\"") < shown.lastIndexOf("PEREZ JUANA")
                && shown.indexOf("\"Juicio\"") >= 0 && shown.indexOf("\"Beneficiario\"") >= 0);
    }

    @Test
    public void renamingTheAccountShowsTheNewNameOnTheMainScreen() throws Exception {
        Activity main = Screens.logIn();
        Screens.press(row(main, "....5013"));
        AccountDetailActivity detail = (AccountDetailActivity) Screens.showNext("account-detail-cc", main);
        shadowOf(detail).clickMenuItem(R.id.menu_change_alias);
        Activity rename = Screens.showNext("account-rename", detail);
        assertTrue(rename instanceof ChangeProductAliasActivity);
        CustomTextInputLayout field = rename.findViewById(R.id.newAliasInput);
        assertEquals("Nuevo nombre de la cuenta", String.valueOf(field.getHint()));
        // An empty name is refused with the app's own message and nothing is sent.
        Screens.press(rename.findViewById(R.id.buttonConfirm));
        assertEquals(rename.getString(R.string.field_cannot_be_empty_validation), String.valueOf(field.getError()));
        Screens.type(field.getEditText(), "Gastos casa");
        Screens.press(rename.findViewById(R.id.buttonConfirm));
        Screens.waitUntil(() -> "Gastos casa".equals(str(backend, "3301094005555013")), 15_000);
        Screens.show("account-renamed", rename);
        assertEquals("Gastos casa", str(backend, "3301094005555013"));
        // Logged in again, the main screen names the account by its new alias.
        Activity again = Screens.logIn();
        assertTrue(Screens.describe(again), Screens.describe(again).contains("Gastos casa"));
    }

    private static String str(BankBackend backend, String number) {
        for (com.google.gson.JsonElement e : backend.state().customerByAlias("jperez01").list("accounts")) {
            if (number.equals(e.getAsJsonObject().get("number").getAsString())) {
                com.google.gson.JsonElement alias = e.getAsJsonObject().get("alias");
                return alias == null ? null : alias.getAsString();
            }
        }
        return null;
    }

    /** The text of the caption just above the value with this id, in its column. */
    private static String caption(Activity activity, int id) {
        View value = activity.findViewById(id);
        ViewGroup column = (ViewGroup) value.getParent();
        return String.valueOf(((TextView) column.getChildAt(column.indexOfChild(value) - 1)).getText());
    }

    private static String text(Activity activity, int id) {
        return String.valueOf(((android.widget.TextView) activity.findViewById(id)).getText());
    }

    /** Logs in and opens the detail of the account shown with this masked number. */
    static AccountDetailActivity openAccount(String masked) throws Exception {
        Activity main = Screens.logIn();
        Screens.press(row(main, masked));
        Activity detail = Screens.showNext("account-detail", main);
        assertTrue(detail instanceof AccountDetailActivity);
        return (AccountDetailActivity) detail;
    }

    /** The row of a list in the screen that shows this text. */
    static View row(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        while (found != null && !(found.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            found = (View) found.getParent();
        }
        return found;
    }

    /** Lets the screen load, lay out and draw (the clock moves on) until it shows the text. */
    static boolean shows(Activity activity, String text) {
        return Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return Screens.describe(activity).contains(text);
        }, 15_000);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
