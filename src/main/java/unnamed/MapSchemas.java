/*
 * Exposes two map field schemas: a lite one created directly and a full one loaded by reflection
 * when the class initializes.
 */
package unnamed;

/**
 * Contains the {@link MapFieldSchema2} instances.
 */
public final class MapSchemas {

    /**
     * Null when the full-runtime class is missing or cannot be constructed, because the loader
     * swallows every exception; callers must check before use.
     */
    public static final MapFieldSchema2 FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final MapFieldSchema2 LITE_SCHEMA = new LiteMapFieldSchema();

    private static MapFieldSchema2 loadSchemaForFullRuntime() {
        try {
            Class<?> clz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            return (MapFieldSchema2) clz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
