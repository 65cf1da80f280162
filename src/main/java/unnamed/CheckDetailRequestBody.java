package unnamed;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.ECheckDateType;
import ar.bramevan.communication.services.common.entities.ECheckRoleType;
import ar.bramevan.communication.services.common.entities.ECheckStatus;
import ar.bramevan.communication.services.common.entities.IdentificationType;

/**
 * Body of the e-check list query: the generic filters, the check detail carrying status, role and
 * date type, and the customer with its identification type.
 */
public class CheckDetailRequestBody extends JsonBuilderBase {
    public GenericParamsBuilder generic;
    public ECheckStatus status;
    public ECheckRoleType roleType;
    public ECheckDateType dateType;
    public CheckDetail checkDetail;
    public IdentificationType identificationType;
    public Customer customer;

    public CheckDetailRequestBody(GenericParamsBuilder generic, ECheckStatus status, ECheckRoleType roleType,
                                  ECheckDateType dateType, CheckDetail checkDetail,
                                  IdentificationType identificationType, Customer customer) {
        this.generic = generic;
        this.status = status;
        this.roleType = roleType;
        this.dateType = dateType;
        this.checkDetail = checkDetail;
        this.identificationType = identificationType;
        this.customer = customer;
    }

    @Override
    public void buildJson() {
        mergeFrom("generic", generic);
        // The check detail goes in first, so the filters below land inside it.
        mergeFrom("checkDetail", checkDetail);
        mergeFrom("checkDetail.eCheckStatus", status);
        mergeFrom("checkDetail.eCheckRoleType", roleType);
        mergeFrom("checkDetail.eCheckDateType", dateType);
        mergeFrom("customer", customer);
        mergeFrom("customer.identificationType", identificationType);
    }
}
