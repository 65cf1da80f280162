package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.marketingcloud.events.Rule;

import java.util.Locale;

/**
 * Compares the actual value with the expected one under an operator. Both are parsed into T first;
 * the actual value is the left operand, so for REGEX the expected value is the pattern.
 */
public abstract class OperatorPredicate<T> extends Predicate2 {

	public final Object expected;
	public final Rule.Operator type;
	public final Object actual;

	public OperatorPredicate(@Nullable Object expected, @NonNull Rule.Operator type, @Nullable Object actual) {
		this.expected = expected;
		this.type = type;
		this.actual = actual;
	}

	public abstract boolean compare(@Nullable T left, @NonNull Rule.Operator type, @Nullable T right)
			throws UnsupportedOperationException;

	@Nullable public abstract T parse(Object value);

	@Override
	public boolean evaluate() {
		return compare(parse(actual), type, parse(expected));
	}

	@Override
	@NonNull public String describe() {
		return String.format(Locale.ENGLISH, "%s %s %s", actual, type, expected);
	}
}
