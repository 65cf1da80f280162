/*
 * Turns a success-or-failure operation callback into a LiveData state. Success posts a wrapper
 * that holds true. Failure posts an error state built from the numeric code and the message.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanResultCallback2 implements OperationCallback5 {
    public final MutableLiveData<TypedBase<Boolean>> liveData;

    public BooleanResultCallback2(MutableLiveData<TypedBase<Boolean>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onError(int code, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ServiceError3.Companion companion = ServiceError3.Companion;
        // The numeric code is passed on as decimal text, so 404 becomes "404".
        String codeText = String.valueOf(code);
        if(companion == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(codeText, "cmmCode");
        Intrinsics.checkNotNullParameter(message, "mensaje");
        // LiveData.setValue must run on the main thread, so this callback must be invoked there
        // too.
        this.liveData.setValue(new ServiceErrorState(new ServiceError3("", codeText, message, "")));
    }

    @Override
    public void onSuccess() {
        // Success sets the same LiveData, replacing any error state posted earlier.
        this.liveData.setValue(new DataWrapper(true));
    }
}
