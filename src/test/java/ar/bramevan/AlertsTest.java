/*
 * Drives the alert-settings screens under Robolectric against a local bank backend, and checks
 * both what the screens show and what the backend then holds. One BankBackend is started before
 * all tests and stopped after them, so an alert created, changed or removed by one test stays in
 * place for the tests that run later. Each flow logs in again through alertSettings, which opens
 * the settings from the drawer. From there openAccount and the card helpers walk to one product's
 * screen, picking rows by the digits they show. Results are awaited through confirmed, and
 * AlertServices.alertOf then reads the stored alert's amount and delivery address, or gives null
 * once the alert is gone.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.alertSettings.AlertAccountsActivity;
import ar.bramevan.custom.alertSettings.AlertActiveActivity;
import ar.bramevan.custom.alertSettings.AlertSettingsActivity;
import ar.bramevan.custom.alertSettings.InsertAlertActivity;
import ar.bramevan.custom.alertSettings.ModifyAlertActivity;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.AlertServices;
import standin.backend.BankBackend;
import standin.backend.BankState.Customer;

/**
 * N1-N4 from the main screen's drawer: the alert settings by product type, an account's new alert with its delivery
 * e-mail, an active alert seen and removed, and one modified (the seed's accounts ending 9021 and 5013 have alerts).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlertsTest {
    /**
     * Started once for the class in startBackend and shared by every test, so backend changes made
     * by one test are seen by the next.
     */
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Looks the seeded customer up by its log-in alias on each call, so every alert check reads
     * the customer after the screens have acted.
     */
    private static Customer customer() {
        return backend.state().customerByAlias("jperez01");
    }

    /** Logs in, opens the alert settings from the drawer and returns them. */
    private static Activity alertSettings() throws Exception {
        Activity main = Screens.logIn();
        // The main screen's news carousel (D2) that the log-in asks for is left aside.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The log-in records another started activity; waiting up to 5 s for it and then clearing
        // the record makes the showNext below take the activity that the drawer tap starts, not
        // that earlier one.
        Screens.waitUntil(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null, 5_000);
        org.robolectric.Shadows.shadowOf(app).clearNextStartedActivities();
        // tapDrawerItem reports through its boolean whether the item was found and tapped, so a
        // missing drawer item fails here.
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_alert_settings));
        return Screens.showNext("alerts-settings", main);
    }

    /** From the alert settings, the accounts list, and a tap on the account whose number ends so. */
    private static Activity openAccount(String lastDigits) throws Exception {
        // Every call logs in afresh through alertSettings, so a test may open accounts more than
        // once.
        Activity settings = alertSettings();
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_accounts));
        Activity accounts = Screens.showNext("alerts-accounts", settings);
        RecyclerView list = accounts.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getChildCount() > 0, 5_000);
        // Only the rows the list has laid out are searched, because getChildCount counts attached
        // views and not adapter items. The first row whose text holds the digits is tapped: for
        // "9021" a row reading "....9021" matches, and it opens the active alert, while "4561",
        // which has no alert, opens the insert form.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (Screens.describe(accounts).contains(lastDigits) && rowText(row).contains(lastDigits)) {
                Screens.press(row);
                return Screens.showNext("alerts-account-" + lastDigits, accounts);
            }
        }
        // Reached only when no laid-out row holds the digits; the message carries the whole
        // screen's description for diagnosis.
        throw new AssertionError("no account " + lastDigits + " in\n" + Screens.describe(accounts));
    }

    /**
     * Collects a row's text depth-first: each TextView's text followed by a newline, then each
     * child's text in order. A row holding "Cuenta" and then "....4561" gives
     * "Cuenta\n....4561\n"; a view that is neither a TextView nor a group adds nothing.
     */
    private static String rowText(View row) {
        StringBuilder out = new StringBuilder();
        if (row instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) row).getText()).append('\n');
        }
        if (row instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) row).getChildCount(); i++) {
                out.append(rowText(((android.view.ViewGroup) row).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * True once the screen's description holds the text of the given string resource within 15 s,
     * false if it never does; callers pass it to assertTrue with the description as the failure
     * message.
     */
    private static boolean confirmed(Activity screen, int message) {
        return Screens.waitUntil(() -> Screens.describe(screen).contains(screen.getString(message)), 15_000);
    }

    @Test
    public void browsesTheAlertSettingsByProductType() throws Exception {
        Activity settings = alertSettings();
        assertTrue(settings instanceof AlertSettingsActivity);
        String screen = Screens.describe(settings);
        // The full description is the failure message, so a missing title shows what the screen
        // did contain.
        for (int title : new int[] {R.string.alert_settings_accounts, R.string.alert_settings_credit_cards, R.string.alert_settings_loans}) {
            assertTrue(screen, screen.contains(settings.getString(title)));
        }
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_accounts));
        Activity accounts = Screens.showNext("alerts-accounts", settings);
        assertTrue(accounts instanceof AlertAccountsActivity);
        // At least three rows must be laid out before the description is taken, one for each
        // account number checked next.
        Screens.waitUntil(() -> ((RecyclerView) accounts.findViewById(R.id.recycler_view)).getChildCount() >= 3, 5_000);
        String list = Screens.describe(accounts);
        assertTrue(list, list.contains("4561") && list.contains("9021") && list.contains("5013"));

        // The settings activity stays underneath, so its buttons are pressed again for each
        // product type and showNext takes the activity started from it.
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_credit_cards));
        Activity cards = Screens.showNext("alerts-cards", settings);
        assertTrue(Screens.describe(cards), Screens.waitUntil(() -> Screens.describe(cards).contains("4321"), 5_000));
        assertEquals("Alertas de tarjetas de crédito y débito", String.valueOf(((androidx.appcompat.widget.Toolbar) cards.findViewById(R.id.toolbar)).getTitle()));

        // N1: the additional cards, as the row and the title say: the card issued on the customer's account to
        // another holder, under that holder's name, not the customer's own cards.
        assertEquals("Tarjetas adicionales", ((android.widget.TextView) settings.findViewById(R.id.act_alert_settings_btn_for_debit_cards)).getText().toString());
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_debit_cards));
        Activity debitCards = Screens.showNext("alerts-debit-cards", settings);
        assertTrue(Screens.describe(debitCards), Screens.waitUntil(() -> Screens.describe(debitCards).contains("6543")
                && Screens.describe(debitCards).contains("PEREZ TOMAS"), 5_000));
        // Neither of the customer's own card numbers may appear in the additional-cards list.
        assertFalse(Screens.describe(debitCards), Screens.describe(debitCards).contains("8765") || Screens.describe(debitCards).contains("4321"));
        assertEquals("Tarjetas adicionales", String.valueOf(((androidx.appcompat.widget.Toolbar) debitCards.findViewById(R.id.toolbar)).getTitle()));
        // Its row opens the card's alert settings (headed as an additional card's): the alert it may get, to the customer's e-mail.
        assertTrue(Screens.tapRow(debitCards, "6543"));
        Activity cardAlerts = Screens.showNext("alerts-additional-card", debitCards);
        String alerts = Screens.describe(cardAlerts);
        assertTrue(alerts, cardAlerts instanceof ar.bramevan.custom.alertSettings.AlertSelectionActivity && alerts.contains("6543")
                && alerts.contains("Te avisamos cuando se rechace una operación.") && alerts.contains("juana.perez@example.org")
                && alerts.contains("Tarjeta de crédito adicional terminada en ....6543"));

        // The loans and the fixed terms: a row drawn for each.
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_loans));
        Activity loans = Screens.showNext("alerts-loans", settings);
        // layOutRows is asked for at least one row within 5 s, and its result is asserted so that
        // an empty list fails with the screen's description.
        assertTrue(Screens.describe(loans), Screens.layOutRows(loans.findViewById(R.id.recycler_view), 1, 5_000));
        assertTrue(Screens.describe(loans), Screens.describe(loans).contains("....2345"));
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_fixed_terms));
        Activity fixedTerms = Screens.showNext("alerts-fixed-terms", settings);
        assertTrue(Screens.describe(fixedTerms), Screens.layOutRows(fixedTerms.findViewById(R.id.recycler_view), 1, 5_000));
        assertTrue(Screens.describe(fixedTerms), Screens.describe(fixedTerms).contains("....2345"));
    }

    @Test
    public void createsAnAccountAlertSentToANewEmail() throws Exception {
        Activity insert = openAccount("4561");
        assertTrue(insert instanceof InsertAlertActivity);
        // Picks the condition spinner's second entry (index 1), after which an amount is typed for
        // it.
        Screens.choose(insert.findViewById(R.id.spinner_insert_alert_condition), 1);
        Screens.type(((TextInputLayout) insert.findViewById(R.id.custom_text_input_layout_insert_alert_amount)).getEditText(), "50000");
        Screens.press(insert.findViewById(R.id.switch_insert_alert_new_email));
        Screens.type(((TextInputLayout) insert.findViewById(R.id.custom_text_input_layout_insert_alert_new_email)).getEditText(), "avisos.juana@example.org");
        Screens.type(((TextInputLayout) insert.findViewById(R.id.custom_text_input_layout_insert_alert_new_email_reentered)).getEditText(), "avisos.juana@example.org");
        Screens.show("alerts-insert-filled", insert);
        // Success is recognised only by the insert success message appearing; a failure leaves the
        // whole screen in the assertion's message.
        Screens.press(insert.findViewById(R.id.button_insert_alert_confirm));
        assertTrue(Screens.describe(insert), confirmed(insert, R.string.insert_alert_msg_perfect));
        Screens.show("alerts-inserted", insert);
        // The result hides the form it is drawn over.
        assertTrue(Screens.covers(Screens.shown(insert, R.id.bottomSheetFragmentContainer).getView(),
                Screens.shown(insert, R.id.activity_container).getView()));

        // The stored alert is looked up by the account's full number, which ends in 4561; its
        // delivery address and amount must be the ones typed, the amount compared as the text
        // "50000".
        JsonObject alert = AlertServices.alertOf(customer(), "CO4301094001234561");
        assertNotNull(alert);
        assertEquals("avisos.juana@example.org", alert.getAsJsonObject("notification").getAsJsonObject("meansShipping").get("value").getAsString());
        assertEquals("50000", alert.getAsJsonObject("notification").get("numericValue").getAsString());

        // N2 on the customer's own credit card: its rejected-purchase alert for more than an amount, made through
        // "Crear alerta" to the registered e-mail, then shown as active from the card's alerts.
        Activity settings = alertSettings();
        // Before the card has an alert this path ends on the insert form; the same helper called
        // again further down, once the alert exists, ends on the active alert instead.
        Activity cardInsert = rejectedOperationAlertOfCard4321(settings, "alerts-card-insert");
        String form = Screens.describe(cardInsert);
        assertTrue(form, form.contains("Compra rechazada") && form.contains("Te avisamos cuando se rechace una compra con tu tarjeta.")
                && form.contains("juana.perez@example.org") && !form.contains("Alerta eliminada"));
        // The card form offers the same condition spinner, and index 1 again takes an amount,
        // whose hint must read "Monto".
        Screens.choose(cardInsert.findViewById(R.id.spinner_insert_alert_condition), 1);
        TextInputLayout cardAmount = cardInsert.findViewById(R.id.custom_text_input_layout_insert_alert_amount);
        assertEquals("Monto", String.valueOf(cardAmount.getHint()));
        Screens.type(cardAmount.getEditText(), "25000");
        Screens.press(cardInsert.findViewById(R.id.button_insert_alert_confirm));
        // Card alerts confirm with their own message resource (the _2 one), not the account's.
        assertTrue(Screens.describe(cardInsert), confirmed(cardInsert, R.string.insert_alert_msg_perfect_2));
        Screens.show("alerts-card-inserted", cardInsert);
        // The card's full number ends in 4321; its stored alert must hold the typed amount 25000.
        assertEquals("25000", AlertServices.alertOf(customer(), "CO4509000000004321").getAsJsonObject("notification").get("numericValue").getAsString());

        // The card's alerts sent to another e-mail from its selection screen ("Enviar a otro e-mail").
        Activity choice = card4321Choice(settings, "alerts-card-other-email");
        // The main looper's clock is advanced by 1.1 s, running any work scheduled within that
        // time before the switch is pressed; the modify test does the same before each switch
        // press.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_100));
        Screens.press(choice.findViewById(R.id.new_email_switch));
        TextInputLayout email = choice.findViewById(R.id.email_til), reentered = choice.findViewById(R.id.email_reentered_til);
        // Both fields left empty: each shows its error, and "Confirmar" stays whole and pressable below them.
        Screens.press(choice.findViewById(R.id.continue_btn));
        // The typed addresses are then set in both fields and must match, the second being the
        // repeat of the first.
        assertEquals("Ingresá tu correo electrónico", String.valueOf(email.getError()));
        assertEquals("Ingresá tu correo electrónico", String.valueOf(reentered.getError()));
        Screens.type(email.getEditText(), "tarjeta.juana@example.org");
        Screens.type(reentered.getEditText(), "tarjeta.juana@example.org");
        Screens.press(choice.findViewById(R.id.continue_btn));
        // txt_success_alerts is the selection screen's own success message, not the insert form's.
        assertTrue(Screens.describe(choice), confirmed(choice, R.string.txt_success_alerts));
        // The selection screen and the active alert show that address.
        String reopened = Screens.describe(card4321Choice(settings, "alerts-card-other-email-shown"));
        // The new address replaces the registered one on this screen: the old one must no longer
        // appear anywhere.
        assertTrue(reopened, reopened.contains("tarjeta.juana@example.org") && !reopened.contains("juana.perez@example.org"));
        // The card now has an alert, so the same path lands on AlertActiveActivity. Only "25" is
        // checked for the amount, which 25000 contains whether or not it is shown with separators.
        Activity cardActive = rejectedOperationAlertOfCard4321(settings, "alerts-card-active");
        String active = Screens.describe(cardActive);
        assertTrue(active, cardActive instanceof AlertActiveActivity && active.contains("Compra rechazada")
                && active.contains("Por un monto mayor a") && active.contains("25") && active.contains("tarjeta.juana@example.org"));

        // N4 on the card: its alert keeps its own delivery, so "Modificar" offers no other e-mail and keeps that address.
        Screens.press(cardActive.findViewById(R.id.fragment_product_notification_negative_btn));
        // On the active alert screen the negative button opens this modify screen, and the
        // positive button removes the alert, as done further down.
        Activity cardModify = Screens.showNext("alerts-card-modify", cardActive);
        assertTrue(cardModify instanceof ModifyAlertActivity && !cardModify.findViewById(R.id.newEmailSwitch).isShown());
        Screens.press(cardModify.findViewById(R.id.modifyAlertButton));
        // Saving asks for confirmation in a dialog, and its positive button accepts.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screens.describe(cardModify), confirmed(cardModify, R.string.modify_alert_msg_perfect_2));
        // Modifying keeps the address set from the selection screen as the alert's delivery.
        assertEquals("tarjeta.juana@example.org", AlertServices.alertOf(customer(), "CO4509000000004321")
                .getAsJsonObject("notification").getAsJsonObject("meansShipping").get("value").getAsString());
        // The modify screen is closed before the removal, which is done from the active alert
        // screen under it.
        cardModify.finish();
        // N3 on the card: removed, with the removal's message.
        Screens.press(cardActive.findViewById(R.id.fragment_product_notification_positive_btn));
        // The removal asks in a dialog too, and its positive button confirms.
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screens.describe(cardActive), confirmed(cardActive, R.string.alert_active_msg_perfect_2));
        assertTrue(Screens.describe(cardActive).contains("Tu alerta se eliminó correctamente."));
        // Once the alert is removed, alertOf finds no alert for the card and returns null.
        assertNull(AlertServices.alertOf(customer(), "CO4509000000004321"));
    }

    /** From the alert settings: the credit cards, card ....4321's row, then its rejected-operation alert's screen. */
    private static Activity rejectedOperationAlertOfCard4321(Activity settings, String name) throws Exception {
        // The selection screen is shown under the name plus "-choice"; its rejected-operation row
        // then opens that alert's own screen, whether that is the insert form or the active alert.
        Activity choice = card4321Choice(settings, name + "-choice");
        assertTrue(Screens.describe(choice), Screens.tapRow(choice, "Te avisamos cuando se rechace una operación."));
        return Screens.showNext(name, choice);
    }

    /** From the alert settings: the credit cards, then card ....4321's alerts and e-mail (its selection screen). */
    private static Activity card4321Choice(Activity settings, String name) throws Exception {
        // Each call presses the credit-cards button on the given settings screen and waits up to 5
        // s for the card's digits before tapping its row.
        Screens.press(settings.findViewById(R.id.act_alert_settings_btn_for_credit_cards));
        Activity cards = Screens.showNext(name + "-cards", settings);
        assertTrue(Screens.describe(cards), Screens.waitUntil(() -> Screens.describe(cards).contains("4321"), 5_000));
        assertTrue(Screens.tapRow(cards, "4321"));
        return Screens.showNext(name, cards);
    }

    @Test
    public void anAlertWithoutADeliveryEmailIsRefusedWithTheAppsMessage() throws Exception {
        Activity insert = openAccount("4561");
        assertTrue(insert instanceof InsertAlertActivity);
        // Same form as the create flow, but the new-email switch is never pressed before
        // confirming.
        Screens.choose(insert.findViewById(R.id.spinner_insert_alert_condition), 1);
        Screens.type(((TextInputLayout) insert.findViewById(R.id.custom_text_input_layout_insert_alert_amount)).getEditText(), "50000");
        Screens.press(insert.findViewById(R.id.button_insert_alert_confirm));
        // The condition never holds, so this call only lets up to 500 ms pass for the form's check
        // to run.
        Screens.waitUntil(() -> false, 500);
        // The refusal appears as the e-mail spinner's error, equal to the app's own message
        // resource.
        assertEquals(insert.getString(R.string.website_mail_error),
                String.valueOf(((MaterialSpinner) insert.findViewById(R.id.spinner_insert_alert_email)).getError()));
        // Nothing is shown in the bottom-sheet container, where the successful insert's result
        // appears.
        assertNull(Screens.shown(insert, R.id.bottomSheetFragmentContainer));
    }

    @Test
    public void seesAnActiveAlertAndRemovesIt() throws Exception {
        // 9021's seeded alert makes openAccount land on the active alert screen.
        Activity active = openAccount("9021");
        assertTrue(active instanceof AlertActiveActivity);
        // The action buttons come with the alert's fragment, so their presence is awaited for up
        // to 5 s.
        Screens.waitUntil(() -> active.findViewById(R.id.fragment_product_notification_positive_btn) != null, 5_000);
        String screen = Screens.describe(active);
        assertTrue(screen, screen.contains("juana.perez@example.org"));
        Screens.press(active.findViewById(R.id.fragment_product_notification_positive_btn));
        // The removal dialog's positive button must read "Eliminar".
        android.widget.Button delete = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Eliminar", delete.getText().toString());
        Screens.press(delete);
        assertTrue(Screens.describe(active), confirmed(active, R.string.alert_active_msg_perfect));
        Screens.show("alerts-removed", active);
        // After the removal the backend holds no alert for the account ending in 9021, and this
        // stays so for later tests in the class.
        assertNull(AlertServices.alertOf(customer(), "CO4301094006789021"));
    }

    @Test
    public void modifiesTheAmountOfAnActiveAlert() throws Exception {
        Activity active = openAccount("5013");
        assertTrue(active instanceof AlertActiveActivity);
        // The modify button comes with the alert's fragment, so it is awaited before being
        // pressed.
        Screens.waitUntil(() -> active.findViewById(R.id.fragment_product_notification_negative_btn) != null, 5_000);
        Screens.press(active.findViewById(R.id.fragment_product_notification_negative_btn));
        Activity modify = Screens.showNext("alerts-modify", active);
        assertTrue(modify instanceof ModifyAlertActivity);
        // The modify screen uses its own amount field, whose hint must read "Monto".
        TextInputLayout amount = modify.findViewById(R.id.conditionValueTil);
        assertEquals("Monto", String.valueOf(amount.getHint()));
        android.widget.EditText field = amount.getEditText();
        // With the cursor at the end, each one-character delete before it removes the last
        // remaining digit.
        field.setSelection(field.length());
        // The backspace key, once per digit, as a keyboard deletes (the field refuses text set at once, as a paste).
        android.view.inputmethod.InputConnection keyboard = field.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        // The bitmap is at least 1 by 1 pixel, because Bitmap.createBitmap refuses a zero width or
        // height, which the field has when it has not been laid out.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, field.getWidth()), Math.max(1, field.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        // The loop ends only when the field is empty. A four-digit value such as 7500 takes four
        // passes, each one drawing the field, deleting one character and calling waitUntil with a
        // condition already met.
        while (field.length() > 0) {
            field.draw(canvas);
            keyboard.deleteSurroundingText(1, 0);
            Screens.waitUntil(() -> true, 0);
        }
        Screens.type(field, "7500");
        // The new e-mail's fields follow the switch (on, off, on again), and the alert goes to the address typed there.
        TextInputLayout newEmail = modify.findViewById(R.id.emailTil);
        // The new e-mail fields start hidden, before the switch is first pressed.
        assertFalse(newEmail.isShown());
        // Each pass advances the looper 1.1 s, presses the switch and expects the fields to be
        // shown exactly when the step is on; the third pass leaves them shown.
        for (boolean on : new boolean[] {true, false, true}) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1_100));
            Screens.press(modify.findViewById(R.id.newEmailSwitch));
            assertEquals(on, newEmail.isShown());
        }
        Screens.type(newEmail.getEditText(), "alertas.juana@example.org");
        Screens.type(((TextInputLayout) modify.findViewById(R.id.emailReenterTil)).getEditText(), "alertas.juana@example.org");
        // The modify button saves at once, with no confirmation dialog as on the card's modify
        // screen.
        Screens.press(modify.findViewById(R.id.modifyAlertButton));
        assertTrue(Screens.describe(modify), confirmed(modify, R.string.modify_alert_msg_perfect));
        Screens.show("alerts-modified", modify);
        // The result fragment's view must cover the form's container, as the insert result does.
        assertTrue(Screens.covers(Screens.shown(modify, R.id.child_fragmentUpdate).getView(),
                Screens.shown(modify, R.id.activity_container).getView()));
        // The stored alert's notification now carries the amount 7500 and the typed address, both
        // read as strings.
        JsonObject modified = AlertServices.alertOf(customer(), "CO3301094005555013").getAsJsonObject("notification");
        assertEquals("7500", modified.get("numericValue").getAsString());
        assertEquals("alertas.juana@example.org", modified.getAsJsonObject("meansShipping").get("value").getAsString());
    }
}
