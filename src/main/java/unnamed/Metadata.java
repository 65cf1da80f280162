package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Metadata {
    @Nullable
    @SerializedName("paginationInfo")
    public String paginationInfo;

    public Metadata() {
        paginationInfo = null;
    }

    // the given value is used unless the default bit is set, in which case the field starts out null
    public Metadata(String paginationInfo, int mask) {
        // The flag selects between the given value and the default.
        int defaultFlag = mask & 1;
        this.paginationInfo = defaultFlag != 0 ? null : paginationInfo;
    }

    @Override
    @NotNull
    public String toString() {
        return "Metadata(paginationInfo=" + this.paginationInfo + ")";
    }
    @Override
    public int hashCode() {
        String x = this.paginationInfo;
        // A null value hashes to 0, which agrees with equals treating two nulls as equal.
        return x == null ? 0 : x.hashCode();
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Metadata)) return false;
        Metadata that = (Metadata) other;
        if (!Intrinsics.areEqual(this.paginationInfo, that.paginationInfo)) return false;
        return true;
    }
}
