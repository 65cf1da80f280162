/*
 * Lists the three map types the code can choose from.
 */
package unnamed;

public enum MapType {

  SIMPLE,
  MIXTO,
  NORMAL
}
