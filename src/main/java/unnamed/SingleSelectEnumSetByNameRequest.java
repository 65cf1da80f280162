/*
 * Supplies a MessageBuilder with a fixed service name, version 1.0 and a caller-given parameter
 * body; there is no metadata or security part.
 */
package unnamed;

import androidx.annotation.NonNull;

public class SingleSelectEnumSetByNameRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "singleSelectEnumSetByNameHelper";
    public static final String VERSION = "1.0";

    /**
     * Public and not final, so the body can be replaced after construction; getBody returns
     * whatever it holds at call time, including null.
     */
    public GenericParamsBuilder body;

    public SingleSelectEnumSetByNameRequest(GenericParamsBuilder body) {
        this.body = body;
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
        return null;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
