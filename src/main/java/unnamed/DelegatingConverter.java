/*
 * Abstract StringConverter that forwards parse, format and isNullable to a wrapped converter and
 * reports itself as not the default converter.
 */
package unnamed;

import com.sun.istack.NotNull;

import org.xml.sax.SAXException;

public abstract class DelegatingConverter<T> implements StringConverter<T> {
    public final StringConverter<T> delegate;

    public DelegatingConverter(StringConverter<T> stringConverter) {
        delegate = stringConverter;
    }

    @Override
    public T parse(CharSequence charSequence) throws WrappedException, SAXException {
        return delegate.parse(charSequence);
    }

    @Override
    public boolean isNullable() {
        return delegate.isNullable();
    }

    @Override
    @NotNull
    public CharSequence format(@NotNull T t) throws WrappedException {
        return delegate.format(t);
    }

    @Override
    public final boolean isDefaultConverter() {
        return false;
    }
}
