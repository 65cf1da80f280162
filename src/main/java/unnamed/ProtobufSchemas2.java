/*
 * Holds two schema instances: the lite one is built directly, and the full one is created by
 * reflection at class load.
 */
package unnamed;

public final class ProtobufSchemas2 {
    public static final Transformer7 FULL_SCHEMA = loadSchemaForFullRuntime();
    public static final Transformer7 LITE_SCHEMA = new LiteInstanceSchema();

    private static Transformer7 loadSchemaForFullRuntime() {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
            return (Transformer7) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
