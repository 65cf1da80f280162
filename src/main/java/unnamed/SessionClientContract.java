/*
 * Interface with one nested implementation that pairs a RequestSender with a UserSession. It
 * declares no methods, so callers use the public final fields directly.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public interface SessionClientContract {

    class SessionClientImpl implements SessionClientContract {
        public final RequestSender client;
        public final UserSession session;

        public SessionClientImpl(RequestSender client, UserSession session) {
            this.client = client;
            this.session = session;
        }
    }
}
