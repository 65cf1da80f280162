/*
 * Runs the electronic-check endorsement flow. A ReferenceFormFragment collects the beneficiary and
 * references, and its submit callbacks send a verification request whose callback is handed the
 * view model. Three observers on the view model's statuses move the flow on: a successful token
 * status fetches the check detail, and a successful detail status shows a confirmation dialog.
 * Confirming fetches a token for the endorsement, and a successful finish status shows
 * GuardSuccessFragment. Each status passes through loading, success or error, which show or
 * dismiss the progress dialog.
 */
package ar.bramevan.custom.echeck;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Reference;
import ar.bramevan.communication.services.common.entities.Signatory;
import ar.bramevan.communication.services.common.entities.SystemUser;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.ActionTracker;
import unnamed.AuthenticationHelper;
import unnamed.BSRequestManager;
import unnamed.BanelcoSessionHelper;
import unnamed.CheckDetailBinding5;
import unnamed.CheckDetailViewModel5;
import unnamed.ClickTracker;
import unnamed.CancelRequestCallback;
import unnamed.GeneralErrorFragment3;
import unnamed.GuardSuccessFragment;
import unnamed.JsonObject;
import unnamed.MessageBuilder;
import unnamed.MacroUtils;
import unnamed.ProgressDialogManager;
import unnamed.ReferenceFormFragment;
import unnamed.CessionTokenCallback;
import unnamed.VerifyCustomerBeneficiaryMarketRequest;
import unnamed.VerifyCustomerBeneficiaryRequest;
import unnamed.VerifyCustomerCallback;
import unnamed.ViewState;

public class EndorseCheckActivity extends MacroAppCompatActivity implements
        ReferenceFormFragment.OnReferenceFormListener,
        GuardSuccessFragment.GuardSuccessListener,
        GeneralErrorFragment3.GeneralErrorListener {

    public static final String FUNCTIONALITY = "RF-73-02";
    public static final String CHANNEL = "node57z@net.technisys.RF.73.02@PR.58@DB-MB-BI";
    /**
     * Check to endorse, read from the "checkId" intent extra and passed to fetchCheckDetail once
     * the token status succeeds.
     */
    public String checkId;
    public CheckDetailViewModel5 viewModel;
    /**
     * Token status already held by the view model when the activity is recreated. LiveData
     * delivers that value again to the new observer, and tokenStatus skips the detail fetch for it
     * once.
     */
    private ViewState staleTokenState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558474);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(2131955944);
        toolbar.setSubtitle(2131953011);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewModel = ViewModelProviders.of(this).get(CheckDetailViewModel5.class);
        // Only on recreation; on a first start nothing is kept as stale.
        if (savedInstanceState != null) {
            staleTokenState = viewModel.statusToken.getValue();
        }
        // The observer fields are initialized when the instance is constructed, before onCreate
        // runs, so they are non-null here even though they are declared below.
        viewModel.statusToken.observe(this, tokenStatus);
        viewModel.statusDetails.observe(this, detailsStatus);
        viewModel.statusFinish.observe(this, finishStatus);

        checkId = getIntent().getStringExtra("checkId");
        // The endorsement type list is forwarded unchanged to the reference form.
        ArrayList<String> types = getIntent().getStringArrayListExtra("endorsementTypeList");

        Fragment referencesFragment = new ReferenceFormFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("endorsementTypeList", types);
        referencesFragment.setArguments(arguments);

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.operationContainer, referencesFragment);
        transaction.commit();
    }

    // Estados por ordinal: 0 cargando, 1 éxito, 2 error
    public Observer<ViewState> tokenStatus = state -> {
        // On success the check detail is fetched, unless this is the redelivered stale state. That
        // state is cleared, so any later success fetches normally. On error, "token" becomes a
        // connection error, "imf" the IMF error screen, and any other code is shown as a message.
        switch (state.status.ordinal()) {
            case 0:
                ProgressDialogManager.getInstance().showDialog(this);
                break;
            case 1:
                ProgressDialogManager.getInstance().dismissDialog();
                if (state == staleTokenState) {
                    staleTokenState = null;
                } else {
                    viewModel.fetchCheckDetail(checkId);
                }
                break;
            case 2:
                ProgressDialogManager.getInstance().dismissDialog();
                if ("token".equals(state.error)) {
                    showConnectionError(true);
                } else if ("imf".equals(state.error)) {
                    showImfError();
                } else {
                    showErrorMessage(state.error, false);
                }
                break;
        }
    };

    public Observer<ViewState> detailsStatus = state -> {
        // Any detail error is shown as a connection error regardless of its code. Success opens
        // the confirmation dialog with the detail held by the view model.
        switch (state.status.ordinal()) {
            case 0:
                ProgressDialogManager.getInstance().showDialog(this);
                break;
            case 1:
                ProgressDialogManager.getInstance().dismissDialog();
                CheckDetail detail = viewModel.getCheckDetail().getValue();
                showDetailDialog(detail);
                break;
            case 2:
                ProgressDialogManager.getInstance().dismissDialog();
                showConnectionError(true);
                break;
        }
    };

    public Observer<ViewState> finishStatus = state -> {
        // A failed endorsement shows an error fragment titled with the error code, with finish as
        // its action.
        switch (state.status.ordinal()) {
            case 0:
                ProgressDialogManager.getInstance().showDialog(this);
                break;
            case 1:
                ProgressDialogManager.getInstance().dismissDialog();
                showSuccessStep();
                break;
            case 2:
                ProgressDialogManager.getInstance().dismissDialog();
                showErrorAndExit(state.error);
                break;
        }
    };

    @Override
    public void onReferencesSubmitted(String idType, String idNumber, String type, ArrayList<Reference> references) {
        Customer customer = new Customer();
        customer.identificationNumber = idNumber;
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(idType);
        customer.identificationType = identificationType;

        viewModel.setEndorsementTypeAndReferences(type, references);
        viewModel.statusToken.setValue(ViewState.ofLoading());
        MessageBuilder request = new VerifyCustomerBeneficiaryRequest(customer);
        VerifyCustomerCallback callback = new VerifyCustomerCallback(viewModel, customer);
        BSRequestManager.sendRequestAsync(request.build(CHANNEL), callback);
    }

    @Override
    public void onReferencesSubmittedDefault(String idType, String idNumber, String type, ArrayList<Reference> references) {
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.identificationNumber = idNumber;
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(idType);
        identificationType.setLongDesc(idType);
        beneficiary.identificationType = identificationType;

        Cession cession = new Cession();
        cession.beneficiary = beneficiary;

        viewModel.setEndorsementTypeAndReferences(type, references);
        viewModel.statusToken.setValue(ViewState.ofLoading());
        MessageBuilder request = new VerifyCustomerBeneficiaryMarketRequest(cession);
        CessionTokenCallback callback = new CessionTokenCallback(viewModel, cession);
        BSRequestManager.sendRequestAsync(request.build(CHANNEL), callback);
    }

    /**
     * All three success options set RESULT_OK. This one reloads movements and finishes in the
     * callback; the second opens the electronic checks list, and the third just finishes.
     */
    @Override
    public void onFirstOptionClicked() {
        setResult(Activity.RESULT_OK);
        loadMovements(activity -> finish());
    }

    @Override
    public void onSecondOptionClicked() {
        setResult(Activity.RESULT_OK);
        startActivity(new Intent(this, ElectronicChecksActivity.class));
        finish();
    }

    @Override
    public void onThirdOptionClicked() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public final void showDetailDialog(CheckDetail detail) {
        // buildJson is called first because the endorsement type is read from the detail's JSON
        // under checkDetail.endorsement. A "NOM" mnemonic shows "Nominado"; any other value shows
        // the IMF text.
        detail.buildJson();
        Endorsement endorsement = new Endorsement(detail.json.getObject("checkDetail")
                .getObject("endorsement"));
        String type = endorsement.endorsementType.mnemonic;
        String endorsementText = "NOM".equals(type) ? "Nominado"
                : "Para negociaci\u00f3n en Infraestructuras de Mercado Financiero (IMF)";

        CheckDetailBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.endorse_confirm, null, false);
        binding.setEndorseText(endorsementText);
        binding.setCheckDetail(detail);
        binding.setIdentification(viewModel);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Only the positive button continues, to confirmEndorsement; cancelling just closes the
        // dialog and leaves the form in place.
        alertDialogBuilder.setView(binding.getRoot())
                .setTitle(2131952730)
                .setPositiveButton(2131952274, (dialog, which) -> confirmEndorsement(detail))
                .setNegativeButton(R.string.btn_cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Sets statusFinish to loading and replaces the detail's signatories with a single one built
     * from the session customer. It then fetches a token, handing CancelRequestCallback the view
     * model, the detail and the role address.
     */
    public final void confirmEndorsement(CheckDetail detail) {
        viewModel.statusFinish.setValue(ViewState.ofLoading());

        ArrayList<Signatory> signatories = new ArrayList<>();

        //Signatory
        SystemUser user = new SystemUser(new JsonObject());
        user.customer = BanelcoSessionHelper.getCustomerEntity();
        Signatory signatory = new Signatory(user);

        signatories.add(signatory);
        detail.signatories = signatories;

        String tokenAddress = "ROL@ChequesElectronicosEndosar";
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new CancelRequestCallback(viewModel, detail, tokenAddress),
                false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(),
                BanelcoSessionHelper.getUserHandle());
    }

    public final void showSuccessStep() {
        // The back button is hidden, then the form is replaced by the success fragment, whose
        // three options each end the activity.
        hideBackButton();
        Fragment successFragment = new GuardSuccessFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.operationContainer, successFragment);
        fragmentTransaction.commit();
    }

    public final void showErrorAndExit(String code) {
        // The error code serves as the fragment's title with a fixed message, and finish is the
        // fragment's action.
        String message = getString(2131952296);
        showFragment(code, message, MacroUtils.Severity.ERROR, R.id.operationContainer,
                this::finish);
    }

    public void showImfError() {
        // The IMF error's action is onSecondOptionClicked, which sets RESULT_OK, opens
        // ElectronicChecksActivity and finishes.
        String title = getString(2131953008);
        String message = getString(2131952294);
        showFragment(title, message, MacroUtils.Severity.ERROR, R.id.operationContainer,
                this::onSecondOptionClicked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ClickTracker.onOptionsItemSelected(item);
        try {
            // Up is handled as a back press before super. leaveAction runs on both the normal and
            // the throwing path.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean handled = super.onOptionsItemSelected(item);
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            return handled;
        } catch (Throwable e) {
            ActionTracker.leaveAction(ActionTracker.Action.OptionsItemSelected);
            throw e;
        }
    }

    /**
     * Returns the same code as FUNCTIONALITY, and getScreenTitle below returns the same value as
     * CHANNEL, the channel passed to request.build.
     */
    @Override
    public String getFunctionality() {
        return "RF-73-02";
    }

    @Override
    public String getScreenTitle() {
        return "node57z@net.technisys.RF.73.02@PR.58@DB-MB-BI";
    }
}
