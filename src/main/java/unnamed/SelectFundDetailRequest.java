/*
 * Describes a request for the service named by SERVICE_NAME at version VERSION. Its body is a Fund
 * carrying the given operation id, and the security and metadata sections return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Fund;

@SuppressWarnings( { "unchecked" })
public class SelectFundDetailRequest extends MessageBuilder {
    public static final String VERSION = "1.1";
    public static final String SERVICE_NAME = "massiveSelectFundDetail";

    public Fund fund;

    public SelectFundDetailRequest(String operationId) {
        // Each request gets a new Fund, and operationId is the only field this class sets on it.
        fund = new Fund();
        fund.operationId = operationId;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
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
        return fund;
    }
}
