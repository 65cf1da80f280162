/*
 * Supplies list-field operations for messages whose list fields are held as zzii objects, reached
 * by raw field offset through UnsafeMemory. getList hands out a list that zza() reports true for,
 * replacing the stored one first when needed. putObject merges a source message's list into the
 * target's, and clearField calls zzb on the stored list.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzii;

import java.util.List;

public final class ProtoListFieldSchema extends MessageFieldAccessor {
    public ProtoListFieldSchema(ListSchemaMarker marker) {
        super(null);
    }

    public static <E> zzii<E> getListField(Object message, long offset) {
        return (zzii) UnsafeMemory.getObject(message, offset);
    }

    @Override
    public final <L> List<L> getList(Object message, long offset) {
        zzii<L> list = getListField(message, offset);
        if (!list.zza()) {
            int size = list.size();
            // The replacement capacity is 10 for an empty list and double the size otherwise; a
            // list of size 4 becomes zza(8). It is then written back at the offset.
            list = list.zza(size == 0 ? 10 : size << 1);
            UnsafeMemory.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    public final <E> void putObject(Object target, Object source, long offset) {
        zzii<E> current = getListField(target, offset);
        zzii<E> source2 = getListField(source, offset);
        int currentSize = current.size();
        int sourceSize = source2.size();
        // When both lists have items, room for both is ensured first; for sizes 2 and 3 this is
        // zza(5), before the source items are appended.
        if (currentSize > 0 && sourceSize > 0) {
            if (!current.zza()) {
                current = current.zza(currentSize + sourceSize);
            }
            current.addAll(source2);
        }
        // An empty target field takes the source's list object itself; a non-empty one keeps its
        // own, possibly replaced, list.
        if (currentSize > 0) {
            source2 = current;
        }
        UnsafeMemory.putObject(target, offset, source2);
    }

    @Override
    public final void clearField(Object message, long offset) {
        getListField(message, offset).zzb();
    }
}
