/*
 * Describes a loan salary advance request message: a body built from the loan data and applicant
 * id, a security header, and a fixed service name and version, with no metadata.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.LoanAdvanceSalary;
import ar.bramevan.communication.services.common.entities.SecurityHeader;

public class LoanSalaryAdvanceRequest extends MessageBuilder {

    /**
     * The service name and version are the same for every instance.
     */
    public static final String SERVICE_NAME = "processLoanSalaryAdvance";
    public static final String VERSION = "1.0";

    public LoanAdvanceSalaryEvent body;
    public SecurityHeader security;

    public LoanSalaryAdvanceRequest(LoanAdvanceSalary loanAdvanceSalary, String applicantId, SecurityHeader securityHeader){
        this.body = new LoanAdvanceSalaryEvent(loanAdvanceSalary,applicantId);
        this.security = securityHeader;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        // Null here means the message has no metadata section, so callers of getMetadata must
        // handle null.
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return security;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
