/*
 * Holds two schema transformers set once at class load. The full one is loaded reflectively and
 * stays null when that class cannot be found or built; the lite one is always a
 * DefaultInstanceFunction.
 */
package unnamed;

public final class ProtoSchemas {
   public static final Transformer fullSchema;
   public static final Transformer liteSchema;

   static {
      Transformer schema = null;
      try {
         schema = (Transformer) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor().newInstance();
      } catch (Exception e) {
         // full runtime not available
      }
      fullSchema = schema;
      liteSchema = new DefaultInstanceFunction();
   }
}
