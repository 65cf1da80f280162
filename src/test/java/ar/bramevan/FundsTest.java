package ar.bramevan;

import static org.junit.Assert.assertEquals;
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
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Opens the fund menu of the main screen's first fund and picks the item; returns the screen it opens. */
    static Activity fundMenu(String title, String name) throws Exception {
        Activity main = Screens.logIn();
        main.findViewById(R.id.section_button_3).performClick();
        Screens.waitUntil(() -> Screens.describe(main).contains("Renta Pesos"), 15_000);
        RecyclerView accounts = main.findViewById(R.id.mutualFundsList);
        RecyclerView funds = accounts.getChildAt(0).findViewById(R.id.fund_items);
        funds.getChildAt(0).findViewById(R.id.infoButton).performClick();
        assertTrue(Screens.tapPopupItem(title));
        return Screens.showNext(name, main);
    }

    @Test
    public void fundDetailFromTheMainScreensFundMenu() throws Exception {
        Activity fund = fundMenu("V2 popup fci prefer subscritions", "fund-detail");
        Screens.waitUntil(() -> !((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString().isEmpty(), 15_000);
        Screens.show("fund-detail-shown", fund);
        // 12.500 shares of Renta Pesos at $42,153 each.
        assertEquals("Renta Pesos", ((android.widget.TextView) fund.findViewById(R.id.fund_name)).getText().toString());
        assertEquals("$526.912,50", ((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString());
    }

    @Test
    public void ownFundsFromTheDrawer() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        String shown = Screens.describe(own);
        assertTrue(shown, own instanceof ar.bramevan.custom.fci.OwnFundsActivity && shown.contains("FUNDS TITLES 1"));
    }

    @Test
    public void faqFromOwnFunds() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        org.robolectric.Shadows.shadowOf(own).clickMenuItem(R.id.m_help);
        Activity faq = Screens.showNext("fund-faq", own);
        assertTrue(Screens.describe(faq), faq instanceof ar.bramevan.custom.fci.FAQActivity);
    }
}
