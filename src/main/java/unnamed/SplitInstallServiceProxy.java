/*
 * Binder client proxy for the split-install service descriptor. Each call writes its arguments
 * into a Parcel from obtainData in a fixed order, then sends it with transactAndRecycle under a
 * fixed transaction code: 4 for fetchLoans and 2 for fetchLoansBatch.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class SplitInstallServiceProxy extends BaseBinderProxy implements LoanService2 {
    public SplitInstallServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
    }

    @Override
    public final void fetchLoans(String str, int i, Bundle bundle, BundleCallback2 loanCallback) throws RemoteException {
        Parcel parcel = obtainData();
        // The write order must match the order in which the remote side reads the arguments.
        parcel.writeString(str);
        parcel.writeInt(i);
        ParcelHelper.writeParcelable(parcel, bundle);
        // The callback must also implement IBinder, or this cast throws ClassCastException.
        parcel.writeStrongBinder((IBinder) loanCallback);
        // Code 4 selects the remote method and must match the service's numbering.
        transactAndRecycle(4, parcel);
    }

    @Override
    public final void fetchLoansBatch(String str, List list, Bundle bundle, BundleCallback2 loanCallback) throws RemoteException {
        Parcel parcel = obtainData();
        parcel.writeString(str);
        parcel.writeTypedList(list);
        ParcelHelper.writeParcelable(parcel, bundle);
        parcel.writeStrongBinder((IBinder) loanCallback);
        // Code 2 selects the batch method and has the same ordering rule as fetchLoans.
        transactAndRecycle(2, parcel);
    }
}
