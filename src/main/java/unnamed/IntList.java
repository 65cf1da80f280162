/*
 * A growable list of ints that keeps its values in _data and uses only the first _size slots.
 * Equality, hash and text form all read just those slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * A list of int values backed by an array.
 */
public class IntList {

    public final static int INITIAL_SIZE = 4;
    public final static int MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;
    public static int[] EMPTY_DATA = new int[0];

    /**
     * Starts as the shared empty array; slots at index _size and beyond are not part of the list.
     */
    public int[] _data = EMPTY_DATA;
    public int _size;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntList)) {
            return false;
        }
        IntList il = (IntList)obj;
        // Lists of different sizes differ. Lists of equal size are compared element by element,
        // ignoring any spare capacity.
        if(_size != il._size) {
            return false;
        }
        for(int i = 0; i < _size; i++) {
            if(_data[i] != il._data[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for(int i = 0; i < _size; i++) {
            // Follows the same scheme as List.hashCode over Integers: [1, 2] gives (31 + 1) * 31 +
            // 2 = 994.
            hash = hash * 31 + _data[i];
        }
        return hash;
    }

    @Override
    public String toString() {
        // Copies only the used prefix so spare capacity is not printed; an empty list prints "[]".
        return Arrays.toString((_size == 0) ? EMPTY_DATA : Arrays.copyOf(_data, _size));
    }

}
