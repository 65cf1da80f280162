/*
 * Static helpers over a DependencyResolver that look up by Key or by a Class wrapped into a Key.
 */
package unnamed;

import java.util.Set;

public final class ProviderExtensionsKt {
    public static Object getOrNull(DependencyResolver $this$getOrNull, Key key) {
        ValueProvider3 provider = $this$getOrNull.getProvider( key);
        // A missing provider gives null, not an exception.
        return provider != null ? provider.get() : null;
    }

    public static Object getInstance(DependencyResolver getInstance, Class type) {

        Key key = Key.of( type );
        // The lookup goes through getByKey, so a missing binding is handled by the resolver, not
        // here.
        return getInstance.getByKey( key);

    }

    public static ValueProvider3 getProvider(DependencyResolver getProvider, Class type) {

        Key key = Key.of( type );
        return getProvider.getProvider( key);

    }

    public static Set getAll(DependencyResolver getAll, Key key) {
        // The set provider's value is cast unchecked to a Set.
        return (Set) getAll.getSetProvider( key ).get();
    }

}
