/*
 * Holds one ReflectionFactory chosen once at class load, plus static helpers wrapping Java classes
 * as Kotlin class and package references.
 */
package unnamed;

public class Reflection {
    public static final ReflectionFactory factory;

    // Uses the full reflection implementation when it is on the classpath
    static {
        ReflectionFactory factoryImpl;
        try {
            factoryImpl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // Any of the four failures, including a class that exists but isn't a
            // ReflectionFactory, falls back to the plain base factory.
            factoryImpl = null;
        }

        factory = factoryImpl != null ? factoryImpl : new ReflectionFactory();
    }

    public static final KClass[] EMPTY_K_CLASS_ARRAY = new KClass[0];

    public static KClass a(Class jClass) {
        return new ClassReference(jClass);
    }

    public static KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    /**
     * Returns the same reference, typed as uu8.
     */
    public static uu8 c(it8 reference) {
        return reference;
    }
}
