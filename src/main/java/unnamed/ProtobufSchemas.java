package unnamed;

/**
 * Holds the extension schemas for the 'Lite' and 'Full' runtimes.
 */
public final class ProtobufSchemas {

  /** Schema used for the 'Lite' runtime. */
  public static final ExtensionSchema<?> LITE_SCHEMA = new ProtoExtensionSchema();

  /** Schema for the 'Full' runtime, loaded by reflection; null when that runtime is not present. */
  public static final ExtensionSchema<?> FULL_SCHEMA;

  static {
    ExtensionSchema<?> schema = null;
    try {
      // The class is loaded by name so this one links without the full runtime. Any failure leaves
      // FULL_SCHEMA null instead of failing class initialisation.
      schema = (ExtensionSchema<?>) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // The full runtime is not available.
    }
    FULL_SCHEMA = schema;
  }
}
