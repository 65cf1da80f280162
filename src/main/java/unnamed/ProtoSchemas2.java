/*
 * Picks the protobuf schema implementations once, at class load. The full schema is looked up and
 * built by reflection, so the class need not be present at compile time, and schemaLite is always
 * a new ProtoSchemaLite.
 */
package unnamed;

public final class ProtoSchemas2 {
  public static final Transformer2 schemaFull;
  public static final Transformer2 schemaLite;

  static {
    Transformer2 transformer2 = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      transformer2 = (Transformer2) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // full runtime not present; schemaFull stays null
    }
    schemaFull = transformer2;
    schemaLite = new ProtoSchemaLite();
  }
}
