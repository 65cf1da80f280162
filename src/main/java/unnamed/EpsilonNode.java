package unnamed;

/**
 * Matches empty input.
 */
public final class EpsilonNode extends BaseNode {
  /**
   * -1 marks a node built without a precedence. The second constructor stores whatever value the
   * caller passes.
   */
  public final int outermostPrecedenceReturn;

  /**
   * Construct an EpsilonNode.
   */
  public EpsilonNode(NodeContext context) {
    super(context);
    outermostPrecedenceReturn = -1;
  }

  /**
   * Construct an EpsilonNode with the given precedence.
   */
  public EpsilonNode(NodeContext context, int p) {
    super(context);
    outermostPrecedenceReturn = p;
  }

  @Override
  public boolean matchesEmpty() {
    // Always true, since this node consumes no input.
    return true;
  }

  @Override
  public String toString() {
    return "epsilon";
  }
}
