/*
 * Couples a coroutine job with a channel it forwards to. Sending, receiving, closing, close
 * handlers and the closed-for-send check pass straight through to the wrapped channel.
 * Cancellation goes through the job instead: cancel returns early when the job is already
 * cancelling, otherwise it ensures a cause exists and calls cancelImpl. cancelImpl cancels the
 * channel first and the job second.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExperimentalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public class ChannelCoroutineWrapper<E> extends BaseCallback<Unit> implements ChannelCompanion<E> {
    /**
     * Target of every forwarded operation; the wrapper keeps no elements of its own.
     */
    @NotNull
    public final ChannelCompanion<E> _channel;

    /**
     * parentContext, initParentJob and active go to the job base unchanged.
     */
    public ChannelCoroutineWrapper(@NotNull CoroutineContext parentContext, @NotNull ChannelCompanion<E> _channel,
            boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this._channel = _channel;
    }

    @Override
    public final void cancel(@Nullable CancellationException throwable) {
        boolean cancelled;
        Object state = this.getState();
        // The job counts as already cancelled when its state is an AbstractCancellable, or a
        // Finishing state that is cancelling.
        if (!(state instanceof AbstractCancellable) && (!(state instanceof JobSupport.Finishing) || !((JobSupport.Finishing)state).isCancelling())) {
            cancelled = false;
        } else {
            cancelled = true;
        }

        // Nothing to do once the coroutine is already cancelled
        if(cancelled){
            return;
        }else{
            // A null cause is replaced by a JobCancellationException that names this job, so
            // cancelImpl always receives a non-null cause.
            if(throwable==null){
                throwable = new JobCancellationException(cancellationMessage(), null, this);
            }
            this.cancelImpl(throwable);
            return;
        }
    }

    @Override
    @Nullable
    public Object receiveCatching(@NotNull Continuation<? super ChannelResult<? extends E>> continuation){
        Object result = _channel.receiveCatching(continuation);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public void cancelImpl(@NotNull final Throwable cause) {
        // Any cause is turned into a CancellationException. The channel is then cancelled with
        // that exception before the job itself is cancelled.
        CancellationException exception = JobSupport.toCancellationException(this, cause, null, 1, null);
        _channel.cancel(exception);

        cancelInternal(exception);
    }

    @Override
    public boolean close(@Nullable Throwable cause) {
        // Closing affects only the channel; the job is neither completed nor cancelled here.
        return _channel.close(cause);
    }

    @Override
    @ExperimentalCoroutinesApi
    public void invokeOnClose(@NotNull final Function1<? super Throwable, Unit> handler) {
        _channel.invokeOnClose(handler);
    }

    @NotNull
    @Override
    public Object trySend(E e) {
        return _channel.trySend(e);
    }

    @Override
    @Nullable
    public Object send(E e, @NotNull Continuation<? super Unit> continuation) {
        return _channel.send(e, continuation);
    }

    @Override
    public boolean isClosedForSend() {
        return _channel.isClosedForSend();
    }
}
