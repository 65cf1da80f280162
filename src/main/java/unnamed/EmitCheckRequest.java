package unnamed;

import androidx.annotation.NonNull;

/**
 * Request that emits the e-checks of a confirmed form ("processCheckDetailECheckIssueByUser"). The
 * body is filled by EmitCheckDetailFiller from the SessionParamsRequest it is built for; no
 * security or metadata section is sent.
 */
public abstract class EmitCheckRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processCheckDetailECheckIssueByUser";
    public static final String VERSION = "1.0";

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
    public JsonBuilderBase getBody() {
        return new EmitCheckDetailFiller(this);
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return null;
    }
}
