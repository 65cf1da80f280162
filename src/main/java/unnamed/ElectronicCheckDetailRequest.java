/*
 * Describes one call to the massiveSelectCheckDetailElectronicCheck service at version 2.0. It
 * hands the MessageBuilder base a body built from the filter arguments and a metadata section that
 * carries pagination. Both parts are built once in the constructor and returned unchanged by the
 * getters.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.CheckDetail;
import ar.bramevan.communication.services.common.entities.Customer;
import ar.bramevan.communication.services.common.entities.ECheckDateType;
import ar.bramevan.communication.services.common.entities.ECheckRoleType;
import ar.bramevan.communication.services.common.entities.ECheckStatus;
import ar.bramevan.communication.services.common.entities.IdentificationType;

public class ElectronicCheckDetailRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectCheckDetailElectronicCheck";
    public static final String VERSION = "2.0";

    public CheckDetailRequestBody body;
    public PaginationBody paginationInfo;

    public ElectronicCheckDetailRequest(GenericParamsBuilder genericParamsBuilder,
                                        ECheckStatus status, ECheckRoleType roleType,
                                        ECheckDateType dateType, CheckDetail checkDetail,
                                        IdentificationType identificationType, String nextToken,
                                        Customer customer) {
        // All filter values and the customer go straight into the body; this class keeps no
        // separate copy of them.
        this.body = new CheckDetailRequestBody(genericParamsBuilder, status, roleType, dateType, checkDetail,
                identificationType, customer);
        // The nextToken goes only into the metadata part, not the body, so asking for another page
        // changes just this section.
        this.paginationInfo = new PaginationBody(nextToken);
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return paginationInfo;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // No security section is supplied for this service.
        return null;
    }
}
