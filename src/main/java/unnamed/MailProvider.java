/*
 * Pairs a provider code string with a list of PartsShippingWrapper values and gives them value
 * semantics. Two instances are equal when both fields are equal, and hashCode and toString are
 * built from the same two fields.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MailProvider {
	public @NotNull String mailProviderCode;
	public @NotNull List<PartsShippingWrapper> partsShippings;

	@Override
	public boolean equals(@Nullable Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof MailProvider)) {
			return false;
		}

		// Intrinsics.areEqual is a null-tolerant equals, so a field left null is compared without
		// throwing.
		if (!Intrinsics.areEqual(mailProviderCode, ((MailProvider) other).mailProviderCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(partsShippings, ((MailProvider) other).partsShippings)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Requires both fields to be set, since each is dereferenced here, while equals tolerates
		// nulls.
		int result = mailProviderCode.hashCode();
		result = 31 * result + partsShippings.hashCode();
		return result;
	}

	@NotNull
	@Override
	public String toString() {
		StringBuilder result = CommonHelpers.newBuilderWithString("MailProvider(");
		result.append("mailProviderCode=");
		result.append(mailProviderCode);
		result.append(", ");
		result.append("partsShippings=");
		result.append(partsShippings);
		result.append(')');
		return result.toString();
	}
}
