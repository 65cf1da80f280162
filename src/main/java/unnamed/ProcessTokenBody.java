/*
 * Body of a token request: the generic parameters and the system user are merged under their own
 * keys, and the available points go under totalPoints.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SystemUser;

public class ProcessTokenBody extends JsonBuilderBase {

    public String totalPts;

    public GenericParamsBuilder generic;
    public SystemUser systemUser;

    public ProcessTokenBody(GenericParamsBuilder genericParamsBuilder, SystemUser systemUser, String totalPts) {
        this.totalPts = totalPts;
        this.generic = genericParamsBuilder;
        this.systemUser = systemUser;

    }

    @Override
    public void buildJson() {

        mergeFrom("generic", generic);
        mergeFrom("systemUser", systemUser);
        // totalPts is kept as a String and written as it is.
        putValue("totalPoints.availablePoints", totalPts);


    }
}
