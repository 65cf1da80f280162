/*
 * Holds one shipped part with its branch, customer, dates, product and status descriptions, status
 * reason, trace entries and customer operation, plus two nullable extras. Value equality is
 * written out by hand: equals, hashCode and toString all cover the same fifteen fields in
 * declaration order. mailProviderCode takes part in none of them, so two shipments that differ
 * only there are equal and hash alike.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entidad de envio de las partes
 */
public final class PartsShipping {
    @NotNull
    public Branch branch;
    @NotNull
    public Customer3 customer;
    @NotNull
    public String impositionDate;
    @NotNull
    public String partId;
    @NotNull
    public String partNumber;
    @NotNull
    public String productBussinessDescription;
    @NotNull
    public String productDescription;
    @NotNull
    public ShippingStatus shippingStatus;
    @NotNull
    public String shippingStatusBussinessCode;
    @NotNull
    public String shippingStatusBussinessDescription;
    @NotNull
    public ShippingStatusReason shippingStatusReason;
    @NotNull
    public String updateDate;
    /**
     * Compared and hashed through the List's own equals and hashCode, so two shipments match only
     * when their trace entries match in the same order.
     */
    @NotNull
    public List<TracePartShipping> tracePartsShipping;
    @NotNull
    public CustomerOperation3 customerOperation;
    /**
     * Nullable, so null, false and true are three distinct values for equals; hashCode maps null
     * to 0.
     */
    @Nullable
    public Boolean starredRequired;
    @Nullable
    public String mailProviderCode;

    /**
     * Fields are checked one by one in declaration order, and the first mismatch returns false.
     * areEqual accepts nulls on either side, so equals works even when a not-null field was left
     * unset.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PartsShipping)) {
            return false;
        } else {
            PartsShipping that = (PartsShipping)other;
            if (!Intrinsics.areEqual(this.branch, that.branch)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customer, that.customer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.impositionDate, that.impositionDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.partId, that.partId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.partNumber, that.partNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productBussinessDescription, that.productBussinessDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productDescription, that.productDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shippingStatus, that.shippingStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shippingStatusBussinessCode, that.shippingStatusBussinessCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shippingStatusBussinessDescription, that.shippingStatusBussinessDescription)) {
                return false;
            } else if (!Intrinsics.areEqual(this.shippingStatusReason, that.shippingStatusReason)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updateDate, that.updateDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tracePartsShipping, that.tracePartsShipping)) {
                return false;
            } else if (!Intrinsics.areEqual(this.customerOperation, that.customerOperation)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.starredRequired, that.starredRequired);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each step computes result*31 + next field, two fields per line. Unlike equals, these
        // direct hashCode calls throw if any not-null field holds null.
        int result = ((this.branch.hashCode() * 31 + this.customer.hashCode()) * 31 + this.impositionDate.hashCode()) * 31 + this.partId.hashCode();
        result = (result * 31 + this.partNumber.hashCode()) * 31 + this.productBussinessDescription.hashCode();
        result = (result * 31 + this.productDescription.hashCode()) * 31 + this.shippingStatus.hashCode();
        result = (result * 31 + this.shippingStatusBussinessCode.hashCode()) * 31 + this.shippingStatusBussinessDescription.hashCode();
        result = (result * 31 + this.shippingStatusReason.hashCode()) * 31 + this.updateDate.hashCode();
        result = (result * 31 + this.tracePartsShipping.hashCode()) * 31 + this.customerOperation.hashCode();
        Boolean starred = this.starredRequired;
        int starredHash;
        // A null flag adds 0. Boolean's own hash is 1231 for true and 1237 for false, so for true
        // the final value is result*31 + 1231.
        if (starred == null) {
            starredHash = 0;
        } else {
            starredHash = starred.hashCode();
        }

        return result * 31 + starredHash;
    }

    @Override
    @NotNull
    public String toString() {
        // Lists the same fields as equals in the same order; string concatenation renders any null
        // as "null".
        return "PartsShipping(branch=" + this.branch + ", customer=" + this.customer + ", impositionDate=" + this.impositionDate + ", partId=" + this.partId + ", partNumber=" + this.partNumber + ", productBussinessDescription=" + this.productBussinessDescription + ", productDescription=" + this.productDescription + ", shippingStatus=" + this.shippingStatus + ", shippingStatusBussinessCode=" + this.shippingStatusBussinessCode + ", shippingStatusBussinessDescription=" + this.shippingStatusBussinessDescription + ", shippingStatusReason=" + this.shippingStatusReason + ", updateDate=" + this.updateDate + ", tracePartsShipping=" + this.tracePartsShipping + ", customerOperation=" + this.customerOperation + ", starredRequired=" + this.starredRequired + ')';
    }
}
