/*
 * Merges List fields reached by memory offset and makes them immutable. copyField appends the
 * source object's list to the target's list. An empty target gets a fresh list, and an
 * unmodifiable-wrapper or zzfa target is first copied into a growable list. clearField replaces a
 * field's list with an immutable one.
 */
package unnamed;

import com.google.android.gms.internal.clearcut.zzcw;
import com.google.android.gms.internal.clearcut.zzcx;
import com.google.android.gms.internal.clearcut.zzfa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Internal implementation of {@link MemoryAccessor} used to manipulate List fields backed by a full list implementation.
 */
public final class FullListFieldSchema extends MemoryAccessor {
    /**
     * This is the runtime class of a Collections.unmodifiableList wrapper, used to detect lists
     * already frozen by clearField.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public FullListFieldSchema(FieldFactory fieldFactory) {
        super(null);
    }

    @Override
    public final  <E> void copyField(Object target, Object src, long offset) {
        List<E> srcList = (List) FieldAccessor2.getObject(src, offset);
        int srcSize = srcList.size();
        List<E> dstList = (List) FieldAccessor2.getObject(target, offset);
        if (dstList.isEmpty()) {
            if (dstList instanceof zzcx) {
                dstList = new zzcw(srcSize);
            } else {
                dstList = new ArrayList<>(srcSize);
            }
            FieldAccessor2.putObject(target, offset, dstList);
        } else {
            // A frozen target is copied into a new ArrayList sized for both lists so the append
            // below can proceed.
            if (unmodifiableListClass.isAssignableFrom(dstList.getClass())) {
                ArrayList arrayList = new ArrayList(dstList.size() + srcSize);
                arrayList.addAll(dstList);
                dstList = arrayList;
                FieldAccessor2.putObject(target, offset, dstList);
            } else if (dstList instanceof zzfa) {
                zzcw newList = new zzcw(dstList.size() + srcSize);
                newList.addAll((zzfa) dstList);
                dstList = newList;
                FieldAccessor2.putObject(target, offset, dstList);
            }
        }
        // For example, target [a, b] and source [c] give target [a, b, c]. When the target was
        // empty, dstSize is 0, so the field ends up holding the source list itself.
        int dstSize = dstList.size();
        int remainingSrcSize = srcList.size();
        if (dstSize > 0 && remainingSrcSize > 0) {
            dstList.addAll(srcList);
        }
        if (dstSize > 0) {
            srcList = dstList;
        }
        FieldAccessor2.putObject(target, offset, srcList);
    }

    @Override
    public final void clearField(Object target, long offset) {
        List<?> list = (List) FieldAccessor2.getObject(target, offset);
        List result;
        // zzcx lists are replaced by their zzbu() result, and other lists are wrapped
        // unmodifiable. Lists that are already wrapped are left alone, so repeated clears do not
        // nest wrappers.
        if (list instanceof zzcx) {
            result = ((zzcx) list).zzbu();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else {
            result = Collections.unmodifiableList(list);
        }
        FieldAccessor2.putObject(target, offset, result);
    }
}
