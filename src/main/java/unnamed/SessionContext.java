/*
 * Marker interface; its nested ClientSession implementation pairs a request sender with a user
 * session, both fixed at construction.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public interface SessionContext {

    class ClientSession implements SessionContext {

        public final RequestSender client;
        public final UserSession session;

        public ClientSession(RequestSender client, UserSession session) {
            this.client = client;
            this.session = session;
        }
    }


}
