/*
 * Request for the insertMeansShipping service, version 1.2. The constructor wraps the means of
 * shipping, together with a SystemUser carrying only the user id, into the body. No metadata or
 * security part is supplied, so both of those getters return null.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.SystemUser;

public class InsertMeansShippingRequest extends ServiceRequest2 {

    /**
     * Name and version returned by the getters to identify the call.
     */
    public static final String SERVICE_NAME = "insertMeansShipping";
    public static final String VERSION = "1.2";

    public InsertMeansShippingBody body;

    public InsertMeansShippingRequest(MeansShipping means, String userId) {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        body = new InsertMeansShippingBody(means, systemUser);
    }

    @Override
    public BaseRequest getBody() {
        return body;
    }

    @Override
    public BaseRequest getMetadata() {
        return null;
    }

    @Override
    public BaseRequest getSecurity() {
        return null;
    }

    @NonNull
    @Override
    public String getVersion() {
        return VERSION;
    }

    @NonNull
    @Override
    public String getServiceName() {
        return SERVICE_NAME;
    }
}
