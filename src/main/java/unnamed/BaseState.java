/*
 * Abstract StateNode subtype that declares no members of its own.
 */
package unnamed;

public abstract class BaseState extends StateNode {
}
