/*
 * Converts between a value and its text form. It also reports whether the value may repeat and
 * whether it may be null.
 */
package unnamed;

import com.sun.istack.NotNull;

import org.xml.sax.SAXException;

public interface StringConverter<ValueT> {
    ValueT parse(CharSequence lexical) throws WrappedException, SAXException;

    @NotNull
    CharSequence format(@NotNull ValueT value) throws WrappedException;

    boolean isRepeatable();

    boolean isNullable();
}
