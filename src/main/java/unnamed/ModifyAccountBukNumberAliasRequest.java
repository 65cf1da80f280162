/*
 * Request message for the modifyAccountBukNumberAlias service, version 1.0, which hands its parts
 * to MessageBuilder through getBody, getMetadata and getSecurity. The constructor packs the origin
 * and destination accounts, the generic parameters and the requesting user into an AccountTransfer
 * body. It stores the security header and the feature metadata as given.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class ModifyAccountBukNumberAliasRequest extends MessageBuilder{
    
    public FeatureIdParams metadata;
    
    public SecurityHeader security;
    public AccountTransfer body;
    
    public static final String SERVICE_NAME = "modifyAccountBukNumberAlias";
    public static final String VERSION = "1.0";

    public ModifyAccountBukNumberAliasRequest(
            SecurityHeader security,
            FeatureIdParams featureParams,
            Account origin,
            Account destination,
            GenericParamsBuilder genericParams,
            SystemUser requestedByUser) {
                this.body = new AccountTransfer(origin, destination, genericParams, requestedByUser);
                this.security = security;
                this.metadata = featureParams;
    }

    /**
     * Each part is returned as stored, so a change to these public fields after construction shows
     * up in later calls.
     */
    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata(){
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity(){
        return security;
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
