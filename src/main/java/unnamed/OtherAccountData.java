/*
 * Immutable value holding five optional account strings, compared, hashed and printed field by
 * field.
 */
package unnamed;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OtherAccountData {
	@Nullable
	public final String name;
	@Nullable
	public final String nickName;
	@Nullable
	public final String operationId;
	@Nullable
	public final String bukNumber;
	@Nullable
	public final String identificationNumber;

	/**
	 * Fills every field with empty strings instead of null, so such an instance is not equal to
	 * one built with nulls.
	 */
	public OtherAccountData() {
		this("", "", "", "", "");
	}

	public OtherAccountData(@Nullable String name, @Nullable String nickName, @Nullable String operationId,
			@Nullable String bukNumber, @Nullable String identificationNumber) {
		this.name = name;
		this.nickName = nickName;
		this.operationId = operationId;
		this.bukNumber = bukNumber;
		this.identificationNumber = identificationNumber;
	}

	@Override
	public boolean equals(@Nullable Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof OtherAccountData)) {
			return false;
		}
		OtherAccountData other = (OtherAccountData) o;
		// Uses Objects.equals so two null fields count as equal.
		return Objects.equals(name, other.name)
				&& Objects.equals(nickName, other.nickName)
				&& Objects.equals(operationId, other.operationId)
				&& Objects.equals(bukNumber, other.bukNumber)
				&& Objects.equals(identificationNumber, other.identificationNumber);
	}

	@Override
	public int hashCode() {
		// Folds fields in the same order as equals with multiplier 31, null as 0, so equal
		// instances hash the same.
		int result = name == null ? 0 : name.hashCode();
		result = result * 31 + (nickName == null ? 0 : nickName.hashCode());
		result = result * 31 + (operationId == null ? 0 : operationId.hashCode());
		result = result * 31 + (bukNumber == null ? 0 : bukNumber.hashCode());
		result = result * 31 + (identificationNumber == null ? 0 : identificationNumber.hashCode());
		return result;
	}

	@Override
	@NotNull
	public String toString() {
		// CommonHelpers builds the text; the last field and the closing parenthesis are handed to
		// appendAndBuild separately.
		return CommonHelpers.appendAndBuild(CommonHelpers.newBuilder("OtherAccountData(name=").append(name)
				.append(", nickName=").append(nickName).append(", operationId=").append(operationId)
				.append(", bukNumber=").append(bukNumber).append(", identificationNumber="), identificationNumber, ')');
	}
}
