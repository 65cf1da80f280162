/*
 * Mutable holder for one LocalTestingConfig2, null until a caller assigns value.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ValueHolder {
    public LocalTestingConfig2 value;

    public ValueHolder() {
    }

    public ValueHolder(DefaultConstructorMarker marker) {
    }
}
