/*
 * Type resolver over Type and Class, backed by TypeAdapterRegistry.DEFAULT and shared through one
 * static instance; newCache returns null instead of a cache.
 */
package unnamed;

import java.lang.reflect.Type;

public final class TypeMappingAdapter extends AnyTypeDescriptor<Type, Class> implements TypeResolver {
    public static final TypeResolver instance = new TypeMappingAdapter();

    public TypeMappingAdapter() {
        super(TypeAdapterRegistry.DEFAULT);
    }

    @Override
    public <V> StringConverter<V> newCache() {
        return null;
    }
}
