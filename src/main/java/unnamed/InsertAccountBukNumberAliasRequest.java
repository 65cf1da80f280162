/*
 * Builds the insertAccountBukNumberAlias 1.0 message. The constructor stores the security header
 * and feature metadata exactly as given. It wraps the account, the optional generic parameters and
 * the requesting user in an anonymous body. The three getters return these sections unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Account;
import ar.bramevan.communication.services.common.entities.SecurityHeader;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Request for insertAccountBukNumberAlias, version 1.0: registers a first alias for an account.
 * Same sections as ModifyAccountBukNumberAliasRequest, but the body has no accountOriginal.
 */
public class InsertAccountBukNumberAliasRequest extends MessageBuilder {

    public FeatureIdParams metadata;

    public SecurityHeader security;
    public JsonBuilderBase body;

    public static final String SERVICE_NAME = "insertAccountBukNumberAlias";
    public static final String VERSION = "1.0";

    public InsertAccountBukNumberAliasRequest(
            SecurityHeader security,
            FeatureIdParams featureParams,
            final Account account,
            final GenericParamsBuilder genericParams,
            final SystemUser requestedByUser) {
        // The anonymous body captures the constructor arguments, so both build methods read them
        // only when called, not at construction.
        this.body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                putValue("account", account);
                // generic is optional and left out when null.
                if (genericParams != null) {
                    putValue("generic", genericParams);
                }
                putValue("systemUser", requestedByUser);
            }

            @Override
            public String buildString() {
                String generics = genericParams != null ? genericParams.buildString() : "";
                // Concatenates the parts in the same order as buildJson, with an empty string
                // standing in for absent generics. A null account or requestedByUser throws
                // NullPointerException here.
                return account.buildString() + generics + requestedByUser.buildString();
            }
        };
        this.security = security;
        this.metadata = featureParams;
    }

    @Override
    public JsonBuilderBase getBody() {
        return body;
    }

    @Override
    public JsonBuilderBase getMetadata() {
        return metadata;
    }

    @Override
    public JsonBuilderBase getSecurity() {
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
