/*
 * Holds a FirebaseMessaging instance as a TokenProvider.TokenListener, set once in the
 * constructor.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingProvider implements TokenProvider.TokenListener {

    public final FirebaseMessaging messaging;

    public FirebaseMessagingProvider(final FirebaseMessaging messaging) {
        this.messaging = messaging;
    }
}
