/*
 * Cache directives with distinct bit flags that combine by OR: NO_CACHE | OFFLINE gives 5.
 */
package unnamed;

public enum CacheDirective {
	NO_CACHE(1), NO_STORE(1 << 1), OFFLINE(1 << 2);

	public final int flagValue;

	CacheDirective(int value) {
		flagValue = value;
	}
}
