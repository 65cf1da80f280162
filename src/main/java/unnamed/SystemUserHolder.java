/*
 * JSON builder that merges its SystemUser into the output under the "systemUser" key when
 * buildJson runs.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class SystemUserHolder extends JsonBuilderBase {

    public SystemUser user;

    public SystemUserHolder(SystemUser user) {
        this.user = user;
    }

    @Override
    public void buildJson() {

        mergeFrom("systemUser", user);

    }
}
