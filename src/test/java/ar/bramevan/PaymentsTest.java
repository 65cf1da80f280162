package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ar.bramevan.custom.pmc.GlobalPositionPMCActivity;
import ar.bramevan.custom.pmc.InvoiceAdheredPaymentActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** I1-I7: the services-payment home and paying an adhered invoice, from the main screen's quick action. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentsTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in and taps the main screen's services-payment quick action; returns the services home. */
    private static Activity servicesHome() throws Exception {
        Activity main = Screens.logIn();
        Screens.waitUntil(() -> main.findViewById(R.id.pagos_button) != null && main.findViewById(R.id.pagos_button).isShown(), 10_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.press(main.findViewById(R.id.pagos_button));
        Activity home = Screens.showNext("pmc-home", main);
        Screens.waitUntil(() -> Screens.describe(home).contains("ELECTRICA DEL SUR"), 15_000);
        Screens.show("pmc-home-invoices", home);
        return home;
    }

    @Test
    public void servicesHomeShowsTheInvoicesDueOfTheAdheredServices() throws Exception {
        Activity home = servicesHome();
        assertTrue(home instanceof GlobalPositionPMCActivity);
        String screen = Screens.describe(home);
        assertTrue(screen, screen.contains("ELECTRICA DEL SUR - Luz casa") && screen.contains("$18.450,75"));
        // The list at its end leaves its last invoice's options above the "+": a finger reaches them.
        androidx.recyclerview.widget.RecyclerView invoices = home.findViewById(R.id.recycler_view_3);
        invoices.scrollToPosition(invoices.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.press(invoices.getLayoutManager().findViewByPosition(invoices.getAdapter().getItemCount() - 1).findViewById(R.id.fragment_pmc_upcominginvoiceitem_imgbtn_detail));
    }

    /** From the services home, taps the invoice's row and returns the payment screen with the first account chosen. */
    private static Activity paymentOf(Activity home, String invoice) throws Exception {
        // The upcoming invoices' list, laid out at a phone's size until the invoice's row exists
        // (a list makes rows only for the height it is laid out at).
        androidx.recyclerview.widget.RecyclerView invoices = home.findViewById(R.id.recycler_view_3);
        assertTrue(Screens.describe(home), Screens.waitUntil(() -> Screens.layOutRows(invoices, 1, 0) && find(invoices, invoice) != null, 10_000));
        Screens.press(rowWith(invoices, invoice));
        Activity pay = Screens.showNext("pmc-pay", home);
        assertTrue(pay instanceof InvoiceAdheredPaymentActivity);
        AdapterView<?> accounts = pay.findViewById(R.id.account_spinner);
        Screens.choose(accounts, 1);
        Screens.waitUntil(() -> pay.findViewById(R.id.payBtn).isEnabled(), 10_000);
        return pay;
    }

    @Test
    public void payingAnAdheredInvoicesOtherAmountWithCentsTakesItFromTheAccount() throws Exception {
        Activity home = servicesHome();
        Activity pay = paymentOf(home, "AGUAS DEL VALLE - Agua casa");
        // The list's last account (8013), chosen after the first one recoloured the spinner.
        AdapterView<?> accounts = pay.findViewById(R.id.account_spinner);
        Screens.choose(accounts, accounts.getAdapter().getCount());
        assertTrue(String.valueOf(accounts.getSelectedItem()), String.valueOf(accounts.getSelectedItem()).contains("5.000,00"));
        java.math.BigDecimal before = account("4301094008888013").get("balance").getAsBigDecimal();
        // Another amount, its cents typed after a comma.
        Screens.press(pay.findViewById(R.id.switch_other_amount));
        draw(pay);
        // Pagar with no amount yet is refused; Pagar stays at hand for the amount typed after it.
        com.google.android.material.textfield.TextInputLayout otherAmount = pay.findViewById(R.id.otherAmount);
        Screens.press(pay.findViewById(R.id.payBtn));
        assertTrue("no refusal of the empty amount", Screens.waitUntil(() -> otherAmount.getError() != null, 10_000));
        Screens.type(otherAmount.getEditText(), "3210,40");
        Screens.press(pay.findViewById(R.id.payBtn));
        Screens.waitUntil(() -> pay.findViewById(R.id.pmcOkTextView) != null, 10_000);
        Screens.show("pmc-paid", pay);
        // The result says what happened, as the barcode payment's does.
        assertEquals(pay.getString(R.string.success_payment), ((TextView) pay.findViewById(R.id.pmcOkTextView)).getText().toString());
        // 3.210,40 less in the stand-in's state, and the invoice is paid.
        assertEquals(before.subtract(new java.math.BigDecimal("3210.40")), account("4301094008888013").get("balance").getAsBigDecimal());
        assertEquals("true", invoice("0002-00998812").get("paid").getAsString());
    }

    @Test
    public void anEmptyOtherAmountIsRefusedWithTheAppsMessage() throws Exception {
        Activity pay = paymentOf(servicesHome(), "ELECTRICA DEL SUR - Luz casa");
        String balance = account("4301094001234561").get("balance").getAsString();
        Screens.press(pay.findViewById(R.id.switch_other_amount));
        Screens.press(pay.findViewById(R.id.payBtn));
        com.google.android.material.textfield.TextInputLayout otherAmount = pay.findViewById(R.id.otherAmount);
        Screens.waitUntil(() -> otherAmount.getError() != null, 10_000);
        Screens.show("pmc-empty-amount", pay);
        CharSequence error = otherAmount.getError();
        assertEquals(pay.getString(R.string.dialogErrorInvalidTransferAmount), String.valueOf(error));
        assertEquals(balance, account("4301094001234561").get("balance").getAsString());
    }

    @Test
    public void paymentHistoryOfACompanyListsItsReceiptsAndOneIsEmailed() throws Exception {
        Activity home = servicesHome();
        selectTab(home, R.id.tab_layout, 2);
        // The history tab lists the adhered companies (each row's title is the company's name).
        Screens.waitUntil(() -> Screens.describe(home).contains("#tv_title \"ELECTRICA DEL SUR\""), 10_000);
        Screens.press(rowWith(companyTitle(home.getWindow().getDecorView(), "ELECTRICA DEL SUR"), "ELECTRICA DEL SUR"));
        Activity history = Screens.showNext("pmc-history", home);
        assertTrue(history instanceof ar.bramevan.custom.pmc.PaymentsHistoryActivity);
        String screen = Screens.describe(history);
        assertTrue(screen, screen.contains("ELECTRICA DEL SUR") && screen.contains("5550012345") && screen.contains("$16.980,20"));

        // The receipt's menu, its share item: the receipt goes by e-mail.
        Screens.press(history.findViewById(R.id.ticketMenuButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.tapPopupItem("Compartir comprobante"));
        Activity send = Screens.showNext("pmc-ticket-email", history);
        assertTrue(send instanceof ar.bramevan.custom.myTickets.SendTicketByEmailActivity);
        // The ticket, parceled as an Intent or saved state carries it, keeps the account it was paid from.
        ar.bramevan.custom.pmc.model.TicketPmc ticket = ((ar.bramevan.custom.myTickets.SendTicketByEmailActivity) send).mTicketPmc;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        ticket.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(ticket.account.operationId, ar.bramevan.custom.pmc.model.TicketPmc.CREATOR.createFromParcel(parcel).account.operationId);
        parcel.recycle();
        Screens.type(((com.google.android.material.textfield.TextInputLayout) send.findViewById(R.id.email)).getEditText(), "juana.perez@example.org");
        Screens.press(send.findViewById(R.id.btnSend));
        Screens.waitUntil(() -> dialogShows(send.getString(R.string.event_ticket_email_sent)), 10_000);
        Screens.show("pmc-ticket-emailed", send);
        com.google.gson.JsonObject mail = backend.state().data.getAsJsonObject("billPayments").getAsJsonArray("sentEmails").get(0).getAsJsonObject();
        assertEquals("juana.perez@example.org", mail.get("to").getAsString());
        assertEquals("0001-00041200", mail.get("invoiceNumber").getAsString());
        assertTrue(dialogText(), dialogShows(send.getString(R.string.event_ticket_email_sent)));
    }

    @Test
    public void aPaidBillsReceiptIsViewedAsItsPdf() throws Exception {
        Activity home = servicesHome();
        selectTab(home, R.id.tab_layout, 2);
        Screens.waitUntil(() -> Screens.describe(home).contains("#tv_title \"ELECTRICA DEL SUR\""), 10_000);
        Screens.press(rowWith(companyTitle(home.getWindow().getDecorView(), "ELECTRICA DEL SUR"), "ELECTRICA DEL SUR"));
        Activity history = Screens.showNext("pmc-history", home);

        // The receipt's menu, its view item: the stand-in sends the paid bill's receipt, saved as a PDF.
        Screens.press(history.findViewById(R.id.ticketMenuButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.tapPopupItem("Ver comprobante"));
        Screens.waitUntil(() -> dialogShows(history.getString(R.string.dialog_title_file_saved_pdf)), 10_000);
        Screens.show("pmc-ticket-viewed", history);
        assertTrue(dialogText(), dialogShows(history.getString(R.string.dialog_title_file_saved_pdf)));
        java.io.File[] saved = history.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS)
                .listFiles((dir, name) -> name.startsWith("ELECTRICA DEL SUR") && name.endsWith(".pdf"));
        assertEquals(1, saved.length);
        String pdf = new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Factura 0001-00041200") && pdf.contains("Importe $ 16980.20"));
    }

    @Test
    public void unadheringAServiceFromItsInvoicesScreen() throws Exception {
        Activity home = servicesHome();
        selectTab(home, R.id.tab_layout, 1);
        Screens.waitUntil(() -> Screens.describe(home).contains("#tv_title \"GAS DEL CENTRO\""), 10_000);
        Screens.press(rowWith(companyTitle(home.getWindow().getDecorView(), "GAS DEL CENTRO"), "GAS DEL CENTRO"));
        Activity invoices = Screens.showNext("pmc-company-invoices", home);
        assertTrue(invoices instanceof ar.bramevan.custom.pmc.CompanyInvoicesActivity);
        assertTrue(Screens.describe(invoices), Screens.waitUntil(() -> Screens.describe(invoices).contains("88004455"), 10_000));

        // The invoice's menu, its un-adhere item, and the confirmation's positive button.
        Screens.press(invoices.findViewById(R.id.item_invoice_menu));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = find(popup.getContentView(), android.widget.ListView.class);
        assertEquals(invoices.getString(R.string.pmc_invoice_menu_unadhere), String.valueOf(((android.view.MenuItem) items.getAdapter().getItem(0)).getTitle()));
        Screens.pressRow(items, 0);
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(((TextView) confirm.findViewById(R.id.txtInvoiceName)).getText()).contains("GAS DEL CENTRO"));
        // It asks its question above the company.
        TextView question = (TextView) ((ViewGroup) confirm.findViewById(R.id.txtInvoiceName).getParent()).getChildAt(0);
        assertEquals(invoices.getString(R.string.pmc_unadhere_confirm_question), String.valueOf(question.getText()));
        Screens.press(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Its success screen, with its message.
        Screens.waitUntil(() -> invoices.findViewById(R.id.pmcOkTextView) != null, 10_000);
        Screens.show("pmc-unadhered", invoices);
        assertEquals("true", invoice("0003-00120034").get("unadhered").getAsString());
        assertTrue(((ar.bramevan.custom.pmc.CompanyInvoicesActivity) invoices).invoiceDeleted);
        assertEquals(invoices.getString(R.string.pmc_unadhere_invoice_success_msg), ((TextView) invoices.findViewById(R.id.pmcOkTextView)).getText().toString());

        // "Ir a pago de servicios": the services payment reloaded, its services tab without the company.
        Screens.press(invoices.findViewById(R.id.toServicesPayment));
        assertTrue(invoices.isFinishing());
        shadowOf(home).receiveResult(invoices.getIntent(), shadowOf(invoices).getResultCode(), shadowOf(invoices).getResultIntent());
        Activity reloaded = Screens.showNext("pmc-home-reloaded", home);
        assertTrue(reloaded instanceof GlobalPositionPMCActivity);
        selectTab(reloaded, R.id.tab_layout, 1);
        Screens.waitUntil(() -> Screens.describe(reloaded).contains("#tv_title \"ELECTRICA DEL SUR\""), 10_000);
        Screens.show("pmc-home-services-after-unadhere", reloaded);
        String services = Screens.describe(reloaded);
        assertTrue(services, services.contains("#tv_title \"ELECTRICA DEL SUR\"") && !services.contains("GAS DEL CENTRO"));
    }

    @Test
    public void renamingAServicesAliasFromItsInvoicesScreen() throws Exception {
        Activity home = servicesHome();
        selectTab(home, R.id.tab_layout, 1);
        Screens.waitUntil(() -> Screens.describe(home).contains("#tv_title \"INTERNET VELOZ\""), 10_000);
        Screens.press(rowWith(companyTitle(home.getWindow().getDecorView(), "INTERNET VELOZ"), "INTERNET VELOZ"));
        Activity invoices = Screens.showNext("pmc-company-invoices", home);
        Screens.waitUntil(() -> invoices.findViewById(R.id.item_invoice_menu) != null, 10_000);

        // The invoice's menu, its alias item: the alias screen with the current alias.
        Screens.press(invoices.findViewById(R.id.item_invoice_menu));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(Screens.tapPopupItem(invoices.getString(R.string.pmc_invoice_menu_alias)));
        Activity alias = Screens.showNext("pmc-alias", invoices);
        assertTrue(alias instanceof ar.bramevan.custom.pmc.ManagementAliasPMCActivity);
        com.google.android.material.textfield.TextInputLayout field = alias.findViewById(R.id.new_alias);
        assertEquals("Internet casa", field.getEditText().getText().toString());
        // The user erases the alias and types the new one.
        // (one key at a time, the field drawn between keys: the field refuses a bulk change, as a paste)
        android.widget.EditText edit = field.getEditText();
        android.view.inputmethod.InputConnection keyboard = edit.onCreateInputConnection(new android.view.inputmethod.EditorInfo());
        edit.setSelection(edit.length());
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, edit.getWidth()), Math.max(1, edit.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int keys = edit.length(); keys > 0; keys--) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            edit.draw(canvas);
            keyboard.deleteSurroundingText(1, 0);
        }
        Screens.type(field.getEditText(), "Red oficina");
        assertEquals("Red oficina", field.getEditText().getText().toString());
        Screens.press(alias.findViewById(R.id.button_save));
        Screens.waitUntil(() -> dialogShows(alias.getString(2131952510)), 10_000);
        Screens.show("pmc-alias-saved", alias);
        assertEquals("Red oficina", invoice("0004-00077001").get("alias").getAsString());
        assertTrue(dialogText(), dialogShows(alias.getString(2131952510)));
    }

    /** The new payment of CABLEVISION NORTE, found by name, for this customer number: its amount-and-account step for the invoice of this amount. */
    private static Activity newPaymentOf(String customerNumber, String amount) throws Exception {
        return newPaymentOf(customerNumber, amount, false);
    }

    /** As above; byCategory: the company is found through its category (the search's first tab) instead of its name. */
    private static Activity newPaymentOf(String customerNumber, String amount, boolean byCategory) throws Exception {
        // A new payment asks for the phone's soft token (activated once with the bank's code).
        Screens.activateSoftToken("20123456", "48151623");
        Activity home = servicesHome();
        openMenu(home.findViewById(R.id.fab_menu));
        Screens.press(home.findViewById(R.id.pay_for_service_FAB));
        Activity search = Screens.showNext("pmc-search-company", home);
        assertTrue(search instanceof ar.bramevan.custom.pmc.SearchBusinessPMCActivity);
        androidx.recyclerview.widget.RecyclerView found;
        String none = search.getString(R.string.no_hay_resultado);
        if (byCategory) {
            // The category field lists the stand-in's categories under its first row; Televisión lists its companies.
            android.widget.AutoCompleteTextView category = search.findViewById(R.id.company_category_input);
            Screens.waitUntil(() -> category.getAdapter() != null, 20_000);
            assertEquals("Televisión", category.getAdapter().getItem(3));
            Screens.choose(category, 3);
            found = search.findViewById(R.id.company_category_list);
        } else {
            selectTab(search, R.id.tabContainer, 1);
            // The "Nacionales" field, found by its words: a name no company has finds nothing, and says so.
            assertFalse(Screens.describe(search), Screens.describe(search).contains(none));
            android.widget.EditText name = fieldCaptioned(search, R.string.hint_input_search_name_empresas);
            Screens.type(name, "panaderia");
            Screens.press(search.findViewById(R.id.btnSearch));
            Screens.waitUntil(() -> Screens.describe(search).contains(none), 20_000);
            assertTrue(Screens.describe(search), Screens.describe(search).contains(none));
            // The company's name finds it, and the message goes. The name is wiped as a keyboard does, on the drawn field
            // (the field takes back a change made before it is drawn).
            name.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(name.getWidth(), name.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            name.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).deleteSurroundingText(name.length(), 0);
            Screens.type(name, "cablevision");
            Screens.press(search.findViewById(R.id.btnSearch));
            found = search.findViewById(R.id.list);
        }
        assertTrue(Screens.describe(search), Screens.layOutRows(found, 1, 20_000));
        assertFalse(Screens.describe(search), Screens.describe(search).contains(none));
        // Laid out again in its page (which scrolls), where a finger finds its rows.
        found.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        if (byCategory) {
            Screens.show("pmc-search-category", search);
        }
        assertTrue(Screens.tapRow(found, "CABLEVISION NORTE"));

        // The new payment: the customer types the service's number and picks its pending invoice.
        Screens.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20_000);
        Activity pay = Screens.showNext("pmc-new-payment", search);
        assertTrue(pay instanceof ar.bramevan.custom.pmc.payment.NewPaymentActivity);
        // One field shows, captioned as what it asks for.
        assertEquals(Screens.describe(pay), 1, shownFields(pay.getWindow().getDecorView()));
        Screens.type(fieldCaptioned(pay, R.string.id_for_pay), customerNumber);
        Screens.press(pay.findViewById(R.id.btn_continue));
        androidx.recyclerview.widget.RecyclerView invoices = waitForView(pay, R.id.rc_invoices);
        assertTrue(Screens.describe(pay), Screens.layOutRows(invoices, 1, 20_000));
        Screens.show("pmc-new-payment-invoices", pay);
        assertTrue(Screens.tapRow(invoices, amount));
        waitForView(pay, R.id.account_spinner);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("Importe de la factura: $" + amount));
        // Its buttons and the other-amount switch show their words.
        assertEquals("Continuar Ver detalle Pagar otro importe", ((TextView) pay.findViewById(R.id.continue_button)).getText() + " "
                + ((TextView) pay.findViewById(R.id.details_button)).getText() + " " + ((TextView) pay.findViewById(R.id.other_amount_switch)).getText());
        return pay;
    }

    @Test
    public void payingANewServiceFoundByCategoryTakesTheOtherAmountFromTheAccount() throws Exception {
        Activity pay = newPaymentOf("3344556677", "9.870,00", true);
        // Amount and account: another amount with cents after a comma, paid from the first account, whose balance Continuar shows.
        Screens.press(pay.findViewById(R.id.other_amount_switch));
        draw(pay);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.other_amount_til)).getEditText(), "5000,25");
        Screens.choose(pay.findViewById(R.id.account_spinner), 1);
        java.math.BigDecimal before = account("4301094001234561").get("balance").getAsBigDecimal();
        Screens.press(pay.findViewById(R.id.continue_button));
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lblBalanceAvailable) != null, 20_000));
        androidx.appcompat.app.AlertDialog balance = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.show("pmc-new-payment-balance", pay);
        assertEquals("$" + String.format(java.util.Locale.GERMANY, "%,.2f", before),
                ((TextView) balance.findViewById(R.id.lblBalanceAvailable)).getText().toString());
        Screens.press(balance.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Screens.press(pay.findViewById(R.id.pay_button));
        Screens.waitUntil(() -> Screens.describe(pay).contains(pay.getString(2131955772)), 20_000);
        Screens.show("pmc-new-payment-paid", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(2131955772)));
        // 5.000,25 less in the stand-in's state, and the company's invoice is paid.
        assertEquals(before.subtract(new java.math.BigDecimal("5000.25")), account("4301094001234561").get("balance").getAsBigDecimal());
        assertEquals("true", invoice("0005-00031001").get("paid").getAsString());
    }

    /** I3: another amount typed, then the switch turned off again: the invoice's own amount is paid, not the hidden one. */
    @Test
    public void anOtherAmountSwitchedOffPaysTheInvoicesAmount() throws Exception {
        Activity pay = newPaymentOf("3344553322", "3.120,00", true);
        Screens.press(pay.findViewById(R.id.other_amount_switch));
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.other_amount_til)).getEditText(), "1000,25");
        // The switch takes a second tap a second after the first.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.press(pay.findViewById(R.id.other_amount_switch));
        assertFalse(pay.findViewById(R.id.other_amount_til).isShown());
        Screens.choose(pay.findViewById(R.id.account_spinner), 1);
        java.math.BigDecimal before = account("4301094001234561").get("balance").getAsBigDecimal();
        Screens.press(pay.findViewById(R.id.continue_button));
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lblBalanceAvailable) != null, 20_000));
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Screens.press(pay.findViewById(R.id.pay_button));
        Screens.waitUntil(() -> Screens.describe(pay).contains(pay.getString(2131955772)), 20_000);
        assertEquals(before.subtract(new java.math.BigDecimal("3120.00")), account("4301094001234561").get("balance").getAsBigDecimal());
        assertEquals("true", invoice("0005-00031166").get("paid").getAsString());
    }

    /** I3 with the card: the company takes VISA, so "pay with" offers jperez01's VISA ....4321, and the stand-in charges the card. */
    @Test
    public void payingANewServiceWithTheVisaCardChargesTheCard() throws Exception {
        Activity pay = newPaymentOf("3344558811", "7.250,00");
        AdapterView<?> from = pay.findViewById(R.id.account_spinner);
        // The list's last row (the list comes with the company's cards): the card, checked by the app (its detail and pause state) once chosen.
        Screens.waitUntil(() -> from.getAdapter() != null, 20_000);
        Screens.choose(from, from.getAdapter().getCount());
        Screens.waitUntil(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 20_000);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("#text1 \"TC Visa ....4321\""));
        // Continuar with the card shows its purchase limit under its caption.
        Screens.press(pay.findViewById(R.id.continue_button));
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.lblPurchaseLimit) != null, 20_000));
        androidx.appcompat.app.AlertDialog limit = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Screens.findText(limit.getWindow().getDecorView(), pay.getString(R.string.pmc_card_purchase_limit_label)) != null);
        Screens.press(limit.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        com.google.gson.JsonObject card = backend.state().customerByAlias("jperez01").list("cards").get(0).getAsJsonObject();
        java.math.BigDecimal spent = card.get("spent").getAsBigDecimal();
        Screens.press(pay.findViewById(R.id.pay_button));
        Screens.waitUntil(() -> Screens.describe(pay).contains(pay.getString(2131955772)), 20_000);
        Screens.show("pmc-new-payment-card-paid", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(2131955772)));
        assertEquals(spent.add(new java.math.BigDecimal("7250.00")), card.get("spent").getAsBigDecimal());
        assertEquals("true", invoice("0005-00031150").get("paid").getAsString());
    }

    @Test
    public void theNewPaymentsDetailReadsTheInvoiceWithoutPayingIt() throws Exception {
        Activity pay = newPaymentOf("3344557788", "4.560,00");
        View form = pay.findViewById(R.id.pay_button);
        Screens.press(pay.findViewById(R.id.details_button));
        Screens.waitUntil(() -> pay.findViewById(R.id.pmcOkTextView) != null, 20_000);
        Screens.show("pmc-new-payment-detail", pay);
        assertEquals(pay.getString(2131955076), ((TextView) pay.findViewById(R.id.pmcOkTextView)).getText().toString());
        assertTrue(!form.isShown());
        assertEquals(null, invoice("0005-00031102").get("paid"));
    }

    @Test
    public void rechargingAPrepaidServiceTakesTheAmountFromTheAccount() throws Exception {
        // A new payment asks for the phone's soft token (activated once with the bank's code).
        Screens.activateSoftToken("20123456", "48151623");
        Activity home = servicesHome();
        openMenu(home.findViewById(R.id.fab_menu));
        Screens.press(home.findViewById(R.id.recharge_prepay_FAB));
        Activity recharge = Screens.showNext("pmc-recharge", home);
        assertTrue(recharge instanceof ar.bramevan.custom.pmc.recharge.RechargePrePayServicesActivity);
        // Its toolbar is drawn at the top, above the screen's buttons.
        assertTrue(recharge.findViewById(R.id.toolbar).getTop() == 0 && recharge.findViewById(R.id.toolbar).getBottom() <= recharge.findViewById(R.id.container).getTop());
        // The TV and transport section's accounts button: the recharge companies.
        Screens.press(((unnamed.RechargePrePayServicesFragment) Screens.shown(recharge, R.id.container)).binding.btnTvTransportAccounts);
        androidx.recyclerview.widget.RecyclerView companies = waitForView(recharge, R.id.acs_rv_companies);
        assertTrue(Screens.describe(recharge), Screens.layOutRows(companies, 2, 20_000));
        Screens.show("pmc-recharge-companies", recharge);
        assertTrue(Screens.tapRow(companies, "TELEVISION SATELITAL PREPAGA"));

        // The prepaid card's number and code, the amount and the account, each field found by its words.
        Screens.waitUntil(() -> recharge.findViewById(R.id.payment_submit_button) != null, 20_000);
        Screens.show("pmc-recharge-form", recharge);
        // Paid with the card's number empty: the card's message shows under its fields.
        Screens.press(recharge.findViewById(R.id.payment_submit_button));
        assertTrue(Screens.describe(recharge), Screens.findText(recharge.findViewById(R.id.card_number_complete_til), recharge.getString(R.string.input_card_number_error)) != null);
        Screens.show("pmc-recharge-mistake", recharge);
        Screens.type(fieldCaptioned(recharge, R.string.pmc_card_number_hint), "123456789012");
        Screens.type(fieldCaptioned(recharge, R.string.cvv_hint), "345");
        Screens.type(fieldCaptioned(recharge, R.string.importe), "1500");
        Screens.choose(recharge.findViewById(R.id.payment_debit_accounts_spinner), 1);
        java.math.BigDecimal before = account("4301094001234561").get("balance").getAsBigDecimal();
        Screens.press(recharge.findViewById(R.id.payment_submit_button));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The recharge's ticket asks for confirmation.
        androidx.appcompat.app.AlertDialog ticket = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Screens.press(ticket.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Screens.waitUntil(() -> Screens.describe(recharge).contains(recharge.getString(2131955277)), 20_000);
        Screens.show("pmc-recharged", recharge);
        assertTrue(Screens.describe(recharge), Screens.describe(recharge).contains(recharge.getString(2131955277)));
        assertEquals(before.subtract(new java.math.BigDecimal("1500")), account("4301094001234561").get("balance").getAsBigDecimal());
        com.google.gson.JsonObject done = backend.state().data.getAsJsonObject("billPayments").getAsJsonArray("recharges").get(0).getAsJsonObject();
        assertEquals("057123456789012345", done.get("identificationNumber").getAsString());
    }

    @Test
    public void payingAnInvoiceByItsBarcodeTakesItsAmountFromTheAccount() throws Exception {
        // Paying by barcode asks for the phone's soft token (activated once with the bank's code).
        Screens.activateSoftToken("20123456", "48151623");
        Activity home = servicesHome();
        openMenu(home.findViewById(R.id.fab_menu));
        Screens.press(home.findViewById(R.id.scan_Barcode_FAB));
        Activity scan = Screens.showNext("pmc-barcode", home);
        assertTrue(scan instanceof ar.bramevan.custom.pmc.barcode.ScanBarcodeActivity);
        // The welcome's continue button opens the reader.
        Screens.press(waitForView(scan, R.id.btn_continue));
        Screens.waitUntil(() -> barcodeScreen(scan) instanceof ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament, 10_000);
        // The camera is a device: the code it reads is handed to the reader's own detection callback.
        com.google.android.gms.vision.barcode.Barcode code = new com.google.android.gms.vision.barcode.Barcode();
        code.rawValue = code.displayValue = "05330034455990000641530261231";
        android.util.SparseArray<com.google.android.gms.vision.barcode.Barcode> codes = new android.util.SparseArray<>();
        codes.put(0, code);
        ((ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament) barcodeScreen(scan)).onBarcodesDetected(
                new com.google.android.gms.vision.Detector.Detections<>(codes, new com.google.android.gms.vision.Frame.Metadata(), true));

        // The invoice the code reads, paid from the first account.
        AdapterView<?> accounts = waitForView(scan, R.id.accounts_spinner);
        Screens.show("pmc-barcode-invoice", scan);
        assertTrue(Screens.describe(scan), Screens.describe(scan).contains("6.415,30"));
        assertTrue(Screens.describe(scan), Screens.describe(scan).contains("\"" + scan.getString(R.string.labelAccount) + "\""));
        Screens.choose(accounts, 1);
        Screens.waitUntil(() -> scan.findViewById(R.id.btn_pay_2).isEnabled(), 10_000);
        java.math.BigDecimal before = account("4301094001234561").get("balance").getAsBigDecimal();
        // Another amount, typed once into the field under the switch.
        Screens.press(scan.findViewById(R.id.other_amount_switch));
        Screens.type(((com.google.android.material.textfield.TextInputLayout) scan.findViewById(R.id.other_amount_input_layout)).getEditText(), "5000");
        Screens.press(scan.findViewById(R.id.btn_pay_2));
        Screens.waitUntil(() -> scan.findViewById(R.id.pmcOkTextView) != null, 20_000);
        Screens.show("pmc-barcode-paid", scan);
        assertEquals(scan.getString(R.string.success_payment), ((TextView) scan.findViewById(R.id.pmcOkTextView)).getText().toString());
        assertEquals(before.subtract(new java.math.BigDecimal("5000")), account("4301094001234561").get("balance").getAsBigDecimal());
        assertEquals("true", invoice("0005-00031077").get("paid").getAsString());
    }

    /** I4 again, from the invoices' scan banner: once its welcome was continued on an earlier payment, the reader opens straight away. */
    @Test
    public void aLaterBarcodePaymentOpensTheReaderStraightAway() throws Exception {
        unnamed.AppSessionStore.PreferencesSessionStore phone = new unnamed.AppSessionStore.PreferencesSessionStore(RuntimeEnvironment.getApplication());
        phone.putValue("show_welcome_barcode", false);
        Screens.activateSoftToken("20123456", "48151623");
        try {
            Activity home = servicesHome();
            // This time through the banner over the invoices due (the customer holds the barcode payment's role).
            Screens.waitUntil(() -> home.findViewById(R.id.invoices_load_fragment_container) != null
                    && home.findViewById(R.id.invoices_load_fragment_container).isShown(), 20_000);
            Screens.press(home.findViewById(R.id.invoices_load_fragment_container));
            Activity scan = Screens.showNext("pmc-barcode-again", home);
            assertTrue(Screens.describe(scan), Screens.waitUntil(() ->
                    barcodeScreen(scan) instanceof ar.bramevan.custom.pmc.barcode.ui.ScanBarcodeReaderFrament, 10_000));
            assertTrue(scan.findViewById(R.id.btn_continue) == null);
        } finally {
            phone.putValue("show_welcome_barcode", true);
        }
    }

    /** The screen the barcode payment's navigation host shows. */
    static androidx.fragment.app.Fragment barcodeScreen(Activity scan) {
        androidx.fragment.app.Fragment host = Screens.shown(scan, R.id.nav_barcode_host);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the activity shows the view with this id, and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends View> T waitForView(Activity activity, int id) {
        Screens.waitUntil(() -> activity.findViewById(id) != null, 20_000);
        return (T) activity.findViewById(id);
    }

    /** The dialog on top and its message, for a failure's report. */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return dialog + " showing=" + (dialog != null && dialog.isShowing()) + " message=" + (message == null ? null : message.getText());
    }

    /** Whether the dialog on top shows this text. */
    static boolean dialogShows(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message != null && dialog.isShowing() && text.equals(String.valueOf(message.getText()));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static com.google.gson.JsonObject account(String number) {
        for (com.google.gson.JsonElement e : backend.state().customerByAlias("jperez01").list("accounts")) {
            if (number.equals(e.getAsJsonObject().get("number").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no account " + number);
    }

    private static com.google.gson.JsonObject invoice(String number) {
        for (com.google.gson.JsonElement e : backend.state().data.getAsJsonObject("billPayments").getAsJsonArray("invoices")) {
            if (number.equals(e.getAsJsonObject().get("invoiceNumber").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no invoice " + number);
    }

    /** The field of the screen's text input whose caption (hint) reads this string, as a user finds it. */
    private static android.widget.EditText fieldCaptioned(Activity activity, int caption) {
        android.widget.EditText field = fieldCaptioned(activity.getWindow().getDecorView(), activity.getString(caption));
        if (field == null) {
            throw new AssertionError("no field captioned \"" + activity.getString(caption) + "\"\n" + Screens.describe(activity));
        }
        return field;
    }

    /** The field of the shown text input under the view whose caption (hint) reads this; null when none shows it. */
    private static android.widget.EditText fieldCaptioned(View view, String caption) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof com.google.android.material.textfield.TextInputLayout
                && caption.equals(String.valueOf(((com.google.android.material.textfield.TextInputLayout) view).getHint()))) {
            return ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
        }
        if (view instanceof android.widget.EditText && caption.equals(String.valueOf(((android.widget.EditText) view).getHint()))) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = fieldCaptioned(((ViewGroup) view).getChildAt(i), caption);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many text fields under the view show. */
    private static int shownFields(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int shown = view instanceof android.widget.EditText ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown += shownFields(((ViewGroup) view).getChildAt(i));
            }
        }
        return shown;
    }

    /** The company title (tv_title) with this text. */
    static View companyTitle(View view, String text) {
        if (view.getId() == R.id.tv_title && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = companyTitle(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab, and lets its page slide in as the screen is drawn (a phone draws each frame). */
    static void selectTab(Activity screen, int tabs, int tab) {
        Screens.press(((com.google.android.material.tabs.TabLayout) screen.findViewById(tabs)).getTabAt(tab).view);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        draw(screen);
    }

    /** Draws the screen, as a phone draws the frame after a change (a field shown by a switch sets itself up on its first drawing). */
    static void draw(Activity screen) {
        View window = screen.getWindow().getDecorView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Opens the floating menu with its own button (the one with no id that shows while it is closed), as a user does, so that its actions show. */
    static void openMenu(View menu) {
        for (int i = 0; i < ((android.view.ViewGroup) menu).getChildCount(); i++) {
            View child = ((android.view.ViewGroup) menu).getChildAt(i);
            if (child instanceof com.github.clans.fab.FloatingActionButton && child.getId() == View.NO_ID && child.isShown()) {
                Screens.press(child);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** The list row (the RecyclerView's child) that shows the text. */
    static View rowWith(View root, String text) {
        TextView label = find(root, text);
        View row = label;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
