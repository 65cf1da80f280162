/*
 * Compares values as strings. Any non-null value is converted with String.valueOf. EQ and NEQ
 * ignore letter case, and REGEX treats the right argument as a pattern.
 */
package com.salesforce.marketingcloud.events.predicates;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

@SuppressLint("UnknownNullness")
public class StringPredicate extends OperatorPredicate<String> {

	public StringPredicate(@Nullable Object expected, @NonNull Rule.Operator type, @Nullable Object actual) {
		super(expected, type, actual);
	}

	@Override public boolean compare(@Nullable String left, @NonNull Rule.Operator type, @Nullable String right)
			throws UnsupportedOperationException {
		if (left == null || right == null) {
			return false;
		}
		switch (type) {
			case EQ:
				return left.equalsIgnoreCase(right);
			case NEQ:
				return !left.equalsIgnoreCase(right);
			case REGEX:
				// String.matches must cover the whole left string, so "abc" matches "a.*" but not
				// "b". A malformed pattern throws PatternSyntaxException.
				return left.matches(right);
			default:
				throw new UnsupportedOperationException(
						String.format(Locale.ENGLISH, "Operator %s not supported for String data types.", type));
		}
	}

	@Override public @Nullable String parse(Object value) {
		if (value instanceof String) {
			return (String) value;
		} else if (value != null) {
			// For example, Integer 5 becomes "5" and Boolean true becomes "true".
			return String.valueOf(value);
		}
		return null;
	}
}
