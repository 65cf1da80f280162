/*
 * Sends a custody request for one check and reports progress through two LiveData fields.
 * guardStatus starts with the step given to the constructor and turns to loading when guardCheck
 * begins. finishStatus later gets success, or the error message once the request fails. guardCheck
 * takes the identity from the repository's session, builds the account, the customer and a
 * one-entry signatories array, and sends them with guardData.fullDetails asynchronously.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.communication.services.common.values.$AutoValue_ECheckAccount;
import ar.bramevan.communication.services.common.values.$AutoValue_UserSession;

/**
 * View model of the guard (custody) screen. guardStatus starts with the given step; the custody
 * request's outcome goes to finishStatus.
 */
public class GuardViewModel extends ViewModel {
    public final ECheckAccountsDetails guardData;
    public final ClientSessionFactory repository;
    public MutableLiveData<ViewState> guardStatus;
    public MutableLiveData<ViewState> finishStatus;

    public GuardViewModel(ECheckAccountsDetails guardData, ClientSessionFactory repository, ViewState guardStep) {
        this.guardData = guardData;
        this.repository = repository;
        this.guardStatus = new MutableLiveData<>(guardStep);
        this.finishStatus = new MutableLiveData<>();
    }

    /**
     * Sends the custody request for the check with the account at the 1-based position. The
     * session's customer signs it.
     */
    public void guardCheck(int position) {
        guardStatus.setValue(ViewState.ofLoading());
        // Both casts require the repository to be a DefaultClientSessionFactory and its session a
        // $AutoValue_UserSession; any other type throws ClassCastException before a request is
        // built.
        ClientSessionFactory.DefaultClientSessionFactory factory = (ClientSessionFactory.DefaultClientSessionFactory) repository;
        $AutoValue_UserSession session = ($AutoValue_UserSession) factory.session;

        Account account = new Account();
        // The position is 1-based, so position 1 reads accounts.get(0), the first account; only
        // its operationId goes into the request.
        account.operationId = (($AutoValue_ECheckAccount) guardData.accounts.get(position - 1)).operationId;

        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic(session.idType);
        Customer customer = new Customer();
        customer.identificationType = identificationType;
        customer.identificationNumber = session.idNumber;

        JsonArray signatories = new JsonArray();
        JsonObject signatory = new JsonObject();
        // The signatory carries the same id type and number as the customer, plus the full name
        // from BanelcoSessionHelper, each under its own nested path.
        JsonUtils.putAtPath(BanelcoSessionHelper.getFullName(), "signatory.systemUser.customer.name", signatory);
        JsonUtils.putAtPath(session.idType, "signatory.systemUser.customer.identificationType.mnemonic", signatory);
        JsonUtils.putAtPath(session.idNumber, "signatory.systemUser.customer.identificationNumber", signatory);
        signatories.put(signatory);

        // The callback only writes finishStatus, so guardStatus stays on loading; the screen
        // learns the outcome from finishStatus alone.
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject response) {
                finishStatus.setValue(ViewState.ofSuccess());
            }

            @Override
            public void onError(JsonObject error) {
                finishStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
            }
        };
        MessageBuilder request = new ProcessCheckDetailRequest(guardData.fullDetails, account, customer, signatories);
        // The reply reaches the callback through ForwardingListener11, which is handed the factory
        // as well.
        BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.73.03@PR.58@DB-MB-BI"), new ForwardingListener11(factory, callback));
    }
}
