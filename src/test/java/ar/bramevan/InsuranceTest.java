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

/** K1-K5: the customer's insurance policies, a policy's detail and e-mails, and a new insurance, from the main screen's drawer. */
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
        // K2: "Pagos" only for the car policy, whose detail has that tab; it opens there on the car's payment.
        Screens.press(PaymentsTest.rowWith(list.getWindow().getDecorView(), "POL-400456").findViewById(R.id.btn_action));
        assertTrue(!Screens.tapPopupItem("Pagos"));
        // The phone's Back closes that menu: the window in front (the menu) takes the key.
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().getUiAutomation()
                    .injectInputEvent(new android.view.KeyEvent(now, now, action, android.view.KeyEvent.KEYCODE_BACK, 0), true);
        }
        Screens.press(PaymentsTest.rowWith(list.getWindow().getDecorView(), "POL-400789").findViewById(R.id.btn_action));
        assertTrue(Screens.tapPopupItem("Pagos"));
        Activity payment = Screens.showNext("insurance-car-payments", list);
        assertTrue(Screens.describe(payment), Screens.waitUntil(() -> Screens.describe(payment).contains("AB123CD"), 10_000));
    }

    /** K5's second entry: the policies list's own button quotes a new insurance. */
    @Test
    public void theListsButtonQuotesANewInsurance() throws Exception {
        Activity list = policies();
        PaymentsTest.openMenu(list.findViewById(R.id.fab));
        Activity quote = Screens.showNext("new-insurance-from-list", list);
        assertTrue(quote instanceof ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity);
        assertTrue(Screens.describe(quote), Screens.layOutRows(PaymentsTest.waitForView(quote, R.id.gridCards), 2, 10_000));
    }

    /** From the policies list, taps the policy's row and returns its detail screen. */
    private static Activity detail(Activity list, String policy) throws Exception {
        Screens.press(PaymentsTest.rowWith(list.getWindow().getDecorView(), policy));
        Activity detail = Screens.showNext("insurance-detail", list);
        assertTrue(detail instanceof InsuranceDetailActivity);
        Screens.waitUntil(() -> Screens.describe(detail).contains("Débito en cuenta"), 10_000);
        return detail;
    }

    @Test
    public void policyDetailShowsItsCompanyAndPayment() throws Exception {
        Activity list = policies();
        Activity detail = detail(list, "POL-400123");
        String screen = Screens.describe(detail);
        assertTrue(screen, screen.contains("ASEGURADORA ANDINA") && screen.contains("Débito en cuenta")
                && screen.contains("Cobertura por fallecimiento") && screen.contains("\"Aseguradora\""));
        // K2: each tab's word on one line.
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            android.widget.TextView word = Screens.findText(tabs.getTabAt(i).view, String.valueOf(tabs.getTabAt(i).getText()));
            assertEquals(String.valueOf(tabs.getTabAt(i).getText()), 1, word.getLineCount());
        }

        // K2: the coverages tab lists the policy's coverages.
        Screens.press(((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).view);
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> Screens.describe(detail).contains("Invalidez total y permanente"), 10_000));
        Screens.show("insurance-coverages", detail);

        // The installments tab: the premium of each month, the past ones paid.
        Screens.press(((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).view);
        Screens.waitUntil(() -> Screens.describe(detail).contains("4.850,00"), 10_000);
        Screens.show("insurance-installments", detail);
        assertTrue(Screens.describe(detail).contains("4.850,00"));

        // K2: the home policy's installments carry its own premium.
        detail.finish();
        Activity home = detail(list, "POL-400456");
        Screens.press(((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tab_layout)).getTabAt(2).view);
        Screens.waitUntil(() -> Screens.describe(home).contains("3.275,00"), 10_000);
        Screens.show("insurance-installments-home", home);
        assertTrue(Screens.describe(home), Screens.describe(home).contains("3.275,00"));
    }

    @Test
    public void policyIsSentByEmailAndAnEmptyAddressIsRefused() throws Exception {
        Activity detail = detail(policies(), "POL-400123");
        Screens.press(detail.findViewById(R.id.btn_confirm));
        Activity send = Screens.showNext("insurance-email", detail);
        assertTrue(send instanceof ar.bramevan.custom.insurances.SendPolicyByEmailActivity);
        com.google.android.material.textfield.TextInputLayout to = send.findViewById(R.id.email_input_til);
        assertEquals("E-mail de destino", to.getHint().toString());

        // An empty address: the form's own message, and nothing is sent.
        int before = sentEmails().size();
        Screens.press(send.findViewById(R.id.email_input_button));
        assertEquals(send.getString(2131954082), String.valueOf(to.getError()));
        assertEquals(before, sentEmails().size());

        Screens.type(to.getEditText(), "juana.perez@example.org");
        Screens.press(send.findViewById(R.id.email_input_button));
        Screens.waitUntil(() -> Screens.describe(send).contains(send.getString(R.string.insurance_send_policy_by_email_success_description)), 10_000);
        Screens.show("insurance-email-sent", send);
        assertTrue(Screens.describe(send).contains(send.getString(R.string.insurance_send_policy_by_email_success_description)));
        com.google.gson.JsonObject mail = sentEmails().get(before).getAsJsonObject();
        assertEquals("juana.perez@example.org", mail.get("to").getAsString());
        assertEquals("POL-400123", mail.get("policyNumber").getAsString());
    }

    @Test
    public void paymentCertificateOfAVehiclePolicyIsSentByEmail() throws Exception {
        Activity detail = detail(policies(), "POL-400789");
        // K2: the vehicle's header opens its data and, pressed again, closes it; the accessories' header opens the
        // vehicle's accessory, which shows its state.
        assertTrue(Screens.describe(detail).contains(detail.getString(R.string.insurance_detail_car_section_header)));
        assertTrue(!Screens.describe(detail).contains("KA SE 1.5"));
        Screens.press(detail.findViewById(R.id.btnVehicle));
        assertTrue(Screens.describe(detail), Screens.describe(detail).contains("\"KA SE 1.5\""));
        Screens.show("insurance-vehicle", detail);
        Screens.press(detail.findViewById(R.id.btnVehicle));
        assertTrue(!Screens.describe(detail).contains("KA SE 1.5"));
        Screens.press(detail.findViewById(R.id.btnAccessories));
        assertTrue(Screens.describe(detail), Screens.waitUntil(() -> Screens.describe(detail).contains("Estado: Vigente"), 10_000));
        Screens.press(((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(3).view);
        Screens.waitUntil(() -> Screens.describe(detail).contains("AB123CD") && Screens.describe(detail).contains("9.800,00"), 10_000);
        Screens.show("insurance-payment", detail);
        assertTrue(Screens.describe(detail), Screens.describe(detail).contains("AB123CD") && Screens.describe(detail).contains("9.800,00"));
        // K2: the payment's values under their captions.
        assertTrue(Screens.describe(detail), Screens.describe(detail).contains("\"Patente\"") && Screens.describe(detail).contains("\"Próximo vencimiento\""));
        Screens.press(detail.findViewById(R.id.share_button));
        Activity send = Screens.showNext("insurance-certificate", detail);
        assertTrue(send instanceof ar.bramevan.custom.insurances.SendPolicyPaymentByEmailActivity);
        com.google.android.material.textfield.TextInputLayout to = send.findViewById(R.id.email_input_til);
        int before = sentEmails().size();
        Screens.type(to.getEditText(), "juana.perez@example.org");
        Screens.press(send.findViewById(R.id.email_input_button));
        String sent = send.getString(R.string.insurance_send_installments_by_email_success_description);
        Screens.waitUntil(() -> Screens.describe(send).contains(sent), 10_000);
        Screens.show("insurance-certificate-sent", send);
        assertTrue(Screens.describe(send).contains(sent));
        com.google.gson.JsonObject mail = sentEmails().get(before).getAsJsonObject();
        assertEquals("CERTIFICATE", mail.get("document").getAsString());
        assertEquals("POL-400789", mail.get("policyNumber").getAsString());
    }

    /**
     * K5: the drawer's new insurance offers the types; a type's quotation lists its companies' plans;
     * a plan shows its coverages; Continuar opens the data step with the property at the customer's address and the
     * customer's e-mail, phone and accounts to choose; with them chosen, the confirmation, and on accepting its terms the
     * policy is taken out: the success screen gives its request number and the policies list shows it.
     */
    @Test
    public void aNewHomeInsuranceIsQuotedWithItsCompaniesPlans() throws Exception {
        Activity main = Screens.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(Screens.tapDrawerItem(main, 2131364659));
        Activity quote = Screens.showNext("new-insurance", main);
        assertTrue(quote instanceof ar.bramevan.custom.insurances.newinsurance.NewInsuranceActivity);
        androidx.recyclerview.widget.RecyclerView types = PaymentsTest.waitForView(quote, R.id.gridCards);
        assertTrue(Screens.describe(quote), Screens.layOutRows(types, 2, 10_000));
        Screens.show("new-insurance-types", quote);
        assertTrue(Screens.tapRow(types, "Hogar"));

        androidx.recyclerview.widget.RecyclerView plans = PaymentsTest.waitForView(quote, R.id.rvPlans);
        assertTrue(Screens.describe(quote), Screens.layOutRows(plans, 2, 10_000));
        Screens.show("new-insurance-plans", quote);
        String screen = Screens.describe(quote);
        assertTrue(screen, screen.contains("Hogar Básico") && screen.contains("Hogar Total")
                && screen.contains("La contratación queda sujeta a la aceptación de la aseguradora."));

        // A plan's row: its description, the monthly quota and the plan's coverages.
        assertTrue(Screens.tapRow(plans, "Hogar Total"));
        Screens.waitUntil(() -> quote.findViewById(R.id.rvCoverages) != null, 10_000);
        androidx.recyclerview.widget.RecyclerView coverages = quote.findViewById(R.id.rvCoverages);
        assertTrue(Screens.describe(quote), Screens.layOutRows(coverages, 2, 10_000));
        Screens.show("new-insurance-plan", quote);
        String plan = Screens.describe(quote);
        assertTrue(plan, plan.contains("#pack \"Hogar Total\"") && plan.contains("Incendio del edificio")
                && plan.contains("Robo del contenido"));

        // Continuar: the data step; the property is at the customer's own address.
        Screens.press(quote.findViewById(R.id.continuar_btn));
        assertTrue(Screens.waitUntil(() -> quote.findViewById(R.id.data_property) != null
                && quote.findViewById(R.id.data_property).getVisibility() == android.view.View.VISIBLE, 10_000));
        android.view.View step = (android.view.View) quote.findViewById(R.id.data_property).getParent();
        Screens.choose(step.findViewById(R.id.address_spinner), 1);
        assertTrue(Screens.waitUntil(() -> {
            Screens.press(step.findViewById(R.id.continuar_btn));
            return step.findViewById(R.id.data_contact_payment).getVisibility() == android.view.View.VISIBLE;
        }, 10_000));
        assertTrue(Screens.waitUntil(() -> ((android.widget.Spinner) step.findViewById(R.id.payment_spinner)).getCount() > 0
                && ((android.widget.Spinner) step.findViewById(R.id.mail_spinner)).getCount() > 1, 10_000));
        Screens.show("new-insurance-data", quote);
        // The data step: the chosen plan, the property at the customer's address, and the contact and payment choices.
        String data = Screens.describe(quote);
        assertTrue(data, data.contains("Hogar Total") && data.contains("SEGUROS PAMPA") && data.contains("Av. Belgrano 1450")
                && data.contains("\"" + quote.getString(R.string.insurance_detail_company) + "\""));
        android.widget.Spinner mails = step.findViewById(R.id.mail_spinner);
        android.widget.Spinner payments = step.findViewById(R.id.payment_spinner);
        assertEquals("juana.perez@example.org", String.valueOf(mails.getAdapter().getItem(0)));
        assertTrue(String.valueOf(payments.getAdapter().getItem(0)), String.valueOf(payments.getAdapter().getItem(0)).contains("4561"));
        // K5: each account carries its own label: the dollar savings account and the current account.
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < payments.getAdapter().getCount(); i++) {
            labels.append(payments.getAdapter().getItem(i)).append('|');
        }
        assertTrue(labels.toString(), labels.toString().contains("CA U$S ") && labels.toString().contains("CC $ "));

        // A field left empty: Continuar marks the mail as required and the data step stays.
        EChecksTest.tap(step.findViewById(R.id.continuar_btn));
        assertEquals(quote.getString(R.string.general_wo_data_required), String.valueOf(((ar.bramevan.custom.widget.MaterialSpinner) mails).getError()));
        assertTrue(quote.findViewById(R.id.accept_check_insurance) == null);

        // The customer's own mail, "Otro teléfono" typed twice and the first account; Continuar opens the confirmation with the chosen plan.
        assertTrue(data, data.contains("\"" + quote.getString(R.string.insurance_contact_data_title) + "\"") && !step.findViewById(R.id.area_code).isShown());
        Screens.choose(mails, 1);
        Screens.choose(step.findViewById(R.id.phone_spinner), 2);
        for (int field : new int[] {R.id.area_code, R.id.re_area_code}) Screens.type(step.findViewById(field), "351");
        for (int field : new int[] {R.id.cell_number, R.id.re_cell_number}) Screens.type(step.findViewById(field), "4567890");
        Screens.choose(payments, 1);
        EChecksTest.tap(step.findViewById(R.id.continuar_btn));
        assertTrue(Screens.waitUntil(() -> quote.findViewById(R.id.accept_check_insurance) != null, 10_000));
        Screens.show("new-insurance-confirm", quote);
        String confirm = Screens.describe(quote);
        assertTrue(confirm, confirm.contains("Hogar Total") && confirm.contains("Av. Belgrano 1450")
                && confirm.contains("juana.perez@example.org") && confirm.contains("\"Celular\"") && confirm.contains("\"3514567890\""));

        // Accepting the terms and confirming takes out the policy: the success screen gives its request number.
        int before = backend.state().data.getAsJsonObject("insurances").getAsJsonArray("policies").size();
        Screens.press(quote.findViewById(R.id.accept_check_insurance));
        EChecksTest.tap(quote.findViewById(R.id.confirm_btn));
        assertTrue(Screens.waitUntil(() -> Screens.describe(quote).contains("mero de solicitud: SR-"), 10_000));
        Screens.show("new-insurance-done", quote);
        com.google.gson.JsonArray policies = backend.state().data.getAsJsonObject("insurances").getAsJsonArray("policies");
        assertEquals(before + 1, policies.size());
        com.google.gson.JsonObject taken = policies.get(before).getAsJsonObject();
        assertTrue(Screens.describe(quote).contains(taken.get("requestNumber").getAsString()));
        assertEquals("SEGUROS PAMPA", taken.get("company").getAsString());
        assertEquals("4301094001234561", taken.get("debitAccount").getAsString());
        assertEquals("5400.00", taken.get("premium").getAsString());
        assertEquals("3514567890", taken.get("contactPhone").getAsString());

        // The success screen's "my insurances": the policies list (K1) holds the new one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        EChecksTest.tap(quote.findViewById(R.id.spv_ok_cro));
        Activity list = Screens.showNext("insurances-after-new", quote);
        String policyNumber = taken.get("policyNumber").getAsString();
        assertTrue(Screens.describe(list), Screens.waitUntil(() -> Screens.describe(list).contains(policyNumber), 10_000));
    }

    /** The mails the stand-in has sent so far. */
    private static com.google.gson.JsonArray sentEmails() {
        com.google.gson.JsonElement sent = backend.state().data.getAsJsonObject("insurances").get("sentEmails");
        return sent == null ? new com.google.gson.JsonArray() : sent.getAsJsonArray();
    }

    /** K5: an insurance product whose reply has no payment methods is read, with none. */
    @Test
    public void aProductWithoutPaymentMethodsIsRead() {
        ar.bramevan.communication.services.common.entities.InsuranceProduct product =
                new ar.bramevan.communication.services.common.entities.InsuranceProduct(new unnamed.JsonObject(
                "{\"abbreviation\":\"HOG\",\"description\":\"Hogar\",\"insurancePlans\":[]}"));
        assertEquals(0, product.paymentMethods.size());
    }
}
