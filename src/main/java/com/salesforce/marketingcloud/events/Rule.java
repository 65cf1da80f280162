package com.salesforce.marketingcloud.events;

public class Rule {

	/**
	 * How a rule compares an event's value with the value the rule expects.
	 */
	public enum Operator {
		EQ,
		NEQ,
		LT,
		GT,
		LTEQ,
		GTEQ,
		REGEX
	}
}
