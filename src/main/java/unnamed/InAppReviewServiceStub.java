/*
 * Turns a binder into an IServiceRequest for the in-app review service. A null binder gives null,
 * a local implementation in the same process is returned as is, and any other binder is wrapped in
 * InAppReviewServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppReviewServiceStub extends BinderStub implements IServiceRequest {
    public static IServiceRequest asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (queryLocalInterface instanceof IServiceRequest) {
            return (IServiceRequest) queryLocalInterface;
        }
        return new InAppReviewServiceProxy(iBinder);
    }

    protected InAppReviewServiceStub() {
        super(null);
    }
}
