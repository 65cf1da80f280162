/*
 * Lists three constants, ID, IDREF and NONE, with no further data.
 */
package unnamed;

public enum IdType {
  ID,
  IDREF,
  NONE
}
