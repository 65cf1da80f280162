/*
 * Min-heap over an array whose items also track their own position. Every move goes through swap,
 * which rewrites each moved item's stored index via setState. This keeps an item's index valid for
 * removeAt. add appends an item and sifts it up. removeAt fills the hole with the last item and
 * sifts that item up or down. peek reads the root. The order comes only from compareTo, and ties
 * stay put. Items are bound to the heap with setListener on add and unbound on removal.
 */
package unnamed;

import java.util.Arrays;

import kotlin.PublishedApi;

import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@InternalCoroutinesApi
public class BinaryHeap<T extends ListenerSlot & Comparable<? super T>> {
    /**
     * Allocated lazily on the first add. Only slots below _size hold items, and the rest are null.
     */
    @Nullable
    public T[] items;

    /**
     * Number of live items, which fill slots 0 to _size-1 with no gaps.
     */
    @NotNull
    public volatile int _size = 0;

    @PublishedApi
    public final void add(@NotNull T item) {
        item.setListener(this);

        T[] currentItems = items;
        if (currentItems == null) {
            // Starts with 4 slots and doubles whenever full, so the fifth add grows it to 8 and
            // the ninth to 16.
            T[] newArray = (T[]) new ListenerSlot[4];
            currentItems = newArray;
            items = newArray;
        } else if (_size >= currentItems.length) {
            Object[] grownCopy = Arrays.copyOf(currentItems, _size * 2);
            Intrinsics.checkNotNullExpressionValue(grownCopy, "copyOf(this, newSize)");
            T[] newItems = (T[]) grownCopy;
            items = newItems;
            currentItems = newItems;
        }

        int i = _size;
        _size = i + 1;

        currentItems[i] = item;
        // The stored index must equal the item's slot before sifting, because swap relies on it to
        // keep indices in sync.
        item.setState(i);

        siftUp(i);
    }

    @PublishedApi
    @Nullable
    public final T peek() {
        T[] heapItems = items;
        if (heapItems != null) {
            // Null when nothing was ever added, and also after the last item is removed, because
            // removal clears the vacated slot.
            return heapItems[0];
        } else {
            return null;
        }
    }

    @PublishedApi
    @NotNull
    public final T removeAt(int index) {
        T[] theItems = items;
        // Callers must pass an index below _size on a non-empty heap. Otherwise the null checks
        // throw.
        Intrinsics.checkNotNull(theItems);

        int size = _size;
        _size = size - 1;

        // The last item is moved into the freed slot, then sifted up or down.
        reorder:
        if (index < size - 1) {
            swap(index, size - 1);

            // The moved-in item may be smaller than its new parent, so it is sifted up. Otherwise
            // it is sifted down. For example, with children at 2i+1 and 2i+2, removeAt(1) on five
            // items moves slot 4 into slot 1 and compares it with slot 0.
            int parent = (index - 1) / 2;
            if (index > 0) {
                T item = theItems[index];
                Intrinsics.checkNotNull(item);
                T parentItem = theItems[parent];
                Intrinsics.checkNotNull(parentItem);
                if (item.compareTo(parentItem) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    break reorder;
                }
            }

            while (true) {
                int child = (index * 2) + 1;
                if (child >= _size) {
                    break;
                }

                T[] newItems = items;
                Intrinsics.checkNotNull(newItems);

                int right = child + 1;
                if (right < _size) {
                    T rightItem = newItems[right];
                    Intrinsics.checkNotNull(rightItem);
                    T leftItem = newItems[child];
                    Intrinsics.checkNotNull(leftItem);
                    // Picks the smaller child. For index 1, the children are slots 3 and 4.
                    if (rightItem.compareTo(leftItem) < 0) {
                        child = right;
                    }
                }

                T current = newItems[index];
                Intrinsics.checkNotNull(current);
                T smallestChild = newItems[child];
                Intrinsics.checkNotNull(smallestChild);

                // Stops once the item is no larger than its smaller child, so equal keys are not
                // swapped.
                if (current.compareTo(smallestChild) <= 0) {
                    break;
                }

                swap(index, child);
                index = child;
            }
        }

        // After the swap, the removed item sits at the old last slot, which now equals _size.
        T removed = theItems[_size];
        Intrinsics.checkNotNull(removed);
        removed.setListener(null);
        // State -1 marks the item as no longer in any heap slot.
        removed.setState(-1);
        theItems[_size] = null;

        return removed;
    }

    public final void siftUp(int n) {
        while (n > 0) {
            T[] ittems = items;
            Intrinsics.checkNotNull(ittems);

            int parent = (n - 1) / 2;

            T parentItem = ittems[parent];
            Intrinsics.checkNotNull(parentItem);
            T item = ittems[n];
            Intrinsics.checkNotNull(item);
            // Climbs only while the parent is strictly larger, so at most about log2(size) swaps.
            if (parentItem.compareTo(item) <= 0) {
                return;
            }
            swap(n, parent);
            n = parent;
        }
    }

    public final void swap(int i, int j) {
        T[] theItems = items;
        Intrinsics.checkNotNull(theItems);

        T atJ = theItems[j];
        Intrinsics.checkNotNull(atJ);
        T atI = theItems[i];
        Intrinsics.checkNotNull(atI);

        theItems[i] = atJ;
        theItems[j] = atI;
        // Both items get their new slot indices, which keeps setState in line with the array after
        // every move.
        atJ.setState(i);
        atI.setState(j);
    }
}
