/*
 * Builds a JSON event from a salary-advance loan and a generic parameter block. The constructor
 * wraps offlineProcess as a string parameter in a new GenericParamsBuilder. buildJson merges the
 * loan under "loan" and that block under "generic".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;

public class LoanAdvanceSalaryEvent extends JsonBuilderBase {

    public LoanAdvanceSalary loan;
    public GenericParamsBuilder generic;

    public LoanAdvanceSalaryEvent(LoanAdvanceSalary loanAdvanceSalary, String offlineProcess) {
        loan = loanAdvanceSalary;
        GenericParamsBuilder genericParamsBuilder = new GenericParamsBuilder();
        genericParamsBuilder.setStringParam("offlineProcess", offlineProcess);
        generic = genericParamsBuilder;
    }

    @Override
    public void buildJson() {
        this.mergeFrom("loan", loan);
        this.mergeFrom("generic", generic);
    }
}
