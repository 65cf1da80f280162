/*
 * Describes one service message with a fixed name and version; its body is the caller's params
 * builder, used as given, and metadata and security are null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class RechargeStringEntryParamRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectStringEntryParamRecharge";
    public static final String VERSION = "1.0";

    public GenericParamsBuilder body;

    /**
     * The builder is stored by reference, so changes made to it after construction show up in the
     * body.
     */
    public RechargeStringEntryParamRequest(GenericParamsBuilder paramsBuilder) {
        this.body = paramsBuilder;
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

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }
}
