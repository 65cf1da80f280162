package unnamed;

import com.sun.istack.NotNull;

/**
 * A {@link DelegatingConverter} which sets the inlineBinaryFlag while printing
 * and restores its previous value afterwards.
 */
public class TextWritingAdapter<V> extends DelegatingConverter<V> {

    public TextWritingAdapter(StringConverter<V> baseConverter) {
        super(baseConverter);
    }

    @Override
    @NotNull
    public CharSequence print(@NotNull V o) throws WrappedException {
        MarshallerState state = MarshallerState.current();
        boolean oldFlag = state.inlineBinaryFlag;
        // The flag lives on the shared current MarshallerState, so nested prints also see true.
        state.inlineBinaryFlag = true;
        try {
            return delegate.print(o);
        } finally {
            // Restored in finally so a failing delegate doesn't leave the flag set.
            state.inlineBinaryFlag=oldFlag;
        }
    }
}
