/*
 * Base for the service side of a binder interface; asInterface turns an IBinder into an
 * InstallService.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class SplitInstallServiceStub extends BinderStub implements InstallService {
    public static InstallService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder in the same process returns its local object, which is used directly; otherwise
        // a proxy wraps the binder for cross-process calls. A null binder gives null.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
        if (queryLocalInterface instanceof InstallService) {
            return (InstallService) queryLocalInterface;
        }
        return new SplitInstallServiceProxy(iBinder);
    }

    protected SplitInstallServiceStub() {
        super(null);
    }
}
