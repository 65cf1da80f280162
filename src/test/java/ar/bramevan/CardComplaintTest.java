package ar.bramevan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import ar.bramevan.custom.creditCard.complaintCreditCard.CreditCardComplaintActivity;
import ar.bramevan.custom.creditCard.digitalCreditCard.DigitalCreditCardActivity;

import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;

/**
 * F5: reporting the seeded Visa ending 4321 stolen from the card's menu on the main screen, with the soft token this
 * phone holds (a class of its own, as the complaint disables the card); F7: the same card's digital data, which the
 * menu offers only with the soft token.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardComplaintTest {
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
    public void reportTheCreditCardStolen() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity complaint = CardPaymentTest.cardMenu("Denunciar pérdida o robo");
        assertTrue(Screens.describe(complaint), complaint instanceof CreditCardComplaintActivity);

        // Where it happened: in the country.
        Screens.waitUntil(() -> complaint.findViewById(R.id.opt_in_country) != null, 5_000);
        Screens.press(complaint.findViewById(R.id.opt_in_country));
        Screens.press(complaint.findViewById(R.id.btn_continue));

        // The address the new card goes to is confirmed, and the reason chosen.
        Screens.waitUntil(() -> Screens.describe(complaint).contains("Av. Corrientes"), 10_000);
        Screens.press(complaint.findViewById(R.id.opt_address_ok));
        AutoCompleteTextView reasons = complaint.findViewById(R.id.input_reason_lost);
        Screens.waitUntil(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 2, 10_000);
        // The user opens the reasons' drop-down with a finger and taps "Robo".
        Screens.choose(reasons, 1);
        assertTrue(Screens.describe(complaint), "Robo".equals(reasons.getText().toString()));
        Screens.show("card-complaint-reason", complaint);
        assertTrue(Screens.describe(complaint), complaint.findViewById(R.id.btn_continue).isEnabled());
        Screens.press(complaint.findViewById(R.id.btn_continue));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000);
        // The confirmation captions the reason chosen.
        assertTrue(Screens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), complaint.getString(R.string.in_reason)) != null);
        Screens.press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));

        JsonObject card = backend.state().customerByAlias("jperez01").list("cards").get(0).getAsJsonObject();
        Screens.waitUntil(() -> card.has("reportingCode") && Screens.describe(complaint).contains(card.get("reportingCode").getAsString()), 15_000);
        Screens.show("card-complaint-done", complaint);
        // The result's message reads first, its button under it.
        View message = complaint.findViewById(R.id.txtMessage), ok = complaint.findViewById(R.id.gotoHomeBtn);
        int[] messageAt = new int[2], okAt = new int[2];
        message.getLocationOnScreen(messageAt);
        ok.getLocationOnScreen(okAt);
        assertTrue(message.isShown() && ok.isShown() && messageAt[1] + message.getHeight() <= okAt[1]);
        assertTrue(Screens.describe(complaint), card.has("reportingCode")
                && Screens.describe(complaint).contains(card.get("reportingCode").getAsString()));
        assertTrue("ROBO".equals(card.get("lossReason").getAsString()));
        assertFalse(card.get("enabled").getAsBoolean());
        // Its button closes the complaint, and the main screen's cards are to be asked for again (the card changed).
        Screens.press(ok);
        assertTrue(complaint.isFinishing());
        assertTrue(unnamed.BanelcoSessionHelper.isGlobalRefreshPending(unnamed.BanelcoSessionHelper.ProductFamily.CREDIT_CARD));
    }

    @Test
    public void aCardLostAbroadShowsWhomToCall() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity complaint = CardPaymentTest.cardMenu("Denunciar pérdida o robo");
        Screens.waitUntil(() -> complaint.findViewById(R.id.rb_negative_one) != null, 5_000);
        Screens.press(complaint.findViewById(R.id.rb_negative_one));
        Screens.press(complaint.findViewById(R.id.btn_continue));

        // Abroad, the card's brand is called: the general information step, with the toolbar's menu.
        String message = complaint.getString(R.string.complaint_creditcard_generalinfo_step1_message);
        Screens.waitUntil(() -> Screens.describe(complaint).contains(message), 10_000);
        Screens.show("card-complaint-abroad", complaint);
        assertTrue(Screens.describe(complaint), Screens.describe(complaint).contains(message));
    }

    @Test
    public void theDigitalCardShowsItsNumberAndSecurityCode() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity digital = CardPaymentTest.cardMenu("Ver tarjeta digital");
        assertTrue(Screens.describe(digital), digital instanceof DigitalCreditCardActivity);
        // The first time, what the digital card is for; then the card with its number masked.
        Screens.waitUntil(() -> Screens.describe(digital).contains("No compartas estos datos"), 10_000);
        Screens.show("card-digital-info", digital);
        Screens.press(digital.findViewById(R.id.law2_photo));
        Screens.waitUntil(() -> Screens.describe(digital).contains("4321") && Screens.describe(digital).contains("09/28"), 10_000);
        Screens.show("card-digital", digital);
        String shown = Screens.describe(digital);
        assertTrue(shown, shown.contains("\u25cf\u25cf\u25cf\u25cf \u25cf\u25cf\u25cf\u25cf \u25cf\u25cf\u25cf\u25cf 4321")
                && shown.contains("PEREZ JUANA") && shown.contains("09/23") && shown.contains("#vigencia \"Desde\""));
        Screens.press(digital.findViewById(R.id.img_ver_numero));
        assertTrue(Screens.describe(digital), Screens.describe(digital).contains("4509 0000 0000 4321"));

        Screens.press(digital.findViewById(R.id.btn_cvv));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) digital).getSupportFragmentManager();
        Screens.waitUntil(() -> fragments.findFragmentByTag("ModalBottomSheetCreditCard") != null
                && fragments.findFragmentByTag("ModalBottomSheetCreditCard").getView() != null, 10_000);
        android.view.View sheet = fragments.findFragmentByTag("ModalBottomSheetCreditCard").getView();
        assertTrue(Screens.findText(sheet, "738") != null);
    }

    /** F7 when the bank no longer finds the card under its account: the error screen with the bank's words, whose button closes it. */
    @Test
    public void theDigitalCardOfACardTheBankNoLongerFindsShowsTheError() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity digital = CardPaymentTest.cardMenu("Ver tarjeta digital");
        Screens.waitUntil(() -> Screens.describe(digital).contains("No compartas estos datos"), 10_000);
        JsonObject card = backend.state().customerByAlias("jperez01").list("cards").get(0).getAsJsonObject();
        card.addProperty("debitAccount", -1);
        try {
            Screens.press(digital.findViewById(R.id.law2_photo));
            assertTrue(Screens.describe(digital), Screens.waitUntil(() -> Screens.describe(digital).contains("No existe la tarjeta de la cuenta"), 10_000));
            Screens.show("card-digital-error", digital);
            Screens.press(digital.findViewById(R.id.btn_reintetar));
            assertTrue(Screens.waitUntil(digital::isFinishing, 5_000));
        } finally {
            card.addProperty("debitAccount", 0);
        }
    }
}
