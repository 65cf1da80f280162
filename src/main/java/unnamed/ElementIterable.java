/*
 * Contract for types that hand out a non-null Iterator over T.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface ElementIterable<T> {
    @NotNull
    Iterator<T> iterator();
}
