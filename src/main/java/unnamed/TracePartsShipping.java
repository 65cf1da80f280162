/*
 * Value holder for one shipment trace step: status, order, an optional status date, a time, and an
 * optional business code and description, all as public mutable fields. equals, hashCode and
 * toString all cover the same six fields, so equal entries hash alike. hashCode dereferences
 * order, timeDate and traceStatus, so these must be set before hashing.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Objeto utilizado para almacenar la información
 */
public final class TracePartsShipping {
    @NotNull
    public ShippingStatus traceStatus;
    @NotNull
    public String order;
    @Nullable
    public String statusDate;
    @NotNull
    public String timeDate;
    @Nullable
    public String traceStatusBussinessCode;
    @Nullable
    public String traceStatusBussinessDescription;

    @Override
    public boolean equals(@Nullable Object other) {
        // Identity is checked first. Each field is then compared with Intrinsics.areEqual, which
        // treats two nulls as equal and otherwise calls equals.
        if (this != other) {
            if (other instanceof TracePartsShipping) {
                TracePartsShipping shipping = (TracePartsShipping)other;
                if (Intrinsics.areEqual(this.order, shipping.order) && Intrinsics.areEqual(this.statusDate, shipping.statusDate) && Intrinsics.areEqual(this.timeDate, shipping.timeDate) && Intrinsics.areEqual(this.traceStatus, shipping.traceStatus) && Intrinsics.areEqual(this.traceStatusBussinessCode, shipping.traceStatusBussinessCode) && Intrinsics.areEqual(this.traceStatusBussinessDescription, shipping.traceStatusBussinessDescription)) {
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
        // Fields are folded with the 31-multiplier chain in the order order, statusDate, timeDate,
        // traceStatus, code, description. A null optional field adds 0. If every field hashed to
        // 1, the result would be 29583456.
        int result = this.order.hashCode();
        int sum = result * 31;
        String text = this.statusDate;
        int partial = (sum + (text == null ? 0 : text.hashCode())) * 31;
        result = (partial + this.timeDate.hashCode()) * 31;
        partial = this.traceStatus.hashCode();
        sum = result + partial;
        result = sum * 31;
        text = this.traceStatusBussinessCode;
        partial = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.traceStatusBussinessDescription;
        return partial + (text == null ? 0 : text.hashCode());
    }

    @Override
    public @NotNull String toString() {
        return "TracePartsShipping(" +
                "order=" +
                this.order +
                ", " +
                "statusDate=" +
                this.statusDate +
                ", " +
                "timeDate=" +
                this.timeDate +
                ", " +
                "traceStatus=" +
                this.traceStatus +
                ", " +
                "traceStatusBussinessCode=" +
                this.traceStatusBussinessCode +
                ", " +
                "traceStatusBussinessDescription=" +
                this.traceStatusBussinessDescription +
                ')';
    }
}
