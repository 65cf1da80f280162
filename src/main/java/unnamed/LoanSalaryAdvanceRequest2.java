/*
 * Builds the request for "processLoanSalaryAdvanceSimulation" version 1.1 with no security or
 * metadata builder. The body is a LoanAdvanceSalary that holds the input date and the total
 * operation amount, both passed in as strings.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;

public class LoanSalaryAdvanceRequest2 extends MessageBuilder {
    public static final String SERVICE_NAME = "processLoanSalaryAdvanceSimulation";
    public static final String VERSION = "1.1";
    public LoanAdvanceSalary body;

    public LoanSalaryAdvanceRequest2(String inputDate, String totalOperationAmount) {
        this.body = new LoanAdvanceSalary();
        this.body.inputDate = inputDate;
        this.body.totalOperationAmount = totalOperationAmount;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        // The same body instance is returned on every call, so later edits to its fields show up
        // in the request.
        return this.body;
    }

    @Override
    public
    @NonNull
    String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    public
    @NonNull
    String getVersion() {
        return VERSION;
    }
}
