/*
 * Describes the massiveSelectStringEntryAmountCellRecharge service message, version 1.1. Its only
 * section is the EftOriginCompany2 body passed in; metadata and security are both null.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StringEntryRechargeService extends MessageBuilder {

    public static final String SERVICE_NAME = "massiveSelectStringEntryAmountCellRecharge";
    public static final String VERSION = "1.1";

    public EftOriginCompany2 body;

    public StringEntryRechargeService(EftOriginCompany2 body) {
        // The body is neither checked nor rebuilt; getBody returns this same reference.
        this.body = body;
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
    public String getServiceName() {
        return SERVICE_NAME;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }
}
