/*
 * Drives the app's loan screens under Robolectric against a backend from Screens.startBackend: a
 * loan's detail and installments, the salary advances list, taking a salary advance, and taking
 * the pre-approved loan. Each test logs in through the Screens helpers, taps views as a user
 * would, and polls with Screens.waitUntil until the expected text shows in Screens.describe. The
 * tests that submit something then read customer "jperez01" from backend.state() and compare
 * account balances and the loans or salaryAdvances lists with what was typed. The backend is a
 * static field started once for the class, so whatever one test posts stays in it for the tests
 * that run after it.
 */
package ar.bramevan;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ExpandableListView;

import ar.bramevan.custom.loan.loanDetail.LoanDetailActivity;
import ar.bramevan.custom.loan.loanDetail.LoanInstallmentDetailActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/**
 * Loans (G1-G6) from the main screen, with the backend stand-in's seeded personal loan: 1.200.000 at 78,5 % in 24
 * installments, 7 of them paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoansTest {
    /**
     * One backend for the whole class; besides serving the app, it is read directly to check the
     * balances and lists each operation changed.
     */
    private static BankBackend backend;

    /**
     * Runs once before any test; the backend returned here is the one every test's log-in talks
     * to.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    /**
     * Runs once after the last test, so the backend lives across all of them.
     */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in, opens the loans of the main screen and taps the loan's row: its detail screen. */
    private static Activity loanDetail() throws Exception {
        Activity main = Screens.logIn();
        Screens.press(main.findViewById(R.id.loans_header));
        // The returned flag is not checked; if the amount never shows within 15 s, the failure
        // surfaces at tapRow or showNext instead.
        Screens.waitUntil(() -> Screens.describe(main).contains("$1.012.658,54"), 15_000);
        // The main screen's news carousel (D2) that the log-in asked for is left aside.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The started-activity queue was cleared after the list loaded and before this tap, so
        // showNext picks up the detail screen this tap opens and not the carousel.
        Screens.tapRow(main, "$1.012.658,54");
        return Screens.showNext("loan-detail", main);
    }

    @Test
    public void loanDetailAndItsInstallments() throws Exception {
        Activity detail = loanDetail();
        assertTrue(detail instanceof LoanDetailActivity);
        // The result of this wait is not asserted; the next assert fails with the whole screen
        // dump if the number never arrived.
        Screens.waitUntil(() -> Screens.describe(detail).contains("70012345"), 10_000);
        String shown = Screens.describe(detail);
        assertTrue(shown, shown.contains("70012345") && shown.contains("1.012.658,54") && shown.contains("\"Fecha de otorgamiento\""));

        // Tab index 1 is the second tab, the installments; pressing its view goes through the same
        // click path as a finger.
        Screens.press(((TabLayout) detail.findViewById(R.id.tabs)).getTabAt(1).view);
        ExpandableListView list = detail.findViewById(R.id.installments_expandable_list);
        // The adapter is set only once the installments have loaded, so expanding groups before
        // this would find none.
        Screens.waitUntil(() -> list.getExpandableListAdapter() != null, 10_000);
        Screens.show("loan-installments", detail);
        shown = Screens.describe(detail);
        assertTrue(shown, shown.contains("\"Pagada\"") && shown.contains("\"Pendiente\""));
        // The pending group lists installment 8 onwards; tapping one opens its detail.
        Screens.pressRow(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)));
        // Computed after the expansion, since flat positions depend on which groups are open;
        // child 0 is the group's first row.
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        // getChildAt counts only on-screen rows, so the flat index is offset by the first visible
        // one: flat row 9 with row 3 at the top is child 6.
        assertTrue(Screens.waitUntil(() -> list.getChildAt(row - list.getFirstVisiblePosition()) != null, 5_000));
        Screens.pressRow(list, row);
        Activity installment = Screens.showNext("loan-installment", detail);
        assertTrue(installment instanceof LoanInstallmentDetailActivity);
        shown = Screens.describe(installment);
        assertTrue(shown, shown.contains("100.453,09") && shown.contains("\"Saldo de capital\""));
    }

    @Test
    public void theSalaryAdvancesTakenAreListed() throws Exception {
        Activity main = Screens.logIn();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_check_advance_salary_not_found));
        Activity advance = Screens.showNext("salary-advance", main);
        assertTrue(Screens.describe(advance), advance instanceof ar.bramevan.custom.advanceSalary.AdvanceSalaryActivity);
        // G6: the advances tab lists the one taken 12 days ago.
        assertTrue(advancesShow(advance, "Saldo adeudado: $ 60.000,00"));
        Screens.show("salary-advances", advance);
    }

    /** Presses the "Mis adelantos" tab, as a user does; true once the list shows this text. */
    private static boolean advancesShow(Activity advance, String text) {
        TabLayout.Tab mine = ((TabLayout) advance.findViewById(R.id.tabs)).getTabAt(1);
        assertTrue(String.valueOf(mine.getText()), "Mis adelantos".contentEquals(mine.getText()));
        Screens.press(mine.view);
        // Throws rather than returning false so the message carries the screen dump; the method
        // therefore only ever returns true, and callers' assertTrue records the intent.
        if (!Screens.waitUntil(() -> Screens.describe(advance).contains(text), 10_000)) {
            throw new AssertionError(text + " not in:\n" + Screens.describe(advance));
        }
        return true;
    }

    @Test
    public void takeASalaryAdvanceUntilAPickedDay() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        Activity main = Screens.logIn();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_check_advance_salary_not_found));
        Activity advance = Screens.showNext("salary-advance-form", main);
        Screens.type(((com.google.android.material.textfield.TextInputLayout) advance.findViewById(R.id.advance_salary_amount_to_request)).getEditText(), "50000");
        // The day it is paid back: ten days from today, picked in the date picker (the field takes one tap a second).
        Screens.waitUntil(() -> android.os.SystemClock.elapsedRealtime() >= 1_000, 5_000);
        Screens.press(advance.findViewById(R.id.advanced_salary_date_from));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) advance).getSupportFragmentManager();
        // The date picker's DialogFragment is added asynchronously under the tag "datePicker"; its
        // dialog is read only once the fragment exists.
        Screens.waitUntil(() -> fragments.findFragmentByTag("datePicker") != null, 5_000);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ((androidx.fragment.app.DialogFragment) fragments.findFragmentByTag("datePicker")).getDialog();
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(10);
        // DatePickerDialog months run from 0, LocalDate's from 1: a day in March has getMonthValue
        // 3 and is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        Screens.press(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // The same dd/MM/yyyy text is expected later in the field and in the list's "Vence:" line.
        String shownDay = day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(Screens.describe(advance), Screens.waitUntil(() -> Screens.describe(advance).contains(shownDay), 5_000));
        // G5: the terms link (once the stand-in's enum names it) opens the stand-in's terms page; closed, the form is back.
        assertTrue(Screens.waitUntil(() -> advance.findViewById(R.id.text_btn_tyc).hasOnClickListeners(), 10_000));
        Screens.press(advance.findViewById(R.id.text_btn_tyc));
        // Idling the main looper runs the fragment transaction the press queued, so the lookup by
        // tag sees it.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment terms = fragments.findFragmentByTag("tyc");
        assertTrue(String.valueOf(terms), terms != null && terms.isAdded()
                && terms.requireArguments().getString("pdfUrl").endsWith("/paginas/terminos-adelanto-sueldo.html"));
        Screens.press(terms.requireView().findViewById(R.id.close_button));
        // After close the fragment must be removed before the form's checkbox and button are
        // pressed.
        assertTrue(Screens.waitUntil(() -> !terms.isAdded(), 5_000));
        Screens.press(advance.findViewById(R.id.advance_salary_checkbox_acepttyc));
        Screens.press(advance.findViewById(R.id.advance_salary_btn_acepttyc));
        // The stand-in's simulation answers and the app asks to confirm it.
        assertTrue(Screens.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 10_000));
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), "50000.00"));
        assertNotNull(Screens.findText(confirm.getWindow().getDecorView(), advance.getString(R.string.loans_advance_salary_effective_rate_label)));
        String confirmed = ((android.widget.TextView) confirm.findViewById(R.id.operation_amount)).getText().toString();
        // Keeps only digits and dots and reformats with Argentine grouping: "$ 50350.00" gives
        // 50350.00, then "50.350,00", the form the advances list uses at the end.
        String total = String.format(new java.util.Locale("es", "AR"), "%,.2f", new java.math.BigDecimal(confirmed.replaceAll("[^0-9.]", "")));
        Screens.press(confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        // The SMS challenge: the code the phone received is typed.
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        // Read before the code is typed so that the credit can be checked as a difference,
        // whatever earlier tests left in the account.
        java.math.BigDecimal before = juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal();
        // Both conditions are needed: the backend must have issued the code to type, and the input
        // must be showing to take it.
        assertTrue(Screens.describe(advance), Screens.waitUntil(() -> juana.seed.has("loanSmsCode")
                && advance.findViewById(R.id.sms_code_input) != null && advance.findViewById(R.id.sms_code_input).isShown(), 15_000));
        Screens.show("salary-advance-sms", advance);
        Screens.type(advance.findViewById(R.id.sms_code_input), juana.get("loanSmsCode.code"));
        Screens.press(advance.findViewById(R.id.sms_code_button));
        // The flag is not checked here; the assert after the screenshot fails with the dump.
        Screens.waitUntil(() -> Screens.describe(advance).contains("acreditado en tu cuenta"), 15_000);
        Screens.show("salary-advance-done", advance);
        assertTrue(Screens.describe(advance), Screens.describe(advance).contains("acreditado en tu cuenta"));
        // G5: the result lies over the form (and its tabs), which no longer shows.
        assertTrue(Screens.covers(Screens.shown(advance, R.id.content_layout).requireView(), advance.findViewById(R.id.container)));
        // Two entries: the one the list test shows as taken 12 days ago, and this one at index 1.
        assertTrue(juana.list("salaryAdvances").toString(), juana.list("salaryAdvances").size() == 2);
        assertTrue(juana.list("salaryAdvances").get(1).getAsJsonObject().get("amount").getAsString().equals("50000.00"));
        // compareTo is used because BigDecimal.equals also compares scale, so 50000 and 50000.00
        // would not be equal.
        assertTrue(before.add(new java.math.BigDecimal("50000")).compareTo(juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal()) == 0);
        // G6: the result's home button, then the advance again from the drawer: "Mis adelantos" lists the one just taken.
        Screens.press(advance.findViewById(R.id.btnCancel));
        // The home button finishes the advance activity; main stays, so its drawer is used again.
        assertTrue(advance.isFinishing());
        // Cleared again so showNext returns the new advance activity and not an intent left from
        // before.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_check_advance_salary_not_found));
        Activity again = Screens.showNext("salary-advance-again", main);
        assertTrue(advancesShow(again, "Saldo adeudado: $ 50.000,00"));
        // Due the day picked, for the total the confirmation showed.
        assertTrue(Screens.describe(again), Screens.describe(again).contains("Vence: " + shownDay) && Screens.describe(again).contains("Monto: $ " + total));
        Screens.show("salary-advances-taken", again);
    }

    @Test
    public void takeThePreApprovedLoan() throws Exception {
        Screens.activateSoftToken("20123456", "48151623");
        // Robolectric grants both location permissions to the app, so any runtime check for them
        // passes during the flow.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = Screens.logIn();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_request_pre_approved_loan));
        Activity form = Screens.showNext("personal-loan-form", main);
        assertTrue(Screens.describe(form), form instanceof ar.bramevan.custom.personalLoans.PersonalLoansActivity);
        // G3: the stand-in's pre-approved amount, its longest term and the fund destination fill the form.
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> Screens.describe(form).contains("800000.00"), 10_000));
        String shown = Screens.describe(form);
        android.widget.SpinnerAdapter destinies = ((android.widget.Spinner) form.findViewById(R.id.destiny_spinner)).getAdapter();
        assertTrue(shown, shown.contains("\"24\"") && destinies.getCount() == 1 && "CONSUMO PERSONAL".equals(destinies.getItem(0).toString()));

        // Another amount and term (300.000 in 18): the stand-in quotes them, the confirmation shows the installment,
        // then the SMS challenge and the loan taken.
        // The terms open the bank's terms page.
        Screens.press(form.findViewById(R.id.how_to_btn));
        // getNextStartedActivity returns and consumes the intent the press started; its data URI
        // is the terms page.
        android.content.Intent terms = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        assertTrue(String.valueOf(terms), terms != null && terms.getDataString().endsWith("/paginas/terminos-y-condiciones.pdf"));
        // Continuar with the destination left on its hint: the spinner says so and the form stays.
        Screens.press(form.findViewById(R.id.btn_continue_configuration));
        assertTrue(Screens.describe(form), "Elegí el destino de los fondos".contentEquals(
                ((ar.bramevan.custom.widget.MaterialSpinner) form.findViewById(R.id.destiny_spinner)).getError())
                && Screens.shown(form, R.id.main_container_layout) instanceof unnamed.PersonalLoansFormFragment);
        Screens.choose(form.findViewById(R.id.destiny_spinner), 1);
        ((android.widget.EditText) form.findViewById(R.id.ammount_edittext)).selectAll();
        Screens.type(form.findViewById(R.id.ammount_edittext), "300000");
        android.view.View term = form.findViewById(R.id.term_seek_bar);
        // The press gives the seek bar focus; the key event then moves it by one step, after which
        // the term text reads 18.
        Screens.press(term);
        term.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT));
        assertTrue(Screens.describe(form), ((android.widget.TextView) form.findViewById(R.id.term_text)).getText().toString().equals("18"));
        // The button takes one tap in two seconds.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Screens.press(form.findViewById(R.id.btn_continue_configuration));
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> Screens.shown(form, R.id.main_container_layout) instanceof unnamed.PersonalLoansConfirmFragment, 10_000));
        Screens.show("personal-loan-confirm", form);
        android.view.View confirm = Screens.shown(form, R.id.main_container_layout).requireView();
        // Each value shows on the screen beside its label (scrolled to, as a user scrolls).
        String[][] labelled = {{"Importe del préstamo", "300000.00"}, {"Cantidad de cuotas", "18"}, {"Primera cuota", "30003.40"},
                {"TNA", ""}, {"TEA", ""}, {"CFT", ""}, {"Total a pagar", ""}, {"Moneda", "Pesos"}, {"Tipo de tasa", ""},
                {"Destino de los fondos", "CONSUMO PERSONAL"}};
        for (String[] pair : labelled) {
            android.widget.TextView label = Screens.findText(confirm, pair[0]);
            // Each value is taken as child 1 of its label's parent; a row laid out otherwise would
            // fail the cast or compare the wrong view.
            android.widget.TextView value = (android.widget.TextView) ((android.view.ViewGroup) label.getParent()).getChildAt(1);
            // With immediate true the scrolling parent jumps to the value, so getGlobalVisibleRect
            // below is true only if the row is actually reachable.
            value.requestRectangleOnScreen(new android.graphics.Rect(0, 0, value.getWidth(), value.getHeight()), true);
            assertTrue(pair[0] + ": " + value.getText(), value.getText().toString().startsWith(pair[1]) && value.getText().length() > 0
                    && label.getGlobalVisibleRect(new android.graphics.Rect()) && value.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        Screens.press(confirm.findViewById(R.id.accept_tyc_switch));
        Screens.press(confirm.findViewById(R.id.btn_confirm_details));
        standin.backend.BankState.Customer juana = backend.state().customerByAlias("jperez01");
        java.math.BigDecimal before = juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal();
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> juana.seed.has("loanSmsCode")
                && form.findViewById(R.id.sms_code_input) != null && form.findViewById(R.id.sms_code_input).isShown(), 15_000));
        Screens.show("personal-loan-sms", form);
        Screens.type(form.findViewById(R.id.sms_code_input), juana.get("loanSmsCode.code"));
        Screens.press(form.findViewById(R.id.sms_code_button));
        assertTrue(Screens.describe(form), Screens.waitUntil(() -> Screens.describe(form).contains("Tu préstamo ya está acreditado"), 15_000));
        Screens.show("personal-loan-done", form);
        assertTrue(before.add(new java.math.BigDecimal("300000")).compareTo(juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsBigDecimal()) == 0);
        // The last entry of "loans" is the one just created; principal and installment count must
        // match the 300.000 in 18 chosen.
        com.google.gson.JsonObject taken = juana.list("loans").get(juana.list("loans").size() - 1).getAsJsonObject();
        assertTrue(taken.toString(), "300000.00".equals(taken.get("principal").getAsString()) && taken.get("installments").getAsInt() == 18);
        // G1: the loan just taken shows in the main screen's list under the seeded one, and its row opens its detail.
        Activity again = Screens.logIn();
        Screens.press(again.findViewById(R.id.loans_header));
        Screens.waitUntil(() -> Screens.describe(again).contains("$300.000,00"), 15_000);
        Screens.show("main-loans", again);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // tapRow's result is asserted here, so a missing row fails at once with the screen dump.
        assertTrue(Screens.describe(again), Screens.tapRow(again, "$300.000,00"));
        assertTrue(Screens.showNext("loan-detail-taken", again) instanceof LoanDetailActivity);
    }
}
