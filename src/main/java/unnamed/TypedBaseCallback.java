/*
 * An abstract base whose marker constructor only delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TypedBaseCallback<T> {
    public TypedBaseCallback() {
    }

    public TypedBaseCallback(DefaultConstructorMarker marker) {
        this();
    }
}
