package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 *This is a handler that will be triggered in the event the task is stopped before it has time to take place.
 */
public final class InvokeOnCancelHandler extends CancellationHandler {
    @NotNull
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancelHandler(@NotNull Function1<? super Throwable, Unit> handler) {

        // The cast holds because a handler accepting any supertype of Throwable can always take a
        // Throwable.
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override
    public void onCancel(@Nullable Throwable cause) {
        // cause may be null; the handler must accept it.
        this.handler.invoke(cause);
    }

    @Override
    public Object invoke(Object o) {
        // o must be a Throwable or null, or the cast throws ClassCastException.
        this.onCancel((Throwable) o);
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public String toString() {
        return CommonHelpers.newBuilderWithString("InvokeOnCancel[")
                .append(DebugStringsKt.getClassSimpleName(this.handler))
                .append('@')
                .append(DebugStringsKt.getHexAddress(this))
                .append(']').toString();
    }
}
