/*
 * The present case of an optional value: isPresent always returns true, get returns the held
 * value, and it is equal only to another present instance whose value is equal.
 */
package unnamed;

import com.google.android.gms.internal.vision.zzcy;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PresentOptional<T> extends zzcy<T> {
    public final T value;

    public PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public final boolean equals(@NullableDecl Object object) {
        if (object instanceof PresentOptional) {
            PresentOptional<?> presentOptional = (PresentOptional<?>) object;
            return this.value.equals(presentOptional.value);
        } else {
            return false;
        }
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the value's hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.value);
        // The capacity of 13 covers "Optional.of(" (12 characters) plus the closing parenthesis,
        // so the value "abc" yields Optional.of(abc) with a capacity of 16.
        return CommonHelpers.buildStringWithThreeStrings(valueOf.length() + 13, "Optional.of(", valueOf, ")");
    }
}
