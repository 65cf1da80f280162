package unnamed;

/**
 * Map field operations for the full and lite protobuf runtimes.
 */
public final class MapFieldSchemas {
    public static final MapFieldOperations fullSchema;
    public static final MapFieldOperations liteSchema;

    static {
        MapFieldOperations full = null;
        try {
            // The full schema is loaded by reflection; when the class is absent, fullSchema stays
            // null and callers must check it.
            full = (MapFieldOperations) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // the full runtime could not be loaded, so fullSchema stays null
        }
        fullSchema = full;
        liteSchema = new LiteMapFieldOperations();
    }
}
