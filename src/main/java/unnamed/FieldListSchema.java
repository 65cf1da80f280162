/*
 * Manages list fields stored at raw offsets inside message objects, reading and writing them
 * through UnsafeFields. A stored zzik list can be replaced by a grown copy on demand, combined
 * with the list at the same offset of another message, or passed to zzej in place.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzik;

import java.util.List;

public final class FieldListSchema extends ListSchema {
  public FieldListSchema(SchemaMarker marker) {
    // The marker argument is ignored, and the superclass receives null.
    super(null);
  }

  public static <E> zzik<E> getMutableList(Object message, long offset) {
    return (zzik<E>) UnsafeFields.getObject(message, offset);
  }

  @Override
  public final <L> List<L> mutableListAt(Object message, long offset) {
    zzik<L> list = getMutableList(message, offset);
    // When zzei() is false, the list is swapped for the result of zzan and written back, so the
    // caller's later additions go into the stored list.
    if (!list.zzei()) {
      int size = list.size();
      // The argument passed to zzan is 10 for an empty list and twice the size otherwise, for
      // example 6 becomes 12.
      list = list.zzan(size == 0 ? 10 : size << 1);
      UnsafeFields.putObject(message, offset, list);
    }
    return list;
  }

  @Override
  public final <E> void mergeListsAt(Object message, Object mergeFrom, long offset) {
    zzik<E> oldList = getMutableList(message, offset);
    zzik<E> newList = getMutableList(mergeFrom, offset);
    int size1 = oldList.size();
    int size2 = newList.size();
    // Elements are appended only when both lists are non-empty. When the target is empty, the
    // source list object itself is stored, so both messages then reference the same list.
    if (size1 > 0 && size2 > 0) {
      if (!oldList.zzei()) {
        // Gets a list sized for both parts, for example 3 + 4 = 7.
        oldList = oldList.zzan(size1 + size2);
      }
      oldList.addAll(newList);
    }
    List<E> toWrite = size1 > 0 ? oldList : newList;
    UnsafeFields.putObject(message, offset, toWrite);
  }

  @Override
  public final void makeImmutableListAt(Object message, long offset) {
    zzik<?> list = getMutableList(message, offset);
    // The list is not replaced at the offset; zzej acts on the stored object.
    list.zzej();
  }
}
