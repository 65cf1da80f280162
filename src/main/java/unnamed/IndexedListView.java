package unnamed;

/**
 * Extends zq6, passing size and position to its constructor, and answers a(index) with
 * list.get(index).
 */
public class IndexedListView extends zq6 {

  public final dr6 list;

  public IndexedListView(dr6 list,
                         int size,
                         int position) {
    super(size, position);
    this.list = list;
  }

  @Override
  public Object a(int index) {
    return list.get(index);
  }
}
