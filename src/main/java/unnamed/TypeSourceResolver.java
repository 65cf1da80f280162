/*
 * Adapter provider from reflective types to classes that also exposes type, converter and source
 * accessors.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypeSourceResolver extends AdapterProvider<Type, Class> {
    TypeResolver getType();

    StringConverter getScheduler();

    ResolvableType getSource();
}
