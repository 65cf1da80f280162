/*
 * Terminal PrecedenceNode holding one precedence number, whose text form is that number followed
 * by " >= _p".
 */
package unnamed;

public final class ParenthesizedPrecedence extends PrecedenceNode {
	public final int precedence;

	public ParenthesizedPrecedence(NodeContext context, int precedence) {
		super(context);
		this.precedence = precedence;
	}

	@Override
	public String toString() {
		return CommonHelpers.appendIntString(new StringBuilder(), precedence, " >= _p");
	}

	@Override
	public boolean isTerminal() {
		return true;
	}
}
