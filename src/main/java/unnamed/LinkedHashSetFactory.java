/*
 * Ignores its ConstructorProvider and returns a fresh, empty, insertion-ordered LinkedHashSet on
 * each get call.
 */
package unnamed;

import java.util.LinkedHashSet;

public class LinkedHashSetFactory implements Factory {
    public LinkedHashSetFactory(ConstructorProvider provider) {
    }

    @Override // unnamed.Factory
    public Object get() {
        return new LinkedHashSet();
    }
}
