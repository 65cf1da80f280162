/*
 * Runs a handler that takes a Throwable at most once, however many threads or calls reach it, by
 * flipping the volatile _invoked field from 0 to 1 with an atomic field updater. The generic
 * invoke entry point forwards to invokeOnce.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 保证 handler 调用次数为一，防止重复调用
 */
public final class InvokeOnceHandler extends BaseState {
    /**
     * The updater finds the field by name, so renaming _invoked or making it non-volatile makes
     * creating this updater fail.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    @NotNull
    public final Function1<Throwable, Unit> handler;

    @NotNull
    public volatile int _invoked;

    public InvokeOnceHandler(@NotNull Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0; // 0 - not invoked, 1 - invoked
    }

    @Override
    public void invokeOnce(@Nullable Throwable e) {
        // Only the first caller that flips the flag runs the handler
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.invoke(e);
        }
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so any other non-null type throws ClassCastException;
        // null reaches the handler as is.
        invokeOnce((Throwable) obj);
        return Unit.INSTANCE;
    }
}
