/*
 * Collects an email address and asks the server to email the policy of one insurance together with
 * its vehicle and accessories. onCreate reads those three values from the "extraData" bundle
 * filled by InsuranceDetailActivity and shows an EmailInputFragment; onEmailSubmitted builds an
 * InsuranceEmailRequest, and on success swaps in a confirmation fragment and sets emailSent.
 * Leaving through back or the done button after a send returns RESULT_OK, which makes the calling
 * screens finish too.
 */
package ar.bramevan.custom.insurances;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.custom.insurances.model.Accessory;
import ar.bramevan.custom.insurances.model.Insurance;
import ar.bramevan.custom.insurances.model.Vehicle;

import com.qualevik.dmds.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.EmailData;
import unnamed.EmailInputFragment;
import unnamed.GeneralOkFragment3;
import unnamed.InsuranceEmailRequest;
import unnamed.JsonArray;
import unnamed.JsonObject;
import unnamed.ProgressDialogManager;
import unnamed.ReceiptCallback;
import unnamed.Vehicle2;

public class SendPolicyByEmailActivity extends MacroAppCompatActivity implements EmailInputFragment.EmailInputListener, GeneralOkFragment3.OnGeneralOkFragmentInteractionListener{
    public static final String FUNCTIONALITY = "RF-78-02";
    public static final String CHANNEL = "node2z@net.technisys.RF.78.02@PR.58@DB-MB-BI";

    public Insurance mInsurance;
    public Vehicle mVehicle;
    public ArrayList<Accessory> mAccessories;

    /**
     * Stays false until the server confirms the send; onBackPressed uses it to decide whether to
     * report success.
     */
    public boolean emailSent = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558551);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.insurance_send_policy_by_email_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle extras = getIntent().getBundleExtra("extraData");
        mInsurance = extras.getParcelable("insurance");
        // Vehicle and accessories may be absent; onEmailSubmitted handles null for both.
        mVehicle = extras.getParcelable("vehicle");
        mAccessories = extras.getParcelableArrayList("accessories");

        String buttonText = getString(R.string.insurance_send_policy_by_email_button);
        EmailInputFragment fragment = EmailInputFragment.newInstance(buttonText);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so the container only ever holds the input form or, later, the
        // confirmation.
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
        // RESULT_OK is only set after a successful send, so backing out of an unsent form leaves
        // the caller open.
        if(emailSent) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onEmailSubmitted(String email) {

        // Shown before the request is built; every outcome, including the catch below, ends in a
        // callback that dismisses it.
        ProgressDialogManager.getInstance().showDialog(this);

        // Snapshots of the fields, used while building the request.
        ArrayList<Accessory> mAccessories = this.mAccessories;
        Insurance mInsurance = this.mInsurance;
        Vehicle mVehicle = this.mVehicle;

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
                extras.put("okMsgDescription", getString(R.string.insurance_send_policy_by_email_success_description));
                extras.put("bntText", getString(R.string.general_button_done));

                GeneralOkFragment3 fragment = GeneralOkFragment3.newInstance(extras);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.commit();
            }
        };

        try {
            EmailData emailData = new EmailData();
            // The entered address is the only recipient, stored under "email.toAddresses".
            emailData.putValue("email.toAddresses", email);

            JsonArray jsonAccessories = new JsonArray();

            // Create the insurance
            ar.bramevan.communication.services.common.entities.Insurance apiInsurance =
                    new ar.bramevan.communication.services.common.entities.Insurance(new JsonObject(mInsurance.entity));

            // Create the vehicle
            Vehicle2 apiVehicle = new Vehicle2();
            // Without a vehicle an empty Vehicle2 is sent instead of null.
            if(mVehicle != null) {
                apiVehicle = new Vehicle2(new JsonObject(mVehicle.entity));
            }

            // A null list sends an empty array; otherwise each accessory is wrapped as an object
            // with a single "accessory" field, so two accessories give two wrapper objects.
            if (mAccessories != null) {
                for (Accessory accessory : mAccessories) {
                    JsonObject json = new JsonObject();
                    json.putObject("accessory", new JsonObject(accessory.entity));
                    jsonAccessories.add(json);
                }
            }

            InsuranceEmailRequest request = new InsuranceEmailRequest(jsonAccessories, emailData, apiInsurance, apiVehicle);
            // The channel string from getScreenTitle goes with the request.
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
    public String getFunctionality() {return FUNCTIONALITY;}
}
