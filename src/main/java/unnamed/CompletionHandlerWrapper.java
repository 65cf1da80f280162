/*
 * Adapts a function that takes a Throwable into a completion node, so the same handler runs
 * whether the node is called as a function or told of completion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletionHandlerWrapper extends CompletionNode {
    @NotNull
    public final SingleArgFunction<Throwable, UnitValue> handler;

    public CompletionHandlerWrapper(@NotNull SingleArgFunction<? super Throwable, UnitValue> handler) {
        // The unchecked cast holds for every call, since a handler accepting any supertype of
        // Throwable also accepts a Throwable.
        this.handler = (SingleArgFunction<Throwable, UnitValue>) handler;
    }

    @Override
    public Object invoke(Object o) {
        Throwable cause = (Throwable) o;
        handler.invoke(cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public void handleCompletion(@Nullable Throwable cause) {
        handler.invoke(cause);
    }
}
