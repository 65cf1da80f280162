/*
 * A Gson response model holding a list of PromotionEntry and a status code read from the JSON key
 * "status_code". Equality needs equal lists, in the same order and element by element, and the
 * same status code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionByPaymentMethodResponse {

    @NotNull
    public List<PromotionEntry> promotionsbyPaymentMethod;

    @SerializedName(value="status_code")
    public int statusCode;

    @Override
    public boolean equals(@Nullable Object object) {
        if (this != object) {
            if (object instanceof PromotionByPaymentMethodResponse) {
                PromotionByPaymentMethodResponse other = (PromotionByPaymentMethodResponse)object;
                if (Intrinsics.areEqual(this.promotionsbyPaymentMethod, other.promotionsbyPaymentMethod) && this.statusCode == other.statusCode) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int listHash = this.promotionsbyPaymentMethod.hashCode();
        // The list hash times 31, plus the status code. For example, an empty list hashes to 1
        // under the List contract, so with statusCode 200 the result is 31 + 200 = 231.
        return listHash * 31 + this.statusCode;
    }

    @Override
    @NotNull
    public String toString() {
        // The status code and the closing ')' go to CommonHelpers.appendIntCharAndGet, which
        // returns the finished text.
        return CommonHelpers.appendIntCharAndGet(CommonHelpers.newBuilderWithString("PromotionByPaymentMethodResponse(promotionsbyPaymentMethod=")
                .append(this.promotionsbyPaymentMethod).append(", statusCode="), this.statusCode, ')');
    }
}
