/*
 * Drives the wallet's merchant QR payments end to end against a backend started once for the
 * class. Each test logs in through openQrPayment, feeds one of the QR texts to the camera fragment
 * through WalletQrTest.scanQr, then walks the screens by waiting for a fragment or view to appear
 * before pressing the next button. After the ticket shows, it checks the backend's customer state:
 * account balances, the card's spent total and movements, and the wallet's activities. The helpers
 * creditCardInWallet, showCreditCard and current prepare a credit card as a way to pay and move
 * the payment methods carousel to it. Tests share one backend and run in no fixed order, so each
 * one captures a balance or spent value before paying and asserts on the change rather than on
 * absolute figures.
 */
package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import ar.bramevan.custom.wallet.payments.PaymentsWalletActivity;
import ar.bramevan.virtualWallet.p2m.fragment.InformationPaymentGralFragment;
import ar.bramevan.virtualWallet.p2m.fragment.PaymentInputAmountFragment;
import ar.bramevan.virtualWallet.p2m.fragment.QrCameraFragment;
import ar.bramevan.virtualWallet.p2m.fragment.SelectPaymentMethodFragment;
import ar.bramevan.virtualWallet.p2m.fragment.TicketPaymentMoneyFragment;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** L7: paying a merchant by QR from the main screen's wallet panel (the QR text is fed where the camera reads it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletP2mTest {
    /**
     * Each text is handed as it stands to the camera fragment, and the backend answers with the
     * merchant and amount the assertions expect. PHARMACY_QR is also the exact key by which the
     * pending-till test finds its merchant entry in the backend's data, so any change to one of
     * these texts must be matched on the backend side.
     */
    static final String CAFE_QR = "00020101021226490011ar.com.pagos0127CAFE-DEL-CENTRO-CAJA-1-5204581253030325406420.005802AR";
    static final String KIOSK_QR = "00020101021126480011ar.com.pagos0126KIOSCO-LA-ESQUINA-CAJA-2-52045411530303258020AR";
    static final String APPLIANCES_QR = "00020101021226460011ar.com.pagos0124ELECTRO-HOGAR-CAJA-3-52045722530303254089000.005802AR";
    static final String BIG_SHOP_QR = "00020101021226480011ar.com.pagos0126HIPER-DEL-VALLE-CAJA-12-520453115303032540924000.005802AR";
    static final String PHARMACY_QR = "00020101021226400011ar.com.pagos0120FARMACIA-SUR-CAJA-4-52045912530303254071500.005802AR";
    static final String CAR_DEALER_QR = "00020101021226470011ar.com.pagos0125CONCESIONARIA-NORTE-CAJA-15204551153030325409950000.005802AR";

    /**
     * One backend serves every test in the class, and no test resets it. Cards added to the
     * wallet, balances lowered and intentions recorded stay visible to the tests that run after.
     */
    private static BankBackend backend;

    /**
     * Runs once before any test, so the backend's state accumulates across the whole class.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        // The backend comes from Screens, which also holds the login and screen helpers the tests
        // rely on.
        backend = Screens.startBackend();
    }

    /**
     * Stops the shared backend after the last test, so no test may keep a reference to it for
     * later use.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L7: a merchant's QR that charges more than the accounts hold is refused with the app's message. */
    @Test
    public void aQrChargingMoreThanTheBalanceIsRefused() throws Exception {
        // A fresh login and payment screen per test. The camera fragment is already showing when
        // this returns.
        FragmentActivity pay = openQrPayment();
        // Reading the car dealer's QR must lead to the general information fragment rather than to
        // the ways to pay.
        WalletQrTest.scanQr(camera(pay), CAR_DEALER_QR);
        // Both the fragment and its message view must exist before the text is read. Otherwise the
        // description could be taken before the refusal is drawn.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, InformationPaymentGralFragment.class) != null
                && pay.findViewById(R.id.textViewGralMessage) != null, 15_000));
        Screens.show("l7-no-funds", pay);
        // Compares against the app's own string resource, so a change to that wording keeps the
        // test valid.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(R.string.error_fondos_insuficientes)));
    }

    /**
     * L7: the café's QR charges $420; the peso account is chosen, the payment confirmed, and the ticket shows it paid
     * with its reference; the amount left the account and the payment is in the wallet's activity.
     */
    @Test
    public void aMerchantsQrIsPaidFromAnAccount() throws Exception {
        // The customer's state objects are read again after paying, so the balance is taken first
        // as a BigDecimal for the subtraction at the end.
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        // If the account number is not found, accountBalance returns null and this constructor
        // throws before the payment starts.
        java.math.BigDecimal balance = new java.math.BigDecimal(accountBalance(customer, "4301094001234561"));
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), CAFE_QR);
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod) != null && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        Screens.show("l7-method", pay);
        // Merchant names are shown in capitals with spaces, even though the QR text itself uses
        // dashes.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("CAFE DEL CENTRO"));
        // The account's card names its product.
        assertEquals("CA ....4561", ((android.widget.TextView) pay.findViewById(R.id.textNumberAccount)).getText().toString());
        // The selection screen formats amounts with a comma for decimals ("420,00"), while the
        // ticket later writes "420.00".
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("420,00"));
        // The button was waited on until enabled, so this press moves on to the payment's
        // confirmation.
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.show("l7-confirm", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("....4561"));
        // Pays from the confirmation. The ticket fragment and its status view are awaited next.
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, TicketPaymentMoneyFragment.class) != null
                && pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        Screens.show("l7-ticket", pay);
        // The ticket's sentence uses a dot for decimals and no thousands separator.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("¡Pagaste 420.00 a CAFE DEL CENTRO!"));
        // BigDecimal keeps the larger scale of the two operands. For example, a stored balance of
        // 1000.50 minus 420 gives "580.50", which is compared as plain text with the balance
        // stored after the payment.
        assertEquals(balance.subtract(new java.math.BigDecimal("420")).toPlainString(), accountBalance(customer, "4301094001234561"));
        // Expects the new payment to be the first entry of the wallet's activities.
        JsonObject activity = customer.list("wallet.activities").get(0).getAsJsonObject();
        assertEquals("CAFE DEL CENTRO", activity.getAsJsonObject("feedData").getAsJsonObject("qrCodePayment").getAsJsonObject("commerce").get("name").getAsString());
        // The reference id the backend recorded for the activity must be printed on the ticket,
        // which ties the screen to that stored payment.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(activity.get("referenceId").getAsString()));
    }

    /** L7: a current account among the ways to pay is named as one (not as a savings account) on the payment's confirmation. */
    @Test
    public void aCurrentAccountIsNamedAsOneOnTheConfirmation() throws Exception {
        // Uses the café's QR only to reach the ways to pay. What this test checks is how a current
        // account is labelled.
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), CAFE_QR);
        // The carousel is inspected through its adapter, so the wait covers the adapter being set
        // as well as the select button being enabled.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.paymentMethodsViewPager2) != null
                && ((androidx.viewpager2.widget.ViewPager2) pay.findViewById(R.id.paymentMethodsViewPager2)).getAdapter() != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        androidx.viewpager2.widget.ViewPager2 methods = pay.findViewById(R.id.paymentMethodsViewPager2);
        // Presses the right arrow at most five times. It stops as soon as the current item is an
        // account whose number ends in 5013, and the assertion below fails if five moves never
        // reach it.
        for (int i = 0; i < 5 && !(current(methods) instanceof ar.bramevan.virtualWallet.common.AccountsModel
                && ((ar.bramevan.virtualWallet.common.AccountsModel) current(methods)).accountNumber.endsWith("5013")); i++) {
            Screens.press(pay.findViewById(R.id.indicatorRight));
            // Idling the main looper after each press lets the pager settle, so current() reads
            // the item actually shown.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(Screens.describe(pay), current(methods) instanceof ar.bramevan.virtualWallet.common.AccountsModel
                && ((ar.bramevan.virtualWallet.common.AccountsModel) current(methods)).accountNumber.endsWith("5013"));
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.show("l7-confirm-current-account", pay);
        String screen = Screens.describe(pay);
        // Checking that the savings account label is absent as well makes sure the account is not
        // named both ways.
        assertTrue(screen, screen.contains("Cuenta corriente ....5013") && !screen.contains("Caja de ahorro ....5013"));
    }

    /**
     * L7: the appliance store's QR charges $90.000 and takes cards in installments; the customer's credit card
     * (added to the wallet, L9) shows the store's Visa promotion (15% back, its sheet opened from the card) and is
     * chosen in 3 installments without interest, its security code typed; the ticket shows the plan and the
     * promotion; the purchase is on the card's movements and its available limit lowered.
     */
    @Test
    public void aMerchantsQrIsPaidWithACreditCardInInstallmentsWithItsPromotion() throws Exception {
        // Puts the credit card in the wallet if an earlier test did not, and keeps the card's
        // object to read spent and movements after paying.
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        JsonObject card = creditCardInWallet(customer);
        // Captured before paying, because other tests may already have charged this card.
        java.math.BigDecimal spent = new java.math.BigDecimal(card.get("spent").getAsString());
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), APPLIANCES_QR);
        // Moves the carousel to the card ending in 4321 before any promotion or installment plan
        // is looked at.
        showCreditCard(pay);
        // The promotion text appears on the payment method tiles once the card's promotions load,
        // which is why the wait is separate from showCreditCard.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> Screens.findText(pay.findViewById(R.id.paymentMethodsViewPager2),
                "15% + $13.500 de reintegro") != null, 10_000));
        // The card's own tile: its neighbours peek at its sides with their own promotions.
        androidx.viewpager2.widget.ViewPager2 methods = pay.findViewById(R.id.paymentMethodsViewPager2);
        // The first child of a ViewPager2 is its internal RecyclerView, whose view holders give
        // the tile at each adapter position.
        androidx.recyclerview.widget.RecyclerView tiles = (androidx.recyclerview.widget.RecyclerView) methods.getChildAt(0);
        android.view.View tile = tiles.findViewHolderForAdapterPosition(methods.getCurrentItem()).itemView;
        // The last tile, the new card's beside it, shows the add icon and its word; a card's tile doesn't.
        android.view.View newCard = tiles.findViewHolderForAdapterPosition(methods.getAdapter().getItemCount() - 1).itemView;
        assertTrue(Screens.describe(pay), Screens.findText(newCard, pay.getString(R.string.add_card_text)) != null
                && newCard.findViewById(R.id.addCardImageView).isShown() && Screens.findText(tile, pay.getString(R.string.add_card_text)) == null);
        // The promotion is opened from the card's own tile, not from one of the neighbouring tiles
        // that peek at its sides.
        assertTrue(Screens.describe(pay), Screens.tapRow(tile, "Ver promoción"));
        // The promotions sheet is added to the child fragment manager of the select fragment, not
        // the activity's, so it is searched for there by its tag.
        androidx.fragment.app.FragmentManager sheets = WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class).getChildFragmentManager();
        assertTrue(Screens.waitUntil(() -> sheets.findFragmentByTag("ModalBottomSheet") != null, 10_000));
        androidx.fragment.app.DialogFragment promos = (androidx.fragment.app.DialogFragment) sheets.findFragmentByTag("ModalBottomSheet");
        assertTrue(Screens.waitUntil(() -> promos.getDialog() != null
                && Screens.findText(promos.getDialog().getWindow().getDecorView(), "15% de reintegro con Visa") != null, 10_000));
        assertTrue(Screens.findText(promos.getDialog().getWindow().getDecorView(), "Promoción disponible") != null);
        // The sheet is closed so the installment list underneath can be laid out and tapped.
        promos.dismiss();
        androidx.recyclerview.widget.RecyclerView plans = pay.findViewById(R.id.list_cuota_items);
        // Four plan rows must be laid out within ten seconds before one is tapped.
        assertTrue(Screens.describe(pay), Screens.layOutRows(plans, 4, 10_000));
        Screens.show("l7-card-installments", pay);
        // For a 90000 charge, the 3 installment row shows 30.000,00, since 90000 / 3 = 30000 in
        // the selection screen's number format.
        assertTrue(Screens.describe(pay), Screens.tapRow(plans, "30.000,00"));
        // Choosing a plan is what enables the button for a card, which is why this check comes
        // after the tap.
        assertTrue(pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled());
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        // A code of 738 leads to an approved payment, while the wrong code test types 111 and ends
        // on the error screen.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.textInputAmount)).getEditText(), "738");
        Screens.show("l7-card-cvv", pay);
        Screens.press(pay.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        // The confirmation names the card by its last four digits after an asterisk.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("*4321"));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, TicketPaymentMoneyFragment.class) != null
                && pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        Screens.show("l7-card-ticket", pay);
        // The ticket states the plan, 3 installments without interest, next to the full amount.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("¡Pagaste 90000.00 a ELECTRO HOGAR en 3 cuotas sin interés!"));
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(R.string.text_promo_ok)));
        // The whole 90000 is added to spent at once, even though the purchase is paid in
        // installments.
        assertEquals(spent.add(new java.math.BigDecimal("90000")).toPlainString(), card.get("spent").getAsString());
        // The newest movement is the last element. It holds one installment, 30000.00 as 1 of 3,
        // with the store's commerce id.
        JsonObject purchase = card.getAsJsonArray("movements").get(card.getAsJsonArray("movements").size() - 1).getAsJsonObject();
        assertEquals("30000.00 CM-02 1/3", purchase.get("amount").getAsString() + " " + purchase.get("commerceId").getAsString()
                + " " + purchase.get("installment").getAsString() + "/" + purchase.get("of").getAsString());
    }

    /**
     * L7: a big shop's QR: the credit card chosen opens the payment intention, and the app waits while the customer
     * picks the installments at the shop's till; once the till confirms them (3), the security code is asked and the
     * payment made in that plan; the ticket shows it paid and the card's available limit lowered by the amount.
     */
    @Test
    public void aBigShopsQrWaitsForTheTillsConfirmation() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        JsonObject card = creditCardInWallet(customer);
        java.math.BigDecimal spent = new java.math.BigDecimal(card.get("spent").getAsString());
        FragmentActivity pay = openQrPayment();
        // The big shop's QR makes choosing a card wait for the till instead of going straight to
        // the security code.
        WalletQrTest.scanQr(camera(pay), BIG_SHOP_QR);
        showCreditCard(pay);
        // The card needs no installment choice here, since the plan is picked at the till, so the
        // button is already enabled.
        assertTrue(pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled());
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay,
                ar.bramevan.virtualWallet.p2m.fragment.AwaitConfirmationSellerFragment.class) != null
                && pay.findViewById(R.id.txt_title_confirmation) != null, 15_000));
        Screens.show("l7-big-shop-waiting", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(R.string.txt_title_awaiting)));
        // At the till, the customer picks 3 installments and the shop's terminal confirms the intention.
        com.google.gson.JsonArray intentions = customer.list("wallet.qrIntentions");
        // Plays the till's part by writing the chosen installments into the most recent intention.
        // This assumes the payment just opened added the last entry.
        intentions.get(intentions.size() - 1).getAsJsonObject().addProperty("installments", 3);
        // The app asks the intention again every few seconds (the shop's BVASPT): the clock moves on while waiting.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> {
            // Each poll moves the main looper's clock forward one second, so the app's repeated
            // intention queries run without real waiting.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return pay.findViewById(R.id.buttonConfirmCVV) != null;
        }, 15_000));
        // The security code is asked only once the till's choice has been picked up.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.textInputAmount)).getEditText(), "738");
        Screens.press(pay.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, TicketPaymentMoneyFragment.class) != null
                && pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        Screens.show("l7-big-shop-ticket", pay);
        // The ticket shows the full 240000 without a plan sentence, unlike the appliance store's
        // ticket.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("¡Pagaste 240000.00 a HIPER DEL VALLE!"));
        assertEquals(spent.add(new java.math.BigDecimal("240000")).toPlainString(), card.get("spent").getAsString());
        JsonObject purchase = card.getAsJsonArray("movements").get(card.getAsJsonArray("movements").size() - 1).getAsJsonObject();
        // 240000 split in the till's 3 installments gives 80000.00 for the first movement,
        // recorded as 1/3.
        assertEquals("80000.00 1/3", purchase.get("amount").getAsString() + " " + purchase.get("installment").getAsString()
                + "/" + purchase.get("of").getAsString());
    }

    /**
     * L7: the pharmacy's till hasn't loaded its payment yet (QR_CODE_PENDING): the app waits with a button; once the
     * till holds the amount, the button reads the QR again and the payment goes on to its ways to pay.
     */
    @Test
    public void aQrWhosePaymentIsPendingWaitsForTheTill() throws Exception {
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), PHARMACY_QR);
        // A pending QR lands on the seller confirmation fragment, with a visible retry button
        // rather than the till polling seen in the big shop test.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay,
                ar.bramevan.virtualWallet.p2m.fragment.AwaitConfirmationSellerFragment.class) != null
                && pay.findViewById(R.id.btn_ok) != null && pay.findViewById(R.id.btn_ok).isShown(), 15_000));
        Screens.show("l7-pending-till", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(R.string.txt_title_awaiting_one)));
        // The cashier loads the payment at the till.
        for (com.google.gson.JsonElement m : standin.backend.ServiceTable.list(backend.state().data, "walletQrMerchants")) {
            // Matches the merchant by its exact QR text and clears its pending flag. Every entry
            // with that text is updated, and the retry below reads the merchant again.
            if (PHARMACY_QR.equals(m.getAsJsonObject().get("qr").getAsString())) {
                m.getAsJsonObject().addProperty("pending", false);
            }
        }
        // Pressing the retry button reads the QR again, which now finds the amount loaded and
        // opens the ways to pay.
        Screens.press(pay.findViewById(R.id.btn_ok));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod) != null && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("FARMACIA SUR"));
        // The pharmacy's 1500 appears with a dot for thousands and a comma for decimals.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("1.500,00"));
    }

    /** L7: a card payment refused for a wrong security code ends on the error screen with the app's message; nothing is charged. */
    @Test
    public void aCardPaymentWithAWrongSecurityCodeShowsTheError() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        JsonObject card = creditCardInWallet(customer);
        // Kept as text, because the check at the end is an exact string match: a refused payment
        // must leave spent byte for byte unchanged.
        String spent = card.get("spent").getAsString();
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), APPLIANCES_QR);
        showCreditCard(pay);
        androidx.recyclerview.widget.RecyclerView plans = pay.findViewById(R.id.list_cuota_items);
        assertTrue(Screens.describe(pay), Screens.layOutRows(plans, 4, 10_000));
        assertTrue(Screens.describe(pay), Screens.tapRow(plans, "30.000,00"));
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        // The security code 111 is refused by the backend, unlike 738.
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.textInputAmount)).getEditText(), "111");
        Screens.press(pay.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        // Waits for both the error fragment and the service's CVV error message, so a different
        // error fails the test instead of passing it.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay,
                ar.bramevan.virtualWallet.common.ui.ErrorFragment.class) != null
                && Screens.describe(pay).contains(unnamed.ServiceError.QR_CVV_ERROR_MESSAGE), 15_000));
        Screens.show("l7-card-wrong-cvv", pay);
        assertEquals(spent, card.get("spent").getAsString());
    }

    /**
     * L7: the ways to pay's last tile, "Agregar tarjeta", lists the customer's card that is not in the wallet
     * (the credit card); chosen, its security code adds it to the wallet and the appliance store's QR is paid with it.
     */
    @Test
    public void aCardAddedFromTheLastTilePaysTheQr() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        // Takes the credit card out of the wallet so it is listed among the cards that can be
        // added. Gson's remove matches by equality, so a JsonPrimitive of the same number removes
        // it.
        customer.list("wallet.cards").remove(new com.google.gson.JsonPrimitive("4509000000004321"));
        // The first card in the customer's list is the same credit card that creditCardInWallet
        // returns, and its spent value is checked after paying.
        JsonObject card = customer.list("cards").get(0).getAsJsonObject();
        java.math.BigDecimal spent = new java.math.BigDecimal(card.get("spent").getAsString());
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), APPLIANCES_QR);
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod) != null && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        androidx.viewpager2.widget.ViewPager2 methods = pay.findViewById(R.id.paymentMethodsViewPager2);
        // Moves right at most six times, stopping at the carousel's last item, which is the add
        // card tile.
        for (int i = 0; i < 6 && methods.getCurrentItem() < methods.getAdapter().getItemCount() - 1; i++) {
            Screens.press(pay.findViewById(R.id.indicatorRight));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(Screens.describe(pay), Screens.tapRow(methods, pay.getString(R.string.add_card_text)));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.recyclerCardsToAdd) != null
                && ((androidx.recyclerview.widget.RecyclerView) pay.findViewById(R.id.recyclerCardsToAdd)).getAdapter() != null, 15_000));
        Screens.show("l7-add-card", pay);
        // The add button stays disabled until a card in the list is chosen.
        assertFalse(pay.findViewById(R.id.buttonAddCard).isEnabled());
        assertTrue(Screens.describe(pay), Screens.tapRow(pay.findViewById(R.id.recyclerCardsToAdd), "4321"));
        Screens.press(pay.findViewById(R.id.buttonAddCard));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonConfirmCVV) != null, 15_000));
        Screens.type(((com.google.android.material.textfield.TextInputLayout) pay.findViewById(R.id.textInputAmount)).getEditText(), "738");
        Screens.press(pay.findViewById(R.id.buttonConfirmCVV));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("*4321"));
        // The card is already back in the wallet before the payment is made, because confirming
        // its security code is what added it.
        assertTrue(customer.list("wallet.cards").contains(new com.google.gson.JsonPrimitive("4509000000004321")));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, TicketPaymentMoneyFragment.class) != null
                && pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        Screens.show("l7-add-card-ticket", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("¡Pagaste 90000.00 a ELECTRO HOGAR"));
        // The card added from the tile is charged the full 90000, the same as in the test that
        // pays in installments.
        assertEquals(spent.add(new java.math.BigDecimal("90000")).toPlainString(), card.get("spent").getAsString());
    }

    /** The customer's credit card, added to her wallet (as L9 does) when it isn't there yet. */
    private static JsonObject creditCardInWallet(standin.backend.BankState.Customer customer) {
        // Adds the card only when it is missing, so calling this more than once never puts a
        // duplicate in the wallet's card list.
        if (!customer.list("wallet.cards").contains(new com.google.gson.JsonPrimitive("4509000000004321"))) {
            customer.list("wallet.cards").add("4509000000004321");
        }
        // The tests read spent and movements from the returned object after paying, so they rely
        // on it reflecting the backend's state.
        return customer.list("cards").get(0).getAsJsonObject();
    }

    /** Waits for the ways to pay of the QR read and moves their carousel to the credit card ending in 4321. */
    private static void showCreditCard(FragmentActivity pay) {
        // The adapter must be set before current() can cast it and read its payment methods.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.paymentMethodsViewPager2) != null
                && ((androidx.viewpager2.widget.ViewPager2) pay.findViewById(R.id.paymentMethodsViewPager2)).getAdapter() != null, 15_000));
        androidx.viewpager2.widget.ViewPager2 methods = pay.findViewById(R.id.paymentMethodsViewPager2);
        // Presses the right arrow at most five times, stopping on a wallet card whose last digits
        // are 4321. Each press is followed by idling the looper so the pager's current item is
        // updated.
        for (int i = 0; i < 5 && !(current(methods) instanceof unnamed.WalletCard
                && "4321".equals(((unnamed.WalletCard) current(methods)).lastDigits)); i++) {
            Screens.press(pay.findViewById(R.id.indicatorRight));
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(Screens.describe(pay), current(methods) instanceof unnamed.WalletCard);
    }

    /**
     * Reads the model behind the carousel's current page straight from the adapter's payment
     * methods list, so it needs the adapter to be set and the current item to be within that list.
     */
    private static unnamed.PromotionalPrice current(androidx.viewpager2.widget.ViewPager2 methods) {
        return ((unnamed.PaymentMethodAdapter) methods.getAdapter()).paymentMethods.get(methods.getCurrentItem());
    }

    /**
     * L7: the kiosk's QR leaves the amount open; an amount of zero keeps the payment from going on, with the app's
     * message; the amount typed (735) is the one the ways to pay and the confirmation show, paid and moved from the account.
     */
    @Test
    public void anOpenQrIsPaidWithTheAmountTyped() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        java.math.BigDecimal balance = new java.math.BigDecimal(accountBalance(customer, "4301094001234561"));
        FragmentActivity pay = openQrPayment();
        WalletQrTest.scanQr(camera(pay), KIOSK_QR);
        // An open amount QR goes first to the amount entry fragment instead of the ways to pay.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, PaymentInputAmountFragment.class) != null
                && pay.findViewById(R.id.editAmount) != null, 15_000));
        // A zero amount must keep the continue button disabled and show the minimum of $ 1,00.
        Screens.type(pay.findViewById(R.id.editAmount), "0");
        Screens.show("l7-amount-zero", pay);
        assertFalse(pay.findViewById(R.id.buttonContinuar).isEnabled());
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("El monto mínimo es $ 1,00"));
        ((android.widget.EditText) pay.findViewById(R.id.editAmount)).setText("");
        Screens.type(pay.findViewById(R.id.editAmount), "735");
        assertTrue(pay.findViewById(R.id.buttonContinuar).isEnabled());
        Screens.press(pay.findViewById(R.id.buttonContinuar));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod) != null && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        Screens.show("l7-open-method", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("735,00"));
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.show("l7-open-confirm", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("735,00"));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, TicketPaymentMoneyFragment.class) != null
                && pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        Screens.show("l7-open-ticket", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("¡Pagaste 735.00 a KIOSCO LA ESQUINA!"));
        // Same delta check as the café test: the balance drops by exactly the 735 typed.
        assertEquals(balance.subtract(new java.math.BigDecimal("735")).toPlainString(), accountBalance(customer, "4301094001234561"));
    }

    /**
     * L7: a store's payment link (pago-ecommerce-macro) carries its QR; after the login the payment opens on the
     * store's QR already read, on the way to pay it.
     */
    @Test
    public void aStoresPaymentLinkOpensItsQrAfterTheLogin() throws Exception {
        // The customer has paid with the wallet on this phone before (its token stays on the phone).
        openQrPayment().finish();
        // After the earlier visit is finished, the link is opened through the splash screen the
        // way the system would open it.
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The wallet switches are published before the link is opened, so the welcome flow reads
        // them on start.
        Screens.publishWalletSwitches(Screens.SHIPPED_WALLET_SWITCHES);
        // The link's host comes from the app's own resource, and the path plus qr parameter are
        // what route it to a payment. The callback parameters ride along but are not checked here.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://"
                + app.getString(R.string.wallet_link_host) + "/pago-ecommerce-macro?qr=" + CAFE_QR
                + "&callback=https://tienda.example/volver&callbackSuccess=https://tienda.example/gracias"));
        // Setting the splash class on the intent makes it open in the app's own entry screen
        // instead of being resolved elsewhere.
        Activity welcome = Screens.openWelcome(app, link.setClassName(app, SplashScreen.class.getName()), null);
        Activity login = Screens.showNext("l7-link-login", welcome);
        // Some logins first ask for the user alone, with no password field. In that case the alias
        // is typed and step one is pressed so the password field appears.
        if (login.findViewById(R.id.callback) != null && login.findViewById(R.id.txt_input_password) == null) {
            Screens.type(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.callback)).getEditText(), "jperez01");
            Screens.press(login.findViewById(R.id.soft_token_public_step1_button));
        }
        assertTrue(Screens.describe(login), Screens.waitUntil(() -> login.findViewById(R.id.txt_input_password) != null, 10_000));
        Activity after = Screens.logIn(login, "Clave1234");
        // If logIn returns the same login activity, the payment opens as the next activity and is
        // fetched here.
        Activity next = after == login ? Screens.showNext("l7-link-after-login", login) : after;
        assertTrue(String.valueOf(next), next instanceof PaymentsWalletActivity);
        FragmentActivity pay = (FragmentActivity) next;
        androidx.fragment.app.FragmentManager fragments = pay.getSupportFragmentManager();
        // A welcome dialog may appear on the payment screen. It is accepted only if it shows
        // within three seconds, so the test works with or without it.
        if (Screens.waitUntil(() -> fragments.findFragmentByTag("modal_modo") != null, 3_000)) {
            Screens.press(((androidx.appcompat.app.AlertDialog) ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("modal_modo")).getDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        // The link's QR has already been read, so the ways to pay open without the camera.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> WalletQrTest.shownFragment(pay, SelectPaymentMethodFragment.class) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod) != null && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        Screens.show("l7-link-method", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("CAFE DEL CENTRO"));
        // The way to pay screen must show the app's pay button text, which confirms the link led
        // to the wallet payment.
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains(pay.getString(R.string.pagar_con_modo)));
    }

    /**
     * Linear search of the customer's accounts by exact number. It returns the balance as stored
     * text, or null when no account matches.
     */
    private static String accountBalance(standin.backend.BankState.Customer customer, String number) {
        for (com.google.gson.JsonElement e : customer.list("accounts")) {
            if (number.equals(e.getAsJsonObject().get("number").getAsString())) {
                return e.getAsJsonObject().get("balance").getAsString();
            }
        }
        return null;
    }

    /** Logs in with the camera allowed and opens the QR payment from the main screen's wallet panel, on its camera. */
    static FragmentActivity openQrPayment() throws Exception {
        // The soft token must be active before login, as in the wallet manager's helper.
        Screens.activateSoftToken("20123456", "48151623");
        // Camera permission is granted before the payment opens, so the camera fragment is shown
        // rather than a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity main = WalletTest.logIn();
        // The wallet panel is opened first, because its pay button is only reachable there.
        Screens.press(main.findViewById(R.id.section_modo_button));
        Screens.press(main.findViewById(R.id.pay_btn));
        Activity pay = Screens.showNext("l7-camera", main);
        assertTrue(String.valueOf(pay), pay instanceof PaymentsWalletActivity);
        FragmentActivity payments = (FragmentActivity) pay;
        // Returns only once the camera fragment has a view, which scanQr needs to feed the QR
        // text.
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> camera(payments) != null && camera(payments).getView() != null, 15_000));
        return payments;
    }

    /**
     * Null until the payment screen shows its camera fragment.
     */
    static QrCameraFragment camera(FragmentActivity pay) {
        return WalletQrTest.shownFragment(pay, QrCameraFragment.class);
    }
}
