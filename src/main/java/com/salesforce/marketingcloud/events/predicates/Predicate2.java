/*
 * Base class for predicates. Subclasses supply evaluate and describe, and callers use isPassing,
 * which runs evaluate on the first call, caches the result in cachedResult and logs the outcome on
 * every call.
 */
package com.salesforce.marketingcloud.events.predicates;

import androidx.annotation.NonNull;

import com.salesforce.marketingcloud.Logger;

public abstract class Predicate2 {
	public static final String TAG = Logger.createTag("Predicate");

	public abstract boolean evaluate();

	@NonNull public abstract String describe();

	// Result of evaluate(), computed once on first use
	public Boolean cachedResult;

	public final boolean isPassing() {
		// Later calls reuse the stored value, so evaluate runs only once unless cachedResult is
		// cleared.
		if (cachedResult == null) {
			cachedResult = evaluate();
		}
		Logger.d(TAG, "%s %s", describe(), cachedResult ? "passed" : "failed");
		return cachedResult;
	}

	/**
	 * These shared constant instances cache their fixed results after first use.
	 */
	@NonNull public static final Predicate2 ALWAYS_TRUE = new Predicate2() {
		@Override
		public boolean evaluate() {
			return true;
		}

		@NonNull @Override public String describe() {
			return "true";
		}
	};

	@NonNull public static final Predicate2 ALWAYS_FALSE = new Predicate2() {
		@Override
		public boolean evaluate() {
			return false;
		}

		@NonNull @Override public String describe() {
			return "false";
		}
	};
}
