/*
 * Flow stage that reads from an upstream source and leaves the emitting work to subclasses through
 * collectInternal. When capacity is -3 and the collector's context already holds this stage's
 * context, collectInternal runs directly in the caller's coroutine. When only the
 * ContinuationInterceptor matches, it runs under the merged context through collectWithContext.
 * Any other case falls back to the superclass's channel-based collect. collectTo wraps the channel
 * target in a ChannelEmitter, so one collectInternal serves both paths.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChannelFlow2<S, T> extends ChannelFlow<T> {
    @JvmField
    @NotNull
    public final FlowCollectable<S> source;

    @Nullable
    public abstract Object collectInternal(@NotNull Emitter<? super T> emitter, @NotNull Continuation<? super Unit> continuation2);

    public ChannelFlow2(@NotNull FlowCollectable<? extends S> flowCollectable, @NotNull CoroutineContext coroutineContext, int capacity, @NotNull BufferOverflow bufferOverflow) {
        super(coroutineContext, capacity, bufferOverflow);
        this.source = (FlowCollectable<S>) flowCollectable;
    }

    @Override // unnamed.ChannelFlow
    @Nullable
    public Object collectTo(@NotNull ElementSequence<? super T> elementSequence, @NotNull Continuation<? super Unit> continuation2) {
        Object result = collectInternal(new ChannelEmitter(elementSequence), continuation2);
        // Gives back the COROUTINE_SUSPENDED marker unchanged so the caller suspends; any other
        // result is replaced by Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override // unnamed.ChannelFlow, unnamed.FlowCollectable
    @Nullable
    public Object collect(@NotNull Emitter<? super T> emitter, @NotNull Continuation<? super Unit> continuation2) {
        // Only capacity -3 tries the in-place paths; any other capacity goes straight to the
        // superclass collect below.
        if (this.capacity == -3) {
            CoroutineContext context = continuation2.getContext();
            CoroutineContext plus = context.plus(this.context);
            Unit unit = Unit.INSTANCE;
            // Adding this stage's context changed nothing, so no context switch is needed and
            // emission happens in the caller.
            if (Intrinsics.areEqual(plus, context)) {
                Object collectInternal = collectInternal(emitter, continuation2);
                if (collectInternal == CoroutineState.COROUTINE_SUSPENDED) {
                    return collectInternal;
                }
                return unit;
            } else if (Intrinsics.areEqual(plus.get(ContinuationInterceptor.Key), context.get(ContinuationInterceptor.Key))) {
                CoroutineContext context2 = continuation2.getContext();
                // ChannelEmitter and NoOpCollector are passed as they are; any other emitter is
                // wrapped in a SafeCollector bound to the caller's context.
                if (!((emitter instanceof ChannelEmitter) || (emitter instanceof NoOpCollector))) {
                    emitter = new SafeCollector<>(emitter, context2);
                }
                Object collectWithContext = CoroutineUtils.collectWithContext(plus, emitter, ThreadContextKt.countThreadContextElements(plus), new ItemHandleCoroutine(this, null), continuation2);
                if (collectWithContext != CoroutineState.COROUTINE_SUSPENDED) {
                    collectWithContext = unit;
                }
                if (collectWithContext == CoroutineState.COROUTINE_SUSPENDED) {
                    return collectWithContext;
                }
                return unit;
            }
        }
        // Fallback for every case not handled above, with the result normalized the same way.
        Object collect = super.collect(emitter, continuation2);
        if (collect != CoroutineState.COROUTINE_SUSPENDED) {
            collect = Unit.INSTANCE;
        }
        return collect;
    }

    @Override // unnamed.ChannelFlow
    @NotNull
    public String toString() {
        return this.source + " -> " + super.toString();
    }
}
