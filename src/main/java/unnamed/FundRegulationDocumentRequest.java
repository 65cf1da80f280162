/*
 * Builds a request to singleSelectRegulationDocumentMutualFund at version 1.0. Its only content is
 * a Fund body carrying the given operation id; metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Fund;

public class FundRegulationDocumentRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectRegulationDocumentMutualFund";
    public static final String VERSION = "1.0";

    public Fund body;

    public FundRegulationDocumentRequest(String operationId) {
        // A fresh Fund is made for each request, so operationId is the only field set and the
        // other fields keep their defaults.
        body = new Fund();
        body.operationId = operationId;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }

}
