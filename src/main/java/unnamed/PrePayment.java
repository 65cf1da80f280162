/*
 * Mutable value holder for a payment about to be made: the payment method, an optional CVV, the
 * coordinates and whether authorization is required. Equality, hashing and printing cover all five
 * fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PrePayment {
    @NotNull
    public PromotionalPrice paymentMethod;
    @Nullable
    public String cvv;
    public double latitude;
    public double longitud;
    public boolean authRequired;

    public PrePayment(@NotNull PromotionalPrice promotionalPrice, @Nullable String cvvValue, double latitude, double longitud, boolean authRequired) {
        // Only the payment method is checked for null; cvv may stay null, and the coordinates and
        // flag are primitives.
        Intrinsics.checkNotNullParameter(promotionalPrice, "paymentMethod");
        this.paymentMethod = promotionalPrice;
        this.cvv = cvvValue;
        this.latitude = latitude;
        this.longitud = longitud;
        this.authRequired = authRequired;

    }


    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrePayment)) {
            return false;
        }
        PrePayment prePayment = (PrePayment) obj;
        if (!Intrinsics.areEqual(this.paymentMethod, prePayment.paymentMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvv, prePayment.cvv)) {
            return false;
        }
        // The doubles are boxed and compared with Double.equals, so NaN equals NaN, but 0.0 does
        // not equal -0.0.
        if (!Intrinsics.areEqual((Object) this.latitude, (Object) prePayment.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.longitud, (Object) prePayment.longitud)) {
            return false;
        }
        if (this.authRequired != prePayment.authRequired) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.paymentMethod.hashCode();
        String currentCvv = this.cvv;
        // Follows the usual 31-multiplier chain: ((((method*31 + cvv)*31 + latitude)*31 +
        // longitud)*31) + flag. A null cvv counts as 0, and authRequired adds 1 or 0. Changing any
        // public field changes the hash, so an instance should not be changed while it sits in a
        // hashed collection.
        return (this.authRequired ? 1 : 0) + (Double.valueOf(this.longitud).hashCode() + (Double.valueOf(this.latitude).hashCode() + (((hashCode * 31) + (currentCvv == null ? 0 : currentCvv.hashCode())) * 31)) * 31) * 31;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = CommonHelpers.newBuilderWithString("PrePayment(paymentMethod=");
        sb.append(this.paymentMethod);
        sb.append(", cvv=");
        sb.append(this.cvv);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitud=");
        sb.append(this.longitud);
        sb.append(", authRequired=");
        sb.append(this.authRequired);
        sb.append(')');
        return sb.toString();
    }
}
