/*
 * Message definition for one remote service with a fixed name and version. Its metadata part is
 * built from the ebanking token and its body part from the loan parameter string. It supplies no
 * security part, returning null for it.
 */
package unnamed;

import androidx.annotation.NonNull;

public class MassiveSelectLoanRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "massiveSelectLoanPreApprovedAndFundDestinity";
    public static final String VERSION = "1.4";

    public ExecutingOperatorBody metadata;
    public RequestBody3 body;

    public MassiveSelectLoanRequest(String ebankingToken, String loanRequestParams) {
        this.metadata = new ExecutingOperatorBody(ebankingToken);
        this.body = new RequestBody3(loanRequestParams);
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

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        // Callers of getSecurity receive null for this request.
        return null;
    }
}
