/*
 * Generic marker interface with no methods; T only tags the implementing types.
 */
package unnamed;

public interface TypedResult<T> {}
