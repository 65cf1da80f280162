package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Validates values of type F; getConstraints must never return null.
 */
public abstract class RuleChecker<F> {

    public abstract boolean isValid(F entityToCheck);

    @NotNull
    public abstract Continuation2<Unit>[] getConstraints(F value);
}
