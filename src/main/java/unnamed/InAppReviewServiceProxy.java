/*
 * Binder proxy for the Play in-app review service: sendRequest packs a string, a bundle and a
 * callback binder into a request parcel and sends it as transaction 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy
        extends RemoteServiceProxy
        implements IServiceRequest
{

    public InAppReviewServiceProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void sendRequest(String s, Bundle bundle, ReviewServiceCallback callback)
            throws RemoteException
    {
        Parcel obtainRequestParcel;
        obtainRequestParcel = obtainRequestParcel();
        // Parcel contents are read by position, so this order must match the service: string,
        // bundle, then callback.
        obtainRequestParcel.writeString(s);
        ParcelUtils.writeBundle(obtainRequestParcel, bundle);
        // The cast throws ClassCastException unless callback is also an IBinder.
        obtainRequestParcel.writeStrongBinder((IBinder) callback);
        transactAndRecycle(2, obtainRequestParcel);
    }
}
