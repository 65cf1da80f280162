/*
 * Compares two values as doubles with equality and ordering operators. Other Number types are
 * widened, and numeric strings are parsed. Input that cannot be converted becomes null, and a null
 * makes every comparison false.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class DoublePredicate extends OperatorPredicate<Double> {

	public DoublePredicate(@Nullable Object expected, @NonNull Rule.Operator type, @Nullable Object actual) {
		super(expected, type, actual);
	}

	@Override public boolean compare(@Nullable Double left, @NonNull Rule.Operator type, @Nullable Double right)
			throws UnsupportedOperationException {
		// A value that failed to parse makes the result false for every operator, and in that case
		// no exception is thrown.
		if (left == null || right == null) {
			return false;
		}

		// The values are unboxed first so that EQ and NEQ compare numbers rather than Double
		// object identity. NaN is unequal to everything, so EQ with NaN is false and NEQ is true.
		double dLeft = left;
		double dRight = right;
		switch (type) {
			case EQ:
				return dLeft == dRight;
			case NEQ:
				return dLeft != dRight;
			case LT:
				return dLeft < dRight;
			case GT:
				return dLeft > dRight;
			case LTEQ:
				return dLeft <= dRight;
			case GTEQ:
				return dLeft >= dRight;
			default:
				throw new UnsupportedOperationException(String.format(Locale.ENGLISH, "Operator %s not supported for Double data types.", type));
		}
	}

	@Override public @Nullable Double parse(Object value) {
		if (value instanceof Double) {
			return (Double) value;
		}

		// Other Number types are widened. For example, Integer 3 becomes 3.0, and a Long above
		// 2^53 may lose precision.
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}

		if (value instanceof String) {
			try {
				// Strings in any form that Double.parseDouble accepts are parsed, so "1e3" gives
				// 1000.0. Text that cannot be parsed falls through to null.
				return Double.parseDouble((String) value);
			} catch (NumberFormatException ignored) {}
		}

		return null;
	}
}
