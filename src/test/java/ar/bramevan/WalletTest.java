package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import ar.bramevan.custom.wallet.collect.ask.CollectAskActivity;
import ar.bramevan.custom.wallet.collect.pay.CollectPayActivity;
import ar.bramevan.custom.wallet.dashboard.ModoDashboardActivity;
import ar.bramevan.custom.wallet.hubPromos.HubPromosActivity;
import ar.bramevan.custom.wallet.sesion.SesionModoActivity;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** Wallet jobs from the main screen: L2 the dashboard and its activity, L4 invite a contact to the wallet, L5 request money, L6 pay a request for money, L10 the wallet session switch, L11 promotions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() throws Exception {
        Screens.stopBackendAfterContactChecks(backend);
    }

    @Test
    public void theDrawersWalletSessionSwitchTurnsTheSessionOn() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364513));
        Activity session = Screens.showNext("l10-session", main);
        assertTrue(session instanceof SesionModoActivity);
        SwitchCompat sessionOff = session.findViewById(R.id.switch_sesion_modo);
        assertTrue(sessionOff.isChecked());
        Screens.press(sessionOff);
        assertTrue(Screens.waitUntil(sessionOff::isEnabled, 10_000));
        assertFalse(sessionOff.isChecked());
        assertEquals("true", backend.state().customerByAlias("jperez01").get("walletSessionActive"));
        assertEquals(SesionModoActivity.SESSION_ACTIVATED, shadowOf(session).getResultCode());
    }

    /** L5: from the main screen's wallet panel, a request for money into the favourite account (zero can't be asked for); the stand-in keeps it. */
    @Test
    public void requestMoneyFromTheMainScreensWalletPanel() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = logIn();
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.collect_btn));
        Activity collect = Screens.showNext("l5-collect", main);
        assertTrue(collect instanceof CollectAskActivity);
        assertTrue(Screens.describe(collect), Screens.waitUntil(() -> collect.findViewById(R.id.editAmount) != null
                && collect.findViewById(R.id.constraintLayout).getVisibility() == View.VISIBLE, 15_000));
        Screens.type(collect.findViewById(R.id.editAmount), "0");
        assertFalse("an amount of zero can't be asked for", collect.findViewById(R.id.buttonContinuar).isEnabled());
        ((android.widget.EditText) collect.findViewById(R.id.editAmount)).setText("");
        Screens.type(collect.findViewById(R.id.editAmount), "1500");
        Screens.type(collect.findViewById(R.id.editMotivo), "Cena");
        assertTrue(collect.findViewById(R.id.buttonContinuar).isEnabled());
        Screens.press(collect.findViewById(R.id.buttonContinuar));
        assertTrue(Screens.waitUntil(() -> collect.findViewById(R.id.account_from) != null, 10_000));
        assertTrue(Screens.waitUntil(() -> ((androidx.recyclerview.widget.RecyclerView) collect.findViewById(R.id.account_from)).getChildCount() > 0, 10_000));
        Screens.show("l5-account", collect);
        Screens.press(collect.findViewById(R.id.cmdContinuar));
        assertTrue(Screens.describe(collect), Screens.waitUntil(() -> collect.findViewById(R.id.cmdListo) != null, 15_000));
        Screens.show("l5-requested", collect);
        com.google.gson.JsonArray coupons = backend.state().data.getAsJsonArray("walletCoupons");
        JsonObject coupon = coupons.get(coupons.size() - 1).getAsJsonObject();
        assertEquals("1500.00", coupon.get("amount").getAsString());
        assertEquals("Cena", coupon.get("description").getAsString());
        assertEquals("4301094001234561", coupon.get("account").getAsString());
    }

    /** L5 when the wallet no longer holds a peso account (unlinked from another phone after the main screen's check): the wallet's error screen with the app's message, and its button ends the asking. */
    @Test
    public void askingForMoneyWithTheAccountsUnlinkedMeanwhileShowsTheErrorScreen() throws Exception {
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        JsonObject wallet = juana.seed.getAsJsonObject("wallet");
        JsonObject before = wallet.deepCopy();
        com.google.gson.JsonArray unlinked = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement account : juana.list("accounts")) {
            if ("ARS".equals(account.getAsJsonObject().get("currency").getAsString())) {
                unlinked.add(account.getAsJsonObject().get("cbu"));
            }
        }
        try {
            Screens.activateSoftToken("20123456", "48151623");
            Activity main = logIn();
            Screens.press(main.findViewById(R.id.section_modo_button));
            Screens.press(main.findViewById(R.id.collect_btn));
            assertTrue(Screens.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null, 15_000));
            wallet.add("unlinkedAccounts", unlinked);
            Activity collect = Screens.showNext("l5-unlinked-collect", main);
            assertTrue(collect instanceof CollectAskActivity);
            assertTrue(Screens.describe(collect), Screens.waitUntil(() -> collect.findViewById(R.id.errorDescription) != null, 15_000));
            Screens.show("l5-unlinked", collect);
            assertEquals(collect.getString(R.string.no_dimo_accounts_error), ((android.widget.TextView) collect.findViewById(R.id.errorDescription)).getText().toString());
            assertEquals(collect.getString(R.string.collect_title), ((androidx.appcompat.widget.Toolbar) collect.findViewById(R.id.toolbar)).getTitle().toString());
            Screens.press(collect.findViewById(R.id.cmdListo));
            assertTrue(collect.isFinishing());
        } finally {
            juana.seed.add("wallet", before);
        }
    }

    /** L2: the drawer's wallet item opens the dashboard with the latest operations; a tap opens one's detail (a request for money's names the account it is paid into). */
    @Test
    public void theWalletDashboardShowsTheLatestOperationsAndOnesDetail() throws Exception {
        Activity dashboard = openDashboard();
        assertTrue(dashboard instanceof ModoDashboardActivity);
        assertTrue(Screens.waitUntil(() -> dashboard.findViewById(R.id.recyclerMovs) != null
                && Screens.layOutRows(dashboard.findViewById(R.id.recyclerMovs), 2, 500), 15_000));
        Screens.show("l2-movements", dashboard);
        String screen = Screens.describe(dashboard);
        assertTrue(screen, screen.contains("Pago con QR") && screen.contains("4.250") && screen.contains("Enviaste dinero"));
        // The seeded request for money shows with its date.
        assertTrue(screen, screen.contains("Pediste dinero") && screen.contains("\"15/12/2026 12:00\""));
        assertTrue(Screens.tapRow(dashboard.findViewById(R.id.recyclerMovs), "Pago con QR"));
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> Screens.describe(dashboard).contains("PANADERIA LA ESPIGA"), 10_000));
        Screens.show("l2-detail", dashboard);
        // Its share button hands the receipt's picture (the detail as drawn) to the phone's share sheet through the app's file provider.
        View receiptView = dashboard.findViewById(R.id.container);
        assertTrue(Screens.waitUntil(() -> receiptView.getHeight() > 1, 10_000));
        Screens.press(dashboard.findViewById(R.id.fragment_feed_detail_custom_font_button_2));
        android.content.Intent share = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpg", share.getType());
        android.net.Uri receipt = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("ar.bramevan.fileprovider", receipt.getAuthority());
        byte[] jpeg = java.nio.file.Files.readAllBytes(new java.io.File(dashboard.getCacheDir(), "images/comprobante.jpg").toPath());
        android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(receiptView.getHeight(), picture.getHeight());
        // L5: the request for money's detail names the account it is paid into.
        dashboard.onBackPressed();
        assertTrue(Screens.waitUntil(() -> Screens.layOutRows(dashboard.findViewById(R.id.recyclerMovs), 2, 500), 15_000));
        assertTrue(Screens.tapRow(dashboard.findViewById(R.id.recyclerMovs), "Pediste dinero"));
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> Screens.describe(dashboard).contains("Para recibir en mi cuenta"), 10_000));
        Screens.show("l5-request-detail", dashboard);
        assertTrue(Screens.describe(dashboard), Screens.describe(dashboard).contains("CA$....4561"));
        // ... at the bank, by its name.
        assertTrue(Screens.describe(dashboard), Screens.describe(dashboard).contains("Banco Bramevan\nCA$....4561"));
        // L2: a money sent's detail (the seeded $1.800 to Marta, or one sent by an earlier test, whichever the latest
        // operations show) names who sent it, from which account, and to whom: no "null" in their place.
        dashboard.onBackPressed();
        assertTrue(Screens.waitUntil(() -> Screens.layOutRows(dashboard.findViewById(R.id.recyclerMovs), 3, 500), 15_000));
        View recyclerMovs = dashboard.findViewById(R.id.recyclerMovs);
        boolean seeded = Screens.findText(recyclerMovs, "$1.800") != null;
        assertTrue(Screens.describe(dashboard), Screens.tapRow(recyclerMovs, seeded ? "$1.800" : "Enviaste dinero"));
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> Screens.describe(dashboard).contains("\"Para\""), 10_000));
        Screens.show("l2-sent-detail", dashboard);
        String sent = Screens.describe(dashboard);
        assertTrue(sent, sent.contains("\"Juana Perez\nBanco Bramevan\nCA$....4561\"") && sent.contains("\nBanco Bramevan\nCA$...."));
        assertTrue(sent, !seeded || sent.contains("\"Marta Suarez\nBanco Bramevan\nCA$....3067\""));
        assertFalse(sent, sent.contains("null"));
        // "Ver todos los movimientos": the full feed draws a row for each operation (its list lays its rows out itself).
        dashboard.onBackPressed();
        assertTrue(Screens.waitUntil(() -> dashboard.findViewById(R.id.feed_see_more) != null
                && dashboard.findViewById(R.id.feed_see_more).isShown(), 15_000));
        Screens.press(dashboard.findViewById(R.id.feed_see_more));
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> dashboard.findViewById(R.id.feed_see_more) == null
                && dashboard.findViewById(R.id.recyclerMovs) != null, 15_000));
        androidx.recyclerview.widget.RecyclerView feed = dashboard.findViewById(R.id.recyclerMovs);
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> feed.isShown() && feed.getHeight() > 0
                && feed.getChildCount() >= 3 && Screens.findText(feed, "Pediste dinero") != null, 15_000));
        Screens.show("l2-full-feed", dashboard);
        assertTrue(feed.getAdapter().getItemCount() >= 3);
        android.graphics.Rect drawn = new android.graphics.Rect();
        assertTrue(Screens.findText(feed, "Pediste dinero").getGlobalVisibleRect(drawn) && !drawn.isEmpty());
    }

    /** L11: the dashboard's promotions card opens the promotions page, filling the screen, which lists the bank's promotions. */
    @Test
    public void theDashboardsPromotionsOpenTheirPage() throws Exception {
        Activity dashboard = openDashboard();
        Screens.press(dashboard.findViewById(R.id.card_hub_promos));
        Activity promos = Screens.showNext("l11-promotions", dashboard);
        assertTrue(promos instanceof HubPromosActivity);
        android.webkit.WebView page = promos.findViewById(R.id.website);
        assertEquals(promos.getString(R.string.place_info_detail_web_url), shadowOf(page).getLastLoadedUrl());
        // The page fills the screen under the toolbar: it matches its frame, which does (the host's WebView measures nothing itself).
        View frame = (View) page.getParent();
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, page.getLayoutParams().height);
        assertTrue(Screens.describe(promos), page.isShown() && frame.getHeight() > promos.getWindow().getDecorView().getHeight() / 2);
        // The page loaded is the stand-in's promotions hub, with the seeded promotions.
        String html = Screens.page(shadowOf(page).getLastLoadedUrl());
        assertTrue(html, html.contains("Descuento en supermercados") && html.contains("Cuotas sin interés en viajes"));
        // L13: the second promotion's link opens the stand-in's own page.
        java.util.regex.Matcher second = java.util.regex.Pattern.compile("href=\"([^\"]+)\">Cuotas sin interés en viajes<").matcher(html);
        assertTrue(html, second.find() && Screens.page(second.group(1)).contains("<h1>Cuotas sin interés en viajes</h1>"));
    }

    /** L6: a request for money's link leads through the login to its payment from the favourite account into the requester's, and to its receipt. */
    @Test
    public void aRequestForMoneysLinkIsPaidAfterTheLogin() throws Exception {
        Activity pay = openPayLink("C-1", () -> { });
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonContinuar) != null
                && pay.findViewById(R.id.buttonContinuar).isEnabled(), 15_000));
        Screens.show("l6-request", pay);
        String request = Screens.describe(pay);
        assertTrue(request, request.contains("2.500") && request.contains("Ana Diaz"));
        Screens.press(pay.findViewById(R.id.buttonContinuar));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.account_from) != null, 10_000));
        Screens.layOutRows(pay.findViewById(R.id.account_from), 1, 10_000);
        Screens.press(pay.findViewById(R.id.cmdContinuar));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.cmdConfirm) != null, 10_000));
        Screens.show("l6-confirm", pay);
        Screens.press(pay.findViewById(R.id.cmdConfirm));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.txtTransaccion) != null, 15_000));
        Screens.show("l6-paid", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("Ana Diaz"));
        // The ticket reads its message and transaction before its buttons.
        assertTrue(Screens.describe(pay), pay.findViewById(R.id.txtMessage).getTop() < pay.findViewById(R.id.txtTransaccion).getTop()
                && pay.findViewById(R.id.txtTransaccion).getBottom() <= pay.findViewById(R.id.btnWhatsApp).getTop());
        assertEquals("PAID", backend.state().data.getAsJsonArray("walletCoupons").get(0).getAsJsonObject().get("status").getAsString());
        assertEquals("149840.50", backend.state().customerByAlias("jperez01").list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("5600.00", backend.state().customerByAlias("adiaz04").list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        // The receipt is the payment in the payer's wallet activity.
        Screens.press(pay.findViewById(R.id.cmdVerTicket));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> Screens.shown(pay, R.id.fragmentContainerView)
                instanceof ar.bramevan.custom.wallet.dashboard.ui.FeedDetailFragment
                && Screens.describe(pay).contains("Transferencia aprobada"), 15_000));
        Screens.show("l6-receipt", pay);
        String receipt = Screens.describe(pay);
        assertTrue(receipt, receipt.contains("$2.500") && receipt.contains("Ana Diaz"));
        assertEquals("TRANSFER_RECEIVE", backend.state().customerByAlias("adiaz04").list("wallet.activities").get(0).getAsJsonObject()
                .getAsJsonObject("feedData").getAsJsonObject("feedOperationText").get("mnemonic").getAsString());
    }

    /** L6's receipt when the wallet's activity doesn't hold the payment: the ticket's receipt button leads to the no-ticket screen. */
    @Test
    public void aPaidRequestsReceiptMissingFromTheActivityShowsTheError() throws Exception {
        JsonObject from = backend.state().customerByAlias("jperez01").list("accounts").get(0).getAsJsonObject();
        JsonObject to = backend.state().customerByAlias("adiaz04").list("accounts").get(0).getAsJsonObject();
        String fromBefore = from.get("balance").getAsString(), toBefore = to.get("balance").getAsString();
        // A pending request of its own (another test of this class pays C-1 and checks the balances).
        com.google.gson.JsonArray coupons = backend.state().data.getAsJsonArray("walletCoupons");
        JsonObject coupon = coupons.get(0).getAsJsonObject().deepCopy();
        coupon.addProperty("id", "C-NT");
        coupon.addProperty("status", "PENDING");
        coupons.add(coupon);
        try {
            Activity pay = toConfirmation("C-NT");
            Screens.press(pay.findViewById(R.id.cmdConfirm));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.cmdVerTicket) != null, 15_000));
            assertEquals("PAID", coupon.get("status").getAsString());
            // The payment's entry is not (yet) in the customer's wallet activity.
            com.google.gson.JsonArray activities = backend.state().customerByAlias("jperez01").list("wallet.activities");
            assertEquals("TRANSFER", activities.get(0).getAsJsonObject().get("referenceContext").getAsString());
            activities.remove(0);
            Screens.press(pay.findViewById(R.id.cmdVerTicket));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> Screens.describe(pay).contains(pay.getString(R.string.subtitle_no_ticket)), 15_000));
            Screens.show("l6-no-receipt", pay);
        } finally {
            coupons.remove(coupon);
            from.addProperty("balance", fromBefore);
            to.addProperty("balance", toBefore);
        }
    }

    /** L6 refused by the bank: the request was paid by someone else while the confirmation showed; the wallet's error screen shows the bank's message, and its button goes back to the confirmation. */
    @Test
    public void aRequestPaidMeanwhileShowsTheErrorScreen() throws Exception {
        JsonObject from = backend.state().customerByAlias("jperez01").list("accounts").get(0).getAsJsonObject();
        String fromBefore = from.get("balance").getAsString();
        // A pending request of its own (another test of this class pays C-1 and checks the balances).
        com.google.gson.JsonArray coupons = backend.state().data.getAsJsonArray("walletCoupons");
        JsonObject coupon = coupons.get(0).getAsJsonObject().deepCopy();
        coupon.addProperty("id", "C-ER");
        coupon.addProperty("status", "PENDING");
        coupons.add(coupon);
        try {
            Activity pay = toConfirmation("C-ER");
            coupon.addProperty("status", "PAID");
            Screens.press(pay.findViewById(R.id.cmdConfirm));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.errorDescription) != null, 15_000));
            Screens.show("l6-refused", pay);
            assertEquals("El pedido de dinero no existe o ya fue pagado", ((android.widget.TextView) pay.findViewById(R.id.errorDescription)).getText().toString());
            assertEquals(fromBefore, from.get("balance").getAsString());
            Screens.press(pay.findViewById(R.id.cmdListo));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.cmdConfirm) != null
                    && pay.findViewById(R.id.errorDescription) == null, 10_000));
        } finally {
            coupons.remove(coupon);
        }
    }

    /** L6 for a customer with no account: after the login the payment asks for an account first; back leaves it. */
    @Test
    public void aRequestForMoneyWithNoAccountAsksForOneFirst() throws Exception {
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonArray accounts = juana.list("accounts");
        try {
            Activity pay = openPayLink("C-1", () -> {
                juana.seed.add("accounts", new com.google.gson.JsonArray());
                // As on a phone that starts the app afresh: no accounts kept from an earlier session.
                unnamed.JsonObject session = unnamed.ConfigManager3.getInstance().context.optJsonObject("us");
                if (session != null) {
                    session.remove("customerOperations_" + unnamed.BanelcoSessionHelper.ProductFamily.ACCOUNT.familyName);
                }
            });
            // The screen asks for the accounts a moment after it opens: the wait lets the host's clock run.
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                return pay.findViewById(R.id.cmdLink) != null;
            }, 15_000));
            Screens.show("l6-no-account", pay);
            String screen = Screens.describe(pay);
            assertTrue(screen, screen.contains(pay.getString(R.string.send_money_title)) && screen.contains(pay.getString(R.string.wallet_link_accounts)));
            Screens.press(pay.findViewById(R.id.cmdBack));
            assertTrue(pay.isFinishing());
        } finally {
            juana.seed.add("accounts", accounts);
        }
    }

    /** L6 with no peso account linked to the wallet: the payment asks for the accounts, links them and goes on to choose one. */
    @Test
    public void aRequestForMoneyWithNoAccountLinkedLinksTheAccountsFirst() throws Exception {
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        JsonObject wallet = juana.seed.getAsJsonObject("wallet");
        JsonObject before = wallet.deepCopy();
        com.google.gson.JsonArray unlinked = new com.google.gson.JsonArray();
        for (com.google.gson.JsonElement account : juana.list("accounts")) {
            if ("ARS".equals(account.getAsJsonObject().get("currency").getAsString())) {
                unlinked.add(account.getAsJsonObject().get("cbu"));
            }
        }
        // A pending request of its own (another test of this class pays C-1).
        com.google.gson.JsonArray coupons = backend.state().data.getAsJsonArray("walletCoupons");
        JsonObject coupon = coupons.get(0).getAsJsonObject().deepCopy();
        coupon.addProperty("id", "C-OB");
        coupon.addProperty("status", "PENDING");
        coupons.add(coupon);
        try {
            Activity pay = openPayLink("C-OB", () -> wallet.add("unlinkedAccounts", unlinked));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonContinuar) != null
                    && pay.findViewById(R.id.buttonContinuar).isEnabled(), 15_000));
            Screens.press(pay.findViewById(R.id.buttonContinuar));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.cmdLink) != null, 15_000));
            Screens.show("l6-accounts-required", pay);
            Screens.press(pay.findViewById(R.id.cmdLink));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonSelectAccount) != null
                    && Screens.layOutRows(pay.findViewById(R.id.selectAccountList), 1, 200), 15_000));
            Screens.press(pay.findViewById(R.id.buttonSelectAccount));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonContinuar) != null
                    && pay.findViewById(R.id.buttonContinuar).isEnabled(), 15_000));
            assertEquals(0, juana.list("wallet.unlinkedAccounts").size());
            Screens.press(pay.findViewById(R.id.buttonContinuar));
            assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.account_from) != null
                    && Screens.layOutRows(pay.findViewById(R.id.account_from), 1, 200), 15_000));
            Screens.show("l6-accounts-linked", pay);
        } finally {
            juana.seed.add("wallet", before);
            coupons.remove(coupon);
        }
    }

    /** A request's link, opened after the login, on to its payment's confirmation from the favourite account. */
    private static Activity toConfirmation(String couponId) throws Exception {
        Activity pay = openPayLink(couponId, () -> { });
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonContinuar) != null
                && pay.findViewById(R.id.buttonContinuar).isEnabled(), 15_000));
        Screens.press(pay.findViewById(R.id.buttonContinuar));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.account_from) != null
                && Screens.layOutRows(pay.findViewById(R.id.account_from), 1, 200), 15_000));
        Screens.press(pay.findViewById(R.id.cmdContinuar));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.cmdConfirm) != null, 10_000));
        return pay;
    }

    /** Opens a request for money's pay link (its coupon id) through the welcome and the login (after the given change to the customer), past the wallet's welcome note. */
    static Activity openPayLink(String couponId, Runnable change) throws Exception {
        change.run();
        Screens.activateSoftToken("20123456", "48151623");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The customer has used the wallet on this phone before (its token stays on the phone).
        Activity main = logIn();
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.collect_btn));
        assertTrue(Screens.showNext("l6-wallet-used", main) instanceof CollectAskActivity);
        // The bank's remote wallet switches as the app ships them (a class run before may have left others).
        Screens.publishWalletSwitches(Screens.SHIPPED_WALLET_SWITCHES);
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://" + app.getString(R.string.wallet_link_host) + "/pago-macro?id=" + couponId));
        Activity welcome = Screens.openWelcome(app, link.setClassName(app, SplashScreen.class.getName()), null);
        Activity login = Screens.showNext("l6-login", welcome);
        if (login.findViewById(R.id.callback) != null && login.findViewById(R.id.txt_input_password) == null) {
            Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
            Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        }
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
        Activity after = Screens.logIn(login, "Clave1234");
        Activity pay = after == login ? Screens.showNext("l6-after-login", login) : after;
        assertTrue(String.valueOf(pay), pay instanceof CollectPayActivity);
        // The wallet's welcome note comes first; the customer goes on.
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) pay).getSupportFragmentManager();
        assertTrue(Screens.waitUntil(() -> fragments.findFragmentByTag("modal_modo") != null, 10_000));
        Screens.press(((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("modal_modo")).getDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return pay;
    }

    /** L4: from the main screen's wallet panel, a phone contact who hasn't joined the wallet is invited; the stand-in keeps the invitation. */
    @Test
    public void aContactOutsideTheWalletIsInvited() throws Exception {
        Activity send = openSendMoney();
        androidx.recyclerview.widget.RecyclerView contacts = send.findViewById(R.id.recyclerContacts);
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> Screens.layOutRows(contacts, 2, 500)
                && Screens.findText(contacts, "Rosa Lopez") != null, 15_000));
        Screens.show("l4-contacts", send);
        assertTrue(Screens.tapRow(contacts, "Rosa Lopez"));
        assertTrue(Screens.describe(send), Screens.waitUntil(() -> send.findViewById(R.id.cmdInvitar) != null, 10_000));
        Screens.show("l4-not-registered", send);
        Screens.press(send.findViewById(R.id.cmdInvitar));
        assertTrue(Screens.waitUntil(() -> shadowOf(send).peekNextStartedActivity() != null, 10_000));
        android.content.Intent share = shadowOf(send).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT), share.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("/registro-macro"));
        JsonObject invitation = backend.state().data.getAsJsonArray("walletInvitations").get(0).getAsJsonObject();
        assertEquals("+5493875551111", invitation.get("phoneNumber").getAsString());
    }

    /** Logs in with the phone's contacts readable and opens the send-money screen from the main screen's wallet panel. */
    static Activity openSendMoney() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        org.robolectric.Robolectric.setupContentProvider(PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        Activity main = logIn();
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.send_btn));
        Activity send = Screens.showNext("send-money", main);
        assertTrue(String.valueOf(send), send instanceof ar.bramevan.custom.wallet.sendMoney.SendMoneyActivity);
        return send;
    }

    /** The phone's contacts (the host's contacts provider): one who joined the wallet, one who didn't. */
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
                rows.addRow(new Object[] {4L, "Ana Diaz", "Diaz, Ana", "387 555-3333"});
                rows.addRow(new Object[] {2L, "Rosa Lopez", "Lopez, Rosa", "387 555-1111"});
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

    /** Logs in and opens the wallet dashboard from the drawer's wallet item. */
    static Activity openDashboard() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        return Screens.showNext("wallet-dashboard", main);
    }

    /** Logs the seeded customer in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn();
    }
}
