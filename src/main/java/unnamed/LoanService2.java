/*
 * Declares a Binder-style remote interface whose two loan queries return results through a
 * BundleCallback2 and may fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface LoanService2 extends IInterface {
    void fetchLoans(String customerId, int status, Bundle extras, BundleCallback2 callback) throws RemoteException;
    void fetchLoansBatch(String customerId, List statuses, Bundle body, BundleCallback2 callback) throws RemoteException;
}
