package ar.bramevan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.fixedTerm.detail.FixedTermDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** H1-H3: fixed-term deposits from the main screen, with the backend stand-in's rates and deposits. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FixedTermTest {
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

    /** The main screen's investments section, opened as a user does. */
    static Activity investments() throws Exception {
        Activity main = logIn();
        Screens.press(main.findViewById(R.id.section_button_3));
        Screens.waitUntil(() -> Screens.describe(main).contains("$500.000,00"), 15_000);
        return main;
    }

    @Test
    public void depositDetailFromTheMainScreen() throws Exception {
        Activity main = investments();
        String list = Screens.describe(main);
        assertTrue(list, list.contains("$500.000,00"));
        RecyclerView deposits = main.findViewById(R.id.fixedTermsList);
        // D1: the row's options button, at its end, offers the detail.
        Screens.press(deposits.getChildAt(0).findViewById(R.id.ibtn_show_detail));
        assertTrue(Screens.tapPopupItem("Ver detalle"));
        Activity detail = Screens.showNext("fixed-term-detail", main);
        assertTrue(detail instanceof FixedTermDetailActivity);
        Screens.waitUntil(() -> Screens.describe(detail).contains("90012345"), 15_000);
        String shown = Screens.describe(detail);
        assertTrue(shown, shown.contains("90012345") && shown.contains("$500.000,00") && shown.contains("Vigente"));
        // H3: the term in days under its own label.
        assertTrue(shown, shown.contains("\"Plazo en días\"") && !shown.contains("Capital al vencimiento"));
        // H3: the type names its renewal once.
        assertTrue(shown, shown.contains("Renovación no automática") && !shown.contains("Renovación Renovación"));
    }

    @Test
    public void ratesFromTheDrawer() throws Exception {
        Activity main = logIn();
        assertTrue(Screens.tapDrawerItem(main, 2131363606));
        Activity rates = Screens.showNext("fixed-term-rates", main);
        String shown = Screens.describe(rates);
        // Each type with its amount range and the rate of each term range.
        assertTrue(shown, shown.contains("$-Tradicional") && shown.contains("30 a 59 días") && shown.contains("73.00")
                && shown.contains("$-UVA") && shown.contains("90 a 365 días"));
    }

    /** The drawer's new deposit: the user picks the type, types the amount and the days and presses Done; the result shows. */
    static Activity simulate(Activity main, int type, String amountTyped, String days) throws Exception {
        assertTrue(Screens.tapDrawerItem(main, 2131363601));
        Activity form = Screens.showNext("fixed-term-form", main);
        ar.bramevan.custom.widget.CustomTextInputLayout amount = form.findViewById(R.id.amount_text_input_layout);
        ar.bramevan.custom.widget.CustomTextInputLayout term = form.findViewById(R.id.term_text_input_layout);
        ar.bramevan.custom.widget.MaterialSpinner types = form.findViewById(R.id.fixed_term_type_spinner);
        Screens.choose(types, type);
        Screens.waitUntil(() -> types.getSelectedItemPosition() == type, 2_000);
        amount.getEditText().requestFocus();
        Screens.type((android.widget.EditText) amount.getEditText(), amountTyped);
        term.getEditText().requestFocus();
        Screens.type((android.widget.EditText) term.getEditText(), days);
        term.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Screens.waitUntil(() -> form.findViewById(R.id.result_container).getVisibility() == android.view.View.VISIBLE, 15_000);
        return form;
    }

    /** Constitutes the simulated deposit from the pesos account, as the user confirms it; true once the result shows. */
    static boolean constitute(Activity form) throws Exception {
        Screens.choose(form.findViewById(R.id.debit_accounts_spinner), 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.press(form.findViewById(R.id.submit_button));
        Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000);
        // H1: the confirmation captions its values.
        assertTrue(Screens.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Fecha de constitución") != null);
        Screens.press(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        return Screens.waitUntil(() -> Screens.shown(form, R.id.fixedTermContent) instanceof unnamed.GeneralOkFragment, 15_000);
    }

    @Test
    public void simulateADepositFromTheDrawer() throws Exception {
        Activity main = logIn();
        Activity form = simulate(main, 1, "100000", "30");
        Screens.show("fixed-term-simulated", form);
        String shown = Screens.describe(form);
        // The rate of the 30-59 day range and the interest of $100.000 over 30 days at 73%.
        assertTrue(shown, shown.contains("TNA 73,00%") && shown.contains("$ 6.000,00"));
        // H1: the result's values under their captions.
        assertTrue(shown, shown.contains("\"Tasa\"") && shown.contains("\"Interés a cobrar\""));
        // Constituted from the pesos account: the amount leaves the account and the deposit is kept.
        boolean done = constitute(form);
        Screens.show("fixed-term-constituted", form);
        assertTrue(done);
        // H1: the result lies over the form, opaque.
        assertTrue(Screens.covers(Screens.shown(form, R.id.fixedTermContent).getView(), form.findViewById(R.id.fragment)));
        standin.backend.BankState.Customer customer = backend.state().customerByAlias("jperez01");
        org.junit.Assert.assertEquals("52340.50", customer.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        org.junit.Assert.assertEquals(2, customer.list("fixedTerms").size());

        // A UVA deposit of $15.000 for 120 days: quoted at the stand-in's UVA value ($1.050,25: 14,28 UVAs), then constituted.
        form.finish();
        Activity uva = simulate(main, 2, "15000", "120");
        Screens.show("fixed-term-uva-simulated", uva);
        assertTrue(Screens.describe(uva), "1.050,25".equals(((android.widget.TextView) uva.findViewById(R.id.quotation_index_value_text_view)).getText().toString())
                && "14,28".equals(((android.widget.TextView) uva.findViewById(R.id.uva_equivalent_value_text_view)).getText().toString()));
        done = constitute(uva);
        Screens.show("fixed-term-uva-constituted", uva);
        assertTrue(done);
        org.junit.Assert.assertEquals("37340.50", customer.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        org.junit.Assert.assertEquals("UVA", customer.list("fixedTerms").get(2).getAsJsonObject().get("kind").getAsString());
        // H3: the main screen's investments list the deposits just made under the seeded one.
        Activity listed = investments();
        assertTrue(Screens.describe(listed), Screens.waitUntil(() -> Screens.describe(listed).contains("$100.000,00")
                && Screens.describe(listed).contains("$15.000,00"), 15_000));
        Screens.show("fixed-term-listed", listed);
    }

    /** H1: a simulated deposit whose reply carries no message object is still read, with an empty message. */
    @Test
    public void depositWithoutMessageObjectIsRead() {
        ar.bramevan.model.Loan loan = new ar.bramevan.model.Loan(new unnamed.JsonObject("{\"customerOperationPermission\":{\"customerOperation\":"
                + "{\"ownershipCuits\":{\"customerIdentification\":{\"customer\":{}}},\"subproduct\":{},\"currency\":{},\"customer\":{\"address\":{}}}},"
                + "\"currencyCode\":{\"mnemonic\":\"ARS\"},\"capitalTerm\":\"30\",\"showMessage\":\"0\"}"));
        assertTrue(loan.capitalTerm, "30".equals(loan.capitalTerm) && "".equals(loan.messageLongDesc));
    }
}
