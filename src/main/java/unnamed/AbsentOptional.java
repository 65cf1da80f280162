/*
 * Represents an optional with no value: one shared instance that reports not present, throws on
 * get, and is equal only to itself.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzcy;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class AbsentOptional<T> extends zzcy<T> {
    /**
     * Shared instance; because equals tests identity, a separately created absent object would not
     * equal this one.
     */
    public static final AbsentOptional<Object> ABSENT = new AbsentOptional<>();

    @Override
    public final T get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public final boolean equals(@NullableDecl Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return 2040732332;
    }

    @Override
    public final boolean isPresent() {
        return false;
    }

    @Override
    public final String toString() {
        return "Optional.absent()";
    }

}
