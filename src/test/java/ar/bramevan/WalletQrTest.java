package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.common.WebviewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** The wallet's QR jobs and its web pages: L13 a promotion's page from the dashboard's carousel. */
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

    /** Logs in (the offers carousel counting as seen) and opens the wallet dashboard from the drawer's wallet item. */
    static Activity openDashboard() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131364512));
        return Screens.showNext("wallet-dashboard", main);
    }
}
