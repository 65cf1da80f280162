/*
 * Shows one check's details and, when its button is pressed, sends the request that matches the
 * action the fragment was opened for. onCreate reads the action id, the check as a JSON string and
 * two display texts from the arguments. onCreateView parses the JSON into the view model, binds
 * it, and turns on the optional comment field for two actions. performAction puts the view model's
 * response LiveData into loading and sends an async request whose callback writes the outcome to
 * that same LiveData. checkDetailResponseObserver passes each state on to the hosting activity,
 * which must implement ActionsListener or attaching fails.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;

@SuppressWarnings("ALL")
public class CheckDetailFragment extends Fragment {
    /**
     * Argument key under which callers pass the check as a JSON string; onCreateView parses it.
     */
    public static final String CHECK_DETAIL_JSON = "checkDetailJson";

    public CheckDetailBinding10 binding;
    public CheckDetailViewModel4 mViewModel;
    /**
     * The hosting activity, set in onAttach and cleared in onDetach; the response observer reports
     * every state to it.
     */
    public ActionsListener mListener;

    /**
     * Argument texts for the message and button label, copied onto the view model in onCreateView.
     */
    public String clarificationMsg;
    public String btnName;
    /**
     * Resource id chosen by the caller; it selects both the optional-text setup in onCreateView
     * and the request performAction sends.
     */
    public int action;
    public String checkDetailJson;

    public CheckDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host cannot receive results.
        if (context instanceof ActionsListener) {
            mListener = (ActionsListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQuickActionsFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing message and button keys fall back to empty strings; a missing action reads as 0
        // and a missing JSON key as null.
        if (getArguments() != null) {
            clarificationMsg = getArguments().getString("CLARIFICATION_MSG", "");
            btnName = getArguments().getString("BTN_NAME", "");
            action = getArguments().getInt("action");
            checkDetailJson = getArguments().getString(CHECK_DETAIL_JSON);
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.check_detail, container, false);

        // Two view models: the plain one holds the parsed check and the response LiveData, and the
        // factory-built one receives the raw JSON and is bound as customer info.
        mViewModel = ViewModelProviders.of(this).get(CheckDetailViewModel4.class);
        CheckDetailViewModel customerViewModel = ViewModelProviders.of(this,
                new CheckDetailViewModelFactory(checkDetailJson))
                .get(CheckDetailViewModel.class);
        // If parsing throws WrappedException2, the trace is printed and a null check is stored and
        // bound.
        CheckDetail checkDetail = null;
        try {
            checkDetail = new CheckDetail(new JsonObject(checkDetailJson));
        } catch (WrappedException2 e) {
            e.printStackTrace();
        }
        mViewModel.checkDetail = checkDetail;
        binding.setCheckDetail(checkDetail);
        binding.setGuide(mViewModel);
        binding.setCustomerInfo(customerViewModel);
        // Observing with the fragment as owner ties delivery to the fragment's lifecycle;
        // performAction and the request callbacks post their states to this LiveData.
        binding.getGuide().checkDetailResponse.observe(this, checkDetailResponseObserver);
        binding.getGuide().clarificationMsg = clarificationMsg;
        binding.getGuide().btnName = btnName;

        // Only these two actions show the comment field, each with its own title and subtitle;
        // their branches in performAction later read the typed text.
        if (action == R.id.actionRejectPropioChecksSecond) {
            binding.getGuide().showOptionalText.set(true);
            binding.getGuide().titleOption = getString(R.string.accept_clearing_optional_text);
            binding.getGuide().subtitleOption = getString(R.string.accept_clearing_subtitle);
        } else if (action == R.id.actionPropioChecksDevolution) {
            binding.getGuide().showOptionalText.set(true);
            binding.getGuide().titleOption = getString(R.string.repudiate_clearing_optional_text);
            binding.getGuide().subtitleOption = getString(R.string.repudiate_clearing_subtitle);
        }

        // The try/finally records the click even when performAction throws.
        binding.btn.setOnClickListener(view -> {
            InteractionTracker.onClickEnter(view);
            try {
                performAction();
            } finally {
                ClickTracker.track(ClickTracker.EventType.Clicked);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Dispatches on action. Most branches take the session customer, set the response to loading,
     * build a request from the view model's check and send it asynchronously with a callback bound
     * to mViewModel. An id with no case does nothing.
     */
    private void performAction() {
        Customer ownerCustomer;
        String comment;
        CheckDetail checkDetail;
        MessageBuilder message;
        switch (action) {
            case R.id.actionPropioChecksDevolution: {
                comment = String.valueOf(binding.editTextOption.getText());
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                checkDetail = mViewModel.checkDetail;
                // The check is passed through withCuitIdentification before the request is built
                // from it; the return and cancel branches do the same.
                mViewModel.withCuitIdentification(checkDetail);
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                message = new CheckDetailOwnerRequest(comment, checkDetail, ownerCustomer);
                CheckDetailCallback9 callBack = new CheckDetailCallback9(mViewModel);
                // The request is built with the same fixed routing string in every branch.
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callBack);
                break;
            }
            case R.id.actionDevolverCheque: {
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                checkDetail = mViewModel.checkDetail;
                mViewModel.withCuitIdentification(checkDetail);
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                message = new CheckDetailDevolutionRequest(checkDetail, ownerCustomer);
                CheckDetailCallback10 callBack = new CheckDetailCallback10(mViewModel);
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callBack);
                break;
            }
            case R.id.actionCancelar: {
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                checkDetail = mViewModel.checkDetail;
                mViewModel.withCuitIdentification(checkDetail);
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                message = new ProcessCheckDetailDevolutionCancelService(checkDetail, ownerCustomer);
                CheckDetailCallback11 callBack = new CheckDetailCallback11(mViewModel);
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callBack);
                break;
            }
            case R.id.actionAceptarPropioChecks: {
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                // Builds a one-element signatories array holding the session user's last name and
                // identification type and number under dotted paths.
                JsonArray signatories = new JsonArray();
                JsonObject signatoryRef = new JsonObject();
                JsonUtils.putValue(BanelcoSessionHelper.getLastName(), "signatory.systemUser.customer.name", signatoryRef);
                JsonUtils.putValue(BanelcoSessionHelper.getIdentificationTypeMnemonic(), "signatory.systemUser.customer.identificationType.mnemonic", signatoryRef);
                JsonUtils.putValue(BanelcoSessionHelper.getIdentificationNumber(), "signatory.systemUser.customer.identificationNumber", signatoryRef);
                signatories.add(signatoryRef);
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                BSRequestManager.sendRequestAsync(new CheckDetailSignatoryRequest(mViewModel.checkDetail, ownerCustomer, signatories).buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), new CheckDetailCallback3(mViewModel));
                break;
            }
            // Sends no request here: it fetches a token first and hands the view model, customer
            // and a role string to the token callback.
            case R.id.actionAceptarPropioChecksTokenSecond:
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                AuthenticationHelper.fetchToken((MacroAppCompatActivity) getActivity(), "RF-73-02", new CheckDetailCallback7(mViewModel, ownerCustomer, "ROL@ChequesElectronicosAceptarDevolucion"), false, BanelcoSessionHelper.getIdentificationTypeMnemonic(), BanelcoSessionHelper.getIdentificationNumber(), BanelcoSessionHelper.getUserHandle());
                break;
            case R.id.actionAceptarPropioElectronicallySecond: {
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                message = new ElectronicDevolutionAcceptRequest(mViewModel.checkDetail, ownerCustomer, null, "ROL@");
                CheckDetailCallback6 callBack = new CheckDetailCallback6(mViewModel);
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callBack);
                break;
            }
            // Both reject ids share one request and callback.
            case R.id.actionRejectPropioChecks:
            case R.id.actionRejectPropioElectronically: {
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                message = new ElectronicDevolutionRejectRequest(mViewModel.checkDetail, ownerCustomer);
                CheckDetailCallback8 callBack = new CheckDetailCallback8(mViewModel);
                BSRequestManager.sendRequestAsync(message.buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callBack);
                break;
            }
            // Builds the same signatory array as the accept case and sends it, together with the
            // typed comment, through the repudiate service.
            case R.id.actionRejectPropioChecksSecond: {
                comment = String.valueOf(binding.editTextOption.getText());
                ownerCustomer = BanelcoSessionHelper.getCustomerEntity();
                JsonArray signatories = new JsonArray();
                JsonObject signatoryRef = new JsonObject();
                JsonUtils.putValue(BanelcoSessionHelper.getLastName(), "signatory.systemUser.customer.name", signatoryRef);
                JsonUtils.putValue(BanelcoSessionHelper.getIdentificationTypeMnemonic(), "signatory.systemUser.customer.identificationType.mnemonic", signatoryRef);
                JsonUtils.putValue(BanelcoSessionHelper.getIdentificationNumber(), "signatory.systemUser.customer.identificationNumber", signatoryRef);
                signatories.add(signatoryRef);
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                BSRequestManager.sendRequestAsync(new CheckDetailRepudiateService(comment, mViewModel.checkDetail, ownerCustomer, signatories).buildMessage("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), new CheckDetailCallback5(mViewModel));
                break;
            }
            default:
                break;
        }
    }

    /**
     * An activity containing this fragment must implement the
     * {@link ActionsListener} interface.
     */
    public interface ActionsListener {
        /**
         * Called for the loading state; onSuccess, onError and onFailure are called only after the
         * progress dialog is dismissed.
         */
        void onLoading();
        void onError(String error);
        void onSuccess();
        void onFailure();
    }

    /**
     * Relies on the declaration order of the status enum, so reordering its constants changes
     * which listener method runs. An error that carries a message goes to onError and one without
     * a message goes to onFailure; any ordinal above 2 is ignored.
     */
    public Observer<ViewState> checkDetailResponseObserver = viewState -> {
        switch (viewState.status.ordinal()) {
            case 0: // loading
                mListener.onLoading();
                break;
            case 1: // success
                ProgressDialogManager.getInstance().dismissDialog();
                mListener.onSuccess();
                break;
            case 2: // error
                ProgressDialogManager.getInstance().dismissDialog();
                String error = viewState.error;
                if (error != null) {
                    mListener.onError(error);
                } else {
                    mListener.onFailure();
                }
                break;
        }
    };
}
