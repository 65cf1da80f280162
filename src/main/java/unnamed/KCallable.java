/*
 * A member that can be invoked with a result of type R, either positionally through call or
 * through an argument map with callBy. It also reports its name, parameters, type parameters,
 * return type, visibility and modifier flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KCallable<R> extends KAnnotatedElement {
    R call(@NotNull Object... args);

    R callBy(Map<Object, ? extends Object> args);

    @NotNull String getName();

    @NotNull List<Object> getParameters();

    @NotNull List<Object> getTypeParameters();

    @NotNull KType getReturnType();

    @Nullable KVisibility getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    boolean isSuspend();
}
