/*
 * Runs a give-check cession as a chain of asynchronous steps that share an IdentificationViewModel
 * and are linked by three LiveData observers. onCreate requests the identification-type enum set;
 * once it arrives, getIdentificationType shows IdentificationFragment3 with the check JSON and the
 * type list. When the user confirms in the fragment, a beneficiary verification request is sent,
 * and its outcome drives tokenStatus. tokenStatus parses the check and opens a confirmation
 * dialog. Accepting the dialog calls submitCession, which fills in the issuer, the beneficiary and
 * the signatories on the check and fetches a token. finishStatus then shows the success fragment
 * or an error. The shared progress dialog opens when a step starts and closes when that step's
 * state becomes ERROR or SUCCESS.
 */
package ar.bramevan.custom.echeck.ui.cession.give;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.Cession;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Issuer;
import ar.bramevan.communication.services.common.entities.Signatory;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.custom.echeck.ElectronicChecksActivity;

import com.qualevik.dmds.R;

import java.util.ArrayList;

import unnamed.AuthenticationHelper;
import unnamed.ConfigManager3;
import unnamed.ViewState;
import unnamed.VerifyCustomerBeneficiaryRequest;
import unnamed.JsonUtils;
import unnamed.SuccessFragment;
import unnamed.CheckDetailBinding;
import unnamed.GenericParamsBuilder;
import unnamed.ProgressDialogManager;
import unnamed.MessageBuilder;
import unnamed.SingleSelectEnumSetByNameRequest;
import unnamed.BSRequestManager;
import unnamed.IdentificationFragment3;
import unnamed.JsonException;
import unnamed.BeneficiaryLoadCallback;
import unnamed.JsonObject;
import unnamed.CheckStatusCallback;
import unnamed.IdentificationViewModel;
import unnamed.BanelcoSessionHelper;
import unnamed.GeneralErrorFragment3;
import unnamed.ClickTracker;
import unnamed.DynatraceInstrumentation;
import unnamed.IdentificationTypesCallback;

public class GiveCheckActivity extends MacroAppCompatActivity implements IdentificationFragment3.IdentificationListener, SuccessFragment.SuccessFragmentInteractionListener, GeneralErrorFragment3.GeneralErrorListener {


    public static final String DETAIL_JSON_KEY = "detailJson";
    public static final String IDENTIFICATION_TYPE_JSON_KEY = "identificationType";
    public static final String CHECK_ID_KEY = "checkId";
    /**
     * Holds the state shared across the steps: the form inputs, the verified beneficiary, the
     * check detail and the type list. It must exist before any request is sent, because the
     * callbacks receive it.
     */
    public IdentificationViewModel viewModel;

    /**
     * The raw check JSON string from DETAIL_JSON_KEY. It is parsed separately by the fragment and
     * again in tokenStatus.
     */
    public String checkDetail;
    public String checkId;


    public static final String FUNCTIONALITY = "RF-73-10";

    /**
     * Channel id that identifies this screen.
     */
    public static final String CHANNEL = "node57z@net.technisys.RF.73.10@PR.58@DB-MB-BI";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identification);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.check_cession);
        toolbar.setSubtitle(R.string.give_check_title);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewModel = ViewModelProviders.of(this).get(IdentificationViewModel.class);
        // The observers are registered with the activity as owner before the first request, so
        // each state change reaches them while the activity is at least started.
        viewModel.statusToken.observe(this, tokenStatus);
        viewModel.statusFinish.observe(this, finishStatus);
        viewModel.getIdentificationTypes.observe(this, getIdentificationType);

        checkDetail = getIntent().getStringExtra(DETAIL_JSON_KEY);
        checkId = getIntent().getStringExtra(CHECK_ID_KEY);

        // The dialog is opened here because the LOADING branch of getIdentificationType does
        // nothing. Its ERROR or SUCCESS branch closes the dialog.
        ProgressDialogManager.getInstance().showDialog(this);
        // Request the identification types enum set
        viewModel.getIdentificationTypes.setValue(ViewState.ofLoading());
        // Requests a single enum set by name. Once the state is SUCCESS, the observer reads the
        // result through viewModel.getIdentificationTypeList().
        GenericParamsBuilder params = new GenericParamsBuilder();
        params.setChannelId("MB");
        params.setCountry("ar");
        params.setEnumName("identificationType");
        params.setLanguage("es");
        params.setScopeUri("");
        params.setSetName("eCheckIdentificationType");
        MessageBuilder request = new SingleSelectEnumSetByNameRequest(params);
        IdentificationTypesCallback callback = new IdentificationTypesCallback(viewModel);
        // This request is built with a different channel string from this screen's CHANNEL.
        BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callback);
    }


    public Observer<ViewState> tokenStatus = (state) -> {
        switch (state.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(GiveCheckActivity.this);
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                // Comparing from the literal side avoids an exception when state.error is null; a
                // null error falls through to showErrorMessage. Only the exact text "token" is
                // treated as a connection problem.
                if ("token".equals(state.error)) {
                    showConnectionError(true);
                } else {
                    String errorMessage = state.error;
                    showErrorMessage(errorMessage, false);
                }
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                // The local CheckDetail shadows the field. Inside a lambda, this is the enclosing
                // activity, so this.checkDetail still reads the JSON string field.
                CheckDetail checkDetail = parseCheckDetail(this.checkDetail);
                viewModel.setCheckDetail(checkDetail);
                showConfirmDialog(checkDetail);
                break;
            default:
        }
    };

    public Observer<ViewState> finishStatus = (state) -> {
        switch (state.status) {
            case LOADING:
                ProgressDialogManager.getInstance().showDialog(GiveCheckActivity.this);
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                // The exact error "noSavedSeed" is shown as a connection error. Any other error
                // shows a generic API error built from an empty JsonObject.
                if ("noSavedSeed".equals(state.error)) {
                    showConnectionError(true);
                } else {

                    showApiError(new JsonObject(), false);
                }
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                showMessageFragment();
                break;
            default:
        }
    };

    public Observer<ViewState> getIdentificationType = (state) -> {
        switch (state.status) {
            case LOADING:
                // Nothing is done here because onCreate has already opened the dialog for this
                // request.
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                // Each SUCCESS state replaces the content with a new identification fragment built
                // from the current type list.
                Fragment identificationFragment = IdentificationFragment3.newInstance(checkDetail, viewModel.getIdentificationTypeList());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content, identificationFragment);
                transaction.commit();
                break;
            default:
                break;
        }
    };


    @Override
    public void onIdentificationConfirmed(IdentificationType identification, String identificationNumber, String address) {
        // The customer sent for verification carries only the type and the number. The address is
        // kept in the view model, and submitCession copies it onto the beneficiary.
        Customer customer = new Customer();
        customer.identificationNumber = identificationNumber;
        customer.identificationType = identification;
        viewModel.numberIdentificationInput = identificationNumber;
        viewModel.typeIdentificationInput = identification;
        viewModel.addressInput = address;
        // Verify the beneficiary before asking for the token
        viewModel.statusToken.setValue(ViewState.ofLoading());
        MessageBuilder request = new VerifyCustomerBeneficiaryRequest(customer);
        BeneficiaryLoadCallback callback = new BeneficiaryLoadCallback(viewModel, customer);
        BSRequestManager.sendRequestAsync(request.build(CHANNEL), callback);
    }


    /**
     * Malformed JSON does not throw here; the CheckDetail is instead built from a null JsonObject,
     * so callers always get an object back.
     */
    public final CheckDetail parseCheckDetail(String detJson) {
        try {
            return new CheckDetail(new JsonObject(detJson));
        } catch (JsonException e) {
            return new CheckDetail((JsonObject) null);
        }
    }

    public final void showConfirmDialog(CheckDetail detail) {
        View view;
        // The binding is inflated without a parent, because the dialog's setView attaches it.
        CheckDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_give_check_detail, null, false);
        binding.setCheckDetail(detail);
        binding.setViewModel(viewModel);
        view = binding.getRoot();
        // Yes submits the cession. No only closes the dialog and leaves the identification
        // fragment in place, so the user can confirm again.
        new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.yes, (dialog, button) -> submitCession(detail))
                .setNegativeButton(R.string.no, (dialog, button) -> dialog.dismiss())
                .show();
    }


    /**
     * Builds the cession of the check and requests the token to submit it.
     */
    public final void submitCession(CheckDetail checkDetail) {
        // LOADING is set first, so the dialog is showing while the cession is built and the token
        // is fetched.
        viewModel.statusFinish.setValue(ViewState.ofLoading());
        Cession cession = new Cession();
        //issuer
        Issuer issuer = new Issuer();
        String identificationNumber = "";
        try {
            // Read from the stored "us" object along basicIndividualData.customer.cuit. If any
            // step throws JsonException, the number stays "".
            identificationNumber = ((JsonObject) JsonUtils.readObject("us", ConfigManager3.getInstance().context))
                    .getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit").getString("identificationNumber");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        issuer.identificationNumber = identificationNumber;
        String mnemonic = "", shortDesc = "", longDesc = "";
        // Fields read before a JsonException keep their values, and the rest stay "". A
        // partially filled type is therefore possible.
        try {
            JsonObject jsonIssuer = ((JsonObject) JsonUtils.readObject("us", ConfigManager3.getInstance().context))
                    .getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit").getJsonObject("identificationType");
            mnemonic = jsonIssuer.getString("mnemonic");
            shortDesc = jsonIssuer.getString("shortDesc");
            longDesc = jsonIssuer.getString("longDesc");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        IdentificationType type = new IdentificationType();
        type.setMnemonic(mnemonic);
        type.setShortDesc(shortDesc);
        type.setLongDesc(longDesc);
        issuer.identificationType = type;

        cession.issuer = issuer;
        // Precondition: a beneficiary with a non-null address must already be stored in the view
        // model. That is only guaranteed once tokenStatus has reached SUCCESS.
        cession.beneficiary = viewModel.beneficiaryMutableLiveData.getValue();
        cession.beneficiary.address.exactAddress = viewModel.addressInput;
        checkDetail.cession = cession;
        
        // The only signatory is the session customer, wrapped in a SystemUser built from an empty
        // JsonObject.
        ArrayList<Signatory> signatories = new ArrayList<>();
        SystemUser systemUser = new SystemUser(new JsonObject());
        systemUser.customer = BanelcoSessionHelper.getCustomerEntity();
        signatories.add(new Signatory(systemUser));
        checkDetail.signatories = signatories;


        // statusFinish is already LOADING. CheckStatusCallback receives the view model, the
        // completed check and a role string, and finishStatus reacts to the next state it sees.
        AuthenticationHelper.fetchToken(this, FUNCTIONALITY, new CheckStatusCallback(viewModel, checkDetail, "ROL@ChequesElectronicosAltaCesion"), false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
    }

    public final void showMessageFragment() {
        // The back button is hidden, so the success screen can only be left through its actions.
        hideBackButton();
        String message = getString(R.string.give_success);
        Fragment successFragment = new SuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SuccessFragment.MESSAGE, message);
        successFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.replace(R.id.content, successFragment);
        transaction.commit();

    }

    @Override
    public void onPrimaryAction() {
        setResult(Activity.RESULT_OK);
        // RESULT_OK is set before loading movements, and the activity finishes only when the load
        // callback runs.
        loadMovements(resp -> finish());
    }

    @Override
    public void onSecondaryAction() {
        setResult(Activity.RESULT_OK);
        // No intent flags are added here, so whether an existing ElectronicChecksActivity is
        // reused depends on that activity's launch mode.
        Intent intent = new Intent(this, ElectronicChecksActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTertiaryAction() {
        setResult(Activity.RESULT_OK);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        DynatraceInstrumentation.enterOptionsItemSelected(item);
        try {
            // The up arrow is handled as back. ClickTracker.exit runs on both the normal and the
            // throwing path, so every enter call is paired with an exit.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            boolean ret = super.onOptionsItemSelected((item));
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            return ret;
        } catch (Throwable e) {
            ClickTracker.exit(ClickTracker.Event.OptionsItemSelected);
            throw e;
        }
    }
}
