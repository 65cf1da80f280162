/*
 * Builds the request body for logging a movement. The constructor stores the movement ID and the
 * customer operation ID, and buildJson merges both objects under the keys logMov and
 * customerOperation.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.CustomerOperation;

public class LogMovRequest extends JsonBuilderBase {

    public CustomerOperation customerOperation;
    public LogMovementScreen logMov;

    public LogMovRequest(String id, String customerOperationId) {
        this.logMov = new LogMovementScreen();
        this.logMov.putValue("logMov.logMovId", id);
        this.customerOperation = new CustomerOperation();
        this.customerOperation.customerOperationId = customerOperationId;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("logMov", this.logMov);
        this.mergeFrom("customerOperation", this.customerOperation);
    }
}
