/*
 * Continues a salary-advance request once a SecurityHeader has been obtained. onSuccess builds a
 * LoanSalaryAdvanceRequest from the salary, the "wf.offlineProcess" config value and that header.
 * It sends the request asynchronously to a LoanAdvanceListener that holds this callback. If
 * getting the header fails, fd receives an empty result through CommonHelpers.deliverEmptyResult
 * instead.
 */
package unnamed;

import ar.bramevan.MacroAppCompatActivity;
import ar.bramevan.communication.CMMError;
import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class LoanAdvanceCallback implements ResultCallback2{
    public final ReceiptCallback fd;
    public final LoanAdvanceSalary salary;
    public final MacroAppCompatActivity activity;

    public LoanAdvanceCallback(LoanAdvanceSalary salary, ReceiptCallback fd, MacroAppCompatActivity activity) {
        this.salary=salary;
        this.fd = fd;
        this.activity = activity;
    }

    @Override
    public void onError(CMMError exception) {
        CommonHelpers.deliverEmptyResult(fd);
    }

    @Override
    public void onSuccess(Object object) {
        // The success value must be a SecurityHeader; anything else throws ClassCastException
        // before any request is sent.
        SecurityHeader securityHeader = (SecurityHeader) object;
        MessageBuilder messageBuilder = new LoanSalaryAdvanceRequest(
                salary,
                LoanNavigation.getConfigValue("wf.offlineProcess"),
                securityHeader
        );
        // The listener is given this callback, so it can reach salary, fd and activity when the
        // response arrives.
        LoanAdvanceListener loanAdvanceListener = new LoanAdvanceListener(this);
        BSRequestManager.sendRequestAsync(messageBuilder.buildMessage("node2z@net.technisys.RF.06.18@PR.58@DB-MB-BI"), loanAdvanceListener);
    }
}
