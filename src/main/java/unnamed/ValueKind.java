/*
 * Enumerates value kinds: null, seven primitive types, string, and the broader ALL and PRIMITIVE.
 */
package unnamed;

public enum ValueKind {
  NULL(), INT(), LONG(), FLOAT(), DOUBLE(), BOOLEAN(), CHAR(),
      STRING(), ALL(), PRIMITIVE()
}
