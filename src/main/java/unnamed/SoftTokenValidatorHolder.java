/*
 * Interface with no methods. Its one nested implementation stores the request sender and user
 * session, and builds a SecurityHeaderClient over that same sender, passing false, at
 * construction.
 */
package unnamed;

import ar.bramevan.communication.services.common.values.UserSession;

public interface SoftTokenValidatorHolder {

    class SoftTokenValidatorImpl implements SoftTokenValidatorHolder {
        public final SecurityHeaderClient softTokenValidator;
        public final UserSession session;
        public final RequestSender client;

        public SoftTokenValidatorImpl(RequestSender client, UserSession session) {
            this.client = client;
            this.session = session;
            softTokenValidator = new SecurityHeaderClient(client, false);
        }
    }
}
