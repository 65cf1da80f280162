/*
 * Joins the string forms of an iterator's parts into an Appendable, with the separator between
 * neighbours and none at either end. For a, b, c with ", " it appends "a, b, c", and an empty
 * iterator appends nothing.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.util.Iterator;

@GwtCompatible
public class Joiner {
    public final String separator;

    public Joiner(String separator) {
        if (separator == null) {
            // throw null raises a NullPointerException, so a null separator is rejected at
            // construction.
            throw null;
        }
        this.separator = separator;
    }

    @CanIgnoreReturnValue
    public <A extends Appendable> A appendTo(A appendable, Iterator<?> parts) throws IOException {
        if (appendable == null) {
            throw null;
        }
        if (parts.hasNext()) {
            Object part = parts.next();
            if (part == null) {
                throw null;
            }
            // CharSequences are appended as they are; other parts go through toString.
            appendable.append(part instanceof CharSequence ? (CharSequence) part : part.toString());
            while (parts.hasNext()) {
                appendable.append(this.separator);
                Object part2 = parts.next();
                if (part2 == null) {
                    // A null later part throws after the earlier parts and separators are already
                    // in the appendable.
                    throw null;
                }
                appendable.append(part2 instanceof CharSequence ? (CharSequence) part2 : part2.toString());
            }
        }
        return appendable;
    }
}
