/*
 * Declares six constants in a plain enum with no fields or methods.
 */
package unnamed;

public enum ClipMode {
  PASS_THROUGH,
  FULL,
  SPECIAL,
  UNBOUNDED_IN,
  ERROR,

  NONE;
}
