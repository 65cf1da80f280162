/*
 * Links a child job to the job that BaseState supplies, and returns that same job as the parent.
 * On cancellation, the child is attached to that job. A child failure is passed to the job's
 * childFailed, and its answer is returned.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;

public final class ChildHandleMarker extends BaseState implements JobParentHandle {

    @JvmField
    @NotNull
    public final
    AttachableHandle childJob;

    public ChildHandleMarker(@NotNull AttachableHandle childJob) {
        this.childJob = childJob;
    }

    @NotNull
    @Override
    public ChildHandle getParent() {
        return getJob();
    }

    @Override
    public void handleCancellation(@Nullable Throwable cause) {
        childJob.attach(getJob());
    }

    @Override
    public Object invoke(Object value) {
        // invoke lets this object serve as a one-argument callback; the argument is cast to
        // Throwable and treated as a cancellation cause.
        handleCancellation((Throwable)value);
        return Unit.INSTANCE;
    }

    @Override
    public boolean handleFailure(@NotNull Throwable exception) {
        return getJob().childFailed(exception);
    }
}
