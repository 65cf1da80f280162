/*
 * Pairs a polled value with a suspended continuation. getAffected returns the value. finishPrepare
 * tries to resume the continuation with Unit and returns RESUME_TOKEN on success or null if it
 * could not. onStart finishes a resume with that token. complete resumes the continuation with the
 * close cause as a failure.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public class ResumableReceive<E> extends PendingElement {
    public final E pollResult;
    @JvmField
    @NotNull
    public final ContinuationImpl<Unit> cont;

    @Override
    @NotNull
    public String toString() {
        return this.getClass().getSimpleName() + "@" + DebugFormat.hexIdentityHash(this) + "(" + this.pollResult + ")";
    }

    @Override
    public void onStart() {
        this.cont.finishResume(ResumeState.RESUME_TOKEN);
    }

    @Override
    public E getAffected() {
        return this.pollResult;
    }

    @Override
    public void complete(@NotNull ClosedState<?> closed) {
        // The continuation fails with the cause taken from the closed state, so the waiting
        // coroutine throws that cause.
        this.cont.resumeWith(ResultKt.createFailure(closed.closeCause()));
    }

    @Override
    @Nullable
    public MarkerSymbol finishPrepare(@Nullable LinkedListNode.PrepareOp prepareOp) {
        if (this.cont.tryResumeWithValue(Unit.INSTANCE, null) == null) {
            return null;
        }
        return ResumeState.RESUME_TOKEN;
    }

    public ResumableReceive(E pollResult, @NotNull ContinuationImpl<? super Unit> c) {
        this.pollResult = pollResult;
        this.cont = (ContinuationImpl<Unit>)c;
    }
}
