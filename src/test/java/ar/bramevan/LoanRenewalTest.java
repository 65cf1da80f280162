package ar.bramevan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * Loan renewal (G4) from the main screen, with a backend stand-in of its own: the renewal pays off the seeded
 * personal loan 70012345 that LoansTest reads; the OK screen's receipts button shows its credit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanRenewalTest {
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
    public void renewALoan() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = Screens.logIn();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_load_renew_loan));
        Activity renew = Screens.showNext("renew-loan", main);
        assertTrue(Screens.describe(renew), renew instanceof ar.bramevan.custom.renewLoan.RenewLoanActivity);
        // G4: the renewable loan with what is still owed on it, chosen; the amounts and terms of the renewal follow.
        androidx.recyclerview.widget.RecyclerView loans = renew.findViewById(R.id.recyclerViewLoans);
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> loans.getChildCount() > 0, 10_000) && Screens.describe(renew).contains("70012345")
                && Screens.describe(renew).contains(renew.getString(R.string.loans_renew_check_all)));
        Screens.show("renew-loan-selection", renew);
        // The card captions its values (line, number, installments, rate); "Seleccionar todos" lies above it, pressed twice.
        android.view.View card = loans.getChildAt(0);
        for (String caption : new String[] {"Línea", "Número de préstamo", "Cuotas restantes", "TNA"}) {
            assertTrue(caption, Screens.findText(card, caption) != null && Screens.findText(card, caption).isShown());
        }
        Screens.press(renew.findViewById(R.id.check_loan_all));
        assertTrue(!renew.findViewById(R.id.btn_continue).isEnabled() && !((android.widget.CheckBox) loans.getChildAt(0).findViewById(R.id.loan_view_2)).isChecked());
        // The unticked box has its size, as the ticked one.
        assertTrue(((android.widget.CheckBox) renew.findViewById(R.id.check_loan_all)).getButtonDrawable().getIntrinsicWidth() > 0);
        Screens.press(renew.findViewById(R.id.check_loan_all));
        assertTrue(((android.widget.CheckBox) loans.getChildAt(0).findViewById(R.id.loan_view_2)).isChecked());
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> renew.findViewById(R.id.btn_continue).isEnabled(), 5_000));
        Screens.press(renew.findViewById(R.id.btn_continue));
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> renew.findViewById(R.id.ammount_range_text) != null
                && Screens.describe(renew).contains("hasta $ 2.500.000"), 10_000));
        Screens.show("renew-loan-configuration", renew);
        String shown = Screens.describe(renew);
        assertTrue(shown, shown.contains("Desde $ 1.012.659") && shown.contains("\"36 meses\""));

        // The form as a finger meets it: the amount, both seek bars and the terms' links lie where they are drawn, none
        // under another view (pressing them keeps the largest amount and the longest term); the destination is fixed by
        // the app (its spinner shows it, disabled).
        Screens.press(renew.findViewById(R.id.ammount_edittext));
        Screens.press(renew.findViewById(R.id.ammount_seek_bar));
        Screens.press(renew.findViewById(R.id.term_seek_bar));
        android.widget.Spinner destiny = renew.findViewById(R.id.destiny_spinner);
        assertTrue(Screens.describe(renew), destiny.isShown() && !destiny.isEnabled()
                && "CONSUMO PERSONAL".equals(destiny.getSelectedItem()));
        shown = Screens.describe(renew);
        assertTrue(shown, shown.contains("$ 2.500.000") && shown.contains("\"36 meses\""));
        // The largest amount over the longest term, the terms accepted (the switch takes one tap a second): its simulation.
        Screens.waitUntil(() -> android.os.SystemClock.elapsedRealtime() >= 1_000, 5_000);
        Screens.press(renew.findViewById(R.id.accept_tyc_switch));
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> renew.findViewById(R.id.btn_continue_configuration).isEnabled(), 5_000));
        Screens.press(renew.findViewById(R.id.btn_continue_configuration));
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> renew.findViewById(R.id.custom_font_button_3) != null
                && Screens.describe(renew).contains("Total a pagar"), 10_000));
        Screens.show("renew-loan-simulated", renew);
        // G4: "Total a pagar" is what the 36 installments of the new loan add up to, not what it credits.
        assertTrue(Screens.describe(renew), Screens.describe(renew).contains("Total a pagar: $ 6.155.535,13"));
        Screens.press(renew.findViewById(R.id.custom_font_button_3));
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> renew.findViewById(R.id.btn_confirm_details) != null
                && Screens.describe(renew).contains("2.500.000,00"), 10_000));
        Screens.show("renew-loan-details", renew);
        // G4: the total to pay shows on the screen beside its label, the installments' sum.
        android.widget.TextView total = Screens.findText(renew.findViewById(R.id.newLoanNavHostFragment), "Total a pagar");
        android.widget.TextView value = ((android.view.ViewGroup) total.getParent()).findViewById(R.id.tv_total);
        assertTrue(Screens.describe(renew), total.getGlobalVisibleRect(new android.graphics.Rect())
                && value.getGlobalVisibleRect(new android.graphics.Rect()) && "$ 6.155.535,13".contentEquals(value.getText()));
        // No "Tipo de tasa" without its value (the screen puts no rate type in it).
        assertTrue(Screens.findText(renew.findViewById(R.id.newLoanNavHostFragment), "Tipo de tasa") == null);
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        java.math.BigDecimal before = juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal();
        Screens.press(renew.findViewById(R.id.btn_confirm_details));
        // The SMS challenge of the renewal, then the renewal itself.
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> juana.seed.has("loanSmsCode")
                && renew.findViewById(R.id.sms_code_input) != null && renew.findViewById(R.id.sms_code_input).isShown(), 15_000));
        Screens.type(renew.findViewById(R.id.sms_code_input), juana.get("loanSmsCode.code"));
        Screens.press(renew.findViewById(R.id.sms_code_button));
        assertTrue(Screens.describe(renew), Screens.waitUntil(() -> Screens.describe(renew).contains("Renovaste tus préstamos"), 15_000));
        Screens.show("renew-loan-done", renew);
        assertTrue(before.add(new java.math.BigDecimal("1487341.46")).compareTo(juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal()) == 0);
        com.google.gson.JsonObject renewed = juana.list("loans").get(juana.list("loans").size() - 1).getAsJsonObject();
        assertTrue(juana.list("loans").toString(), !juana.list("loans").toString().contains("70012345")
                && "2500000.00".equals(renewed.get("principal").getAsString()) && renewed.get("installments").getAsInt() == 36);
        // Its receipts: the credit of the renewal heads the account's movements.
        Screens.press(renew.findViewById(R.id.goto_my_tickets));
        Activity tickets = Screens.showNext("renew-loan-receipts", renew);
        assertTrue(Screens.describe(tickets), tickets instanceof ar.bramevan.custom.myTickets.MyTicketsActivity
                && AccountsTest.shows(tickets, "Renovación de préstamos") && renew.isFinishing());
    }
}
