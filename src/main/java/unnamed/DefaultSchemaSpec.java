/*
 * Declares no members; it is a final, concrete AbstractStateNode subtype.
 */
package unnamed;

public final class DefaultSchemaSpec extends AbstractStateNode {
}
