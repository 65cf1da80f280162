/*
 * Holds a paged list of automatic-debit accessions read by Gson from the JSON fields "metadata"
 * and "eftAccessions". The no-argument constructor supplies defaults, so fields absent from the
 * reply still leave a usable object. equals, hashCode and toString all cover both fields.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.EftAccessionsAccessions;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AutodebitsAccessionsResponse {

    @SerializedName("metadata")
    @Nullable
    public PaginationMetadata metadata;

    @SerializedName("eftAccessions")
    @NotNull
    public ArrayList<EftAccessionsAccessions> autodebitList;

    public AutodebitsAccessionsResponse() {
        // Starts with a default pagination object and an empty list, so autodebitList is non-null
        // until Gson replaces it.
        PaginationMetadata paginationMetadata = new PaginationMetadata(null, 1);
        ArrayList<EftAccessionsAccessions> arrayList = new ArrayList<>();
        Intrinsics.checkNotNullParameter(arrayList, "autodebitList");
        this.metadata = paginationMetadata;
        this.autodebitList = arrayList;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutodebitsAccessionsResponse)) {
            return false;
        }
        AutodebitsAccessionsResponse autodebitsAccessionsResponse = (AutodebitsAccessionsResponse) obj;
        return Intrinsics.areEqual(this.metadata, autodebitsAccessionsResponse.metadata) && Intrinsics.areEqual(this.autodebitList, autodebitsAccessionsResponse.autodebitList);
    }

    public int hashCode() {
        PaginationMetadata paginationMetadata = this.metadata;
        // Computed as the metadata hash times 31 plus the list hash, with 0 for null metadata. For
        // example, null metadata and an empty list give 0 * 31 + 1 = 1.
        return this.autodebitList.hashCode() + ((paginationMetadata == null ? 0 : paginationMetadata.hashCode()) * 31);
    }

    @NotNull
    public String toString() {
        StringBuilder C0 = CommonHelpers.newBuilderWithString("AutodebitsAccessionsResponse(metadata=");
        C0.append(this.metadata);
        C0.append(", autodebitList=");
        C0.append(this.autodebitList);
        C0.append(')');
        return C0.toString();
    }
}
