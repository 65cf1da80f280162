/*
 * Loads one electronic check's detail for an endorsement flow and exposes it as LiveData.
 * setEndorsementTypeAndReferences should run before fetchCheckDetail, because the response
 * callback reads typeEndorse and references at the moment it fires, along with whatever
 * beneficiary beneficiaryMutableLiveData holds then. fetchCheckDetail sets statusDetails to
 * loading and sends the request asynchronously. The callback then publishes either the assembled
 * CheckDetail with success or an error message.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Endorsement;
import ar.bramevan.communication.services.common.entities.EndorsementType;
import ar.bramevan.communication.services.common.entities.Reference;

import java.util.ArrayList;

public class CheckDetailViewModel5 extends ViewModel {
    public String typeEndorse;
    public ArrayList<Reference> references = null;
    public MutableLiveData<ViewState> statusToken = new MutableLiveData<>();
    public MutableLiveData<ViewState> statusFinish = new MutableLiveData<>();
    public MutableLiveData<ViewState> statusDetails = new MutableLiveData<>();
    public MutableLiveData<CheckDetail> checkDetailMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Beneficiary> beneficiaryMutableLiveData = new MutableLiveData<>();

    public void fetchCheckDetail(String number) {
        this.statusDetails.setValue(ViewState.ofLoading());
        String cuit = "";
        // If reading the stored customer JSON throws, the exception is only printed and cuit stays
        // empty, so the request still goes out with an empty CUIT.
        try {
            cuit = ((JsonObject) JsonUtils.readObject("us", ConfigManager3.getInstance().context)).h("basicIndividualData").h("customer").h("cuit").j("identificationNumber");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        SingleSelectCheckDetailElectronicCheckRequest request = new SingleSelectCheckDetailElectronicCheckRequest(number, cuit);
        ReceiptCallback callback = new ReceiptCallback() {
            @Override
            public void onReceiptReady(JsonObject json) {
                // The endorsement is built from current state: beneficiary is null if none was
                // posted, and typeEndorse is null if no recognised label was ever given.
                CheckDetail checkDetail = new CheckDetail(json.v("checkDetail"));
                Beneficiary beneficiary = CheckDetailViewModel5.this.beneficiaryMutableLiveData.getValue();
                Endorsement endorsement = new Endorsement();
                endorsement.beneficiary = beneficiary;
                EndorsementType endorsementType = new EndorsementType();
                endorsementType.setMnemonic(CheckDetailViewModel5.this.typeEndorse);
                endorsement.endorsementType = endorsementType;
                checkDetail.references = CheckDetailViewModel5.this.references;
                checkDetail.mergeFrom("checkDetail.endorsement", endorsement);
                // A new LiveData instance is assigned before statusDetails reports success, so
                // getCheckDetail must be called after success to reach the loaded detail.
                CheckDetailViewModel5.this.checkDetailMutableLiveData = new MutableLiveData<>(checkDetail);
                CheckDetailViewModel5.this.statusDetails.setValue(ViewState.ofSuccess());
            }

            @Override
            public void onError(JsonObject errorObject) {
                CheckDetailViewModel5.this.statusDetails.setValue(ViewState.ofError(MacroUtils.getErrorMessage(errorObject)));
            }
        };
        BSRequestManager.sendRequestAsync(request.buildMessage("node57z@net.technisys.RF.73.02@PR.58@DB-MB-BI"), callback);
    }

    public LiveData<CheckDetail> getCheckDetail() {
        return this.checkDetailMutableLiveData;
    }

    public void setEndorsementTypeAndReferences(String type, ArrayList<Reference> refs) {
        this.references = refs;
        // Maps the two display labels to mnemonics, so "Nominado" gives NOM and the IMF label
        // gives NEG. Any other label leaves typeEndorse at its previous value, which is null
        // before the first match.
        if ("Nominado".equals(type)) {
            this.typeEndorse = "NOM";
        }
        if ("Para negociaci\u00f3n en Infraestructuras de Mercado Financiero (IMF)".equals(type)) {
            this.typeEndorse = "NEG";
        }
    }
}
