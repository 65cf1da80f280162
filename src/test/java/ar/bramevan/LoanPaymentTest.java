package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.custom.loan.payment.LoanPaymentActivity;
import ar.bramevan.custom.loan.payment.SelectLoanToPayActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BankBackend;
import standin.backend.BankState;

/**
 * G2: paying the seeded personal loan's next two installments (8 and 9 of 24, 100.453,09 each) from the pesos account, through the
 * drawer's loan payment; the stand-in's account and loan change (a class of its own, as the payment changes the seed
 * state that LoansTest reads).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoanPaymentTest {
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
    public void payTheNextInstallmentFromThePesosAccount() throws Exception {
        Activity main = Screens.logIn();
        // The main screen's news carousel (D2) that the log-in asked for is left aside.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Two installments take more than the pesos account holds: 50.000 moved in from the current account first (E1).
        assertTrue(Screens.tapDrawerItem(main, 2131365783));
        Activity own = Screens.showNext("loan-pay-funds", main);
        TransfersTest.choose(own.findViewById(R.id.credit_accounts_spinner), "$152.340,50");
        assertTrue(Screens.waitUntil(() -> own.findViewById(R.id.transfer_do_transfer) != null, 10_000));
        TransfersTest.enterAmount(own, "50000");
        TransfersTest.choose(own.findViewById(R.id.transfer_from_account_spinner), "$37.500,00");
        Screens.press(own.findViewById(R.id.transfer_do_transfer));
        TransfersTest.confirmDialog();
        assertTrue(Screens.waitUntil(() -> Screens.findText(own.getWindow().getDecorView(), "Transferencia realizada") != null, 10_000));
        own.finish();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, R.id.global_position_get_user_id));
        Activity select = Screens.showNext("loan-select", main);
        assertTrue(Screens.describe(select), select instanceof SelectLoanToPayActivity);
        Screens.waitUntil(() -> Screens.describe(select).contains("1.012.658,54"), 10_000);
        assertTrue(Screens.describe(select), Screens.tapRow(select, "1.012.658,54"));
        Activity pay = Screens.showNext("loan-installments", select);
        assertTrue(Screens.describe(pay), pay instanceof LoanPaymentActivity);

        // The pending installments, 8 onwards; the user ticks the first two.
        RecyclerView list = pay.findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getChildCount() > 0;
        }, 10_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.press(list.getChildAt(0).findViewById(R.id.checkbox));
        // A second tick within a second of the first is undone by the list: the finger waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.press(list.getChildAt(1).findViewById(R.id.checkbox));
        Screens.show("loan-installment-ticked", pay);
        assertTrue(Screens.describe(pay), Screens.describe(pay).contains("Cuota 9 de 24") && Screens.describe(pay).contains("200.906,18"));
        Screens.press(pay.findViewById(R.id.loan_installment_to_be_paid_pay_btn));

        // The debit account, then the confirmation.
        Screens.waitUntil(() -> pay.findViewById(R.id.loan_payment_confirm_installments) != null, 10_000);
        // The phone turned on the account step: the step stays, with the installments ticked.
        Activity turned = turn(pay);
        assertTrue(Screens.describe(turned), turned.findViewById(R.id.loan_payment_confirm_installments) != null);
        ar.bramevan.custom.widget.MaterialSpinner accounts = turned.findViewById(R.id.debit_accounts_spinner);
        Screens.choose(accounts, 1);
        Screens.show("loan-pay-account", turned);
        // The account step and the confirmation show each value beside its label.
        assertTrue(captioned(turned.getWindow().getDecorView(), "Saldo de capital", "1.012.658,54") && captioned(turned.getWindow().getDecorView(), "Total a pagar", "200.906,18")
                && captioned(turned.getWindow().getDecorView(), "Cuota", "8"));
        Screens.press(turned.findViewById(R.id.loan_payment_confirm_installments));
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        // Both installments chosen (the due date shows for one installment only).
        android.view.View confirm = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(captioned(confirm, "Tipo de préstamo", "Préstamo personal") && captioned(confirm, "Número de préstamo", "70012345")
                && captioned(confirm, "Cuotas seleccionadas", "8, 9") && captioned(confirm, "Total a pagar", "200.906,18"));
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.waitUntil(() -> turned.findViewById(R.id.payment_success_accept) != null, 10_000);
        Screens.show("loan-paid", turned);
        assertTrue(Screens.describe(turned), turned.findViewById(R.id.payment_success_accept) != null
                && Screens.describe(turned).contains("Las cuotas de tu préstamo fueron pagadas."));
        // The result lies over the installments it paid, not under them.
        assertTrue(Screens.covers(Screens.shown(turned, R.id.mainFrame).requireView(), turned.findViewById(R.id.frame_container_step)));

        BankState.Customer juana = backend.state().customerByAlias("jperez01");
        assertEquals("1434.32", juana.list("accounts").get(0).getAsJsonObject().get("balance").getAsString());
        assertEquals("2", juana.list("loans").get(0).getAsJsonObject().get("paidAhead").getAsString());
    }

    /** Turns the phone: the activity is recreated from its saved state, as a rotation does; returns the new one. */
    private static Activity turn(Activity activity) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        Activity[] created = new Activity[1];
        android.app.Application.ActivityLifecycleCallbacks watch = new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, android.os.Bundle saved) { if (a.getClass() == activity.getClass()) created[0] = a; }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity a) { }
        };
        app.registerActivityLifecycleCallbacks(watch);
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        app.unregisterActivityLifecycleCallbacks(watch);
        return created[0];
    }

    /** Whether the label shows with, beside it in its row, a value holding this text. */
    private static boolean captioned(android.view.View root, String label, String value) {
        android.widget.TextView caption = Screens.findText(root, label);
        android.widget.TextView shown = (android.widget.TextView) ((android.view.ViewGroup) caption.getParent()).getChildAt(1);
        if (!shown.isShown() || !shown.getText().toString().contains(value)) {
            throw new AssertionError(label + ": " + shown.getText());
        }
        return true;
    }
}
