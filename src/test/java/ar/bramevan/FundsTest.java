/*
 * Drives the mutual-fund screens as a user does (the investments section, the drawer, popup menus,
 * spinners, confirmation dialogs, document viewers and date pickers) and checks both what the
 * screens show and how the customers' seed in BankBackend changes. One backend is started for the
 * whole class, and its state carries over from one test to the next, so share counts are read
 * before an operation and compared after it instead of being taken as fixed. The helpers build on
 * each other: logIn clears the offers carousel, fundMenu uses firstFundRow and tapPopupItem to
 * reach a fund screen, confirmDialog and document deal with dialogs, and holdingsTab and
 * chooseDate work the holdings screen.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** H4-H10: mutual funds from the main screen, with the backend stand-in's funds and holdings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FundsTest {
    /**
     * Static and shared by every test; the seed behind state() is changed by subscriptions,
     * rescues and account openings, and those changes are kept for the tests that run later.
     */
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before the first test and stopped once after the last, so no test starts
        // from a fresh seed.
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        // jperez01 is the customer whose seed holds fund account 5001234 with its Renta Pesos
        // holding, as sharesHeld reads it.
        return logIn("jperez01", "Clave1234");
    }

    /** As logIn(), for this seeded customer. */
    static Activity logIn(String user, String password) throws Exception {
        // The flag must be stored before Screens.logIn so that the main screen finds it when it
        // starts and the carousel does not cover the views the test presses next.
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn(Screens.passwordScreen(user), password);
    }

    /** Opens the fund menu of the main screen's first fund and picks the item; returns the screen it opens. */
    static Activity fundMenu(int item, String name) throws Exception {
        Activity main = logIn();
        // The info button opens a popup menu; the item is chosen by its menu id, and the screen it
        // starts is taken under the given name.
        Screens.press(firstFundRow(main).findViewById(R.id.infoButton));
        assertTrue(tapPopupItem(item));
        return Screens.showNext(name, main);
    }

    /** The row of the main screen's first fund (Renta Pesos), its investments section opened. */
    static android.view.View firstFundRow(Activity main) {
        // The wait ends when Renta Pesos shows or after 15 seconds; its result is not checked, so
        // a slow load shows up only as a missing row below.
        Screens.press(main.findViewById(R.id.section_button_3));
        Screens.waitUntil(() -> Screens.describe(main).contains("Renta Pesos"), 15_000);
        RecyclerView accounts = main.findViewById(R.id.mutualFundsList);
        // Two levels of lists: the first row of mutualFundsList holds its own fund_items list, and
        // that list's first child is the Renta Pesos row.
        return ((RecyclerView) accounts.getChildAt(0).findViewById(R.id.fund_items)).getChildAt(0);
    }

    /** Waits until the fund screen shows this fund's detail. */
    static boolean showsFund(Activity fund, String name) {
        // fund_name is checked for null first because the fund screen may not have inflated its
        // detail yet; contentEquals compares with the CharSequence as it stands.
        return Screens.waitUntil(() -> fund.findViewById(R.id.fund_name) != null
                && name.contentEquals(((android.widget.TextView) fund.findViewById(R.id.fund_name)).getText()), 15_000);
    }

    @Test
    public void aFundRowOfTheMainScreenOpensTheFund() throws Exception {
        Activity main = logIn();
        Screens.press(firstFundRow(main));
        Activity fund = Screens.showNext("fund-row", main);
        assertTrue(Screens.describe(fund), fund instanceof ar.bramevan.custom.fci.FCIActivity && showsFund(fund, "Renta Pesos"));
    }

    /** Taps the item with this id in the popup menu shown last (the menu's list in its popup window). */
    static boolean tapPopupItem(int itemId) {
        // Robolectric keeps the popup window shown last on the application's shadow; with no
        // popup, list stays null and the method returns false.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = popup == null ? null : findList(popup.getContentView());
        // The null check in the loop condition ends the loop at once when no list was found; items
        // that are not MenuItems, or that carry another id, are skipped, and the first match is
        // pressed.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == itemId) {
                Screens.pressRow(list, i);
                Screens.waitUntil(() -> true, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search: a ListView is returned as it is; otherwise each child of a ViewGroup is
     * searched in order and the first list found wins; a plain View without one gives null.
     */
    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView list = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void fundDetailFromTheMainScreensFundMenu() throws Exception {
        // The detail screen's values fill in only after it loads, so total_value is empty text
        // until then.
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_subscritions, "fund-detail");
        Screens.waitUntil(() -> !((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString().isEmpty(), 15_000);
        Screens.show("fund-detail-shown", fund);
        // 12.500 shares of Renta Pesos at $42,153 each.
        assertEquals("Renta Pesos", ((android.widget.TextView) fund.findViewById(R.id.fund_name)).getText().toString());
        // Worked: 12.500 shares × $42,153 = $526.912,50, written with dots between thousands and a
        // comma before the cents.
        assertEquals("$526.912,50", ((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString());
        // Each value under its caption.
        assertTrue(Screens.describe(fund), Screens.describe(fund).contains("\"Valor de la cuotaparte\""));
    }

    @Test
    public void ownFundsFromTheDrawer() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        String shown = Screens.describe(own);
        // describe gives the whole screen as text, with captions in quotes, which the checks below
        // search.
        assertTrue(shown, own instanceof ar.bramevan.custom.fci.OwnFundsActivity);
        // H6: the bank's funds, each with its name and what it invests in, under the screen's title and its button.
        assertTrue(shown, shown.contains("\"FONDO DE MERCADO DE DINERO\"") && shown.contains("Tu dinero está disponible en el día"));
        assertTrue(shown, shown.contains("\"Nuestros fondos\"") && shown.contains("\"Quiero invertir en un fondo\""));
        // None of these three words may appear anywhere on the screen.
        assertFalse(shown, shown.contains("FUNDS TITLES") || shown.contains("Funds description") || shown.contains("Title my funds"));
        // The first fund's document button opens its regulation, a PDF the stand-in serves.
        RecyclerView funds = own.findViewById(R.id.recycler_view_4);
        Screens.press(funds.getChildAt(0).findViewById(R.id.pdf_button));
        // The press starts an activity for the document's URL instead of drawing it in place; the
        // intent is read from the activity's shadow without that activity running.
        android.content.Intent pdf = org.robolectric.Shadows.shadowOf(own).getNextStartedActivity();
        assertTrue(String.valueOf(pdf), pdf != null && pdf.getDataString().endsWith("/paginas/fondo-mercado-de-dinero.pdf"));
        // The body at that URL is fetched as text; it must start with the %PDF header and hold the
        // fund's name in a PDF string.
        String served = Screens.page(pdf.getDataString());
        assertTrue(served, served.startsWith("%PDF") && served.contains("(Fondo de mercado de dinero "));
    }

    @Test
    public void faqFromOwnFunds() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        // Robolectric presses the options-menu item directly, without opening the menu first.
        org.robolectric.Shadows.shadowOf(own).clickMenuItem(R.id.m_help);
        Activity faq = Screens.showNext("fund-faq", own);
        assertTrue(Screens.describe(faq), faq instanceof ar.bramevan.custom.fci.FAQActivity);
        // H10: the four questions and their answers, and the back button's word.
        String shown = Screens.describe(faq);
        // Each question and answer is looked up by its resource id, so the check follows the
        // strings the app itself ships.
        for (int id : new int[] {R.string.fci_faq_q1, R.string.fci_faq_a1, R.string.fci_faq_q2, R.string.fci_faq_a2,
                R.string.fci_faq_q3, R.string.fci_faq_a3, R.string.fci_faq_q4, R.string.fci_faq_a4}) {
            assertTrue(shown, shown.contains(faq.getString(id)));
        }
        assertEquals(faq.getString(R.string.back), ((android.widget.TextView) faq.findViewById(R.id.buttonOwnFunds)).getText().toString());
    }

    @Test
    public void holdingsFromTheDrawer() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363538));
        Activity holdings = Screens.showNext("fund-holdings", main);
        assertTrue(holdings instanceof ar.bramevan.custom.fci.MyHoldingsActivity);
        RecyclerView funds = holdings.findViewById(R.id.fund_and_title_list);
        // The adapter is set only once the holdings have loaded; waiting on it keeps describe from
        // reading an empty list.
        Screens.waitUntil(() -> funds.getAdapter() != null, 15_000);
        String shown = Screens.describe(holdings);
        // The fund account 5001234, its detail tab listing the fund it holds shares of, and the other tabs.
        assertTrue(shown, shown.contains("5001234") && shown.contains("\"Movimientos\"") && shown.contains("\"Historial\""));
        // Reads the adapter's data directly, which holds the fund even before any row view exists.
        assertEquals("Renta Pesos", ((unnamed.FundListAdapter) funds.getAdapter()).mValues.get(0).fundName);
        // The fund's row draws with its name once the list is laid out.
        assertTrue(Screens.layOutRows(funds, 1, 15_000));
        Screens.show("fund-holdings-rows", holdings);
        assertTrue(Screens.describe(holdings), Screens.findText(funds, "Renta Pesos") != null
                && Screens.findText(funds, holdings.getString(R.string.fci_details_holding_to_date)) != null);
        // H4: each tab's word on one line.
        com.google.android.material.tabs.TabLayout tabs = holdings.findViewById(R.id.tabs);
        // For each tab, the TextView showing its title must fit on one line; if findText finds
        // none, getLineCount fails with an exception instead of an assertion.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView word = Screens.findText(tabs.getTabAt(i).view, String.valueOf(tabs.getTabAt(i).getText()));
            assertEquals(String.valueOf(tabs.getTabAt(i).getText()), 1, word.getLineCount());
        }
        // H7: the fund's row opens the fund.
        Screens.press(funds.getChildAt(0));
        Activity fund = Screens.showNext("fund-holdings-row", holdings);
        assertTrue(Screens.describe(fund), fund instanceof ar.bramevan.custom.fci.FCIActivity && showsFund(fund, "Renta Pesos"));
    }

    @Test
    public void aCustomerWithNoFundAccountOpensOne() throws Exception {
        // H5 for the seeded customer who holds no fund account.
        Activity main = logIn("mgarcia08", "Fondos2468");
        // mgarcia08's seed holds no fund account, so the holdings screen shows msg_layout, whose
        // btn_add opens one.
        assertTrue(Screens.tapDrawerItem(main, 2131363538));
        Activity holdings = Screens.showNext("fund-none", main);
        assertTrue(holdings instanceof ar.bramevan.custom.fci.MyHoldingsActivity);
        assertEquals(android.view.View.VISIBLE, holdings.findViewById(R.id.msg_layout).getVisibility());
        Screens.press(holdings.findViewById(R.id.btn_add));
        Activity opened = Screens.showNext("fund-account-opened", holdings);
        assertTrue(Screens.describe(opened), opened instanceof ar.bramevan.custom.fci.OpenAccountOKActivity);
        // The opening is checked on the backend's side: the customer's seed must now hold exactly
        // one fund account, and its number must appear on the result screen.
        com.google.gson.JsonArray accounts = backend.state().customerByAlias("mgarcia08").seed.getAsJsonArray("mutualFunds");
        assertEquals(1, accounts.size());
        String number = accounts.get(0).getAsJsonObject().get("number").getAsString();
        assertTrue(Screens.waitUntil(() -> Screens.describe(opened).contains(number), 10_000));
    }

    /** The holding's shares of the fund F01 in the stand-in's fund account 5001234. */
    static java.math.BigDecimal sharesHeld() {
        // Read straight from the backend rather than from a screen: the first fund account of
        // jperez01 and its first holding, the fund F01.
        com.google.gson.JsonObject account = backend.state().customerByAlias("jperez01").seed.getAsJsonArray("mutualFunds").get(0).getAsJsonObject();
        // BigDecimal keeps the six decimals of the share count exact for the add and subtract
        // comparisons in the tests.
        return account.getAsJsonArray("holdings").get(0).getAsJsonObject().get("shares").getAsBigDecimal();
    }

    /** Presses the positive button of the confirmation dialog, once it shows. */
    static void confirmDialog(Activity screen) {
        // getLatestDialog returns the dialog created last, which may be one already closed, so the
        // wait also requires it to be an AlertDialog that is showing.
        assertTrue(Screens.describe(screen), Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000));
        // The subscription's and the rescue's confirmations caption their values.
        assertTrue(Screens.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Cuenta cuotapartista") != null);
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Presses the link; the document viewer it opens shows the PDF it holds, returned as text, and is closed again. */
    static String document(Activity screen, int link) {
        Screens.press(screen.findViewById(link));
        // A one-element array lets the lambda store the fragment it finds, as a local captured by
        // a lambda must be effectively final.
        ar.bramevan.custom.saeta.ui.TyCDialogFragment[] viewer = {null};
        assertTrue(Screens.describe(screen), Screens.waitUntil(() -> (viewer[0] = WalletQrTest.shownFragment((androidx.fragment.app.FragmentActivity) screen,
                ar.bramevan.custom.saeta.ui.TyCDialogFragment.class)) != null && viewer[0].requireView().findViewById(R.id.pdfView).isShown(), 15_000));
        // The viewer's arguments carry the PDF as Base64; ISO_8859_1 maps each byte to exactly one
        // char, so the binary file keeps its bytes as a String that can be searched.
        String pdf = new String(android.util.Base64.decode(viewer[0].getArgs().getPdfData(),
                android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The viewer is closed and awaited before returning, so the test's next press lands on the
        // screen beneath it.
        Screens.press(viewer[0].requireView().findViewById(R.id.close_button));
        assertTrue(Screens.waitUntil(() -> !viewer[0].isAdded(), 5_000));
        assertTrue(pdf, pdf.startsWith("%PDF"));
        return pdf;
    }

    @Test
    public void redeemSharesOfAFund() throws Exception {
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_holdings, "fund-rescue");
        // Taken after the form opens, so any shares that earlier tests added or removed are
        // already in before.
        java.math.BigDecimal before = sharesHeld();
        ar.bramevan.custom.widget.MaterialSpinner types = fund.findViewById(R.id.spinner_rescue_type);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> types.getCount() > 0, 15_000));
        Screens.show("fund-rescue-form", fund);
        // H9: the first step's values under their captions.
        assertTrue(Screens.describe(fund), Screens.describe(fund).contains("\"Tenencia a la fecha\"") && Screens.describe(fund).contains("\"Monto en cuotapartes\""));
        // A partial rescue of $21.076,50 (500 shares) into the pesos account.
        Screens.choose(types, 1);
        // Index 1 in each spinner: the partial rescue type, and the pesos account as the one to
        // credit.
        Screens.choose(fund.findViewById(R.id.spinner_credit_account), 1);
        Screens.waitUntil(() -> true, 0);
        Screens.press(fund.findViewById(R.id.btn_rescue_continue));
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> fund.findViewById(R.id.btnContinue2) != null, 10_000));
        // H9: the second step's terms open as a document.
        assertTrue(document(fund, R.id.btnTyc2).contains("(Condiciones de suscripción y rescate)"));
        // The amount is given in pesos: $21.076,50 at $42,153 a share is exactly 500 shares, which
        // the last check subtracts.
        Screens.press(fund.findViewById(R.id.radioRescueMountToRescate));
        android.widget.EditText amount = ((com.google.android.material.textfield.TextInputLayout) fund.findViewById(R.id.customAmountLayoutCuotas)).getEditText();
        amount.requestFocus();
        Screens.type(amount, "21076.50");
        // Ticks the acceptance box that goes with the partial rescue; the typed amount and this
        // tick come before Continue is pressed.
        Screens.press(fund.findViewById(R.id.accept_check_partial));
        Screens.show("fund-rescue-amount", fund);
        Screens.press(fund.findViewById(R.id.btnContinue2));
        confirmDialog(fund);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> fund.findViewById(R.id.txt_rescue_info_msg) != null, 15_000));
        Screens.show("fund-rescued", fund);
        // The result fragment's view must cover view_pager, so the form does not show through it.
        assertTrue(Screens.covers(Screens.shown(fund, R.id.fci_frame_layout).getView(), fund.findViewById(R.id.view_pager)));
        // compareTo rather than equals, since BigDecimal.equals also compares scale: 12000 and
        // 12000.000000 would not be equal, although 12.500 − 500 gives the same number either way.
        assertEquals(0, before.subtract(new java.math.BigDecimal("500")).compareTo(sharesHeld()));
    }

    /** H9: a lone decimal point is no amount to rescue: "Continuar" stays off. */
    @Test
    public void aLoneDecimalPointIsNoRescueAmount() throws Exception {
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_holdings, "fund-rescue-point");
        ar.bramevan.custom.widget.MaterialSpinner types = fund.findViewById(R.id.spinner_rescue_type);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> types.getCount() > 0, 15_000));
        Screens.choose(types, 1);
        Screens.choose(fund.findViewById(R.id.spinner_credit_account), 1);
        Screens.waitUntil(() -> true, 0);
        Screens.press(fund.findViewById(R.id.btn_rescue_continue));
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> fund.findViewById(R.id.btnContinue2) != null, 10_000));
        Screens.press(fund.findViewById(R.id.radioRescueMountToRescate));
        android.widget.EditText amount = ((com.google.android.material.textfield.TextInputLayout) fund.findViewById(R.id.customAmountLayoutCuotas)).getEditText();
        amount.requestFocus();
        // Every other step is the same as in redeemSharesOfAFund, so the lone point is the only
        // thing that can keep btnContinue2 disabled after the box is ticked.
        Screens.type(amount, ".");
        Screens.press(fund.findViewById(R.id.accept_check_partial));
        assertFalse(fund.findViewById(R.id.btnContinue2).isEnabled());
    }

    @Test
    public void subscribeToAFund() throws Exception {
        // The fund's class name shows only once its data has loaded, and before is read after
        // that.
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_updown, "fund-subscribe");
        assertTrue(Screens.waitUntil(() -> Screens.describe(fund).contains("Renta Pesos Clase A"), 15_000));
        java.math.BigDecimal before = sharesHeld();
        // H8: the fund's terms and its regulation open as documents.
        assertTrue(document(fund, R.id.display_terms_label).contains("(Condiciones de suscripción y rescate)"));
        assertTrue(document(fund, R.id.display_fci_label).contains("(Reglamento de gestión del fondo "));
        android.widget.EditText amount = ((com.google.android.material.textfield.TextInputLayout) fund.findViewById(R.id.amount_subscribe)).getEditText();
        amount.requestFocus();
        Screens.type(amount, "10000");
        // Leaving the amount lists the accounts that cover it.
        amount.clearFocus();
        ar.bramevan.custom.widget.MaterialSpinner debit = fund.findViewById(R.id.spinner_debit);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> debit.getCount() > 0, 5_000));
        Screens.choose(debit, 1);
        // Both boxes are ticked only after their documents have been opened and closed.
        Screens.press(fund.findViewById(R.id.display_terms_box));
        Screens.press(fund.findViewById(R.id.display_fci_box));
        Screens.show("fund-subscribe-form", fund);
        Screens.press(fund.findViewById(R.id.submit_subscription));
        confirmDialog(fund);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> fund.findViewById(R.id.txt_rescue_info_msg) != null, 15_000));
        Screens.show("fund-subscribed", fund);
        // H8: the result lies over the form, opaque.
        assertTrue(Screens.covers(Screens.shown(fund, R.id.fci_frame_layout).getView(), fund.findViewById(R.id.view_pager)));
        // H8: the request number that the subscription's answer carries.
        String result = ((android.widget.TextView) fund.findViewById(R.id.txt_rescue_info_msg)).getText().toString();
        // The message must end in a space and eight characters, each a digit or an upper-case
        // letter A to F: the request number.
        assertTrue(result, result.matches(".* [0-9A-F]{8}"));
        // $10.000 buy 237,231039 shares at $42,153.
        assertEquals(0, before.add(new java.math.BigDecimal("237.231039")).compareTo(sharesHeld()));
    }

    @Test
    public void subscribeFromOwnFunds() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        Screens.press(own.findViewById(R.id.btn_our_founds));
        Activity form = Screens.showNext("fund-register", own);
        assertTrue(Screens.describe(form), form instanceof ar.bramevan.custom.fci.RegisterFCIActivity);
        ar.bramevan.custom.widget.MaterialSpinner funds = form.findViewById(R.id.spinner_fund);
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> funds.getCount() > 0, 15_000));
        // H6: the only fund account chosen, a fund it holds no shares of yet (Acciones Argentinas) and the pesos account
        // chosen by finger, $10.000 typed.
        assertEquals("5001234", String.valueOf(((ar.bramevan.custom.widget.MaterialSpinner) form.findViewById(R.id.spinner_cc)).getSelectedItem()));
        // Index 2 of the fund spinner is Acciones Argentinas; the name may be followed by more
        // text, hence startsWith.
        Screens.choose(funds, 2);
        assertTrue(String.valueOf(funds.getSelectedItem()), String.valueOf(funds.getSelectedItem()).startsWith("Acciones Argentinas"));
        Screens.choose(form.findViewById(R.id.spinner_debin), 1);
        android.widget.EditText amount = ((com.google.android.material.textfield.TextInputLayout) form.findViewById(R.id.amount_2)).getEditText();
        amount.requestFocus();
        Screens.type(amount, "10000");
        Screens.press(form.findViewById(R.id.agree_iad_checkbox));
        Screens.press(form.findViewById(R.id.risk_iad_checkbox));
        Screens.show("fund-register-form", form);
        Screens.press(form.findViewById(R.id.btn_continue));
        confirmDialog(form);
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> form.findViewById(R.id.txt_rescue_info_msg) != null, 15_000));
        Screens.show("fund-registered", form);
        String result = ((android.widget.TextView) form.findViewById(R.id.txt_rescue_info_msg)).getText().toString();
        assertTrue(result, result.matches(".* [0-9A-F]{8}"));
        assertEquals("Nuestros fondos", ((android.widget.TextView) form.findViewById(R.id.successfulQuoteFirstButton)).getText().toString());
        // $10.000 buy 32,206119 shares of F02 at $310,50, its first holding in the account.
        com.google.gson.JsonObject holding = backend.state().customerByAlias("jperez01").seed.getAsJsonArray("mutualFunds").get(0)
                .getAsJsonObject().getAsJsonArray("holdings").get(1).getAsJsonObject();
        // The new holding follows Renta Pesos at index 1: 10000 / 310,50 = 32,2061191…, stored as
        // 32.206119; the string comparison also fixes its six decimals.
        assertEquals("F02", holding.get("fundId").getAsString());
        assertEquals("32.206119", holding.get("shares").getAsString());
        // H4: "Ver solicitudes" opens the holdings' requests, which list the subscription with its amount.
        Screens.press(form.findViewById(R.id.successfulQuoteThirdButton));
        ar.bramevan.custom.fci.MyHoldingsActivity holdings = (ar.bramevan.custom.fci.MyHoldingsActivity) Screens.showNext("fund-registered-requests", form);
        // Tab 1 holds the requests. Three rows must be laid out before the search; the
        // subscription's title then leads to its amount through the parent view it shares with it.
        RecyclerView requests = holdingsTab(holdings, 1).findViewById(R.id.recyclerView);
        assertTrue(Screens.describe(holdings), Screens.layOutRows(requests, 3, 15_000));
        android.widget.TextView title = Screens.findText(requests, "Suscripción Acciones Argentinas");
        assertTrue(Screens.describe(holdings), title != null);
        assertEquals("$10.000,00", ((android.widget.TextView) ((android.view.View) title.getParent()).findViewById(R.id.movement_amount_text)).getText().toString());
    }

    @Test
    public void aSubscriptionUnderTheFundsMinimumIsRefused() throws Exception {
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_updown, "fund-subscribe");
        assertTrue(Screens.waitUntil(() -> Screens.describe(fund).contains("Renta Pesos Clase A"), 15_000));
        android.widget.EditText amount = ((com.google.android.material.textfield.TextInputLayout) fund.findViewById(R.id.amount_subscribe)).getEditText();
        amount.requestFocus();
        // $500 lies under the fund's $1.000 minimum.
        Screens.type(amount, "500");
        amount.clearFocus();
        // Submit waits for both boxes to be ticked.
        Screens.press(fund.findViewById(R.id.display_terms_box));
        Screens.press(fund.findViewById(R.id.display_fci_box));
        // The amount is refused on its own field, as an error on the TextInputLayout, and no
        // confirmation dialog is awaited.
        Screens.press(fund.findViewById(R.id.submit_subscription));
        com.google.android.material.textfield.TextInputLayout field = fund.findViewById(R.id.amount_subscribe);
        assertTrue(Screens.describe(fund), Screens.waitUntil(() -> field.getError() != null, 10_000));
        Screens.show("fund-subscribe-minimum", fund);
        // The error must quote the minimum, written as $1.000,00.
        assertTrue(String.valueOf(field.getError()), field.getError().toString().contains("$1.000,00"));
    }

    /** The page of the holdings screen's tab, once it is selected and its view exists. */
    static android.view.View holdingsTab(ar.bramevan.custom.fci.MyHoldingsActivity holdings, int tab) throws Exception {
        // Pressing the tab's own view selects it, as a finger would.
        Screens.press(((com.google.android.material.tabs.TabLayout) holdings.findViewById(R.id.tabs)).getTabAt(tab).view);
        // The pager scrolls to the page as the screen is drawn.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.show("fund-holdings-tab-" + tab, holdings);
        // The page is taken from the pager's adapter by the tab's index and must have a view
        // within 5 seconds; null otherwise fails the assertion.
        androidx.fragment.app.Fragment page = ((unnamed.GlobalPositionPagerAdapter) holdings.mViewPager.getAdapter()).getItem(tab);
        assertTrue(Screens.waitUntil(() -> page.getView() != null, 5_000));
        return page.getView();
    }

    @Test
    public void holdingsRequestsMovementsAndAMovementsTicket() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363538));
        ar.bramevan.custom.fci.MyHoldingsActivity holdings = (ar.bramevan.custom.fci.MyHoldingsActivity) Screens.showNext("fund-holdings", main);
        // The requests tab: the fund account's subscription and rescue.
        RecyclerView requests = holdingsTab(holdings, 1).findViewById(R.id.recyclerView);
        // The requests tab must lay out its subscription row and its rescue row before the title
        // is searched.
        assertTrue(Screens.describe(holdings), Screens.layOutRows(requests, 2, 15_000));
        Screens.show("fund-requests", holdings);
        assertTrue(Screens.describe(holdings), Screens.findText(requests, "Rescate Renta Pesos") != null);
        // The movements tab, newest first, and the ticket of the rescue saved as a PDF.
        RecyclerView movements = holdingsTab(holdings, 2).findViewById(R.id.rv_accounts_list);
        assertTrue(Screens.describe(holdings), Screens.layOutRows(movements, 2, 15_000));
        Screens.show("fund-movements", holdings);
        // Newest first: the rescue must be in row 0 and the subscription in row 1.
        assertTrue(Screens.describe(holdings), Screens.findText(movements.getChildAt(0), "Rescate Renta Pesos") != null
                && Screens.findText(movements.getChildAt(1), "Suscripción Renta Pesos") != null);
        java.io.File ticket = new java.io.File(holdings.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Comprobante.pdf");
        // The old file is deleted first, so its existence after the press shows that this press
        // wrote it.
        ticket.delete();
        Screens.press(movements.getChildAt(0).findViewById(R.id.movement_visibility));
        assertTrue(Screens.waitUntil(ticket::exists, 15_000));
        String pdf = new String(java.nio.file.Files.readAllBytes(ticket.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The ticket writes the amount as a plain decimal, 21076.50, not in the screen's
        // $21.076,50 form.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("(Rescate Renta Pesos)") && pdf.contains("(Importe $ 21076.50)"));
    }

    /** Presses the date field and picks the day this many days ago in its date picker; the field shows that day. */
    static void chooseDate(com.google.android.material.textfield.TextInputLayout field, int daysAgo) {
        // The two fields take one press a second.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Pressing the field opens a DatePickerDialog, which is taken as the dialog created last.
        Screens.press(field.getEditText());
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.time.LocalDate day = java.time.LocalDate.now().minusDays(daysAgo);
        // DatePicker months count from zero, hence the −1: a day in March is passed with month 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Screens.press(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The chosen day shows as the field's hint in dd/MM/yyyy form, so day 5 of March appears
        // as 05/03 followed by the year.
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), String.valueOf(field.getEditText().getHint()));
    }

    @Test
    public void historyTabSharesTheMovementsOfTheChosenDates() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363538));
        ar.bramevan.custom.fci.MyHoldingsActivity holdings = (ar.bramevan.custom.fci.MyHoldingsActivity) Screens.showNext("fund-holdings", main);
        // Tab 3 holds the history's two date fields and its confirm button.
        android.view.View history = holdingsTab(holdings, 3);
        // H4: from 30 days ago to yesterday: the rescue of 6 days ago, not the subscription of 40 days ago.
        chooseDate(history.findViewById(R.id.et_date_from), 30);
        chooseDate(history.findViewById(R.id.et_date_to), 1);
        Screens.show("fund-history", holdings);
        java.io.File document = new java.io.File(holdings.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "Comprobante.pdf");
        document.delete();
        // The file was deleted just before, so waiting on it shows that this export wrote it.
        Screens.press(history.findViewById(R.id.button_confirm));
        assertTrue(Screens.describe(holdings), Screens.waitUntil(document::exists, 15_000));
        Screens.show("fund-history-shared", holdings);
        String pdf = new String(java.nio.file.Files.readAllBytes(document.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        // The PDF's header names account 5001234, and it must hold the rescue's line while
        // "Suscripción" appears nowhere in it.
        assertTrue(pdf, pdf.contains("(Movimientos de la cuenta cuotapartista 5001234)")
                && pdf.contains(" Rescate Renta Pesos Cuotapartes 500.000000 Importe $ 21076.50)") && !pdf.contains("Suscripción"));
        // The funds' switch off, and the phone turned while its answer is on its way: the gone page takes it quietly.
        standin.backend.ServiceTable.Entry generic = backend.services().lookup("singleSelectMutualFundGenericInfo");
        java.util.concurrent.CompletableFuture<Void> turned = new java.util.concurrent.CompletableFuture<>();
        // The replacement blocks on turned before it answers, then calls the kept handler and
        // empties stringEntriesFund in the answer it returns.
        backend.services().register(generic.name, true, call -> {
            turned.join();
            com.google.gson.JsonObject answer = generic.handler.handle(call);
            answer.add("stringEntriesFund", new com.google.gson.JsonArray());
            return answer;
        });
        try {
            // Closes the dialog left showing after the first export through its positive button,
            // then asks for the history again so that a request is on its way.
            Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            Screens.press(history.findViewById(R.id.button_confirm));
            // The activity is recreated while the request is held; only after that does completing
            // turned release the answer, so it arrives for a page that no longer exists.
            holdings.recreate();
            turned.complete(null);
            // The emptied list must still reach FciFlows, so the entry goes, after an answer that
            // arrived too late for its page.
            assertTrue(Screens.waitUntil(() -> !unnamed.FciFlows.hasStringEntry("BVFCIC"), 15_000));
        } finally {
            // Completing again has no effect if it already ran, and frees the held handler if an
            // assertion failed first; the kept handler is then registered back for the tests that
            // follow.
            turned.complete(null);
            backend.services().register(generic.name, true, generic.handler);
        }
    }
}
