package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.InsuranceType;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class MassiveSelectInsuranceCompanyForQuotationRequest extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "massiveSelectInsuranceCompanyForQuotation";

    public CustomerInsuranceRequest body;

    public MassiveSelectInsuranceCompanyForQuotationRequest(Customer customer, InsuranceType insuranceType, String userId) {

        // The user id is wrapped in a new SystemUser, which is the form the request body takes.
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;

        body = new CustomerInsuranceRequest(customer, insuranceType, systemUser);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Returns null, so this request carries no security block.
        return null;
    }


    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

}
