/*
 * Compares two values as ints with equality and ordering operators. Other Number types are
 * narrowed, and decimal strings are parsed. Input that cannot be converted becomes null, and a
 * null makes every comparison false.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class IntegerPredicate extends OperatorPredicate<Integer> {

	public IntegerPredicate(@Nullable Object expected, @NonNull Rule.Operator type, @Nullable Object actual) {
		super(expected, type, actual);
	}

	@Override public boolean compare(@Nullable Integer left, @NonNull Rule.Operator type, @Nullable Integer right)
			throws UnsupportedOperationException {
		if (left == null || right == null) {
			return false;
		}

		switch (type) {
			case EQ:
				// equals compares values, whereas == on boxed Integers would compare references.
				return left.equals(right);
			case NEQ:
				return !left.equals(right);
			case LT:
				return left < right;
			case GT:
				return left > right;
			case LTEQ:
				return left <= right;
			case GTEQ:
				return left >= right;
			default:
				throw new UnsupportedOperationException(
						String.format(Locale.ENGLISH, "Operator %s not supported for Integer data types.", type));
		}
	}

	@Override public @Nullable Integer parse(Object value) {
		if (value instanceof Integer) {
			return (Integer) value;
		}
		if (value instanceof Number) {
			// Non-integer Numbers are truncated toward zero. For example, Double 2.9 becomes 2 and
			// -2.9 becomes -2.
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			try {
				// Strings must be plain decimal integers: "42" parses, while "4.2" and " 42" throw
				// and yield null.
				return Integer.parseInt((String) value);
			} catch (NumberFormatException ignored) {}
		}
		return null;
	}
}
