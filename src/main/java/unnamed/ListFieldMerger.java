/*
 * Clears and merges list fields stored at a raw offset inside message objects, reading each list
 * through getField as a zzcn.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcn;

import java.util.List;

public final class ListFieldMerger extends MemoryAccessor
{
  public ListFieldMerger(AccessMarker marker)
  {
    super(null);
  }

  public static <E> zzcn<E> getField(Object message, long offset)
  {
    return (zzcn) FieldAccessor2.t(message, offset);
  }

  @Override
  public final void clearField(Object message, long offset)
  {
    getField(message, offset).zzv();
  }

  @Override
  public final <E> void copyField(Object message, Object other, long offset)
  {
    zzcn<E> field = getField(message, offset);
    zzcn<E> otherField = getField(other, offset);
    int size = field.size();
    int otherSize = otherField.size();
    // Merging happens only when both lists hold items. With sizes 3 and 2, if zzu() returns false
    // the list is first replaced by zzi(5).
    if (size > 0 && otherSize > 0)
    {
      if (!field.zzu())
      {
        field = field.zzi(size + otherSize);
      }
      field.addAll(otherField);
    }
    // An empty message list is not kept: the other message's list object itself goes back to
    // message.
    if (size > 0)
    {
      otherField = field;
    }
    FieldAccessor2.f(message, offset, otherField);
  }
}
