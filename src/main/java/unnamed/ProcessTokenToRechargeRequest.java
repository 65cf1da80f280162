/*
 * Describes a call to the processTokenToRechargeMacroPremia service at version 1.0. The body is
 * built here as PointsSummaryData from the parameters, accounts, system user and token. Metadata
 * and security are returned exactly as passed in.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessTokenToRechargeRequest extends MessageBuilder {

    public static final String SERVICE_NAME = "processTokenToRechargeMacroPremia";
    public static final String VERSION = "1.0";

    /**
     * These fields are public and non-final, so a getter returns whatever was last assigned, not
     * necessarily the constructor values.
     */
    public PointsSummaryData body;
    public ExecutingOperatorBody metadata;
    public SecurityHeader security;

    public ProcessTokenToRechargeRequest(GenericParamsBuilder param, JsonArray accounts, SystemUser systemUser, String token, ExecutingOperatorBody mMetadata, SecurityHeader mSecurity) {
        this.body = new PointsSummaryData(param, accounts, systemUser, token);
        this.metadata = mMetadata;
        this.security = mSecurity;

    }

    @Override
    public JsonBuilderBase getMetadata() {
        return this.metadata;
    }

    @Override
    @NonNull
    public String getVersion() {
        return VERSION;
    }

    @Override
    public JsonBuilderBase getBody() {
        return this.body;
    }

    @Override
    public JsonBuilderBase getSecurity() {
        return this.security;
    }

    @Override
    @NonNull
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
