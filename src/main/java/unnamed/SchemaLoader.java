/*
 * Holds the lite extension schema and tries once, at class load, to create the full-runtime schema
 * by reflection. FULL_SCHEMA is null if that class is absent or cannot be constructed.
 */
package unnamed;

public final class SchemaLoader {

  public static final ExtensionSchema<?> LITE_SCHEMA = new ExtensionSchemaLite();

  public static final ExtensionSchema<?> FULL_SCHEMA;

  static {
    ExtensionSchema<?> schema = null;
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
      schema = (ExtensionSchema<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // full runtime not available, the schema stays null
    }
    FULL_SCHEMA = schema;
  }
}
