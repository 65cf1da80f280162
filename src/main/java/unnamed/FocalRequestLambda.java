/*
 * One-argument function that casts its argument to FocalRequest, rejects null, and queues a
 * FocalRequestAction on the owning camera view model's executor, returning Unit without waiting
 * for that task.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocalRequestLambda extends Lambda implements Function1 {
    public final CameraDeviceViewModel owner;

    public FocalRequestLambda(CameraDeviceViewModel cameraDeviceViewModel){
        super(1);
        this.owner = cameraDeviceViewModel;
    }

    @Override
    public final Object invoke(Object argument) {
        final FocalRequest focalRequest = (FocalRequest)argument;
        Intrinsics.checkParameterIsNotNull(focalRequest, "focalRequest");
        this.owner.executor.execute(new ExecutorTasks.Task2<>(true, new FocalRequestAction(this, focalRequest)));
        return Unit.INSTANCE;
    }
}
