/*
 * A callback with one method for a typed result and one for a CMMError.
 */
package unnamed;

import ar.bramevan.communication.CMMError;

public interface ResultCallback2<U> {
    void onSuccess(U data);

    void onError(CMMError error);
}
