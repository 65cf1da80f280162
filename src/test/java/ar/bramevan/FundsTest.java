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

    /** Logs in; the offers carousel that the app shows once per run counts as already seen. */
    static Activity logIn() throws Exception {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        return Screens.logIn();
    }

    /** Opens the fund menu of the main screen's first fund and picks the item; returns the screen it opens. */
    static Activity fundMenu(int item, String name) throws Exception {
        Activity main = logIn();
        main.findViewById(R.id.section_button_3).performClick();
        Screens.waitUntil(() -> Screens.describe(main).contains("Renta Pesos"), 15_000);
        RecyclerView accounts = main.findViewById(R.id.mutualFundsList);
        RecyclerView funds = accounts.getChildAt(0).findViewById(R.id.fund_items);
        funds.getChildAt(0).findViewById(R.id.infoButton).performClick();
        assertTrue(tapPopupItem(item));
        return Screens.showNext(name, main);
    }

    /** Taps the item with this id in the popup menu shown last (the menu's list in its popup window). */
    static boolean tapPopupItem(int itemId) {
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView list = popup == null ? null : findList(popup.getContentView());
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                Screens.waitUntil(() -> true, 0);
                return true;
            }
        }
        return false;
    }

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
        Activity fund = fundMenu(R.id.v2_popup_fci_prefer_subscritions, "fund-detail");
        Screens.waitUntil(() -> !((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString().isEmpty(), 15_000);
        Screens.show("fund-detail-shown", fund);
        // 12.500 shares of Renta Pesos at $42,153 each.
        assertEquals("Renta Pesos", ((android.widget.TextView) fund.findViewById(R.id.fund_name)).getText().toString());
        assertEquals("$526.912,50", ((android.widget.TextView) fund.findViewById(R.id.total_value)).getText().toString());
    }

    @Test
    public void ownFundsFromTheDrawer() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        String shown = Screens.describe(own);
        assertTrue(shown, own instanceof ar.bramevan.custom.fci.OwnFundsActivity && shown.contains("FUNDS TITLES 1"));
    }

    @Test
    public void faqFromOwnFunds() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363542));
        Activity own = Screens.showNext("fund-own", main);
        org.robolectric.Shadows.shadowOf(own).clickMenuItem(R.id.m_help);
        Activity faq = Screens.showNext("fund-faq", own);
        assertTrue(Screens.describe(faq), faq instanceof ar.bramevan.custom.fci.FAQActivity);
    }

    @Test
    public void holdingsFromTheDrawer() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363538));
        Activity holdings = Screens.showNext("fund-holdings", main);
        assertTrue(holdings instanceof ar.bramevan.custom.fci.MyHoldingsActivity);
        RecyclerView funds = holdings.findViewById(R.id.fund_and_title_list);
        Screens.waitUntil(() -> funds.getAdapter() != null, 15_000);
        String shown = Screens.describe(holdings);
        // The fund account 5001234, its detail tab listing the fund it holds shares of, and the other tabs.
        assertTrue(shown, shown.contains("5001234") && shown.contains("\"Movements\"") && shown.contains("\"History\""));
        assertEquals("Renta Pesos", ((unnamed.FundListAdapter) funds.getAdapter()).mValues.get(0).fundName);
        // The fund's row draws with its name once the list is laid out.
        assertTrue(Screens.layOutRows(funds, 1, 15_000));
        Screens.show("fund-holdings-rows", holdings);
        assertTrue(Screens.describe(holdings), Screens.findText(funds, "Renta Pesos") != null);
    }
}
