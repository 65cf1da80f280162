package ar.bramevan;

import static org.junit.Assert.assertEquals;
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

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;
import unnamed.QrActivationFragment;
import unnamed.QrPaymentFragment;

/**
 * The wallet's QR jobs and its web pages: L13 a promotion's page from the dashboard's carousel, L14 QR collection
 * activated on an account.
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
        carousel.getChildAt(0).performClick();
        Activity page = Screens.showNext("l13-page", dashboard);
        assertTrue(page instanceof WebviewActivity);
        assertTrue(Screens.waitUntil(() -> page.findViewById(R.id.web_view) != null, 10_000));
        assertEquals("https://promociones.example/supermercados",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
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
        ((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(AccountDetailActivity.QR_TAB_POSITION).select();
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> shownFragment(detail, QrActivationFragment.class) != null
                && shownFragment(detail, QrActivationFragment.class).binding.btnActivateQr.hasOnClickListeners(), 15_000));
        Screens.show("l14-activation-tab", detail);
        shownFragment(detail, QrActivationFragment.class).binding.btnActivateQr.performClick();
        Activity activate = Screens.showNext("l14-activate", detail);
        assertTrue(Screens.describe(activate), activate instanceof ActivateQRActivity);
        // The terms screen's binding holds its switch and button under the ids scrollView2 and tv_add_card.
        assertTrue(Screens.describe(activate), Screens.waitUntil(() -> activate.findViewById(R.id.scrollView2) != null, 10_000));
        Screens.show("l14-terms", activate);
        ((CompoundButton) activate.findViewById(R.id.scrollView2)).setChecked(true);
        activate.findViewById(R.id.tv_add_card).performClick();
        assertTrue(Screens.describe(activate), Screens.waitUntil(() -> activate.findViewById(R.id.gotoHomeBtn) != null, 10_000));
        Screens.show("l14-activated", activate);
        assertTrue(Screens.describe(activate), Screens.describe(activate).contains("Ya podés cobrar con QR en tu cuenta"));
        assertEquals("true", customer.get("qrCommerceRegistered"));
        activate.findViewById(R.id.btnActivateQr).performClick();
        assertTrue(Screens.waitUntil(activate::isFinishing, 10_000));
        assertEquals(533, shadowOf(activate).getResultCode());
        shadowOf(detail).receiveResult(activate.getIntent(), 533, shadowOf(activate).getResultIntent());
        assertTrue(Screens.waitUntil(() -> shownFragment(detail, QrPaymentFragment.class) != null
                && shownFragment(detail, QrPaymentFragment.class).qrBitmap != null, 15_000));
        Screens.show("l14-qr", detail);
    }

    /** The fragment of this class that the screen holds, or null. */
    static <T> T shownFragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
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
