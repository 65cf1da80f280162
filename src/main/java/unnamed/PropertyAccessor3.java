package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Property accessor that also exposes a setter.
 */
public interface PropertyAccessor3 extends PropertyAccessor4, su8 {

    /**
     * Represents the setter of the property.
     */
    @NotNull
    public abstract Setter getSetter();

    /**
     * A setter of a property.
     */
    public interface Setter<V> extends pu8<V>, Function1<V, Unit> {
    }
}
