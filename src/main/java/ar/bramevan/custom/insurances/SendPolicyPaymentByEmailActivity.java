/*
 * Collects an email address and asks the server to email an insurance certificate for the single
 * insurance passed in "extraData" by InsuranceDetailActivity. It follows the same steps as
 * SendPolicyByEmailActivity but sends only the insurance through
 * ProcessEmailInsuranceCertificateRequest, with its own titles, success text, functionality code
 * and channel. emailSent becomes true on success, after which back or the done button returns
 * RESULT_OK and the calling screens finish.
 */
package ar.bramevan.custom.insurances;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.insurances.model.Insurance;

import com.qualevik.dmds.R;

import java.util.HashMap;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.EmailData;
import unnamed.EmailInputFragment;
import unnamed.GeneralOkFragment3;
import unnamed.ProcessEmailInsuranceCertificateRequest;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.JsonObject;

public class SendPolicyPaymentByEmailActivity extends MacroAppCompatActivity implements EmailInputFragment.EmailInputListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener{
    public static final String FUNCTIONALITY = "RF-78-05";
    public static final String CHANNEL = "node2z@net.technisys.RF.78.05@PR.58@DB-MB-BI";

    public Insurance mInsurance;

    /**
     * False until the server confirms the send; read by onBackPressed.
     */
    public boolean emailSent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558552);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.insurance_send_installments_by_email_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getBundleExtra("extraData");
        // The only value read from the bundle; it is dereferenced when the request is built, so it
        // must be present.
        mInsurance = extras.getParcelable("insurance");

        String buttonText = getString(R.string.insurance_send_installments_by_email_button);
        EmailInputFragment fragment = EmailInputFragment.newInstance(buttonText);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelectedEnter(item);
        try {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        } finally {
            DynatraceInstrumentation.exitAction(DynatraceInstrumentation.ActionType.OptionsItemSelected);
        }
    }

    @Override
    public void onBackPressed() {
        // Success is reported only after a confirmed send; backing out of an unsent form returns
        // no result.
        if(emailSent) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onEmailSubmitted(String email) {

        // Dismissed in both callbacks, including the error path reached from the catch below.
        ProgressDialogManager.getInstance().showDialog(this);

        Insurance mInsurance = this.mInsurance;

        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onError(JsonObject invoices) {
                ProgressDialogManager.getInstance().dismissDialog();
                showApiError(invoices,false);
            }

            @Override
            public void onReceiptReady(JsonObject invoices) {

                ProgressDialogManager.getInstance().dismissDialog();

                // Here we set emailSent to be true so that onBackPressed can reply with RESULT_OK
                emailSent = true;

                popBackStack2();
                hideBackButton();

                HashMap<String, String> extras = new HashMap<>();
                extras.put("okMsgDescription", getString(R.string.insurance_send_installments_by_email_success_description));
                extras.put("bntText", getString(R.string.general_button_done));

                GeneralOkFragment3 fragment = GeneralOkFragment3.newInstance(extras);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.commit();
            }
        };

        try {
            EmailData emailData = new EmailData();
            // The entered address is the sole recipient, under the same "email.toAddresses" key as
            // the policy email.
            emailData.putValue("email.toAddresses", email);

            // Create the insurance
            ar.bramevan.communication.services.common.entities.Insurance apiInsurance =
                    new ar.bramevan.communication.services.common.entities.Insurance(new JsonObject(mInsurance.entity));

            // Unlike the policy email, no vehicle or accessories are sent, only the email data and
            // the insurance.
            ProcessEmailInsuranceCertificateRequest request = new ProcessEmailInsuranceCertificateRequest(emailData, apiInsurance);
            request.sendTo(getScreenTitle(), callback);

        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(new JsonObject());
        }
    }

    @Override
    public void onModoButtonClicked() {
    }

    @Override
    public void onBtn1Clicked() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getScreenTitle() {
        return CHANNEL;
    }

    @Override
    public String getFunctionality() {
        return FUNCTIONALITY;
    }
}
