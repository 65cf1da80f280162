package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ar.bramevan.custom.clientAssistant.ClientAssistantActivity;
import ar.bramevan.custom.myTickets.MyTicketsActivity;
import ar.bramevan.custom.myTickets.TicketDetailActivity;
import ar.bramevan.custom.newsCarroussel.NewsCarouselActivity;
import ar.bramevan.custom.notifications.NotificationsActivity;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** Section D (information): notifications, receipts, useful phones and the assistance contacts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InformationTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void theBellOpensTheInboxAndReadingAnAlertMarksItRead() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(main).clickMenuItem(R.id.menu_notifications);
        Activity inbox = Screens.showNext("notifications", main);
        assertTrue(inbox instanceof NotificationsActivity);
        AccountsTest.shows(inbox, "Resumen disponible");
        String list = Screens.describe(inbox);
        assertTrue(list, list.contains("Resumen disponible") && list.contains("Cambiaste tu clave"));
        AccountsTest.row(inbox, "Resumen disponible").performClick();
        Screens.waitUntil(() -> "LEIDA".equals(alertStatus("AL-1")), 15_000);
        Screens.waitUntil(() -> false, 1_000);
        Screens.show("notification-detail", inbox);
        assertEquals("LEIDA", alertStatus("AL-1"));
        assertTrue(Screens.describe(inbox).contains("Tu resumen de tarjeta ya esta disponible"));
    }

    @Test
    public void afterTheLoginTheOffersCarouselShowsTheScamAlert() throws Exception {
        // The carousel shows once per run of the app: as on a fresh start, it hasn't shown yet.
        unnamed.JsonUtils.putValue("false", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
        Activity main = Screens.logIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Screens.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 15_000);
        Activity carousel = Screens.showNext("news-carousel", main);
        assertTrue(String.valueOf(carousel), carousel instanceof NewsCarouselActivity);
        // The seeded scam-alert switch (BVENAB = S) puts the scam alert slide in the carousel.
        assertTrue(AccountsTest.shows(carousel, "cfb_fragment_scam_alert_button"));
        Screens.show("news-carousel-2", carousel);
    }

    @Test
    public void usefulPhonesFromTheDrawer() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_useful_phones));
        Activity phones = Screens.showNext("useful-phones", main);
        assertTrue(phones instanceof UsefulPhonesActivity);
        // The screen's three tabs, and the visit recorded as a statistic of the customer.
        String shown = Screens.describe(phones);
        assertTrue(shown, shown.contains(phones.getString(R.string.useful_phones_title1)) && shown.contains(phones.getString(R.string.useful_phones_title3)));
        assertTrue(backend.state().customerByAlias("jperez01").statistics.stream()
                .anyMatch(s -> s.toString().contains("17265")));
    }

    @Test
    public void myReceiptsFromTheDrawer() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_movements));
        Activity tickets = Screens.showNext("my-receipts", main);
        assertTrue(tickets instanceof MyTicketsActivity);
        // D10: the receipts of the last six months are the movements of the customer's accounts.
        assertTrue(AccountsTest.shows(tickets, "Acreditacion de haberes"));
        assertTrue(Screens.describe(tickets).contains("Debito automatico seguro"));
        AccountsTest.row(tickets, "Acreditacion de haberes").performClick();
        Activity receipt = Screens.showNext("receipt", tickets);
        assertTrue(receipt instanceof TicketDetailActivity);
        // The receipt is the HTML the stand-in made for that movement, shown in the screen's web view.
        String html = new String(android.util.Base64.decode(shadowOf((android.webkit.WebView) receipt.findViewById(R.id.webview))
                .getLastLoadData().data, android.util.Base64.DEFAULT));
        assertTrue(html, html.contains("Acreditacion de haberes") && html.contains("95000.00"));
    }

    @Test
    public void assistanceContactsFromTheWelcomeDrawer() throws Exception {
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        NavigationView drawer = welcome.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_assitant, 0);
        Activity contacts = Screens.showNext("client-assistance", welcome);
        assertTrue(contacts instanceof ClientAssistantActivity);
        String shown = Screens.describe(contacts);
        assertTrue(shown, shown.contains(contacts.getString(R.string.client_assistance_main))
                && shown.contains(contacts.getString(R.string.client_assistance_iafa)));
    }

    private static String alertStatus(String id) {
        for (com.google.gson.JsonElement e : backend.state().customerByAlias("jperez01").list("alerts")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }
}
