package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ar.bramevan.custom.saeta.SaetaActivity;
import ar.bramevan.custom.saeta.ui.TyCDialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;


import standin.backend.BankBackend;
import standin.backend.BankState;
import unnamed.ShortDescriptor;
import unnamed.WalletCardStorage;

/** SAETA transit card jobs from the main screen (section M). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaetaTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in on the device with this ANDROID_ID (sent as the SAETA device id) and opens "my QR" from the drawer. */
    private static Activity openSaeta(String deviceId) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, deviceId);
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365194));
        Activity saeta = Screens.showNext("m1-saeta", main);
        assertTrue(saeta instanceof SaetaActivity);
        return saeta;
    }

    /** Opens "my QR" on the device the seeded card is tied to; returns the SAETA screen once it shows the QR. */
    private static Activity openMyQr() throws Exception {
        Activity saeta = openSaeta("5aeta0device1d");
        assertTrue(Screens.waitUntil(() -> {
            TextView card = saeta.findViewById(R.id.card_number);
            return card != null && "6061268500012345".contentEquals(card.getText());
        }, 15_000));
        return saeta;
    }

    /**
     * Presses the terms link of the card request: its dialog shows the stand-in's SAETA terms PDF (the viewer in place
     * of the loading view, no download error). Returns the dialog, still open.
     */
    private static TyCDialogFragment openTerms(Activity saeta) throws Exception {
        Screens.press(saeta.findViewById(R.id.message_tyc));
        TyCDialogFragment[] terms = {null};
        assertTrue(Screens.describe(saeta), Screens.waitUntil(() -> (terms[0] = WalletQrTest.shownFragment((FragmentActivity) saeta,
                TyCDialogFragment.class)) != null && terms[0].requireView().findViewById(R.id.pdfView).isShown(), 15_000));
        View viewer = terms[0].requireView();
        assertTrue(viewer.findViewById(R.id.pdfView).getHeight() > 0);
        assertFalse(viewer.findViewById(R.id.fragment_loading).isShown());
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing() || Screens.findText(latest.getWindow().getDecorView(),
                saeta.getString(R.string.error_unable_download)) == null);
        // The document it shows: the SAETA card's terms.
        byte[] pdf = java.nio.file.Files.readAllBytes(new java.io.File(saeta.getCacheDir(), "temp.pdf").toPath());
        String text = new String(pdf, java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(text, text.startsWith("%PDF") && text.contains("Términos y condiciones de la tarjeta SAETA"));
        return terms[0];
    }

    @Test
    public void theDrawersMyQrItemShowsTheTransitQr() throws Exception {
        Activity saeta = openMyQr();
        assertTrue(Screens.waitUntil(() -> ((ImageView) saeta.findViewById(R.id.image_qr)).getDrawable() != null, 10_000));
        Screens.show("m1-my-qr", saeta);
        assertNotNull(((ImageView) saeta.findViewById(R.id.image_qr)).getDrawable());
        String balance = ((TextView) saeta.findViewById(R.id.balance_value)).getText().toString();
        assertTrue(balance, balance.contains("850"));
        // Kept for showing offline.
        String stored = WalletCardStorage.loadValue(saeta, "QR_INFO");
        assertTrue(stored, stored.contains("SAETA|6061268500012345|"));
    }

    @Test
    public void theWelcomesSaetaButtonShowsTheStoredQrOffline() throws Exception {
        // The soft token that the log-in from the welcome's wallet buttons asks for.
        Screens.activateSoftToken("20123456", "48151623");
        openMyQr();
        Application app = RuntimeEnvironment.getApplication();
        // The bank's remote wallet switches as the app ships them (a class run before may have left others).
        Screens.publishWalletSwitches(Screens.SHIPPED_WALLET_SWITCHES);
        Activity welcome = Screens.startWelcome(app);
        // The button's word gives the stored QR's remaining time.
        String left = ((TextView) welcome.findViewById(R.id.txt_saeta)).getText().toString();
        assertTrue(left, left.matches("Saeta \\(\\d+ (h|min)\\)"));
        // Online, it leads through the log-in to the QR's first-use note, whose close stores nothing.
        Screens.press(welcome.findViewById(R.id.btn_saeta));
        Activity login = Screens.showNext("m1-saeta-login", welcome);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
        Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
        Activity first = Screens.logIn(login, "Clave1234");
        assertTrue(String.valueOf(first), first instanceof SaetaActivity);
        assertTrue(Screens.describe(first), Screens.waitUntil(() -> Screens.findText(first.getWindow().getDecorView(), "No volver a mostrar") != null
                && Screens.findText(first.getWindow().getDecorView(), "Ver mi QR") != null, 15_000));
        Screens.show("m1-first-use", first);
        // Up leads back to the SAETA start, which, its start action spent, closes the SAETA screen: the welcome is
        // left showing, and nothing else starts.
        Screens.press(first.findViewById(R.id.btn_cancel));
        assertTrue(Screens.waitUntil(first::isFinishing, 5_000));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE).contains("QR_FIRST_USE"));
        // Offline, with the wallet session the app keeps once the customer joined the wallet (L1).
        WalletCardStorage.storeEncrypted(app, "walletCredentials",
                "{\"access_token\":\"w4ll3t\",\"refresh_token\":\"r3fr3sh\",\"expires_in\":3600}");
        welcome = Screens.startWelcome(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.press(welcome.findViewById(R.id.btn_saeta));
        Activity saeta = Screens.showNext("m1-offline-qr", welcome);
        assertTrue(saeta instanceof SaetaActivity);
        assertTrue(Screens.waitUntil(() -> {
            ImageView qr = saeta.findViewById(R.id.image_qr);
            return qr != null && qr.getDrawable() != null;
        }, 10_000));
        assertEquals(View.VISIBLE, saeta.findViewById(R.id.img_offline).getVisibility());
        String balance = ((TextView) saeta.findViewById(R.id.balance_value)).getText().toString();
        assertTrue(balance, balance.contains("850"));
    }

    @Test
    public void aNewPhoneGetsTheCustomersCardTiedToIt() throws Exception {
        JsonObject card = backend.state().customerByAlias("jperez01").seed.getAsJsonObject("saeta");
        try {
            Activity saeta = openSaeta("n3wph0n3");
            // The card is not tied to this phone: the app offers to tie it here.
            assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.checkbox_tyc) != null, 15_000));
            Screens.show("m2-request", saeta);
            View request = saeta.findViewById(R.id.btn_request_card);
            assertEquals(saeta.getString(R.string.empty_book_btn_action), ((TextView) request).getText().toString());
            // Its heading reads first, above the button.
            View heading = ((View) request.getParent()).findViewById(R.id.title);
            int[] headingAt = new int[2], requestAt = new int[2];
            heading.getLocationOnScreen(headingAt);
            request.getLocationOnScreen(requestAt);
            assertTrue(heading.isShown() && headingAt[1] + heading.getHeight() <= requestAt[1]);
            // Not before the terms are accepted.
            assertFalse(request.isEnabled());
            // The terms link ticks the box and opens the terms dialog with the SAETA terms PDF.
            Fragment terms = openTerms(saeta);
            // The dialog reads its title over the page area.
            assertEquals(saeta.getString(R.string.terms_and_conditions_title), ((TextView) terms.requireView().findViewById(R.id.title)).getText().toString());
            Screens.press(terms.requireView().findViewById(R.id.close_button));
            assertTrue(Screens.waitUntil(() -> !terms.isAdded(), 10_000));
            assertTrue(((CheckBox) saeta.findViewById(R.id.checkbox_tyc)).isChecked());
            assertTrue(request.isEnabled());
            Screens.press(request);
            assertTrue(Screens.waitUntil(() -> {
                TextView number = saeta.findViewById(R.id.card_number_value);
                return number != null && "6061268500012345".contentEquals(number.getText());
            }, 15_000));
            Screens.show("m2-success", saeta);
            assertEquals("n3wph0n3", card.get("deviceId").getAsString());
        } finally {
            card.addProperty("deviceId", "5aeta0device1d");
        }
    }

    @Test
    public void aCustomerWithoutACardRequestsOneFromTheRechargeItem() throws Exception {
        // The seeded customer who may use SAETA cards and holds none.
        BankState.Customer customer = backend.state().customerByAlias("mgarcia08");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "n3wph0n3");
        Activity main = Screens.logIn(Screens.passwordScreen("mgarcia08"), "Fondos2468");
        assertTrue(Screens.tapDrawerItem(main, 2131365193));
        Activity saeta = Screens.showNext("m2-saeta", main);
        // First recharge without a card of one's own: the app offers to request one.
        assertTrue(Screens.waitUntil(() -> {
            View button = saeta.findViewById(R.id.btn_request_card);
            return button instanceof TextView && button.isShown();
        }, 15_000));
        Screens.show("m2-card-request", saeta);
        TextView request = saeta.findViewById(R.id.btn_request_card);
        assertEquals(saeta.getString(R.string.empty_book_btn_action_2), request.getText().toString());
        assertFalse(request.isEnabled());
        // "términos y condiciones" opens the SAETA terms PDF in its dialog and ticks the box; closed again.
        TyCDialogFragment terms = openTerms(saeta);
        Screens.press(terms.requireView().findViewById(R.id.close_button));
        assertTrue(Screens.waitUntil(() -> !terms.isAdded(), 10_000));
        assertTrue(((CheckBox) saeta.findViewById(R.id.checkbox_tyc)).isChecked());
        Screens.press(request);
        assertTrue(Screens.waitUntil(() -> {
            TextView number = saeta.findViewById(R.id.card_number_value);
            return number != null && number.getText().toString().startsWith("60612685");
        }, 15_000));
        Screens.show("m2-card-requested", saeta);
        JsonObject card = customer.seed.getAsJsonObject("saeta");
        assertEquals(((TextView) saeta.findViewById(R.id.card_number_value)).getText().toString(),
                card.get("cardNumber").getAsString());
        assertEquals("n3wph0n3", card.get("deviceId").getAsString());
    }

    @Test
    public void aCardOfTheBookIsRechargedFromAnAccount() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5aeta0device1d");
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365193));
        Activity saeta = Screens.showNext("m3-saeta", main);
        // The card book: the own card and the one saved for someone else.
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.recyclerView_card) != null, 15_000));
        assertTrue(Screens.layOutRows(saeta.findViewById(R.id.recyclerView_card), 2, 10_000));
        Screens.show("m3-book", saeta);
        assertTrue(Screens.tapRow(saeta.findViewById(R.id.recyclerView_card), "Tarjeta de Sofi"));
        Screens.press(saeta.findViewById(R.id.btn_recharge));
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.spinner_select_account_debit) != null
                && "6061268500067890".equals(((TextView) saeta.findViewById(R.id.editText_number_card)).getText().toString()), 15_000));
        Spinner amount = saeta.findViewById(R.id.spinner_select_amount);
        Spinner account = saeta.findViewById(R.id.spinner_select_account_debit);
        assertTrue(Screens.waitUntil(() -> amount.getCount() == 3 && account.getCount() > 1, 10_000));
        // The harmless mistake: no account chosen yet (the spinner shows its hint).
        assertEquals(saeta.getString(R.string.account_spinner_hint), account.getSelectedItem().toString());
        Screens.press(saeta.findViewById(R.id.btn_recharge));
        assertEquals(View.VISIBLE, saeta.findViewById(R.id.message_error_account).getVisibility());
        // Choosing an amount refills the accounts (those that can pay it): the account is chosen after that, and
        // both choices must hold a while.
        Screens.choose(amount, 1);
        assertTrue(Screens.waitUntil(() -> account.getCount() > 1 && !account.isLayoutRequested(), 10_000));
        Screens.choose(account, 1);
        int[] held = {0};
        assertTrue(Screens.waitUntil(() -> {
            boolean chosen = amount.getSelectedItemPosition() == 1 && account.getSelectedItemPosition() == 1
                    && !amount.isLayoutRequested() && !account.isLayoutRequested();
            held[0] = chosen ? held[0] + 1 : 0;
            return held[0] >= 10;
        }, 10_000));
        Screens.show("m3-amount", saeta);
        assertEquals("1000", ((ShortDescriptor) amount.getSelectedItem()).shortDesc);
        Screens.press(saeta.findViewById(R.id.btn_recharge));
        // The confirmation names the card, the amount and the account.
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("6061268500067890", ((TextView) confirm.findViewById(R.id.tvNumberCard)).getText().toString());
        Screens.press(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitUntil(() -> {
            TextView done = saeta.findViewById(R.id.success_desc);
            return done != null && saeta.getString(R.string.account_recharge_done).contentEquals(done.getText());
        }, 15_000));
        Screens.show("m3-recharged", saeta);
        assertEquals("1120.00", backend.state().data.getAsJsonObject("saetaCards")
                .getAsJsonObject("6061268500067890").get("balance").getAsString());
        assertEquals("151340.50", backend.state().customerByAlias("jperez01").list("accounts")
                .get(0).getAsJsonObject().get("balance").getAsString());
    }

    /** Opens the menu of the saved card "Tarjeta de Sofi" in the book's card view and picks the item. */
    private static void bookCardMenu(Activity saeta, String item) throws Exception {
        androidx.viewpager2.widget.ViewPager2 pager = saeta.findViewById(R.id.pagerSaeta);
        assertTrue(Screens.waitUntil(() -> Screens.findText(pager, "Tarjeta de Sofi") != null, 10_000));
        Screens.press(((View) Screens.findText(pager, "Tarjeta de Sofi").getParent()).findViewById(R.id.imageButtonMore));
        assertTrue(Screens.tapPopupItem(item));
    }

    @Test
    public void aCardOfTheBookIsRenamedAndDeleted() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5aeta0device1d");
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365193));
        Activity saeta = Screens.showNext("m3-saeta", main);
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.recyclerView_card) != null, 15_000));
        assertTrue(Screens.layOutRows(saeta.findViewById(R.id.recyclerView_card), 2, 10_000));
        // The saved card chosen in the list, then the cards' view, each card with its menu.
        assertTrue(Screens.tapRow(saeta.findViewById(R.id.recyclerView_card), "Tarjeta de Sofi"));
        Screens.press(saeta.findViewById(R.id.toggle_view));
        com.google.gson.JsonArray book = backend.state().customerByAlias("jperez01").list("saetaBook");
        JsonObject sofi = book.get(0).getAsJsonObject().deepCopy();
        try {
            bookCardMenu(saeta, "Editar tarjeta");
            AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
            android.widget.EditText alias = (android.widget.EditText) Screens.findText(edit.getWindow().getDecorView(), "Tarjeta de Sofi");
            alias.setText("");
            Screens.type(alias, "Tarjeta de Sofia");
            Screens.press(edit.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screens.waitUntil(() -> book.toString().contains("\"Tarjeta de Sofia\""), 15_000));
            Screens.show("m3-renamed", saeta);
            // Renamed back with the keyboard's Done, which accepts the dialog as its button does.
            bookCardMenu(saeta, "Editar tarjeta");
            android.widget.EditText again = (android.widget.EditText) Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Tarjeta de Sofia");
            again.setText("");
            Screens.type(again, "Tarjeta de Sofi");
            again.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            assertTrue(Screens.waitUntil(() -> book.toString().contains("\"Tarjeta de Sofi\""), 15_000));
            bookCardMenu(saeta, "Eliminar tarjeta");
            Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(Screens.describe(saeta), Screens.waitUntil(() -> book.size() == 0, 15_000));
            Screens.show("m3-deleted", saeta);
        } finally {
            while (book.size() > 0) {
                book.remove(0);
            }
            book.add(sofi);
        }
    }

    @Test
    public void aCardTypedInIsRechargedAndSavedInTheBook() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5aeta0device1d");
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131365193));
        Activity saeta = Screens.showNext("m3-saeta", main);
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.btn_new_recharge) != null, 15_000));
        Screens.press(saeta.findViewById(R.id.btn_new_recharge));
        assertTrue(Screens.waitUntil(() -> saeta.findViewById(R.id.switch_link_saeta_card) != null, 15_000));
        Screens.type(saeta.findViewById(R.id.editText_number_card), "6061268500024680");
        // The switch's word beside it, which a user taps to toggle it.
        Screens.press(saeta.findViewById(R.id.textview_switch_alias));
        Screens.type(saeta.findViewById(R.id.editText_alias), "Tarjeta de Tomi");
        Spinner account = saeta.findViewById(R.id.spinner_select_account_debit);
        assertTrue(Screens.waitUntil(() -> account.getCount() > 1 && !account.isLayoutRequested(), 10_000));
        Screens.choose(account, 1);
        int[] held = {0};
        assertTrue(Screens.waitUntil(() -> {
            held[0] = account.getSelectedItemPosition() == 1 && !account.isLayoutRequested() ? held[0] + 1 : 0;
            return held[0] >= 10;
        }, 10_000));
        Screens.show("m3-new-card", saeta);
        Screens.press(saeta.findViewById(R.id.btn_recharge));
        assertTrue(Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(Screens.waitUntil(() -> {
            TextView done = saeta.findViewById(R.id.success_desc);
            return done != null && saeta.getString(R.string.success_sending_operation).contentEquals(done.getText());
        }, 15_000));
        Screens.show("m3-new-card-recharged", saeta);
        assertEquals("500.00", backend.state().data.getAsJsonObject("saetaCards")
                .getAsJsonObject("6061268500024680").get("balance").getAsString());
        assertTrue(backend.state().customerByAlias("jperez01").list("saetaBook").toString().contains("Tarjeta de Tomi"));
    }

    @Test
    public void theQrsExpiryAlarmPostsAReminder() throws Exception {
        openMyQr();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The seeded QR lasts two days: a reminder a day before it expires, and one when it does.
        assertEquals(2, alarms.getScheduledAlarms().size());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Screens.waitUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 10_000));
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("CHANNEL_SAETA", reminder.getChannelId());
        assertEquals(app.getString(R.string.notif_info_title),
                reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.notif_info_message),
                reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Then the one of the QR expired, beside the first.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(Screens.waitUntil(() -> shadowOf(notifications).getAllNotifications().size() == 2, 10_000));
        assertTrue(shadowOf(notifications).getAllNotifications().stream().anyMatch(n -> app.getString(R.string.notif_info_expired_qr_title)
                .equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))));
        // A tap on the reminder opens the app at its start.
        shadowOf(app).clearNextStartedActivities();
        reminder.contentIntent.send();
        assertEquals(SplashScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
