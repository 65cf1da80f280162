/*
 * Describes the processTokenToMacroPremia service call, version 1.0. The constructor wraps the
 * generic parameters, system user and token into one ProcessTokenBody, and getBody returns that
 * same instance each time. No metadata or security builder is supplied.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessTokenRequest2 extends MessageBuilder {

    public static final String VERSION = "1.0";
    public static final String SERVICE_NAME = "processTokenToMacroPremia";

    public ProcessTokenBody body;

    public ProcessTokenRequest2(GenericParamsBuilder genericParams, SystemUser systemUser, String token) {
        this.body = new ProcessTokenBody(genericParams, systemUser, token);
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
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return null;
    }
}
