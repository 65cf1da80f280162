/*
 * Holds the state of a completed continuation in five immutable fields: a result, an optional
 * cancel handler, an optional cancellation callback, an idempotent-resume marker and the
 * cancellation cause. Instances are built in one of three ways: directly, through the mask
 * constructor that nulls selected arguments, or through copy, which mixes fields of an existing
 * instance with new values. equals, hashCode and toString all use the same five fields, so two
 * instances with equal fields behave as the same key.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedContinuation2 {
    @JvmField
    @Nullable
    public final Object result;
    @JvmField
    @Nullable
    public final CancelHandler cancelHandler;
    @JvmField
    @Nullable
    public final Function1<Throwable, Unit> onCancellation;
    @JvmField
    @Nullable
    public final Object idempotentResume;
    @JvmField
    @Nullable
    public final Throwable cancelCause;

    @SuppressWarnings("unchecked")
    public CompletedContinuation2(@Nullable Object result, @Nullable CancelHandler cancelHandler,
            @Nullable Function1<? super Throwable, Unit> onCancellation, @Nullable Object idempotentResume,
            @Nullable Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The unchecked cast only drops the wildcard; a function that accepts any supertype of
        // Throwable can still be called with a Throwable.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Copies {@code original}; each set bit of {@code mask} takes the matching field from it.
     */
    public static CompletedContinuation2 copy(CompletedContinuation2 original, Object result,
            CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume,
            Throwable cancelCause, int mask) {
        // Bits map to fields: 1 result, 2 cancelHandler, 4 onCancellation, 8 idempotentResume,
        // 0x10 cancelCause. A clear bit gives the passed argument for every field. For
        // example, mask 0x03 keeps the original's result and handler.
        Object newResult = (mask & 1) != 0 ? original.result : result;
        CancelHandler newCancelHandler = (mask & 2) != 0 ? original.cancelHandler : cancelHandler;
        Function1 newOnCancellation = (mask & 4) != 0 ? original.onCancellation : onCancellation;
        Object newIdempotentResume = (mask & 8) != 0 ? original.idempotentResume : idempotentResume;
        Throwable newCancelCause = (mask & 0x10) != 0 ? original.cancelCause : cancelCause;
        // original must be non-null; with mask 0 none of its fields are read above, so this check
        // is what raises the NullPointerException, since throw null throws one.
        if (original == null) {
            throw null;
        }
        return new CompletedContinuation2(newResult, newCancelHandler, newOnCancellation, newIdempotentResume,
                newCancelCause);
    }

    /**
     * Creates an instance where each set bit of {@code mask} replaces the matching argument with null.
     */
    public CompletedContinuation2(Object result, CancelHandler cancelHandler, Function1 onCancellation,
            Object idempotentResume, Throwable cancelCause, int mask) {
        // Bit 1 is never tested here, so result is always kept as passed; for example mask 0x0C
        // stores null for onCancellation and idempotentResume and keeps the other three arguments.
        CancelHandler newCancelHandler = (mask & 2) != 0 ? null : cancelHandler;
        Function1 newOnCancellation = (mask & 4) != 0 ? null : onCancellation;
        Object newIdempotentResume = (mask & 8) != 0 ? null : idempotentResume;
        Throwable newCancelCause = (mask & 0x10) != 0 ? null : cancelCause;
        this.result = result;
        this.cancelHandler = newCancelHandler;
        this.onCancellation = newOnCancellation;
        this.idempotentResume = newIdempotentResume;
        this.cancelCause = newCancelCause;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedContinuation2)) {
            return false;
        }
        CompletedContinuation2 other = (CompletedContinuation2) o;
        // Each field is compared with null-safe equality, so two null fields count as equal and a
        // non-null field is compared through its own equals.
        if (!Intrinsics.areEqual(result, other.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(cancelHandler, other.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(onCancellation, other.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(idempotentResume, other.idempotentResume)) {
            return false;
        }
        if (!Intrinsics.areEqual(cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object result = this.result;
        // Combines the five hashes as r*31^4 + h*31^3 + c*31^2 + i*31 + e, with 0 for any null
        // field, so an instance with every field null hashes to 0. It reads the same fields as
        // equals, so equal instances share a hash.
        int hash = (result == null ? 0 : result.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        hash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        hash = (hash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        hash = (hash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        // The printed label is CompletedContinuation, without the trailing 2, followed by each
        // field in declaration order.
        return StringHelper.builder("CompletedContinuation(result=").append(result).append(", cancelHandler=")
                .append(cancelHandler).append(", onCancellation=").append(onCancellation)
                .append(", idempotentResume=").append(idempotentResume).append(", cancelCause=")
                .append(cancelCause).append(')').toString();
    }
}
