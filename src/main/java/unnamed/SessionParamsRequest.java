package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;
import ar.bramevan.custom.echeck.ui.emit_check.EmitCheckParams;

/**
 * The emit request for one user session and one confirmed set of EmitCheckParams.
 */
public final class SessionParamsRequest extends EmitCheckRequest {
    public final UserSession session;
    public final EmitCheckParams params;

    public SessionParamsRequest(UserSession session, EmitCheckParams params) {
        this.session = session;
        this.params = params;
    }
}
