/*
 * Manages list fields stored at raw offsets inside message objects, reading and writing them
 * through UnsafeAccess. ensureMutableList swaps an empty list, an unmodifiable list or a zzky for
 * a growable list and writes it back, so later reads of the field return that same instance.
 * mergeLists adds another message's list to this one, and makeImmutable freezes the field's list
 * in place or stores a replacement.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzik;
import com.google.android.gms.internal.vision.zziu;
import com.google.android.gms.internal.vision.zziv;
import com.google.android.gms.internal.vision.zzky;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldAccessor extends ListFieldHandler {
    /**
     * Runtime class of the JDK's unmodifiable-list wrapper, used to spot lists that must be copied
     * before adding and lists that are already frozen.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    public ListFieldAccessor(ListFieldHandlerMarker marker) {
        super((ListFieldHandlerMarker) null);
    }

    public static <L> List<L> ensureMutableList(Object message, long offset, int additionalCapacity) {
        List<L> list;
        List<L> current = (List) UnsafeAccess.getObject(message, offset);
        // Each new list is written back at offset before it is returned; only the two branches
        // that return current leave the field as it was.
        if (current.isEmpty()) {
            if (current instanceof zziu) {
                list = new zziv(additionalCapacity);
            } else if ((current instanceof NonBoxingCollection) && (current instanceof zzik)) {
                list = ((zzik) current).zzan(additionalCapacity);
            } else {
                list = new ArrayList<>(additionalCapacity);
            }
            UnsafeAccess.putObject(message, offset, list);
            return list;
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
            // Example: 3 elements plus getList's extra 10 give an ArrayList sized for 13.
            ArrayList arrayList = new ArrayList(current.size() + additionalCapacity);
            arrayList.addAll(current);
            UnsafeAccess.putObject(message, offset, arrayList);
            return arrayList;
        } else if (current instanceof zzky) {
            AbstractList abstractList = new zziv(current.size() + additionalCapacity);
            abstractList.addAll((zzky) current);
            UnsafeAccess.putObject(message, offset, abstractList);
            return abstractList;
        } else if (!(current instanceof NonBoxingCollection) || !(current instanceof zzik)) {
            return current;
        } else {
            zzik typedList = (zzik) current;
            if (typedList.zzei()) {
                return current;
            }
            List<L> copy = typedList.zzan(current.size() + additionalCapacity);
            UnsafeAccess.putObject(message, offset, copy);
            return copy;
        }
    }

    @Override
    public final <L> List<L> getList(Object message, long offset) {
        return ensureMutableList(message, offset, 10);
    }

    @Override
    public final <E> void mergeLists(Object message, Object other, long offset) {
        List list = (List) UnsafeAccess.getObject(other, offset);
        // The target is pre-sized by the other list's size. If the target is empty, the other
        // message's list object itself is stored in the field; if both hold elements, the other's
        // elements are appended.
        List ensureMutableList = ensureMutableList(message, offset, list.size());
        int size = ensureMutableList.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            ensureMutableList.addAll(list);
        }
        if (size > 0) {
            list = ensureMutableList;
        }
        UnsafeAccess.putObject(message, offset, list);
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        // A zziu is replaced by the result of zzht(), and a list of the unmodifiable class is left
        // alone. A NonBoxingCollection zzik is never replaced and calls zzej() only when zzei() is
        // true. Any other list is wrapped with Collections.unmodifiableList.
        List list = (List) UnsafeAccess.getObject(message, offset);
        if (list instanceof zziu) {
            list = ((zziu) list).zzht();
        } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            if ((list instanceof NonBoxingCollection) && (list instanceof zzik)) {
                zzik typedList = (zzik) list;
                if (typedList.zzei()) {
                    typedList.zzej();
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        } else {
            return;
        }
        UnsafeAccess.putObject(message, offset, list);
    }
}
