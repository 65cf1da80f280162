/*
 * Immutable value holding a required result string and an optional reporting code, with equality,
 * hashing and text form built from both fields; the three-argument constructor is the variant that
 * leaves the code unset.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ComplaintResponse {
    @NotNull
    public final String result;
    @Nullable
    public final String reportingCode;

    /**
     * This constructor always leaves reportingCode null; the reportingCode argument and the mask
     * in defaultsFlags never change the result.
     */
    public ComplaintResponse(String result, String reportingCode, int defaultsFlags) {
        Intrinsics.checkNotNullParameter(result, "result");
        int defaultsMask = defaultsFlags & 2;
        this.result = result;
        this.reportingCode = null;
    }

    public ComplaintResponse(@NotNull String result, @Nullable String reportingCode) {
        Intrinsics.checkNotNullParameter(result, "result");
        this.result = result;
        this.reportingCode = reportingCode;
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder builder = CommonHelpers.newBuilderWithString("ComplaintResponse(result=").append(this.result).append(", reportingCode=");
        return CommonHelpers.appendStringChar(builder, this.reportingCode, ')');
    }

    @Override
    public int hashCode() {
        // Combines the fields as 31 * hash(result) + hash(reportingCode), counting a null code as
        // 0, so two instances that equals treats as equal always hash alike.
        int resultHash = this.result.hashCode() * 31;
        return resultHash + (this.reportingCode == null ? 0 : this.reportingCode.hashCode());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The same reference is equal at once; otherwise the other object must be a
        // ComplaintResponse whose result and reportingCode both match, with two null codes
        // counting as a match.
        if (this != obj) {
            if (obj instanceof ComplaintResponse) {
                ComplaintResponse complaintResponse = (ComplaintResponse) obj;
                if (!Intrinsics.areEqual(this.result, complaintResponse.result) || !Intrinsics.areEqual(this.reportingCode, complaintResponse.reportingCode)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }
}
