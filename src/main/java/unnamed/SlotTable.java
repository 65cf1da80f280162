/*
 * Plain holder of two public arrays, bridges and values, with no logic that ties them together.
 */
package unnamed;

public class SlotTable {

  public DataHolder2[] bridges;

  public Object[] values;
}
