/*
 * Base for Binder client proxies. A request parcel comes from obtainRequestParcel, which writes
 * the interface descriptor token first, and is sent with transactAndRecycle. Calls are one-way, so
 * no reply parcel is read and the call does not wait for the remote side.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
    public final IBinder remote;
    public final String interfaceDescriptor;

    public RemoteServiceProxy(IBinder remote, String interfaceDescriptor) {
        this.remote = remote;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainRequestParcel() {
        final Parcel data = Parcel.obtain();
        data.writeInterfaceToken(interfaceDescriptor);
        return data;
    }

    public final void transactAndRecycle(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // The parcel goes back to the pool even when transact throws, so callers must not
            // touch it afterwards.
            data.recycle();
        }
    }
}
