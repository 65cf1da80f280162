/*
 * Pairs a BroadcastStateChannel with a deferred Boolean result and exposes both through one
 * object. Channel operations (send, close, isClosedForSend, invokeOnClose) go to the channel. Job,
 * await and coroutine-context operations go to the deferred. send hands TRUE to the deferred
 * before forwarding the element, so the deferred side hears of a send before the channel processes
 * it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanDeferredChannel implements ElementIterable2, DeferredValue {
    public final BroadcastStateChannel channel;
    public final ResultCallback12<Boolean> deferred;

    // Bit 1 of defaultsMask creates a new channel, bit 2 a new deferred.
    public BooleanDeferredChannel(BroadcastStateChannel channel, ResultCallback12 deferred, int defaultsMask) {
        // Example: the no-argument constructor passes mask 3, binary 11, so both nulls are
        // replaced with new instances. The null checks run after the defaults, so a null argument
        // is accepted only where its bit is set.
        if ((defaultsMask & 1) != 0) {
            channel = new BroadcastStateChannel();
        }
        if ((defaultsMask & 2) != 0) {
            deferred = DeferredFactory.newDeferred(null, 1);
        }
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(deferred, "deferred");
        this.channel = channel;
        this.deferred = deferred;
    }

    public BooleanDeferredChannel() {
        this(null, null, 3);
    }

    @Override
    public Object getCompleted() {
        Object completed = this.deferred.getCompleted();
        Intrinsics.checkExpressionValueIsNotNull(completed, "getCompleted(...)");
        // A completed value that is not a Boolean fails here with ClassCastException.
        return (Boolean) completed;
    }

    @Override
    @Nullable
    public Object send(Object element, @NotNull Continuation continuation) {
        // The deferred is told first, because the channel send may suspend; the deferred therefore
        // gets TRUE even while the send is still waiting.
        this.deferred.onResultReceived(Boolean.TRUE);
        return this.channel.send(element, continuation);
    }

    @Override
    public boolean isClosedForSend() {
        // Reads the channel's _state directly: the channel counts as closed for sending only when
        // that state is a ClosedState instance.
        return this.channel._state instanceof BroadcastStateChannel.ClosedState;
    }

    @Override
    @Nullable
    public Object awaitResult(@NotNull Continuation continuation) {
        Object result = this.deferred.awaitResult(continuation);
        Intrinsics.checkExpressionValueIsNotNull(result, "await(...)");
        return result;
    }

    @Override
    public boolean isCompleted() {
        return this.deferred.isCompleted();
    }

    @Override
    public boolean isActive() {
        return this.deferred.isActive();
    }

    /**
     * fold, get, getKey, minusKey and plus all use the deferred, so as a coroutine context element
     * this object behaves like the deferred, not the channel.
     */
    @Override
    public Object fold(Object initial, @NotNull Function2 operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        return this.deferred.fold(initial, operation);
    }

    @Override
    @Nullable
    public Object join(@NotNull Continuation continuation) {
        return this.deferred.join(continuation);
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public XweakReference attachOnCancellation(@NotNull AttachableHandle child) {
        Intrinsics.checkParameterIsNotNull(child, "child");
        return this.deferred.attachOnCancellation(child);
    }

    @Override
    @Nullable
    public CoroutineContextNode.ContextElement get(@NotNull CoroutineContextNode.ElementKey key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.deferred.get(key);
    }

    @Override
    @NotNull
    public CoroutineContextNode.ElementKey<?> getKey() {
        return this.deferred.getKey();
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public Refreshable invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull Function1 handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        return this.deferred.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    @InternalCoroutinesApi
    @NotNull
    public CancellationException getCancellationException() {
        return this.deferred.getCancellationException();
    }

    @Override
    public boolean close(@Nullable Throwable cause) {
        // Closing affects only the channel; the deferred's state is left as it is.
        return this.channel.close(cause);
    }

    @Override
    @NotNull
    public CoroutineContextNode minusKey(@NotNull CoroutineContextNode.ElementKey key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        return this.deferred.minusKey(key);
    }

    @Override
    @ExperimentalCoroutinesApi
    public void invokeOnClose(@NotNull Function1 handler) {
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.channel.invokeOnClose(handler);
    }

    @Override
    @NotNull
    public CoroutineContextNode plus(@NotNull CoroutineContextNode context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return this.deferred.plus(context);
    }

    @Override
    public boolean start() {
        return this.deferred.start();
    }
}
