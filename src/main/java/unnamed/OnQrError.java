/*
 * One-argument Kotlin callback for a failed QR request. It requires a non-null ServiceError, wraps
 * it in a ServiceFailure and posts that to the shared result LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnQrError extends Lambda implements Function1 {
    public final MutableLiveData<TypedBaseCallback<Object>> resultLiveData;

    public OnQrError(MutableLiveData<TypedBaseCallback<Object>> mutableLiveData) {
        super(1);
        this.resultLiveData = mutableLiveData;
    }

    @Override
    public Object invoke(Object obj) {
        ServiceError serviceError = (ServiceError) obj;
        Intrinsics.checkNotNullParameter(serviceError, "it");
        // Uses postValue, so this callback may run off the main thread.
        this.resultLiveData.postValue(new ServiceFailure(serviceError));
        return Unit.INSTANCE;
    }
}
