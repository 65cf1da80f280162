/*
 * Request message for the singleSelectLogMov service. The constructor builds a LogMovRequest body
 * from accessToken and codTipoAcceso, and an ExecutingOperatorBody metadata from operatorId. The
 * MessageBuilder getters return these parts with the fixed service name and version.
 */
package unnamed;

import androidx.annotation.NonNull;

public class LogMovementRequest extends MessageBuilder {
    public LogMovRequest body;
    public ExecutingOperatorBody metadata;
    public static final String SERVICE_NAME = "singleSelectLogMov";
    public static final String VERSION = "1.0";

    public LogMovementRequest(String operatorId, String accessToken, String codTipoAcceso) {
        super();
        this.body = new LogMovRequest(accessToken, codTipoAcceso);
        this.metadata = new ExecutingOperatorBody(operatorId);
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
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

    /**
     * Always returns null, so this request carries no security section, unlike requests built with
     * a SecurityHeader.
     */
    @Override
    public JsonBuilderBase getSecurity(){
        return null;
    }
}
