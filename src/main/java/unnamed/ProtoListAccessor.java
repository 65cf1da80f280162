/*
 * Reads, merges and freezes list fields of message objects by raw field offset through
 * UnsafeFieldAccess. mutableListWithCapacity is the core: it swaps an empty or read-only list for
 * a new one with spare room, writes it back into the field and returns it. getList and putObject
 * both go through it, while clearField goes the other way, replacing the list with a read-only
 * form or freezing it in place.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzii;
import com.google.android.gms.internal.measurement.zzip;
import com.google.android.gms.internal.measurement.zzis;
import com.google.android.gms.internal.measurement.zzkw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoListAccessor extends MessageFieldAccessor {

  /**
   * Runtime class of a Collections.unmodifiableList view, used to spot read-only views such as
   * those clearField stores.
   */
  @SuppressWarnings("unchecked") 
  public static final Class<?> UNMODIFIABLE_LIST_CLASS =
      Collections.unmodifiableList(Collections.emptyList()).getClass();

  public ProtoListAccessor(FieldAccessorOwner owner) {
    super(null);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <L> List<L> getList(Object proto, long offset) {
    // Reserves room for 10 more elements when the stored list has to be replaced.
    return mutableListWithCapacity(proto, offset, 10);
  }

  @SuppressWarnings("unchecked")
  public static <L> List<L> mutableListWithCapacity(Object message, long offset, int additional) {
    List current = (List) UnsafeFieldAccess.getObject(message, offset);
    // An empty list is always replaced while keeping its kind: zzis becomes a new zzip, a marked
    // zzii becomes zza(additional), and anything else becomes a plain ArrayList.
    if (current.isEmpty()) {
      if (current instanceof zzis) {
        current = new zzip(additional);
      } else if (current instanceof PrimitiveListMarker && current instanceof zzii) {
        current = ((zzii<L>) current).zza(additional);
      } else {
        current = new ArrayList<>(additional);
      }
      UnsafeFieldAccess.setObject(message, offset, current);
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
      List<L> newList = new ArrayList<>(current.size() + additional);
      newList.addAll(current);
      UnsafeFieldAccess.setObject(message, offset, newList);
      current = newList;
    } else if (current instanceof zzkw) {
      zzip newList = new zzip(current.size() + additional);
      newList.addAll((zzkw) current);
      UnsafeFieldAccess.setObject(message, offset, newList);
      current = newList;
    } else if (current instanceof PrimitiveListMarker && current instanceof zzii) {
      zzii<L> immutableList = (zzii<L>) current;
      // The list is replaced by zza(size + additional) only when zza() returns false; otherwise it
      // stays as stored.
      if (!immutableList.zza()) {
        current = immutableList.zza(current.size() + additional);
        UnsafeFieldAccess.setObject(message, offset, current);
      }
    }
    // Any other non-empty list is returned as it is and stays in the field.
    return current;
  }

  @Override
  @SuppressWarnings("unchecked")
  public final <E> void putObject(Object message, Object from, long offset) {
    List<E> current = (List<E>) UnsafeFieldAccess.getObject(from, offset);
    // Gets message's own list ready, with room for all of from's elements.
    List<E> moved = mutableListWithCapacity(message, offset, current.size());
    int oldSize = moved.size();
    int newSize = current.size();
    // Elements are appended only when both lists are non-empty. For example, 2 existing elements
    // and 3 incoming give 5.
    if (oldSize > 0 && newSize > 0) {
      moved.addAll(current);
    }

    // If message's list was empty, from's list object itself is stored into message, so both
    // messages then hold the same list. Otherwise the merged list is stored.
    List<E> r = (oldSize > 0) ? moved : current;
    UnsafeFieldAccess.setObject(message, offset, r);
  }

  @Override
  public final void clearField(Object message, long offset) {
    List<?> current = (List<?>) UnsafeFieldAccess.getObject(message, offset);
    List<?> oldList;
    // zzis lists are replaced by what zze() returns.
    if (current instanceof zzis) {
      oldList = ((zzis) current).zze();
    } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
      return;
    } else if (current instanceof PrimitiveListMarker && current instanceof zzii) {
      zzii<?> immutableList = (zzii<?>) current;
      // A marked zzii is changed in place by zzb() when zza() is true, and is never replaced.
      if (immutableList.zza()) {
        immutableList.zzb();
      }
      return;
    } else {
      // Any other list is wrapped in an unmodifiable view, which is then stored in its place.
      oldList = Collections.unmodifiableList(current);
    }
    UnsafeFieldAccess.setObject(message, offset, oldList);
  }
}
