/*
 * Provider that returns ProvidedService.INSTANCE and fails if that instance is null;
 * InstanceHolder keeps one shared provider, created when the holder is first used.
 */
package unnamed;

public final class DependencyProvider2 implements Provider2 {

    public static final class InstanceHolder {
        public static final DependencyProvider2 INSTANCE = new DependencyProvider2();
    }

    public DependencyProvider2() {
    }

    @Override
    public Object get() {
        ProvidedService instance = ProvidedService.INSTANCE;
        JsonUtils.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
