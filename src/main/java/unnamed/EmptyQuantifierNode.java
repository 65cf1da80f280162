/*
 * Final subclass of QuantifierNode that adds no fields or methods.
 */
package unnamed;

public final class EmptyQuantifierNode extends QuantifierNode {
}
