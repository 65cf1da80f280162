/*
 * Builds the processAuthenticationUserAndUnlocking message, version 1.0, for MessageBuilder. Only
 * a body is supplied: when its buildJson runs, it merges the two entity objects under the keys
 * "authentication" and "customer". Metadata and security are returned as null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.Authentications;
import ar.bramevan.communication.services.common.entities.Customer;

/**
 * Checks the customer's password again (before biometrics are switched on): the authentication
 * answer and channel under "authentication", the session token under "customer".
 */
public class AuthenticationRequest extends MessageBuilder {
    public static final String SERVICE_NAME = "processAuthenticationUserAndUnlocking";
    public static final String VERSION = "1.0";

    public final JsonBuilderBase body;

    public AuthenticationRequest(final Authentications authentications, final Customer customer) {
        // The anonymous builder captures both arguments and reads them only when buildJson runs,
        // not in this constructor.
        body = new JsonBuilderBase() {
            @Override
            public void buildJson() {
                mergeFrom("authentication", authentications);
                mergeFrom("customer", customer);
            }
        };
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
