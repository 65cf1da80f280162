/*
 * Checks a value of type F and yields its constraint continuations as an array.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class RuleChecker<F> {

    public abstract boolean isValid(F entityToCheck);

    @NotNull
    public abstract Continuation<Unit>[] getConstraints(F value);
}
