package unnamed;

import ar.bramevan.communication.services.common.entities.Beneficiary;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.IdentificationType;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_BSEnum;
import ar.bramevan.custom.echeck.ui.emit_check.$AutoValue_EmitCheckFormData;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckFormData;

/**
 * First step of emitting an e-check: verifies the beneficiary typed in the form
 * ("verifyCustomerBeneficiaryData") and returns it. Runs off the main thread (TransactionTask).
 */
public class EmitCheckClient implements Step<EmitCheckFormData, Beneficiary> {
    public final RequestSender client;

    public EmitCheckClient(RequestSender client) {
        this.client = client;
    }

    @Override
    public Beneficiary run(EmitCheckFormData formData) throws CmmException {
        $AutoValue_EmitCheckFormData form = ($AutoValue_EmitCheckFormData) formData;
        Customer customer = new Customer();
        customer.identificationNumber = form.beneficiaryIdNumber;
        IdentificationType identificationType = new IdentificationType();
        identificationType.setMnemonic((($AutoValue_BSEnum) form.beneficiaryIdType).mnemonic);
        customer.identificationType = identificationType;

        JsonObject response = client.sendRequest(new VerifyCustomerBeneficiaryRequest(customer).buildMessage(client.channel));
        Beneficiary beneficiary = new Beneficiary(response.optJsonObject("beneficiary"));
        // As on the endorsement path, the identification type is the one that was asked for.
        beneficiary.identificationType = customer.identificationType;
        return beneficiary;
    }
}
