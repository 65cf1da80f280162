/*
 * Combines child predicates so that the result passes only when every child passes, which means an
 * empty array passes.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

public class AndPredicate extends Predicate2 {

	public final Predicate2[] predicates;

	public AndPredicate(@NonNull Predicate2... predicates) {
		super();
		this.predicates = predicates;
	}

	@Override
	public boolean evaluate() {
		// The loop stops at the first failing child, so the children after it are never evaluated
		// or logged.
		for (Predicate2 predicate : predicates) {
			if (!predicate.isPassing()) {
				return false;
			}
		}
		return true;
	}

	@Override
	@NonNull public String describe() {
		return "And";
	}
}
