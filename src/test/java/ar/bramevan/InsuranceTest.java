package ar.bramevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ar.bramevan.custom.insurances.InsuranceDetailActivity;
import ar.bramevan.custom.insurances.InsurancesActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BankBackend;

/** K1-K2: the customer's insurance policies and a policy's detail, from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsuranceTest {
    private static BankBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Screens.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Logs in and taps the drawer's insurance item; returns the policies screen. */
    private static Activity policies() throws Exception {
        Activity main = Screens.logIn();
        Screens.waitUntil(() -> false, 1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131364072));
        Activity list = Screens.showNext("insurances", main);
        Screens.waitUntil(() -> Screens.describe(list).contains("POL-400123"), 10_000);
        Screens.show("insurances-list", list);
        return list;
    }

    @Test
    public void policiesListShowsTheCustomersPolicies() throws Exception {
        Activity list = policies();
        assertTrue(list instanceof InsurancesActivity);
        String screen = Screens.describe(list);
        assertTrue(screen, screen.contains("Vida") && screen.contains("POL-400123") && screen.contains("Seguro de vida individual"));
        assertTrue(screen, screen.contains("Hogar") && screen.contains("POL-400456"));
    }

    /** From the policies list, taps the policy's row and returns its detail screen. */
    private static Activity detail(Activity list, String policy) throws Exception {
        PaymentsTest.rowWith(list.getWindow().getDecorView(), policy).performClick();
        Activity detail = Screens.showNext("insurance-detail", list);
        assertTrue(detail instanceof InsuranceDetailActivity);
        Screens.waitUntil(() -> Screens.describe(detail).contains("ASEGURADORA ANDINA"), 10_000);
        return detail;
    }

    @Test
    public void policyDetailShowsItsCompanyAndPayment() throws Exception {
        Activity detail = detail(policies(), "POL-400123");
        String screen = Screens.describe(detail);
        assertTrue(screen, screen.contains("ASEGURADORA ANDINA") && screen.contains("Debito en cuenta")
                && screen.contains("Cobertura por fallecimiento"));

        // The installments tab: the premium of each month, the past ones paid.
        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        Screens.waitUntil(() -> Screens.describe(detail).contains("4.850,00"), 10_000);
        Screens.show("insurance-installments", detail);
        assertTrue(Screens.describe(detail).contains("4.850,00"));
    }

    @Test
    public void policyIsSentByEmailAndAnEmptyAddressIsRefused() throws Exception {
        Activity detail = detail(policies(), "POL-400123");
        detail.findViewById(R.id.btn_confirm).performClick();
        Activity send = Screens.showNext("insurance-email", detail);
        assertTrue(send instanceof ar.bramevan.custom.insurances.SendPolicyByEmailActivity);
        com.google.android.material.textfield.TextInputLayout to = send.findViewById(R.id.email_input_til);

        // An empty address: the form's own message, and nothing is sent.
        send.findViewById(R.id.email_input_button).performClick();
        assertEquals(send.getString(2131954082), String.valueOf(to.getError()));
        assertEquals(null, backend.state().data.getAsJsonObject("insurances").get("sentEmails"));

        Screens.type(to.getEditText(), "juana.perez@example.org");
        send.findViewById(R.id.email_input_button).performClick();
        Screens.waitUntil(() -> Screens.describe(send).contains(send.getString(R.string.insurance_send_policy_by_email_success_description)), 10_000);
        Screens.show("insurance-email-sent", send);
        assertTrue(Screens.describe(send).contains(send.getString(R.string.insurance_send_policy_by_email_success_description)));
        com.google.gson.JsonObject mail = backend.state().data.getAsJsonObject("insurances").getAsJsonArray("sentEmails").get(0).getAsJsonObject();
        assertEquals("juana.perez@example.org", mail.get("to").getAsString());
        assertEquals("POL-400123", mail.get("policyNumber").getAsString());
    }
}
