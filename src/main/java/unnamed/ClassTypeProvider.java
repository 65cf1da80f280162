/*
 * A reflected callable that also exposes a Java Class through getClassType.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ClassTypeProvider extends ReflectedCallable {
    @NotNull
    Class<?> getClassType();
}
