/*
 * An interface with no methods, whose nested implementation pairs a RequestSender with a
 * UserSession in final fields fixed at construction.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public interface ClientSessionAware {
    class ClientSessionAwareImpl implements ClientSessionAware {
        public final RequestSender client;
        public final UserSession session;

        public ClientSessionAwareImpl(RequestSender client, UserSession session) {
            this.client = client;
            this.session = session;
        }
    }
}
