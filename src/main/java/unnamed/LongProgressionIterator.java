/*
 * Yields first, then first plus step, and so on up to last inclusive, for a positive or a negative
 * step. It stops by comparing against last, so last must be reached exactly: first 1, last 7 and
 * step 3 give 1, 4, 7.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends LongIterator {

    public final long finalElement;
    public boolean hasNext;
    public long next;
    public final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = true;
        // A step that points away from last means there are no elements, so hasNext starts false
        // and the first nextLong throws.
        if (step > 0 ? first > last : first < last) {
            hasElements = false;
        }
        this.hasNext = hasElements;
        this.next = !hasElements ? this.finalElement : first;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        if (value != this.finalElement) {
            this.next += (long) this.step;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
