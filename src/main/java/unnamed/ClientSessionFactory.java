/*
 * Declares ClientSessionFactory, with a default implementation that only keeps the RequestSender
 * and UserSession given to its constructor in final fields.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public interface ClientSessionFactory {

    class DefaultClientSessionFactory implements ClientSessionFactory {
        public final RequestSender client;
        public final UserSession session;

        public DefaultClientSessionFactory(RequestSender requestSender, UserSession userSession) {
            this.client = requestSender;
            this.session = userSession;
        }
    }
}
