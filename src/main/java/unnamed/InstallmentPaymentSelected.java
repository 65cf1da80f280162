/*
 * Immutable value pairing a chosen installment plan with the payment intent and payment id it
 * belongs to. The constructor rejects null for each of the three through Kotlin's parameter
 * checks, which is what lets hashCode call hashCode on the fields without null guards. equals,
 * hashCode and toString all use the same three fields in declaration order, so two instances are
 * equal exactly when all three fields are equal.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class InstallmentPaymentSelected {
	@NotNull
	public final QrPaymentIntentionResponse dataIntent;

	@NotNull
	public final String idPayment;

	@NotNull
	public final InstallmentPlan installmentPayment;

	public InstallmentPaymentSelected(@NotNull QrPaymentIntentionResponse dataIntent, @NotNull String idPayment, @NotNull InstallmentPlan installmentPayment) {
		Intrinsics.checkNotNullParameter(dataIntent, "dataIntent");
		Intrinsics.checkNotNullParameter(idPayment, "idPayment");
		Intrinsics.checkNotNullParameter(installmentPayment, "installmentPayment");

		this.dataIntent = dataIntent;
		this.idPayment = idPayment;
		this.installmentPayment = installmentPayment;
	}

	/**
	 * @return Whether the given object is considered equal
	 */
	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) return true;
		// Null and other types fail this instanceof test; the class is final, so no subclass can
		// match.
		if (!(object instanceof InstallmentPaymentSelected)) {
			return false;
		}
		final InstallmentPaymentSelected other = (InstallmentPaymentSelected) object;
		if (!Intrinsics.areEqual(this.dataIntent, other.dataIntent))
			return false;
		if (!Intrinsics.areEqual(this.idPayment, other.idPayment))
			return false;
		if (!Intrinsics.areEqual(this.installmentPayment, other.installmentPayment))
			return false;
		return true;
	}

	/**
	 * @return A hash code derived from the object fields
	 */
	@Override
	public int hashCode() {
		int result = dataIntent.hashCode() * 31;
		result = CommonHelpers.hashTimes(idPayment, result, 31);
		// The last field is added without a trailing multiply, so the plan's hash goes into the
		// result unscaled.
		result = installmentPayment.hashCode() + result;

		return result;
	}

	@Override
	@NotNull
	public String toString() {
		return CommonHelpers.newStringBuilder("InstallmentPaymentSelected(dataIntent=")
				.append(dataIntent).append(", idPayment=")
				.append(idPayment).append(", installmentPayment=")
				.append(installmentPayment).append(')').toString();
	}
}
