/*
 * Fixes StateListener's type parameter to Sample and declares no members of its own.
 */
package unnamed;

public interface ValueCallback extends StateListener<Sample> {
}
