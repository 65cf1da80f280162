/*
 * Compares two values as booleans. Boolean objects are accepted as they are, the strings "true"
 * and "false" are accepted in any letter case, and any other input parses to null.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class BooleanPredicate extends OperatorPredicate<Boolean> {

	public BooleanPredicate(Object expected, Rule.Operator type, Object actual) {
		super(expected, type, actual);
	}

	@Override public boolean compare(@Nullable Boolean left, @NonNull Rule.Operator type, @Nullable Boolean right)
			throws UnsupportedOperationException {
		// A value that failed to parse makes the result false for every operator, and in that case
		// no exception is thrown.
		if (left == null || right == null) {
			return false;
		}
		switch (type) {
			case EQ:
				return left == right;
			case NEQ:
				return left != right;
			default:
				// Any operator other than EQ and NEQ throws.
				throw new UnsupportedOperationException(String.format(Locale.ENGLISH, "Operator %s not supported for Boolean data types.", type));
		}
	}

	@Override public @Nullable Boolean parse(Object value) {
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof String) {
			// For example, "TRUE" parses to true, while "yes" and "1" fall through to null.
			if ("true".equalsIgnoreCase((String) value)) {
				return true;
			}
			if ("false".equalsIgnoreCase((String) value)) {
				return false;
			}
		}
		return null;
	}
}
