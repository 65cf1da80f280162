/*
 * Base for a node that a job can hold as its state. It carries its owning job, which getJob
 * refuses to return while unassigned. refresh resets the job's state to the empty active marker
 * only when this node is still that state. A non-node state with a validation error makes it call
 * remove instead. toString prints the class, this node's identity hex and the job's identity hex.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class JobNode extends ThrowableHandler implements Refreshable, Validatable {
    public Job job;

    @Override
    public void refresh() {
        Job jobRef = getJob();
        Object state;
        do {
            state = jobRef.getState();
            if (!(state instanceof JobNode)) {
                if (state instanceof Validatable && ((Validatable) state).getValidationError() != null) {
                    remove();

                }
                return;
            }
        } while (state == this && !Job._state$FU.compareAndSet(jobRef, state, JobState.EMPTY_ACTIVE));
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    @Nullable
    public Notifier getValidationError() {
        return null;
    }

    @Override
    @NotNull
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStringsKt.toHexString(this) + "[job@" + DebugStringsKt.toHexString(getJob()) + ']';
    }

    @NotNull
    public final Job getJob() {
        Job job2 = job;
        if (job2 != null) {
            return job2;
        }
        // An unassigned job throws here, so a node must have job set before refresh or toString
        // runs.
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }
}
