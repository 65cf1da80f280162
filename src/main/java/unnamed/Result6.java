/*
 * Holds a raw value that is either a successful result or a Failure wrapping a Throwable. The
 * static helper and the instance methods all branch on whether that raw value is a Failure.
 * equals, hashCode and toString depend only on the raw value, so two holders of equal values
 * compare equal.
 */
package unnamed;

import java.io.Serializable;

import kotlin.SinceKotlin;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds either a successful value or a {@link Failure} wrapping a {@link Throwable}.
 */
@SinceKotlin(version = "1.3")
@JvmInline
public final class Result6<T> implements Serializable {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * The raw field holds either the success value itself or a Failure instance. A Failure stored
     * here is reported as a failure even when T is itself some other type.
     */
    @Nullable
    public Object value;

    /**
     * Returns the wrapped exception if the given value is a failure, otherwise null.
     */
    @Nullable
    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    @Override
    public boolean equals(Object other) {
        Object value = this.value;
        return other instanceof Result6 && ObjectChecks.areEqual(value, ((Result6) other).value);
    }

    @Override
    public int hashCode() {
        Object value = this.value;
        // A null success value hashes to 0. Any other value uses its own hashCode, including a
        // Failure, which hashes to its exception's hashCode.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object value = this.value;
        // For example, the value 3 prints as "Success(3)", null prints as "Success(null)", and a
        // Failure prints through its own toString.
        return value instanceof Failure ? ((Failure) value).toString() : "Success(" + value + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Represents a failed result.
     */
    public static final class Failure implements Serializable {
        @JvmField
        @NotNull
        public final Throwable exception;

        public Failure(@NotNull Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            // Two failures match only when their exceptions match through ObjectChecks.areEqual.
            return other instanceof Failure && ObjectChecks.areEqual(exception, ((Failure) other).exception);
        }

        @Override
        public int hashCode() {
            return exception.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            return "Failure(" + exception + ")";
        }
    }
}
