package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ar.bramevan.custom.clientAssistant.ClientAssistantActivity;
import ar.bramevan.custom.globalPosition.GlobalPositionActivity;
import ar.bramevan.custom.myTickets.MyTicketsActivity;
import ar.bramevan.custom.myTickets.TicketDetailActivity;
import ar.bramevan.custom.newsCarroussel.NewsCarouselActivity;
import ar.bramevan.custom.notifications.NotificationsActivity;
import ar.bramevan.custom.usefulPhones.UsefulPhonesActivity;
import ar.bramevan.custom.widget.MaterialSpinner;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.Before;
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

    /** The offers carousel has been seen (its own test shows it), so the screens a test taps through come next. */
    @Before
    public void carouselSeen() {
        unnamed.JsonUtils.putValue("true", "doNotShowCarousel", unnamed.ConfigManager3.getInstance().context);
    }

    @Test
    public void theBellOpensTheInboxAndReadingAnAlertMarksItRead() throws Exception {
        Activity main = Screens.logIn();
        // The bell shows (Screens.press checks its size and shape), with the counter of the unread notices over it.
        Screens.waitUntil(() -> ((GlobalPositionActivity) main).counterContainer != null && ((GlobalPositionActivity) main).counterContainer.isShown(), 10_000);
        assertEquals("1", ((GlobalPositionActivity) main).counterView.getText().toString());
        Screens.press((android.view.View) ((GlobalPositionActivity) main).counterContainer.getParent());
        Activity inbox = Screens.showNext("notifications", main);
        assertTrue(inbox instanceof NotificationsActivity);
        AccountsTest.shows(inbox, "Resumen disponible");
        String list = Screens.describe(inbox);
        assertTrue(list, list.contains("Resumen disponible") && list.contains("Cambiaste tu clave"));
        // Each notice says how many days ago it came.
        assertTrue(list, list.contains("Hace 1 día") && list.contains("Hace 10 días"));
        Screens.press(AccountsTest.row(inbox, "Resumen disponible"));
        Screens.waitUntil(() -> "LEIDA".equals(alertStatus("AL-1")), 15_000);
        Screens.waitUntil(() -> false, 1_000);
        Screens.show("notification-detail", inbox);
        assertEquals("LEIDA", alertStatus("AL-1"));
        assertTrue(Screens.describe(inbox).contains("Tu resumen de tarjeta ya está disponible"));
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
        String shown = Screens.describe(carousel);
        assertTrue(shown, shown.contains(carousel.getString(R.string.fragment_scam_alert_dialog_text)));
        // The seeded pre-approved loan and renewal offer each add their slide, with the amount offered and a button.
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        assertTrue(shown, shown.contains(carousel.getString(R.string.format_message_before_continue_loan_alert_v2, whole(customer.get("preApprovedLoan.maximum"))))
                && shown.contains(carousel.getString(R.string.need_renew_loan_alert_title, whole(customer.get("loanRenewal.maximum"))))
                && shown.contains(carousel.getString(R.string.loan_advice_success)) && shown.contains(carousel.getString(R.string.renew_title)));
        // Next goes on to the loan's slide.
        Screens.press(carousel.findViewById(R.id.cfb_fragment_scam_alert_button));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(1, ((NewsCarouselActivity) carousel).pager.getCurrentItem());
        Screens.show("news-carousel-2", carousel);
        // D2: the close button goes on to the last page, the renewal's, whose button lies below its sentence; there
        // it closes the carousel.
        androidx.viewpager.widget.ViewPager pager = ((NewsCarouselActivity) carousel).pager;
        for (int page = 2; page < pager.getAdapter().getCount(); page++) {
            Screens.press(carousel.findViewById(R.id.close));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        Screens.show("news-carousel-last", carousel);
        android.view.View renew = carousel.findViewById(R.id.renewButton);
        assertTrue(renew.getTop() > ((android.view.View) renew.getParent()).findViewById(R.id.amountText).getTop());
        Screens.press(carousel.findViewById(R.id.close));
        assertTrue(carousel.isFinishing());
    }

    private static String whole(String amount) {
        return String.format(java.util.Locale.GERMANY, "%,d", new java.math.BigDecimal(amount).longValue());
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
        // The first tab shows the card phones, Visa's first; a tap dials the number without its label.
        android.widget.TextView visa = phones.findViewById(R.id.visaCapital);
        assertTrue(shown, shown.contains("Visa") && shown.contains("Desde CABA: (011) 5550-1001"));
        assertTrue(drawnUntil(visa::hasOnClickListeners));
        Screens.press(visa);
        android.content.Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:115550-1001", dial.getDataString());
        // A row that the plain dial takes hands the dialer its number alone.
        Screens.press(phones.findViewById(R.id.visaAbroad));
        assertEquals("tel:0810-555-1012", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // The phone turned: the screen is recreated with its card pages.
        phones.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void myReceiptsFromTheDrawer() throws Exception {
        Activity main = Screens.logIn();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_movements));
        Activity tickets = Screens.showNext("my-receipts", main);
        assertTrue(tickets instanceof MyTicketsActivity);
        // D10: the receipts of the last six months are the movements of the customer's accounts.
        assertTrue(AccountsTest.shows(tickets, "Acreditación de haberes"));
        String receipts = Screens.describe(tickets);
        assertTrue(receipts, receipts.contains("Débito automático seguro"));
        // Each receipt's date shows in its display form, not the service form.
        assertTrue(receipts, receipts.matches("(?s).*\\b\\d\\d/\\d\\d/20\\d\\d\\b.*") && !receipts.contains("-0300"));
        // The filter: channel, operation type and operation, each loaded for the one chosen before it.
        shadowOf(tickets).clickMenuItem(R.id.action_filter);
        Activity filter = Screens.showNext("receipts-filter", tickets);
        MaterialSpinner channels = filter.findViewById(R.id.channel_spinner);
        MaterialSpinner types = filter.findViewById(R.id.optype_spinner);
        MaterialSpinner operations = filter.findViewById(R.id.operation_spinner);
        // Row 0 of each spinner is its hint and row 1 the screen's own "select" row; row 2 is the first choice.
        assertEquals(4, channels.getAdapter().getCount());
        Screens.choose(channels, 2);
        // Each list is chosen from once it is laid out, as a user sees it before tapping; the operation type's once the channel is chosen.
        assertTrue(settled(types, 4));
        Screens.choose(types, 2);
        assertTrue(settled(operations, 3));
        assertEquals("Pago de servicios", operations.getAdapter().getItem(1));
        Screens.choose(operations, 2);
        assertTrue(drawnUntil(() -> filter.findViewById(R.id.search_button).isEnabled()));
        Screens.press(filter.findViewById(R.id.search_button));
        assertTrue(drawnUntil(filter::isFinishing));
        shadowOf(tickets).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        // Only the service payments of the last six months are left, of both accounts.
        assertTrue(Screens.describe(tickets), drawnUntil(() -> {
            String shown = Screens.describe(tickets);
            return shown.contains("Banca móvil") && shown.contains("Débito automático seguro")
                    && shown.contains("Pago de servicios") && !shown.contains("Acreditación de haberes");
        }));
        Screens.show("receipts-filtered", tickets);
        // The filter the list came from shows each value beside its caption.
        assertTrue(Screens.describe(tickets), Screens.findText(tickets.getWindow().getDecorView(), tickets.getString(R.string.filter_my_tickets_channel_label)) != null);
        Screens.press(AccountsTest.row(tickets, "Débito automático seguro"));
        Activity receipt = Screens.showNext("receipt", tickets);
        assertTrue(receipt instanceof TicketDetailActivity);
        // The receipt is the HTML the stand-in made for that movement, shown in the screen's web view.
        String html = new String(android.util.Base64.decode(shadowOf((android.webkit.WebView) receipt.findViewById(R.id.webview))
                .getLastLoadData().data, android.util.Base64.DEFAULT));
        assertTrue(html, html.contains("Débito automático seguro") && html.contains("4200.00"));
        // The share: the host's web view renders no page and keeps no frame, so it takes the frame a phone gives the receipt.
        android.webkit.WebView web = receipt.findViewById(R.id.webview);
        org.robolectric.util.ReflectionHelpers.setField(android.view.View.class, web, "mRight", 720);
        org.robolectric.util.ReflectionHelpers.setField(android.view.View.class, web, "mBottom", 1100);
        Screens.press(receipt.findViewById(R.id.btnShareWebViewGallery));
        android.content.Intent chooser = shadowOf(receipt).getNextStartedActivity();
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("image/png", share.getType());
        android.net.Uri png = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        assertEquals("ar.bramevan.fileprovider", png.getAuthority());
        // The shared file is the receipt drawn into a PNG in the app's cache folder.
        byte[] file = java.nio.file.Files.readAllBytes(new java.io.File(receipt.getCacheDir(), png.getLastPathSegment()).toPath());
        android.graphics.Bitmap drawn = android.graphics.BitmapFactory.decodeByteArray(file, 0, file.length);
        assertEquals(1100, drawn.getHeight());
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

    /** The branches and ATMs map from the welcome drawer: the list's handle shows its word, and a press raises the list over the map. */
    @Test
    public void theMapsHandleRaisesTheListOfNearbyPoints() throws Exception {
        Activity welcome = Screens.startWelcome(RuntimeEnvironment.getApplication());
        ((NavigationView) welcome.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_map, 0);
        Activity map = Screens.showNext("geo-map", welcome);
        assertTrue(map instanceof ar.bramevan.custom.geo.GeoActivity);
        com.sothree.slidinguppanel.SlidingUpPanelLayout panel = map.findViewById(R.id.sliding_layout);
        assertEquals(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());
        Screens.press(map.findViewById(R.id.btn_enlarge));
        // The panel slides up as the screen draws.
        android.view.View screen = map.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(String.valueOf(panel.getPanelState()), drawnUntil(() -> {
            screen.draw(canvas);
            return panel.getPanelState() == com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.ANCHORED;
        }));
        Screens.show("geo-list", map);
    }

    /** Lets the screens lay out and draw (the clock moves on, so a spinner reports its selection) until the condition holds. */
    private static boolean drawnUntil(java.util.function.BooleanSupplier condition) {
        return Screens.waitUntil(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return condition.getAsBoolean();
        }, 15_000);
    }

    /**
     * Waits until the spinner holds this many rows, laid out, and keeps the same list a while: the screen asks
     * again for a list on a repeated selection, and a late reply would put a fresh list in place of the chosen one.
     */
    private static boolean settled(MaterialSpinner spinner, int rows) {
        Object[] seen = {null};
        int[] same = {0};
        return drawnUntil(() -> {
            Object now = spinner.getAdapter();
            boolean ready = now != null && spinner.getAdapter().getCount() == rows && !spinner.isLayoutRequested();
            same[0] = ready && now == seen[0] ? same[0] + 1 : 0;
            seen[0] = now;
            return same[0] >= 25;
        });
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
