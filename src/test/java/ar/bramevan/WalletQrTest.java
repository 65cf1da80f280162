package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.accountDetail.AccountDetailActivity;
import ar.bramevan.custom.common.WebviewActivity;
import ar.bramevan.custom.modoAcceptor.ActivateQRActivity;
import ar.bramevan.custom.wallet.payments.AnnulmentRefundActivity;
import ar.bramevan.virtualWallet.p2m.fragment.QrCameraAnulRefundFragment;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;
import unnamed.MessageQrFragment;
import unnamed.QrActivationFragment;
import unnamed.QrPaymentFragment;

/**
 * The wallet's QR jobs and its web pages: L8 a QR payment refunded from its detail in the wallet's activity, L13 a
 * promotion's page from the dashboard's carousel, L14 QR collection activated on an account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletQrTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** L13: with the carousel's role, the dashboard shows the main banner's promotions; a tap opens its page. */
    @Test
    public void aPromotionOfTheDashboardsCarouselOpensItsPage() throws Exception {
        backend.state().customerByAlias("jperez01").list("roles").add("ROL@PromosCarruselModo");
        Activity dashboard = openDashboard();
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> dashboard.findViewById(R.id.recyclerPromos) != null
                && dashboard.findViewById(R.id.recyclerPromos).getVisibility() == View.VISIBLE
                && Screens.layOutRows(dashboard.findViewById(R.id.recyclerPromos), 2, 500), 15_000));
        Screens.show("l13-carousel", dashboard);
        RecyclerView carousel = dashboard.findViewById(R.id.recyclerPromos);
        assertEquals("one promotion of the main banner and the view-all row", 2, carousel.getAdapter().getItemCount());
        // The banner says what it opens.
        assertTrue(Screens.describe(dashboard), Screens.findText(carousel.getChildAt(0), dashboard.getString(R.string.wallet_promotion_banner)) != null);
        Screens.press(carousel.getChildAt(0));
        Activity page = Screens.showNext("l13-page", dashboard);
        assertTrue(page instanceof WebviewActivity);
        assertTrue(Screens.waitUntil(() -> page.findViewById(R.id.web_view) != null, 10_000));
        WebView web = page.findViewById(R.id.web_view);
        assertTrue(Screens.page(shadowOf(web).getLastLoadedUrl()).contains("<h1>Descuento en supermercados</h1>"));
        // The page fills the screen under the toolbar: it matches its frame, which does (the host's WebView measures nothing itself).
        View frame = (View) web.getParent();
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        assertTrue(Screens.describe(page), Screens.waitUntil(() -> web.isShown()
                && frame.getHeight() > page.getWindow().getDecorView().getHeight() / 2, 10_000));
        assertTrue(Screens.describe(page), Screens.describe(page).contains(page.getString(R.string.title_hub_promos)));
    }

    /**
     * L14: a customer without a QR commerce sees the activation on the account's QR tab; with her e-mail verified
     * the activation opens on the terms, they are accepted, the commerce is registered and the account's new QR shows on the tab.
     */
    @Test
    public void qrCollectionIsActivatedFromTheAccountsQrTab() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        customer.seed.addProperty("qrCommerceRegistered", "false");
        AccountDetailActivity detail = AccountsTest.openAccount("....5013");
        Screens.press(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(AccountDetailActivity.QR_TAB_POSITION).view);
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> shownFragment(detail, QrActivationFragment.class) != null
                && shownFragment(detail, QrActivationFragment.class).binding.btnActivateQr.hasOnClickListeners(), 15_000));
        // The tab's switch says what it accepts and, once the tab's page has come in, lies whole on the screen.
        CompoundButton tabSwitch = shownFragment(detail, QrActivationFragment.class).binding.acceptSwitch;
        assertEquals(detail.getString(R.string.tyc_accept), tabSwitch.getText().toString());
        int[] at = new int[2];
        // The pager scrolls as the screen is drawn, frame by frame, as a phone draws it.
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Screens.screenshot(detail, "l14-activation-tab");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            tabSwitch.getLocationInWindow(at);
            return at[0] >= 0 && at[0] + tabSwitch.getWidth() <= detail.getWindow().getDecorView().getWidth();
        }, 10_000));
        Screens.show("l14-activation-tab", detail);
        Screens.press(shownFragment(detail, QrActivationFragment.class).binding.btnActivateQr);
        Activity activate = Screens.showNext("l14-activate", detail);
        assertTrue(Screens.describe(activate), activate instanceof ActivateQRActivity);
        // The terms screen's binding holds its switch and button under the ids scrollView2 and tv_add_card.
        assertTrue(Screens.describe(activate), Screens.waitUntil(() -> activate.findViewById(R.id.scrollView2) != null, 10_000));
        Screens.show("l14-terms", activate);
        assertFalse("the terms are not accepted yet", activate.findViewById(R.id.tv_add_card).isEnabled());
        // The switch says what it accepts, and the terms' views lie one under the other, above the button.
        CompoundButton accept = activate.findViewById(R.id.scrollView2);
        assertEquals(activate.getString(R.string.tyc_accept), accept.getText().toString());
        View terms = activate.findViewById(R.id.pager_block), button = activate.findViewById(R.id.tv_add_card);
        assertTrue(Screens.describe(activate), accept.getBottom() <= terms.getTop() && terms.getBottom() <= button.getTop() && accept.getTop() > 0);
        Screens.press(accept);
        assertTrue(accept.isChecked() && button.isEnabled());
        Screens.press(activate.findViewById(R.id.tv_add_card));
        assertTrue(Screens.describe(activate), Screens.waitUntil(() -> activate.findViewById(R.id.gotoHomeBtn) != null, 10_000));
        Screens.show("l14-activated", activate);
        assertTrue(Screens.describe(activate), Screens.describe(activate).contains("Ya podés cobrar con QR en tu cuenta"));
        assertTrue(Screens.describe(activate), activate.findViewById(R.id.txtMessage).getBottom() <= activate.findViewById(R.id.btnActivateQr).getTop());
        assertEquals("true", customer.get("qrCommerceRegistered"));
        Screens.press(activate.findViewById(R.id.btnActivateQr));
        assertTrue(Screens.waitUntil(activate::isFinishing, 10_000));
        assertEquals(533, shadowOf(activate).getResultCode());
        shadowOf(detail).receiveResult(activate.getIntent(), 533, shadowOf(activate).getResultIntent());
        assertTrue(Screens.waitUntil(() -> shownFragment(detail, QrPaymentFragment.class) != null
                && shownFragment(detail, QrPaymentFragment.class).qrBitmap != null, 15_000));
        Screens.show("l14-qr", detail);
    }

    /** L14 for a customer without a QR commerce who may not activate it: the account's QR tab says so, and its button leaves the account. */
    @Test
    public void withoutTheActivationRoleTheQrTabSaysSo() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        com.google.gson.JsonArray roles = customer.list("roles");
        customer.seed.addProperty("qrCommerceRegistered", "false");
        roles.remove(new com.google.gson.JsonPrimitive("ROL@AltaComQR"));
        try {
            AccountDetailActivity detail = AccountsTest.openAccount("....5013");
            Screens.press(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(AccountDetailActivity.QR_TAB_POSITION).view);
            assertTrue(Screens.describe(detail), Screens.waitUntil(() -> shownFragment(detail, MessageQrFragment.class) != null
                    && shownFragment(detail, MessageQrFragment.class).getView() != null, 15_000));
            Screens.show("l14-no-activation-role", detail);
            assertTrue(Screens.describe(detail), Screens.describe(detail).contains("No tenés habilitada la activación del cobro con QR"));
            Screens.press(shownFragment(detail, MessageQrFragment.class).binding.activateQr);
            assertTrue(Screens.waitUntil(detail::isFinishing, 10_000));
        } finally {
            roles.add("ROL@AltaComQR");
            customer.seed.remove("qrCommerceRegistered");
        }
    }

    /**
     * L8: a QR payment just made (the café's $420) shows in the dashboard's activity, whose detail offers its annulment;
     * the payment is refunded by scanning the merchant's refund QR (a refund QR of another payment is refused with the
     * bank's message), and the amount goes back to the account that paid.
     */
    @Test
    public void aQrPaymentIsRefundedWithTheMerchantsRefundQr() throws Exception {
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        String balance = customer.list("accounts").get(0).getAsJsonObject().get("balance").getAsString();
        androidx.fragment.app.FragmentActivity pay = WalletP2mTest.openQrPayment();
        scanQr(WalletP2mTest.camera(pay), WalletP2mTest.CAFE_QR);
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.buttonSelectPaymentMethod) != null
                && pay.findViewById(R.id.buttonSelectPaymentMethod).isEnabled(), 15_000));
        Screens.press(pay.findViewById(R.id.buttonSelectPaymentMethod));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.btnPaymentDetailPay) != null, 15_000));
        Screens.press(pay.findViewById(R.id.btnPaymentDetailPay));
        assertTrue(Screens.describe(pay), Screens.waitUntil(() -> pay.findViewById(R.id.txtEstadoPago) != null, 15_000));
        com.google.gson.JsonArray activities = customer.list("wallet.activities");
        String reference = activities.get(0).getAsJsonObject().get("referenceId").getAsString();
        Activity dashboard = openDashboard();
        assertTrue(Screens.waitUntil(() -> dashboard.findViewById(R.id.recyclerMovs) != null
                && Screens.layOutRows(dashboard.findViewById(R.id.recyclerMovs), 3, 500), 15_000));
        // L2: the payment just made heads the activity, the newest first, under the pending requests for money.
        RecyclerView movements = dashboard.findViewById(R.id.recyclerMovs);
        int first = 0;
        while (first < movements.getChildCount() - 1 && Screens.findText(movements.getChildAt(first), "Pediste dinero") != null) {
            first++;
        }
        assertTrue(Screens.describe(dashboard), Screens.findText(movements.getChildAt(first), "420,00") != null);
        assertTrue(Screens.describe(dashboard), Screens.tapRow(dashboard.findViewById(R.id.recyclerMovs), "420,00"));
        // The detail's binding holds its annulment button (btnCancel) under the id fragment_feed_detail_custom_font_text_view.
        assertTrue(Screens.describe(dashboard), Screens.waitUntil(() -> dashboard.findViewById(R.id.fragment_feed_detail_custom_font_text_view) != null
                && dashboard.findViewById(R.id.fragment_feed_detail_custom_font_text_view).isShown(), 10_000));
        // The payment names what paid it as the activity names an account: its bank and the account.
        assertTrue(Screens.describe(dashboard), Screens.describe(dashboard).contains("\"Banco Bramevan\nCA$....4561\"")
                && !Screens.describe(dashboard).contains("Tarjeta Banco"));
        Screens.press(dashboard.findViewById(R.id.fragment_feed_detail_custom_font_text_view));
        Activity annul = Screens.showNext("l8-annulment", dashboard);
        assertTrue(Screens.describe(annul), annul instanceof AnnulmentRefundActivity);
        assertTrue(Screens.describe(annul), Screens.waitUntil(() -> annul.findViewById(R.id.refundWithQr) != null, 15_000));
        Screens.show("l8-prisma", annul);
        assertTrue(Screens.describe(annul), Screens.describe(annul).contains("\"Número de referencia\""));
        assertTrue(Screens.describe(annul), Screens.describe(annul).contains(reference));
        Screens.press(annul.findViewById(R.id.refundWithQr));
        assertTrue(Screens.waitUntil(() -> shownFragment((AnnulmentRefundActivity) annul, QrCameraAnulRefundFragment.class) != null, 10_000));
        Screens.show("l8-camera", annul);
        // A refund QR of another payment is refused with the bank's message; back on the annulment, the right one is read.
        QrCameraAnulRefundFragment camera = shownFragment((AnnulmentRefundActivity) annul, QrCameraAnulRefundFragment.class);
        scanQr(camera, "DEVOLUCION|PANADERIA LA ESPIGA|QR-2|4250.00");
        assertTrue(Screens.describe(annul), Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.error_description) != null, 15_000));
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("El QR no corresponde a la devolución de este pago",
                ((android.widget.TextView) refusal.findViewById(R.id.error_description)).getText().toString());
        Screens.press(refusal.findViewById(android.R.id.button1));
        annul.onBackPressed();
        assertTrue(Screens.describe(annul), Screens.waitUntil(() -> annul.findViewById(R.id.refundWithQr) != null, 10_000));
        Screens.press(annul.findViewById(R.id.refundWithQr));
        assertTrue(Screens.waitUntil(() -> shownFragment((AnnulmentRefundActivity) annul, QrCameraAnulRefundFragment.class) != null
                && shownFragment((AnnulmentRefundActivity) annul, QrCameraAnulRefundFragment.class) != camera, 10_000));
        scanQr(shownFragment((AnnulmentRefundActivity) annul, QrCameraAnulRefundFragment.class), "DEVOLUCION|CAFE DEL CENTRO|" + reference + "|420.00");
        assertTrue(Screens.describe(annul), Screens.waitUntil(() -> annul.findViewById(R.id.cancellationDetailLayout) != null
                && Screens.describe(annul).contains("CAFE DEL CENTRO"), 15_000));
        Screens.show("l8-refund", annul);
        assertTrue(Screens.describe(annul), Screens.describe(annul).contains("420"));
        Screens.press(annul.findViewById(R.id.buttonPaymentDetail));
        assertTrue(Screens.describe(annul), Screens.waitUntil(() -> annul.findViewById(R.id.success_desc) != null, 15_000));
        Screens.show("l8-refunded", annul);
        assertTrue(Screens.describe(annul), Screens.describe(annul).contains("CAFE DEL CENTRO te devolvió el dinero del pago"));
        assertEquals(AnnulmentRefundActivity.CANCELLED_OK, shadowOf(annul).getResultCode());
        assertEquals(balance, customer.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("REFUNDED", activities.get(0).getAsJsonObject().getAsJsonObject("feedData")
                .getAsJsonObject("qrCodePayment").getAsJsonObject("qrPaymentStatus").get("mnemonic").getAsString());
    }

    /** Hands the QR text to the scan callback of the screen's barcode detector, as the camera would. */
    @SuppressWarnings("unchecked")
    static void scanQr(androidx.fragment.app.Fragment camera, String text) throws Exception {
        java.lang.reflect.Field detectorField = camera.getClass().getDeclaredField("barcodeDetector");
        detectorField.setAccessible(true);
        Object detector = detectorField.get(camera);
        Detector.Processor<Barcode> processor = null;
        for (java.lang.reflect.Field f : Detector.class.getDeclaredFields()) {
            if (f.getType() == Detector.Processor.class) {
                f.setAccessible(true);
                processor = (Detector.Processor<Barcode>) f.get(detector);
            }
        }
        Barcode barcode = new Barcode();
        barcode.rawValue = text;
        barcode.displayValue = text;
        android.util.SparseArray<Barcode> items = new android.util.SparseArray<>();
        items.put(0, barcode);
        processor.receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    /** The fragment of this class that the screen holds (also inside a navigation host), or null. */
    static <T> T shownFragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        return shownFragment(activity.getSupportFragmentManager(), type);
    }

    private static <T> T shownFragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? shownFragment(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Logs in (the offers carousel counting as seen) and opens the wallet dashboard from the drawer's wallet item. */
    static Activity openDashboard() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        return Screens.showNext("wallet-dashboard", main);
    }
}
