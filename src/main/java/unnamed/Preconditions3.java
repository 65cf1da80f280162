/*
 * Static checks that throw IllegalArgumentException, NullPointerException or IllegalStateException
 * with a String.format message when a condition fails. Also offers read-only copies of lists and
 * sets, delimiter joining, and quoting of text as a double-quoted literal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.lang.model.element.Modifier;

/**
 * Static helpers for argument and state checks, immutable copies, joining and string literals.
 */
public final class Preconditions3 {

	public static void checkArgument(
			boolean expression, String errorMessageFormat, Object... messageObjects) {
		if (!expression) {
			// The message is formatted only on failure, so a passing check does no formatting.
			throw new IllegalArgumentException(String.format(errorMessageFormat, messageObjects));
		}
	}

	public static <T> T checkNotNull(
			T reference, String errorMessageFormat, Object... messageObjects) {
		if (reference == null) {
			throw new NullPointerException(String.format(errorMessageFormat, messageObjects));
		}
		return reference;
	}

	public static void checkState(
			boolean expression, String errorMessageFormat, Object... messageObjects) {
		if (!expression) {
			throw new IllegalStateException(String.format(errorMessageFormat, messageObjects));
		}
	}

	public static <T> List<T> immutableList(Collection<T> input) {
		// Copies first, so later changes to input do not show through the returned list.
		return Collections.unmodifiableList(new ArrayList<T>(input));
	}

	public static <T> Set<T> immutableSet(Collection<T> input) {
		// LinkedHashSet keeps first-seen order and drops duplicates, e.g. [b, a, b] gives [b, a].
		return Collections.unmodifiableSet(new LinkedHashSet<T>(input));
	}

	public static String join(String delimiter, List<String> parts) {
		// An empty list gives an empty string; a single part comes back with no delimiter.
		if (parts.isEmpty()) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		builder.append(parts.get(0));
		// The delimiter goes only between parts, e.g. join(", ", [x, y, z]) gives "x, y, z".
		for (int i = 1; i < parts.size(); i++) {
			builder.append(delimiter).append(parts.get(i));
		}
		return builder.toString();
	}

	/**
	 * Escape and quote the specified value.
	 */
	public static String escape(String s, String indent) {
		// The capacity allows for the text plus the two surrounding quotes.
		StringBuilder result = new StringBuilder(s.length() + 2);
		result.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			String replacement;
			switch (c) {
				case '\b':
					replacement = "\\b";
					break;
				case '\t':
					replacement = "\\t";
					break;
				case '\n':
					replacement = "\\n";
					break;
				case '\f':
					replacement = "\\f";
					break;
				case '\r':
					replacement = "\\r";
					break;
				// A single quote needs no escape inside double quotes, so it is kept as it is.
				case '\'':
					replacement = "'";
					break;
				case '"':
					replacement = "\\\"";
					break;
				case '\\':
					replacement = "\\\\";
					break;
				default:
					replacement = Character.isISOControl(c)
							? String.format("\\u%04x", (int) c)
							: Character.toString(c);
			}
			result.append(replacement);
			// After a newline that is not the last character, the literal is closed and a new line
			// starts with the indent twice and a + continuation, so "a\nb" becomes "a\n" then a
			// new line, the indents and + "b".
			if (c == '\n' && i + 1 < s.length()) {
				CommonHelpers.appendFourStrings(result, "\"\n", indent, indent, "+ \"");
			}
		}
		result.append('"');
		return result.toString();
	}

	static {
		// Probes whether Modifier.DEFAULT exists on this runtime.
		try {
			// The result is discarded, and a missing constant's IllegalArgumentException is
			// swallowed, so loading the class never fails here.
			Modifier.valueOf("DEFAULT");
		} catch (IllegalArgumentException ex) {
		}
	}
}
