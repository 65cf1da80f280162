/*
 * Immutable pair of a result value and a callback taking a Throwable, with equality, hashing and
 * text form built from both fields.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
    @JvmField
    @Nullable
    public final Object result;
    @JvmField
    @NotNull
    public final Function1<Throwable, Unit> onCancellation;

    /**
     * The cast narrows the wildcard: a function that accepts Throwable or a supertype can take any
     * Throwable, so it is stored as a function of Throwable.
     */
    public CompletedWithCancellation(@Nullable Object result, @NotNull Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    /**
     * Equal when the results match, with null matching null, and the callbacks are equal under
     * their own equals.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof CompletedWithCancellation) {
                CompletedWithCancellation completed = (CompletedWithCancellation) other;
                if (Intrinsics.areEqual(this.result, completed.result) && Intrinsics.areEqual(this.onCancellation, completed.onCancellation)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * A null result hashes as 0, while onCancellation is hashed without a null check and relies on
     * its not-null contract. For a result hash of 7 and a callback hash of 2, the value is 7 * 31
     * + 2 = 219.
     */
    @Override
    public int hashCode() {
        int resultHash;
        if (this.result != null) {
            resultHash = this.result.hashCode();
        } else {
            resultHash = 0;
        }

        return resultHash * 31 + this.onCancellation.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return CommonHelpers.newBuilderWithString("CompletedWithCancellation(result=").append(this.result).append(", onCancellation=").append(this.onCancellation).append(')').toString();
    }
}
