package unnamed;

import ar.bramevan.communication.services.common.entities.MeansShipping;
import ar.bramevan.communication.services.common.entities.SystemUser;

/**
 * Body that registers a means of shipping (e.g. a notification e-mail) for a system user: the
 * means under "meansShipping" and the user under "systemUser".
 */
public class InsertMeansShippingBody extends BaseRequest {
    public final MeansShipping meansShipping;
    public final SystemUser systemUser;

    public InsertMeansShippingBody(MeansShipping meansShipping, SystemUser systemUser) {
        this.meansShipping = meansShipping;
        this.systemUser = systemUser;
    }

    @Override
    public void buildJson() {
        mergeFrom("meansShipping", meansShipping);
        mergeFrom("systemUser", systemUser);
    }
}
