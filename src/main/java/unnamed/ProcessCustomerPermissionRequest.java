/*
 * Request message for the customer self-manage permission service. The constructor wraps the
 * customer and the permission type and value into a body object and keeps the operator metadata it
 * is given. The getters return those stored objects, and the security part is null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Customer;

public class ProcessCustomerPermissionRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCustomerPermissionToSelfManage";
    public static final String VERSION = "1.0";
    public PermissionSelfManageRequest body;
    public ExecutingOperatorBody metadata;

    public ProcessCustomerPermissionRequest(Customer customer, String permissionToSelfManageType, String permissionToSelfManageValue, ExecutingOperatorBody executingOperatorBody) {
        this.body = new PermissionSelfManageRequest(customer, permissionToSelfManageType, permissionToSelfManageValue);
        this.metadata = executingOperatorBody;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override // unnamed.MessageBuilder
    public JsonBuilderBase getSecurity() {
        // This service sends no security section, so callers of getSecurity must accept null.
        return null;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override // unnamed.MessageBuilder
    @NonNull
    public String getVersion() {
        // Returns the same literal that VERSION holds.
        return "1.0";
    }
}
