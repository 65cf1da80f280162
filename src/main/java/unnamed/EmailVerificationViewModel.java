/*
 * Holds the state of a check rescue screen. validateCheckDetail checks the check's dates against
 * the last server time, then either posts an error to rescueStatus or sets it to loading and sends
 * a rescue request built from the stored customer session. The server's outcome arrives on
 * finishStatus through a ReceiptCallback wrapped around the repository.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.ApplicationContext;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;

import com.qualevik.dmds.R;

import java.util.Date;

public class EmailVerificationViewModel extends ViewModel {
    public MutableLiveData<ViewState> rescueStatus;
    public MutableLiveData<ViewState> initStatus;
    public MutableLiveData<ViewState> finishStatus;
    public String checkId;
    public SessionClientContract repository;
    public RescueDetail rescueData;


    /**
     * rescueStatus starts with the passed value, while finishStatus and initStatus start empty.
     */
    public EmailVerificationViewModel(String checkId, SessionClientContract repository, ViewState dailyLimitValue) {
        this.checkId = checkId;
        this.repository = repository;
        rescueStatus = new MutableLiveData<>(dailyLimitValue);
        finishStatus = new MutableLiveData<>();
        initStatus = new MutableLiveData<>();
    }

    public void validateCheckDetail(CheckDetail checkDetail) {
        // The paid and issue dates and the server time are cut to the start of the day.
        Date releasedDate = DateUtils.startOfDay(DateUtils.parseServiceDate(checkDetail.paidDate));
        Date issueDate = DateUtils.startOfDay(DateUtils.parseServiceDate(checkDetail.issueDate));
        Date serverDate = DateUtils.startOfDay(DateUtils.parseServiceDate(SessionManager2.getInstance(ApplicationContext.getAppContext()).lastServerTime));
        int resError = 0;
        // Issue-to-paid span is checked before paid-to-server span, so only the first failing rule
        // is reported; a paid date on the server's own day gives 0 days and passes.
        if (DateUtils.daysBetween(issueDate, releasedDate) > 360.0) {
            resError = R.string.detail_rescue_issued_greater_360;
        } else if (DateUtils.daysBetween(releasedDate, serverDate) > 0.0) {
            resError = R.string.detail_rescue_paid_before_today;
        }
        if (resError != 0) {
            // The error carries the string resource id as decimal text, so observers must parse it
            // back before resolving it.
            rescueStatus.setValue(ViewState.ofError(String.valueOf(resError)));
        } else {
            // Loading goes to rescueStatus, but the callback writes only finishStatus.
            rescueStatus.setValue(ViewState.ofLoading());
            ReceiptCallback mCallback = new ReceiptCallback() {
                @Override
                public void onReceiptReady(JsonObject jsonData) {
                    finishStatus.setValue(ViewState.ofSuccess());
                }

                @Override
                public void onError(JsonObject error) {

                    finishStatus.setValue(ViewState.ofError(MacroUtils.getErrorMessage(error)));
                }
            };
            SessionClientContract repository = this.repository;
            SessionClientContract.SessionClientImpl repositoryImpl = (SessionClientContract.SessionClientImpl) repository;
            // These start empty, so a missing session entry still yields a request with blank
            // identification after the exception is printed.
            String mnemonic = "";
            Customer customer = new Customer();
            String identificationNumber = "";
            // The customer's CUIT is read from the stored user session
            try {
                identificationNumber = ((JsonObject) JsonUtils.readValue("us", ConfigManager3.getInstance().context))
                        .getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit")
                        .getString("identificationNumber");
                mnemonic = ((JsonObject) JsonUtils.readValue("us", ConfigManager3.getInstance().context))
                        .getJsonObject("basicIndividualData").getJsonObject("customer").getJsonObject("cuit")
                        .getJsonObject("identificationType").getString("mnemonic");
            } catch (JsonException e) {
                e.printStackTrace();
            }
            IdentificationType identificationType = new IdentificationType();
            identificationType.setMnemonic(mnemonic);
            customer.identificationType = identificationType;
            customer.identificationNumber = identificationNumber;
            JsonArray signatories = new JsonArray();
            JsonObject signatory = new JsonObject();
            // Each field is written at a dotted path inside one object, which becomes the array's
            // only entry.
            JsonUtils.putAtPath(BanelcoSessionHelper.getFullName(), "signatory.systemUser.customer.name", signatory);
            JsonUtils.putAtPath(mnemonic, "signatory.systemUser.customer.identificationType.mnemonic", signatory);
            JsonUtils.putAtPath(identificationNumber, "signatory.systemUser.customer.identificationNumber", signatory);
            signatories.put(signatory);
            MessageBuilder request = new CheckRescueRequest(customer, checkDetail, signatories);
            ForwardingListener7 handler = new ForwardingListener7(repositoryImpl, mCallback);
            BSRequestManager.sendRequestAsync(request.build("node57z@net.technisys.RF.74.04@PR.58@DB-MB-BI"), handler);
        }
    }
}
