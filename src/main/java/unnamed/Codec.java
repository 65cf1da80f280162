/*
 * Marker interface that gives the two-type TypedConverter contract its own name without adding
 * members.
 */
package unnamed;

public interface Codec<T, C> extends TypedConverter<T, C> {
}
