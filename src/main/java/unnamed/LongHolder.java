/*
 * Mutable, serializable holder for one long; toString gives its decimal text, for example "42"
 * when element is 42.
 */
package unnamed;

import java.io.Serializable;

public final class LongHolder implements Serializable {
	public long element;

	@Override
	public String toString() {
		return String.valueOf(element);
	}
}
