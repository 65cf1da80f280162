/*
 * Holds one subproduct identifier, set by Gson under "subproductId" or by the constructor, and
 * compares by value: two instances are equal and hash alike when their identifiers are equal.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subproduct of a wallet card, read by Gson from "subproductId".
 */
public final class CardSubproduct {

    @NotNull
    @SerializedName("subproductId")
    public String subproductId;

    /**
     * The Kotlin intrinsic throws at construction when subproductId is null, which is why hashCode
     * calls the field without a check.
     */
    public CardSubproduct(@NotNull String subproductId) {
        Intrinsics.checkNotNullParameter(subproductId, "subproductId");
        this.subproductId = subproductId;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardSubproduct)) {
            return false;
        }
        // areEqual compares with equals and accepts null on either side.
        return Intrinsics.areEqual(subproductId, ((CardSubproduct) o).subproductId);
    }

    @Override
    public int hashCode() {
        return subproductId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "CardSubproduct(subproductId=" + subproductId + ')';
    }
}
