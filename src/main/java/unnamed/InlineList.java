/*
 * Stores zero, one or many elements in one field: null for none, the element itself for one, and
 * an ArrayList for more. add returns the updated holder, which the caller must store back.
 * Equality and hash code follow the holder.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@JvmInline
public final class InlineList<E> {
    @Nullable
    public Object holder;

    /**
     * Adds element to the given holder: a single element is kept as is, more are kept in a list.
     */
    @NotNull
    public static final Object add(Object holder, Object element) {
        // An empty holder takes the first element directly, with no list allocated.
        if (holder == null) {
            holder = element;
        } else if (holder instanceof ArrayList) {
            ((ArrayList) holder).add(element);
        } else {
            // On the second element, the lone element moves into a new list with room for 4,
            // first, so insertion order holds.
            ArrayList newList = new ArrayList<>(4);
            newList.add(holder);
            newList.add(element);
            holder = newList;
        }
        return holder;
    }

    @Override
    public boolean equals(Object other) {
        Object holder = this.holder;
        return other instanceof InlineList && Intrinsics.areEqual(holder, ((InlineList) other).holder);
    }

    @Override
    public int hashCode() {
        Object holder = this.holder;
        // An empty holder hashes to 0.
        return holder == null ? 0 : holder.hashCode();
    }

    @Override
    public String toString() {
        return "InlineList(holder=" + holder + ")";
    }
}
