/*
 * Presents the keys of a ValueArrayHolder as a Set whose changes go straight to the holder.
 * Iteration and removal use the holder's backing map key set when getBackingMap returns one.
 * Otherwise they use the holder's own key iteration and removeEntry.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySetView extends AbstractSet {
  public MapKeySetView(ValueArrayHolder parent) {
    super();
    this.map = parent;
  }

  @Override
  public final void clear() {
    map.clear();
  }

  @Override
  public final boolean contains(Object key) {
    return map.containsKey(key);
  }

  @Override
  public final Iterator iterator() {
    ValueArrayHolder holder = this.map;
    Map backingMap = holder.getBackingMap();
    return backingMap != null ? backingMap.keySet().iterator() : new KeyIterator(holder);
  }

  @Override
  public final boolean remove(@NullableDecl Object o) {
    Map backingMap = map.getBackingMap();
    if (backingMap != null) {
      return backingMap.keySet().remove(o);
    } else {
      // True unless removeEntry returns the NOT_FOUND sentinel.
      return map.removeEntry(o) != ValueArrayHolder.NOT_FOUND;
    }
  }

  @Override
  public final int size() {
    return map.size();
  }

  public final ValueArrayHolder map;
}
