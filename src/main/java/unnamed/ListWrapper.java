/*
 * A Validatable that always reports itself invalid and returns the wrapped ContextHolder3 as its
 * validation error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ListWrapper implements Validatable {

    @NotNull
    public final ContextHolder3 list;


    public ListWrapper(@NotNull ContextHolder3 list) {
        this.list = list;
    }

    @Override
    @NotNull
    public ContextHolder3 getValidationError() {
        return this.list;
    }

    @Override
    @NotNull
    public String toString() {
        // Returns Object's default text of class name and hash code.
        return super.toString();
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
