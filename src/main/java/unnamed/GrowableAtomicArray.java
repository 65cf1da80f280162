/*
 * Holds elements in an AtomicReferenceArray that grows on writes past its end. Reads beyond the
 * current length return null instead of throwing. Growth copies into a larger array and then
 * publishes it through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An atomic array that grows on demand according to the maximal [index] requested.
 */
public final class GrowableAtomicArray<T> {

    @NotNull
    public volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int initSize) {
        array = new AtomicReferenceArray<>(initSize);
    }

    @Nullable
    public final T get(int index) {
        // The field is read once so that the length check and the get use the same array even if a
        // resize replaces it meanwhile.
        AtomicReferenceArray<T> currArray = array;
        return index < currArray.length() ? currArray.get(index) : null;
    }

    public final void set(int index, @Nullable T item) {
        AtomicReferenceArray<T> currArray = array;
        int currSize = currArray.length();
        if (index < currSize) {
            currArray.set(index, item);
        } else {
            int minSize = index + 1;
            // Grows to at least double. From size 4, index 5 gives max(6, 8) = 8, and index 20
            // gives 21.
            int newSize = minSize < (currSize * 2) ? (currSize * 2) : minSize;
            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>(newSize);
            for (int i = 0; i < currSize; i++) {
                newArray.set(i, currArray.get(i));
            }
            newArray.set(index, item);
            // The new array is published only after the copy and the new item are in place.
            array = newArray;
        }
    }
}
