/*
 * Adds no members of its own to ResultCallback2 and only gives it another name.
 */
package unnamed;

public interface ChainedCallback<U> extends ResultCallback2<U> {
}
