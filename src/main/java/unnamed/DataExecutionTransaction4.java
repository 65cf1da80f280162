/*
 * Holds the outcome of an executed transaction: result code and text, an error object, the
 * execution date, a status and a transaction number. Fields are public and assigned from outside
 * with no constructor checks, although each reference field is annotated not-null. equals,
 * hashCode and toString all cover the same six fields in the same order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DataExecutionTransaction4 {
	@NotNull
	public String coreResultCode;

	@NotNull
	public String coreResultString;

	@NotNull
	public ErrorResponse2 error;

	@NotNull
	public String executionDate;

	@NotNull
	public ExecutionTransactionStatus executionTransactionStatus;
	public long transactionNumber;

	/**
	 * @return Whether the given object is considered equal
	 */
	@Override
	public boolean equals(@Nullable Object object) {
		if (this == object) return true;
		// A null argument fails this instanceof test, and because the class is final only this
		// exact type can pass it.
		if (!(object instanceof DataExecutionTransaction4)) {
			return false;
		}
		final DataExecutionTransaction4 other = (DataExecutionTransaction4) object;
		if (!Intrinsics.areEqual(this.coreResultCode, other.coreResultCode))
			return false;
		if (!Intrinsics.areEqual(this.coreResultString, other.coreResultString))
			return false;
		if (!Intrinsics.areEqual(this.error, other.error))
			return false;
		if (!Intrinsics.areEqual(this.executionDate, other.executionDate))
			return false;
		if (!Intrinsics.areEqual(this.executionTransactionStatus, other.executionTransactionStatus))
			return false;
		if (!(this.transactionNumber == other.transactionNumber))
			return false;
		return true;
	}

	/**
	 * @return A hash code derived from the object fields
	 */
	@Override
	public int hashCode() {
		// Each step adds one field's hash and multiplies by 31, with hashTimes handling the two
		// strings; every reference field must be non-null here or hashCode throws.
		int result = coreResultCode.hashCode() * 31;
		result = CommonHelpers.hashTimes(coreResultString, result, 31);
		result = (error.hashCode() + result) * 31;
		result = CommonHelpers.hashTimes(executionDate, result, 31);
		result = (executionTransactionStatus.hashCode() + result) * 31;
		// Long.hashCode folds the 64-bit number by XOR of its two halves, so 5 gives 5 and 1L<<32
		// gives 1; it is added last with no trailing multiply.
		result = Long.hashCode(transactionNumber) + result;

		return result;
	}

	@Override
	@NotNull
	public String toString() {
		return CommonHelpers.newStringBuilder("DataExecutionTransaction(coreResultCode=")
				.append(coreResultCode).append(", coreResultString=")
				.append(coreResultString).append(", error=")
				.append(error).append(", executionDate=")
				.append(executionDate).append(", executionTransactionStatus=")
				.append(executionTransactionStatus).append(", transactionNumber=")
				.append(transactionNumber).append(')').toString();
	}
}
