/*
 * Fragment screen that acts on an electronic cheque cession: it accepts, annuls or rejects it,
 * depending on the "action" argument. The host is checked in onAttach, and onCreate reads the
 * action id and cheque JSON. onCreateView inflates the layout, parses the JSON into the shared
 * view model's checkDetail and shows the reason field or the cedente info for the chosen action.
 * The confirm button builds the matching service request, marks the view model's response as
 * loading and sends it asynchronously. The observer turns each state change of that response into
 * a CessionListener callback on the host.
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

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.entities.Signatory;
import ar.bramevan.communication.services.common.entities.SystemUser;
import ar.bramevan.virtualWallet.R;

import java.util.ArrayList;

public class ChequeCessionFragment extends Fragment {
    /**
     * Argument key under which the cheque detail arrives as JSON text.
     */
    public static final String CHECK_DETAIL_JSON = "checkDetailJson";

    /**
     * Holds a resource id and is compared against R.id constants. It stays 0 when the fragment has
     * no arguments, which matches no case below.
     */
    public int action;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public CessionListener mListener;
    public EcheckDetailBinding binding;
    /**
     * Shared between the click path and the observer. Its checkDetail is filled in onCreateView,
     * and its checkDetailResponse carries the request state.
     */
    public CheckDetailViewModel2 mViewModel;

    public String checkDetailJson;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement CessionListener fails at attach time with a
        // RuntimeException.
        if (context instanceof CessionListener) {
            mListener = (CessionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnQuickActionCessionFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            action = getArguments().getInt("action");
            checkDetailJson = getArguments().getString(CHECK_DETAIL_JSON);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.echeck_detail, container, false);
        // Scoped to this fragment. Its checkDetail is reassigned on every onCreateView, so a
        // recreated view reparses the JSON.
        mViewModel = ViewModelProviders.of(this).get(CheckDetailViewModel2.class);
        binding.setStepData(mViewModel);

        // A second view model, built through a factory from the same JSON, is bound as the
        // layout's user data.
        CheckDetailViewModel viewModel = ViewModelProviders.of(this, new CheckDetailViewModelFactory(checkDetailJson)).get(CheckDetailViewModel.class);
        CheckDetail detail;
        // If the JSON fails to parse, checkDetail becomes null and only a stack trace is printed.
        try {
            detail = new CheckDetail(new JsonObject(checkDetailJson));
        } catch (JsonException e) {
            e.printStackTrace();
            detail = null;
        }
        mViewModel.checkDetail = detail;

        binding.setUserData(viewModel);

        // binding.stepData is mViewModel, set above, so this observer sees the states that
        // submitCessionAction posts. The fragment itself is the lifecycle owner.
        binding.stepData.checkDetailResponse.observe(this, checkDetailResponseObserver);
        // Reject shows both the reason input with its title texts and the cedente info. Finalize
        // shows only the cedente info, and annul shows neither.
        if (action == R.id.nav_rechazar) {
            binding.stepData.showOptionalText.set(true);
            binding.stepData.showInfoCedente.set(true);
            binding.stepData.titleOption = getString(R.string.reason_title);
            binding.stepData.subtitleOption = getString(R.string.reason_subtitle);
        } else if (action == R.id.finalizar) {
            binding.stepData.showInfoCedente.set(true);
        }

        // Static handlers bracket each click with InteractionTracker enter and exit.
        binding.btnConfirm.setOnClickListener(view -> handleConfirmClick(this, view));
        binding.btnCancel.setOnClickListener(view -> handleCancelClick(this, view));

        return binding.getRoot();
    }

    // region UI Proper
    public static void handleConfirmClick(ChequeCessionFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.submitCessionAction();
        } finally {
            InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
        }
    }

    public static void handleCancelClick(ChequeCessionFragment fragment, View view) {
        InteractionTracker.onClickEnter(view);
        try {
            fragment.mListener.onCancel();
        } finally {
            InteractionTracker.onActionExit(InteractionTracker.ActionType.Clicked);
        }
    }

    // Sends the cession request that matches the selected action
    private void submitCessionAction() {
        // Each case takes the first cession, replaces the signatories with a single one built from
        // the session customer and posts LOADING before sending. The cases differ in request
        // class, role string and callback class. Any other action id does nothing.
        switch (this.action) {
            case R.id.finalizar: {
                Customer customer = BanelcoSessionHelper.getCustomerEntity();
                CheckDetail checkDetail = mViewModel.checkDetail;
                // An empty cessions list throws IndexOutOfBoundsException here.
                checkDetail.cession = checkDetail.cessions.get(0);
                ArrayList<Signatory> signatories = new ArrayList<>();
                SystemUser user = new SystemUser(new JsonObject());
                user.customer = BanelcoSessionHelper.getCustomerEntity();
                signatories.add(new Signatory(user));
                mViewModel.checkDetail.signatories = signatories;
                // setValue runs on the main thread from the click, and an active observer receives
                // it at once, so onLoading reaches the host before the request is sent.
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                MessageBuilder checkDetailRequest = new CheckDetailCessionAdmitRequest(mViewModel.checkDetail, customer, "ROL@ChequesElectronicosAceptaCesion");
                CheckDetailCallback callback = new CheckDetailCallback(mViewModel);
                BSRequestManager.sendRequestAsync(checkDetailRequest.buildRequest("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callback);
                break;
            }
            case R.id.nav_anular_cesion: {
                Customer customer = BanelcoSessionHelper.getCustomerEntity();
                CheckDetail checkDetail = mViewModel.checkDetail;
                checkDetail.cession = checkDetail.cessions.get(0);
                ArrayList<Signatory> signatories = new ArrayList<>();
                SystemUser user = new SystemUser(new JsonObject());
                user.customer = BanelcoSessionHelper.getCustomerEntity();
                signatories.add(new Signatory(user));
                mViewModel.checkDetail.signatories = signatories;
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                // Annul passes an empty string as the first request argument.
                MessageBuilder checkDetailRequest = new ChequeAnnulCessionRequest("", mViewModel.checkDetail, customer, "ROL@ChequesElectronicosAnulaCesion");
                CheckDetailCallback2 callback = new CheckDetailCallback2(mViewModel);
                BSRequestManager.sendRequestAsync(checkDetailRequest.buildRequest("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callback);
                break;
            }
            case R.id.nav_rechazar: {
                // Only a completely empty reason is rejected: the error is shown and no request is
                // sent. A reason of a single space is not empty and goes through.
                if (binding.editTextOption.getText().toString().equals("")) {
                    binding.inputLayoutOption.setError(getString(R.string.echeques_debe_ingresar_un_motivo_de_rechazo));
                    return;
                }
                String reason = binding.editTextOption.getText().toString();
                Customer customer = BanelcoSessionHelper.getCustomerEntity();
                CheckDetail checkDetail = mViewModel.checkDetail;
                IdentificationType type = new IdentificationType();
                type.setMnemonic("cuit");
                // Only the reject path sets the account customer's identification type to the
                // "cuit" mnemonic.
                checkDetail.account.customer.identificationType = type;
                checkDetail.cession = checkDetail.cessions.get(0);
                ArrayList<Signatory> signatories = new ArrayList<>();
                SystemUser user = new SystemUser(new JsonObject());
                user.customer = BanelcoSessionHelper.getCustomerEntity();
                signatories.add(new Signatory(user));
                checkDetail.signatories = signatories;
                mViewModel.checkDetailResponse.setValue(ViewState.ofLoading());
                MessageBuilder checkDetailRequest = new ElectronicCessionRepudiateService(reason, checkDetail, customer, "ROL@ChequesElectronicosRechazaCesion");
                CheckDetailCallback4 callback = new CheckDetailCallback4(mViewModel);
                BSRequestManager.sendRequestAsync(checkDetailRequest.buildRequest("node57z@net.technisys.RF.73.00@PR.58@DB-MB-BI"), callback);
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callbacks the host activity must provide. They report the request state and the user's
     * cancel.
     */
    public interface CessionListener {
        void onLoading();
        void onUnknownError();
        void onError(String error);
        void onSuccess();
        void onCancel();
    }

    // endregion

    // region Observers
    public Observer<ViewState> checkDetailResponseObserver = result -> {
        // SUCCESS and ERROR dismiss the progress dialog before notifying the host. ERROR carries
        // its message to onError when there is one and otherwise calls onUnknownError. LOADING
        // only notifies, and any other status is ignored.
        switch (result.status) {
            case LOADING:
                mListener.onLoading();
                break;
            case SUCCESS:
                ProgressDialogManager.getInstance().dismissDialog();
                mListener.onSuccess();
                break;
            case ERROR:
                ProgressDialogManager.getInstance().dismissDialog();
                if (result.error != null) {
                    mListener.onError(result.error);
                } else {
                    mListener.onUnknownError();
                }
                break;
        }
    };
}
