/*
 * Client-side binder proxy that turns each request method into one transaction on the remote
 * service named by the interface descriptor passed to the superclass. Every method takes a request
 * parcel from RemoteServiceProxy, writes its arguments in a fixed order and calls
 * transactAndRecycle with its own transaction code. The remote side must read the fields in that
 * same order. The callback travels as a strong binder so the service can call back into it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class AssetModuleServiceProxy extends RemoteServiceProxy implements ServiceRequestCallbackInterface {

    public AssetModuleServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    @Override
    public final void requestAction(String name, Bundle bundle, Bundle extras, SplitInstallCallback callback) throws RemoteException {
        // Arguments are appended after whatever obtainRequestParcel has already written, in the
        // order the service reads them.
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        // The 1 marks the following Parcelable as present, per the AIDL convention. extras must be
        // non-null, since writeToParcel is called on it directly.
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        // The cast throws ClassCastException unless the callback object is itself an IBinder, e.g.
        // a Binder subclass.
        data.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(11, data);
    }

    @Override
    public final void requestActionList(String name, List list, Bundle bundle, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        // writeTypedList writes the list size and then each element's Parcelable contents, so
        // every element must be Parcelable. A null list is written as -1.
        data.writeTypedList(list);
        ParcelUtils.writeBundle(data, bundle);
        data.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(14, data);
    }

    @Override
    public final void requestActionWithExtras(String name, Bundle bundle, Bundle extras, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder)callback);
        // Same parcel layout as requestAction but sent under a different transaction code, so the
        // service dispatches it separately.
        this.transactAndRecycle(6, data);
    }

    @Override
    public final void requestActionWithCallback(String name, Bundle bundle, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        data.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(10, data);
    }

    @Override
    public final void requestActionWithOptions(String name, Bundle bundle, Bundle extras, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(9, data);
    }

    @Override
    public final void requestActionWithBundles(String name, Bundle bundle, Bundle extras, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        data.writeStrongBinder((IBinder)callback);
        this.transactAndRecycle(7, data);
    }

    @Override
    public final void requestSimpleAction(String name, Bundle bundle, SplitInstallCallback callback) throws RemoteException {
        Parcel data = this.obtainRequestParcel();
        data.writeString(name);
        ParcelUtils.writeBundle(data, bundle);
        data.writeStrongBinder((IBinder)callback);
        // Shortest layout: name, bundle and callback only, with no presence-flagged extras.
        this.transactAndRecycle(5, data);
    }
}
