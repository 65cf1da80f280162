package unnamed;

import ar.bramevan.communication.CMMError;

import com.google.auto.value.AutoValue;

/**
 * Base class for the validations of a loan request.
 */
public abstract class ValidationResult2 {

	public static final String EMPTY = "";

	/**
	 * Result read from the loan validation response: the isValidToLoan flag and, when the loan is
	 * not valid, the source code of the error.
	 */
	@AutoValue
	public static abstract class ValidResult extends ValidationResult2 {

		/**
		 * A null response gives a not-valid result with an empty source code.
		 */
		public static ValidResult parse(JsonObject json) throws WrappedException2 {
			if (json != null) {
				JsonObject generic = json.getJsonObject("generic");
				// A missing isValidToLoan flag counts as not valid.
				Boolean isValidToLoan = generic.map.containsKey("isValidToLoan")
						? generic.getBoolean("isValidToLoan")
						: false;
				String sourceCode = EMPTY;
				// The error source code is read only for a not-valid result; it stays EMPTY when
				// the error has no sourceCode.
				if (!isValidToLoan) {
					JsonObject error = json.getJsonObject("error");
					if (error.map.containsKey("sourceCode")) {
						sourceCode = error.getString("sourceCode");
					}
				}
				return new LoanValidationSuccess(isValidToLoan, sourceCode);
			} else {
				return new LoanValidationSuccess(false, EMPTY);
			}
		}
	}


	/**
	 * Used when the response can be read neither as a validation nor as an error.
	 */
	@AutoValue
	public static abstract class UnknownResult extends ValidationResult2 {
	}

	/**
	 * Used when the response holds a back end error.
	 */
	@AutoValue
	public static abstract class ErrorResult extends ValidationResult2 {
	}

	/**
	 * @param errorResponse A response from the backend.
	 * @return Builds a ValidationResult2 instance for the specified response.
	 */
	public static ValidationResult2 fromResponse(JsonObject errorResponse) {
		ValidationResult2 result;
		try {
			// Parsing falls back in order: validation result, then CMMError, then an unknown
			// result when both throw.
			result = ValidResult.parse(errorResponse);
		} catch (WrappedException2 parse) {
			try {
				CMMError cmmError = CMMError.fromJson(errorResponse);
				result = new ErrorResult3(cmmError);
			} catch (WrappedException2 innerErrorException) {
				result = new UnknownValidationResult();
			}
		}
		return result;
	}

}
