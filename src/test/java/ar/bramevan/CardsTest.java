package ar.bramevan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardDetailActivity;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardMovementDetailActivity;
import ar.bramevan.custom.creditCard.creditCardDetail.CreditCardPendingInstallmentDetailActivity;
import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardComplaintActivity;
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity;
import ar.bramevan.custom.payCreditCard.PayCreditCardActivity;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;

/**
 * Cards (F1-F8) from the main screen's card list, with the backend stand-in's seeded Visa ending 4321: its
 * movements, a purchase in 6 installments (3 billed), an authorisation not yet settled and its statements.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in, opens the cards of the main screen and taps the credit card's row: its detail screen. */
    private static Activity cardDetail() throws Exception {
        Activity main = Screens.logIn();
        Screens.press(main.findViewById(R.id.section_button_2));
        Screens.waitUntil(() -> Screens.describe(main).contains("....4321"), 15_000);
        Screens.show("main-cards", main);
        // The main screen's news carousel (D2) that the log-in asked for is left aside.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapRow(main, "....4321");
        return Screens.showNext("card-detail", main);
    }

    /** Selects a tab of the detail screen as a user does and returns what the screen shows then. */
    private static String tab(Activity detail, int index, String name, String expected) throws Exception {
        Screens.press(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(index).view);
        Screens.waitUntil(() -> Screens.describe(detail).contains(expected), 10_000);
        Screens.show(name, detail);
        return Screens.describe(detail);
    }

    @Test
    public void creditCardDetailShowsStatementLimitsMovementsInstallmentsAuthorisationsAndSummary() throws Exception {
        Activity detail = cardDetail();
        assertTrue(detail instanceof CreditCardDetailActivity);
        Screens.waitUntil(() -> Screens.describe(detail).contains("$ 623.500,75"), 10_000);
        String state = Screens.describe(detail);
        // Statement balance, minimum (a tenth), purchase limit and what is left of it after 176.499,25 spent.
        assertTrue(state, state.contains("$ 98.120,40") && state.contains("$ 9.812,04")
                && state.contains("$ 800.000,00") && state.contains("$ 623.500,75") && state.contains("Habilitada"));
        // The header and the card's number end in the card's digits.
        assertTrue(state, state.contains("#textView_brand_credit_card \"TC ....4321\"") && state.contains("#txvNumeroTarjeta \"....4321\""));

        String movements = tab(detail, 1, "card-movements", "SUPERMERCADO CENTRAL");
        assertTrue(movements, movements.contains("SUPERMERCADO CENTRAL") && movements.contains("ELECTRO HOGAR")
                && movements.contains("U$S35,10"));
        // What the movements add up to in each currency.
        assertTrue(movements, movements.contains("27.230,50") && movements.contains("35,10"));
        // Three installments of 12.000 still to come.
        String installments = tab(detail, 2, "card-installments", "Cuota 3 de 6");
        assertTrue(installments, installments.contains("36.000,00") && installments.contains("Cuota 3 de 6"));
        String authorisations = tab(detail, 3, "card-authorisations", "FARMACIA DEL SOL");
        assertTrue(authorisations, authorisations.contains("$4.820,00"));

        // The summary lists the statements by period; the first one's text is loaded into the page.
        tab(detail, 4, "card-summary", "#period");
        android.widget.Spinner period = detail.findViewById(R.id.period);
        Screens.waitUntil(() -> period.getAdapter() != null && period.getAdapter().getCount() == 3, 10_000);
        Screens.choose(period, 1);
        WebView page = detail.findViewById(R.id.ticket_detail_web_view);
        Screens.waitUntil(() -> shadowOf(page).getLastLoadData() != null, 10_000);
        Screens.show("card-summary", detail);
        String html = new String(Base64.decode(shadowOf(page).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("terminada en 4321") && html.contains("SUPERMERCADO CENTRAL"));
    }

    /** The detail's menu (its toolbar's overflow button) pays the card, reports it and shows its state; "Financiar" shows. */
    @Test
    public void theDetailsMenuOpensPaymentComplaintAndState() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity detail = cardDetail();
        Screens.waitUntil(() -> Screens.describe(detail).contains("$ 623.500,75"), 10_000);
        Screens.press(detail.findViewById(R.id.clrCambiarNetWork));
        Activity financing = Screens.showNext("card-financing", detail);
        assertTrue(Screens.describe(financing), financing instanceof DigitalCreditCardActivity);
        String[] items = {"Pagar tarjeta", "Denunciar pérdida o robo", "Estado de la tarjeta"};
        Class<?>[] screens = {PayCreditCardActivity.class, CreditCardComplaintActivity.class, DigitalCreditCardActivity.class};
        for (int i = 0; i < items.length; i++) {
            androidx.appcompat.widget.ActionMenuView menu = null;
            for (View v : detail.findViewById(R.id.toolbar).getTouchables()) {
                menu = v.getParent() instanceof androidx.appcompat.widget.ActionMenuView ? (androidx.appcompat.widget.ActionMenuView) v.getParent() : menu;
            }
            Screens.press(menu.getChildAt(menu.getChildCount() - 1));
            assertTrue(items[i], Screens.tapPopupItem(items[i]));
            Activity next = Screens.showNext("card-detail-menu-" + i, detail);
            assertTrue(Screens.describe(next), screens[i].isInstance(next));
        }
    }

    @Test
    public void aMovementAndAPendingInstallmentOpenTheirDetail() throws Exception {
        Activity detail = cardDetail();
        tab(detail, 1, "card-movements", "SUPERMERCADO CENTRAL");
        Screens.tapRow(detail, "SUPERMERCADO CENTRAL");
        Activity movement = Screens.showNext("card-movement", detail);
        assertTrue(movement instanceof CreditCardMovementDetailActivity);
        String shown = Screens.describe(movement);
        assertTrue(shown, shown.contains("Supermercado Central") && shown.contains("$15.230,50") && shown.contains("Av. Belgrano 1200")
                && shown.contains("\"Domicilio\""));

        tab(detail, 2, "card-installments", "Cuota 3 de 6");
        Screens.tapRow(((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof unnamed.CardInstallmentsFragment).findFirst().get().getView(), "Cuota 3 de 6");
        Activity installment = Screens.showNext("card-installment", detail);
        assertTrue(installment instanceof CreditCardPendingInstallmentDetailActivity);
        shown = Screens.describe(installment);
        // Each value under its caption: the installment's amount, and the installments' heading.
        assertTrue(shown, shown.toUpperCase().contains("ELECTRO HOGAR") && shown.contains("\"" + installment.getString(R.string.loans_detail_installment_amount) + "\"")
                && shown.contains("#interestRatesTitle \"" + installment.getString(R.string.installments_lbl) + "\""));
        // The installment's amount (3 of 12.000 still to come), not the whole purchase in 6 (72.000).
        assertTrue(shown, shown.contains("#commerceBalanceTo \"$12.000,00\"") && shown.contains("#commerceBalance \"$72.000,00\""));
    }

    @Test
    public void pauseAndResumeTheCardFromItsMenu() throws Exception {
        com.google.gson.JsonObject card = backend.state().customerByAlias("jperez01").list("cards").get(0).getAsJsonObject();
        androidx.appcompat.widget.SwitchCompat pause = pauseSwitch(false);
        Screens.press(pause);
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Activity detail = (Activity) pause.getContext();
        Screens.waitUntil(() -> Screens.describe(detail).contains("Tu tarjeta fue pausada"), 10_000);
        Screens.show("card-paused", detail);
        assertTrue(Screens.describe(detail), !card.get("enabled").getAsBoolean());

        // Resuming from the menu again: the switch shows the pause, and turning it off sends ENABLED straight away.
        androidx.appcompat.widget.SwitchCompat resume = pauseSwitch(true);
        Screens.press(resume);
        Activity again = (Activity) resume.getContext();
        Screens.waitUntil(() -> Screens.describe(again).contains("Tu tarjeta fue reanudada"), 10_000);
        Screens.show("card-resumed", again);
        assertTrue(Screens.describe(again), card.get("enabled").getAsBoolean());
    }

    @Test
    public void theDebitCardOnItsWayShowsItsDeliverySteps() throws Exception {
        Activity main = Screens.logIn();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_card_tracing));
        Activity tracing = Screens.showNext("card-tracing", main);
        assertTrue(Screens.describe(tracing), tracing instanceof ar.bramevan.custom.creditCard.tracing.CardTracingActivity);
        Screens.waitUntil(() -> Screens.describe(tracing).contains("En distribución"), 10_000);
        Screens.show("card-tracing-detail", tracing);
        String shown = Screens.describe(tracing);
        assertTrue(shown, shown.contains("En proceso") && shown.contains("En distribución") && shown.contains("Tu tarjeta está en camino."));
        // Whom to call, with the bank's assistance number (the theme's), and the link under it with its word.
        assertTrue(shown, shown.contains("comunicate al " + tracing.getString(R.string.client_assistance_main))
                && shown.contains(tracing.getString(R.string.cards_shipping_more_info)));

        // The toolbar's questions item opens the questions (their screen hides an item of the same menu).
        androidx.appcompat.widget.Toolbar toolbar = tracing.findViewById(R.id.toolbar);
        Screens.waitUntil(() -> toolbar.getMenu().findItem(R.id.menu_faq) != null, 10_000);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_faq, 0));
        String question = tracing.getString(R.string.faq_cash_title);
        Screens.waitUntil(() -> Screens.describe(tracing).contains(question), 10_000);
        Screens.show("card-tracing-faq", tracing);
        assertTrue(Screens.describe(tracing), Screens.shown(tracing, R.id.nav_host_fragment) instanceof unnamed.FaqFragment);

        // Back on the steps, "Ver más información" shows the card brands' phones; Listo closes the screen.
        tracing.onBackPressed();
        Screens.waitUntil(() -> tracing.findViewById(R.id.info_text3) != null && tracing.findViewById(R.id.info_text3).isShown(), 10_000);
        Screens.press(tracing.findViewById(R.id.info_text3));
        Screens.waitUntil(() -> Screens.shown(tracing, R.id.nav_host_fragment) instanceof unnamed.OnboardingDoneFragment, 10_000);
        Screens.show("card-tracing-phones", tracing);
        String phones = Screens.describe(tracing);
        assertTrue(phones, phones.contains("Visa") && phones.contains("Desde CABA: (011) 5550-1001") && phones.contains("American Express")
                && phones.contains("Desde el Interior: 0810-555-1018") && phones.contains("Mastercard") && phones.contains("(011) 5550-1035"));
        Screens.press(Screens.shown(tracing, R.id.nav_host_fragment).requireView().findViewById(R.id.cmdListo));
        assertTrue(tracing.isFinishing());
    }

    /** Opens the card menu's pause item and waits for the switch to show the card's state. */
    private static androidx.appcompat.widget.SwitchCompat pauseSwitch(boolean paused) throws Exception {
        Activity detail = CardPaymentTest.cardMenu("Pausar o reanudar");
        assertTrue(Screens.describe(detail), detail instanceof CreditCardDetailActivity);
        androidx.appcompat.widget.SwitchCompat pause = detail.findViewById(R.id.fragment_credit_card_pause_switch_compat);
        Screens.waitUntil(() -> pause.isEnabled() && Screens.describe(detail).contains(paused ? "está pausada" : "está activa"), 10_000);
        Screens.show(paused ? "card-pause-on" : "card-pause-off", detail);
        assertTrue(Screens.describe(detail), pause.isEnabled() && pause.isChecked() == paused);
        return pause;
    }
}
