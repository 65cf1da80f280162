/*
 * Wraps a ResponseCallback so that each result first calls fragment.notifyActivity and then
 * forwards the error or value unchanged to the wrapped callback.
 */
package unnamed;

import ar.bramevan.virtualWallet.p2p.ui.BusquedaContactoFragment;

public class SearchContactCallbackWrapper implements ResponseCallback {

    public final BusquedaContactoFragment fragment;
    public final ResponseCallback callback;

    public SearchContactCallbackWrapper(BusquedaContactoFragment fragment, ResponseCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public void onError(ServiceError error) {
        fragment.notifyActivity();
        callback.onError(error);
    }

    @Override
    public void onSuccess(Object responseObject) {
        // A non-Boolean response throws ClassCastException before the fragment is notified. A null
        // response passes through as null.
        Boolean isRegistered = (Boolean) responseObject;
        fragment.notifyActivity();
        callback.onSuccess(isRegistered);
    }

}
