/*
 * Orders files in the reverse of the wrapped comparator by swapping the arguments. For example, if
 * the delegate returns a negative value for (a, b), compare(a, b) returns delegate(b, a), which
 * places b first.
 */
package unnamed;

import java.io.File;
import java.io.Serializable;
import java.util.Comparator;

public class ReversedFileComparator extends ComparatorBase implements Serializable {
    public static final long serialVersionUID = -4808255005272229056L;
    public final Comparator<File> delegate;

    public ReversedFileComparator(Comparator<File> delegate) {
        this.delegate = delegate;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Arguments that are not File objects throw ClassCastException here.
        File file1 = (File) obj1;
        File file2 = (File) obj2;
        return this.delegate.compare(file2, file1);
    }

    @Override
    public String toString() {
        // Appends the delegate's text in brackets so the wrapped ordering stays visible.
        return super.toString() + "[" + this.delegate.toString() + "]";
    }
}
