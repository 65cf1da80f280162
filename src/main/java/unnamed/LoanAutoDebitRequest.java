/*
 * Request message for the singleSelectLoanHasAutoDebit service, version 1.1, whose only content is
 * the loan URI given at construction; metadata and security are left null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LoanAutoDebitRequest extends MessageBuilder{

    public String loanURI;

    public LoanAutoDebitRequest(String loanURI) {
        super();
        this.loanURI = loanURI;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonBuilderBase getBody() {
        // A new body is built on each call, with loanURI placed under the dotted
        // customerOperationId path; a null URI is handed to putValue as it is.
        JsonBuilderBase section = new LoanSection();
        section.putValue("loan.customerOperationPermission.customerOperation.customerOperationId", loanURI);
        return section;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }


    public static final String VERSION = "1.1";
    public static final String SERVICE_NAME = "singleSelectLoanHasAutoDebit";
}
