/*
 * Wraps another ResultCallback2: errors pass straight through, while a successful result, cast to
 * String, is turned into a SecurityHeader by userData.buildSecurityHeader, and that header is
 * delivered in its place.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.SecurityHeader;

import ar.bramevan.communication.CMMError;
import ar.bramevan.custom.login.UserData;

public class DecryptingCallback
        implements ResultCallback2 {
    public final ResultCallback2 callback;
    public final UserData userData;

    public DecryptingCallback(ResultCallback2 callback, UserData userData) {
        this.callback = callback;
        this.userData = userData;
    }

    @Override
    public void onError(CMMError error) {
        callback.onError(error);
    }

    @Override
    public void onSuccess(Object result) {
        SecurityHeader path = userData.buildSecurityHeader((String) result);
        callback.onSuccess(path);
    }
}
