/*
 * Value holder for a shipment status with long and short descriptions, a mnemonic and original
 * codes. equals, hashCode and toString all cover the four fields in that order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a shipment status.
 */
public final class ShippingStatus {

	/**
	 * No constructor assigns these fields, so they stay null until set. While any of them is null,
	 * hashCode throws NullPointerException, whereas equals tolerates nulls through areEqual.
	 */
	@NotNull
	public String longDesc;
	@NotNull
	public String shortDesc;
	@NotNull
	public String mnemonic;
	@NotNull
	public String originalCodes;

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) return true;
		if (!(o instanceof ShippingStatus)) return false;

		ShippingStatus that = (ShippingStatus) o;

		if (!Intrinsics.areEqual(longDesc, that.longDesc)) return false;
		if (!Intrinsics.areEqual(shortDesc, that.shortDesc)) return false;
		if (!Intrinsics.areEqual(mnemonic, that.mnemonic)) return false;
		if (!Intrinsics.areEqual(originalCodes, that.originalCodes))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = longDesc.hashCode();
		result = 31 * result + shortDesc.hashCode();
		result = 31 * result + mnemonic.hashCode();
		result = 31 * result + originalCodes.hashCode();
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		// Output has the form ShippingStatus(longDesc=..., shortDesc=..., mnemonic=...,
		// originalCodes=...).
		StringBuilder builder = new StringBuilder();
		builder.append("ShippingStatus");
		builder.append('(');
		builder.append("longDesc=");
		builder.append(longDesc);
		builder.append(", shortDesc=");
		builder.append(shortDesc);
		builder.append(", mnemonic=");
		builder.append(mnemonic);
		builder.append(", originalCodes=");
		builder.append(originalCodes).append(')');

		return builder.toString();
	}

}
