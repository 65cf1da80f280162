/*
 * Builds a request body: userId is wrapped in a new SystemUser merged under "systemUser", and the
 * generic parameters are merged under "generic".
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SystemUserRequest2 extends JsonBuilderBase {

    public String userId;
    public GenericParamsBuilder generic;

    @Override
    public void buildJson() {
        SystemUser systemUser = new SystemUser();
        systemUser.userId = userId;
        mergeFrom("systemUser", systemUser);
        mergeFrom("generic", generic);
    }

}
