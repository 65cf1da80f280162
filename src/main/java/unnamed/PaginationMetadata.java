/*
 * Holds one optional pagination string that Gson maps to and from the JSON field paginationInfo,
 * with equality and hashing based on that string alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaginationMetadata {
    @SerializedName("paginationInfo")
    @Nullable
    public String paginationInfo;

    public PaginationMetadata(String paginationInfo, int flags) {
        // Only bit 0 matters: when set, the given string is dropped and the field is null; e.g.
        // flags 3 gives null, flags 2 keeps the string.
        flags = flags & 1;
        this.paginationInfo = flags != 0 ? null : paginationInfo;
    }

    public PaginationMetadata() {
        // Passes flags 1, so the field starts as null.
        this((String) null, 1);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (!(other instanceof PaginationMetadata)) {
                return false;
            }

            PaginationMetadata that = (PaginationMetadata) other;
            // areEqual treats two nulls as equal, matching hashCode's 0 for null.
            if (!Intrinsics.areEqual(this.paginationInfo, that.paginationInfo)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        String info = this.paginationInfo;
        return info != null ? info.hashCode() : 0;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder("MetadataAccessions(paginationInfo=");
        String info = this.paginationInfo;
        builder.append(info).append(")");
        return builder.toString();
    }

}
