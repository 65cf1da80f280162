package unnamed;

public final class ProtobufRegistryLookup {
    /**
     * The full-runtime ExtensionRegistry class, or {@code null} if it is not on the classpath.
     */
    public static final Class<?> extensionRegistryClass;

    static {
        // Resolved once, at class load. Callers must handle null when the full runtime is absent.
        extensionRegistryClass = loadClass("com.google.protobuf.ExtensionRegistry");
    }

    private static Class<?> loadClass(String className) {
        Class result;
        // Only ClassNotFoundException becomes null; linkage errors still propagate.
        try {
            result = Class.forName(className);
        } catch (ClassNotFoundException e) {
            result = null;
        }
        return result;
    }
}
